/*
 * Describes a saved photo project. Its id and creation time are fixed, while its name, thumbnail
 * path, state-wrapper path, update time and state-wrapper version can change. Gson maps the
 * snake_case JSON keys onto these fields, and the same seven values travel through a Parcel in
 * constructor order. Every field, the mutable ones included, takes part in equals and hashCode.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerialField

class PhotoProject(
    @SerialField("id") val id: Int,
    @SerialField("project_name") var projectName: String,
    @SerialField("thumbnail_file_path") var thumbnailFilePath: String,
    @SerialField("state_wrapper_file_path") var stateWrapperFilePath: String,
    @SerialField("create_time") val createTime: Long,
    @SerialField("update_time") var updateTime: Long,
    @SerialField("state_wrapper_version") var stateWrapperVersion: Int
) : Parcelable {

    override fun hashCode(): Int {
        // The id seeds the hash directly, and each later field is then folded in with a multiplier
        // of 31.
        var result = id
        result = result * 31 + projectName.hashCode()
        result = result * 31 + thumbnailFilePath.hashCode()
        result = result * 31 + stateWrapperFilePath.hashCode()
        result = result * 31 + createTime.hashCode()
        result = result * 31 + updateTime.hashCode()
        result = result * 31 + stateWrapperVersion
        return result
    }

    override fun toString(): String {
        return "PhotoProject(id=$id, projectName=$projectName, thumbnailFilePath=$thumbnailFilePath, stateWrapperFilePath=$stateWrapperFilePath, createTime=$createTime, updateTime=$updateTime, stateWrapperVersion=$stateWrapperVersion)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoProject) return false
        if (id != other.id) return false
        if (projectName != other.projectName) return false
        if (thumbnailFilePath != other.thumbnailFilePath) return false
        if (stateWrapperFilePath != other.stateWrapperFilePath) return false
        if (createTime != other.createTime) return false
        if (updateTime != other.updateTime) return false
        if (stateWrapperVersion != other.stateWrapperVersion) return false
        return true
    }

    fun upgradeStateWrapperVersion() {
        // Sets the version to 1 whatever it was before, so repeated calls leave it at 1.
        // updateTime is not touched. Equality and hash change if the version was not already 1.
        stateWrapperVersion = 1
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is int, three strings, two longs, then int, and createFromParcel must
        // read in exactly this sequence.
        out.writeInt(id)
        out.writeString(projectName)
        out.writeString(thumbnailFilePath)
        out.writeString(stateWrapperFilePath)
        out.writeLong(createTime)
        out.writeLong(updateTime)
        out.writeInt(stateWrapperVersion)
    }

    companion object CREATOR : Parcelable.Creator<PhotoProject> {
        init {
            // An empty project is built once when the class is loaded.
            PhotoProject(0, "", "", "", 0L, 0L, 0)
        }

        override fun createFromParcel(parcel: Parcel): PhotoProject {
            // Each !! on a string throws if the parcel holds null in that position.
            return PhotoProject(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PhotoProject?> {
            return arrayOfNulls(size)
        }
    }
}
