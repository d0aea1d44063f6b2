/*
 * Wraps a TrendingRepository in a ViewModel, adding no state or logic of its own.
 */
package timewarp.scan.video.timewarpscan.ui.dialog

import androidx.lifecycle.ViewModel

import app.trending.TrendingRepository

class SuggestionTrendingViewModel(val trendingRepository: TrendingRepository) : ViewModel()
