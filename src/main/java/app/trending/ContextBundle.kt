/*
 * Holds an Android Context together with its storage data source as one value.
 */
package app.trending

import android.content.Context
import app.storage2.FileStorage as DataSource

class ContextBundle(
    val context: Context,
    val dataSource: DataSource
)
