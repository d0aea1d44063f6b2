/*
 * Reads the trending items from the view model's repository and pairs them with its transition
 * position. A null data payload becomes an empty list, so the result is always a success.
 */
package app.trending.play

import app.common.flow.ApiResult as Resource
import model.TrendingItem
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel

suspend fun getDataSuspendLambda(model: DetailTrendingViewModel): Resource<Pair<Int, List<TrendingItem>>> {
    val repository = model.trendingRepository
    val result = repository.getData()

    val trending = result.data ?: emptyList()

    val position = model.transitionPosition
    return Resource.Success(Pair(position, trending))
}
