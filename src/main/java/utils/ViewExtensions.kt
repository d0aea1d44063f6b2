/*
 * Helpers for inflating list rows and loading images into them.
 */
package utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Inflates [layout] for a row of [parent] (not attached; RecyclerView attaches it). */
fun inflate(parent: ViewGroup, layout: Int): View =
    LayoutInflater.from(parent.context).inflate(layout, parent, false)

/** Shows [source]: a drawable resource id directly, anything else (URL, file, Uri) through Glide. */
fun ImageView.loadImage(source: Any?) {
    // Any Int is taken as a resource id, and Glide ties every other load to the view.
    if (source is Int) setImageResource(source) else Glide.with(this).load(source).into(this)
}

/** Shows [source] through Glide, or drawable [error] when it can't be loaded. */
fun ImageView.loadImage(source: Any?, error: Int) {
    // Here even an Int goes through Glide, and error is shown when the load fails.
    Glide.with(this).load(source).error(error).into(this)
}
