/*
 * Sealed Parcelable root for list items, of which FileItem is one subclass.
 */
package app.model

import android.os.Parcelable

sealed class BaseItem : Parcelable
