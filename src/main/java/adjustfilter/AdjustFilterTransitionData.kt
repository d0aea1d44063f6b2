/*
 * Carries a list of adjust effects across a Parcel as a count followed by each effect's parcel
 * form. The nested creator reads the count, then restores that many effects through
 * EffectAdjust.CREATOR, so reads must mirror the write order.
 */
package adjustfilter

import android.os.Parcel
import android.os.Parcelable
import app.model.Effect.EffectAdjust

internal data class AdjustFilterTransitionData(val filters: List<EffectAdjust>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writing the size first tells the reader how many effects follow; an empty list writes
        // only 0.
        out.writeInt(filters.size)
        for (filter in filters) filter.writeToParcel(out, flags)
    }

    private class AdjustFilterTransitionDataCreator : Parcelable.Creator<AdjustFilterTransitionData> {
        override fun createFromParcel(parcel: Parcel): AdjustFilterTransitionData {
            val size = parcel.readInt()
            val filters: MutableList<EffectAdjust> = ArrayList(size)
            for (i in 0 until size) filters.add(EffectAdjust.CREATOR.createFromParcel(parcel))
            return AdjustFilterTransitionData(filters)
        }

        override fun newArray(size: Int) = arrayOfNulls<AdjustFilterTransitionData>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdjustFilterTransitionData> = AdjustFilterTransitionDataCreator()
    }
}
