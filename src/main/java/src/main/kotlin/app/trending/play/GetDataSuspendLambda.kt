package app.trending.play

import app.common.flow.Resource
import timewarp.scan.video.timewarpscan.ui.feature.trending.play.DetailTrendingViewModel

suspend fun getDataSuspendLambda(model: DetailTrendingViewModel): Resource<Pair<Int, List<TrendingItem>>> {
    val repository = model.repository
    val result = repository.getData()

    // A missing data payload becomes an empty list, so this always returns Success.
    val trending = result.data ?: emptyList()

    val position = model.count
    return Resource.Success(Pair(position, trending))
}
