/*
 * Parcelable result the done listener puts in the returned intent, holding only the effects moved
 * off their defaults. It is written as a count followed by each effect, and the creator reads the
 * count and then that many effects through EffectAdjust.CREATOR.
 */
package adjustfilter

import android.os.Parcel
import android.os.Parcelable
import app.model.Effect.EffectAdjust

data class ResultAdjustFilter(val filters: List<EffectAdjust>) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(filters.size)
        for (filter in filters) filter.writeToParcel(out, flags)
    }

    private class ResultAdjustFilterCreator : Parcelable.Creator<ResultAdjustFilter> {
        override fun createFromParcel(parcel: Parcel): ResultAdjustFilter {
            val size = parcel.readInt()
            // A read count of 0 yields an empty list.
            val filters = ArrayList<EffectAdjust>(size)
            for (i in 0 until size) filters.add(EffectAdjust.CREATOR.createFromParcel(parcel))
            return ResultAdjustFilter(filters)
        }

        override fun newArray(size: Int) = arrayOfNulls<ResultAdjustFilter>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResultAdjustFilter> = ResultAdjustFilterCreator()
    }
}
