/*
 * Models an editing effect as one of three closed variants: a plain int type, a glitch type with a
 * progress, and an AdjustType with a progress. Each variant can travel through a Parcel and can
 * produce a string key. Every variant writes its type as a string, and its creator rebuilds the
 * type from that string before reading any int that follows. The write order and the read order
 * must therefore stay paired.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.v0
import app.effect.AdjustType
import app.effects.ColorResolver

sealed class Effect : Parcelable {

    /**
     * The whole state of EffectNormal is the int type, so equality, hashing and the parcel all
     * depend on that one value.
     */
    class EffectNormal(val type: Int) : Effect() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EffectNormal) return false
            if (type != other.type) return false
            return true
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "Normal(type=${v0.g(type)})"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // One string carries the entire state, and createFromParcel reads exactly one string
            // back. Any new field needs a matching write here and a matching read there, in the
            // same position.
            out.writeString(v0.e(type))
        }

        /**
         * Naming the companion CREATOR exposes it to Java as the static CREATOR field that
         * Parcelable unmarshalling looks up. The other variants use the same pattern.
         */
        companion object CREATOR : Parcelable.Creator<EffectNormal> {
            override fun createFromParcel(parcel: Parcel): EffectNormal {
                return EffectNormal(v0.h(parcel.readString()))
            }

            override fun newArray(size: Int): Array<EffectNormal?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * adjustProgress is mutable but counts in equals and hashCode, so setting it changes the
     * instance's hash. type is a JvmField, so Java reads it as a plain field.
     */
    class EffectGlitch(@JvmField val type: Int, var adjustProgress: Int) : Effect() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EffectGlitch) return false
            if (type != other.type) return false
            if (adjustProgress != other.adjustProgress) return false
            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            // With type 2 and progress 50, the hash is 31 * 2 + 50 = 112, because an Int's
            // hashCode is its own value.
            result = 31 * result + adjustProgress
            return result
        }

        override fun toString(): String {
            return "Glitch(type=${ColorResolver.effectDisplayName(type)}, adjustProgress=$adjustProgress)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The type is stored by name and restored through ColorResolver.effectIndexOf; the int progress
         * follows, in the same order the creator reads them.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(ColorResolver.effectEnumName(type))
            out.writeInt(adjustProgress)
        }

        companion object CREATOR : Parcelable.Creator<EffectGlitch> {
            override fun createFromParcel(parcel: Parcel): EffectGlitch {
                // Kotlin evaluates arguments left to right, so the name string is read before the
                // int, matching the write order.
                return EffectGlitch(
                    ColorResolver.effectIndexOf(parcel.readString()),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EffectGlitch?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The tile label's accent (GlitchPreviewBinding): no glitch carries one in this build, so 0 = the
         * label keeps the selected / unselected colour.
         */
        @JvmField
        val accentColor1: Int = 0
    }

    class EffectAdjust(val type: AdjustType, val adjustProgress: Int) : Effect() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EffectAdjust) return false
            if (type != other.type) return false
            if (adjustProgress != other.adjustProgress) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash of an enum constant is identity-based, so this value can differ between
            // process runs even for equal effects.
            var result = type.hashCode()
            result = 31 * result + adjustProgress
            return result
        }

        override fun toString(): String {
            return "Adjust(type=${type}, adjustProgress=${adjustProgress})"
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Storing the enum by name means reordering AdjustType constants keeps parcels
            // readable. A name that is no longer a constant makes valueOf throw
            // IllegalArgumentException on read.
            out.writeString(type.name)
            out.writeInt(adjustProgress)
        }

        companion object CREATOR : Parcelable.Creator<EffectAdjust> {
            override fun createFromParcel(parcel: Parcel): EffectAdjust {
                return EffectAdjust(
                    AdjustType.valueOf(parcel.readString()!!),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<EffectAdjust?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The when needs no else because Effect is sealed, so a new variant must add its own case
     * here. An adjust with type key K and progress 40 yields "K_40", while a normal effect gets no
     * progress suffix.
     */
    fun key(): String {
        return when (this) {
            is EffectNormal -> v0.c(type)
            is EffectGlitch -> "${ColorResolver.adjustEffectName(type)}_$adjustProgress"
            is EffectAdjust -> "${type.key}_$adjustProgress"
        }
    }
}
