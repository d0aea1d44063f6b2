/*
 * Holds only the repository that TrendingFragment builds its load flow from.
 */
package timewarp.scan.video.timewarpscan.ui.feature.trending

import androidx.lifecycle.ViewModel
import app.trending.TrendingRepository

class TrendingViewModel(val trendingRepository: TrendingRepository) : ViewModel()
