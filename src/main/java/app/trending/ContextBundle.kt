package app.trending

import android.content.Context
import datasource.DataSource

/**
 * Groups the context and data source so both travel together.
 */
class ContextBundle(
    val context: Context,
    val dataSource: DataSource
)
