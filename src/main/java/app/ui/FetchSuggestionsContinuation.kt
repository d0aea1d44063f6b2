/*
 * Loads trending data from the view model's repository and wraps each entry in a TrendingItem,
 * always reporting Success.
 */
package app.ui

import app.common.flow.ApiResult as LoadResult
import timewarp.scan.video.timewarpscan.ui.dialog.SuggestionTrendingViewModel
import ui.items2.TrendingItem

internal suspend fun fetchSuggestions(suggestionTrendingViewModel: SuggestionTrendingViewModel): LoadResult<List<TrendingItem>> {
    val result = suggestionTrendingViewModel.trendingRepository.getData()
    // Null data becomes an empty list, so a failed load still returns Success with no items.
    val dtos = result.data ?: emptyList()
    val trendingItems = mutableListOf<TrendingItem>()
    for (dto in dtos) {
        val item = TrendingItem(dto)
        trendingItems.add(item)
    }
    return LoadResult.Success(trendingItems)
}
