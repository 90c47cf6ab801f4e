/*
 * Holds one report entry and the state of its reply, and passes it between Android components
 * through a Parcel. writeToParcel writes two ints and then sixteen strings. The nested Creator
 * reads them back in that same order and feeds them straight into the constructor.
 */
package com.ralmelor.lsjplay.checkReply

import android.os.Parcel
import android.os.Parcelable

/**
 * viewType defaults to ReportReplyViewType().getReport(), which is 0. Every other field defaults
 * to 0 or an empty string, so a bare ReportReply() is a blank report row.
 */
data class ReportReply(
        var viewType: Int = ReportReplyViewType().getReport(),
        var reportId: Int = 0,
        var reportTime: String = "",
        var receiveEmail: String = "",
        var gameName: String = "",
        var gameCName: String = "",
        var qType: String = "",
        var qTypeName: String = "",
        var qTypeCName: String = "",
        var qContent: String = "",
        var screenShot: String = "",
        var isReplied: String = "",
        var rTitle: String = "",
        var rContent: String = "",
        var repliedTime: String = "",
        var isRead: String = "",
        var readTime: String = "",
        var screenShotBase64: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * This order is the wire format. Adding, removing or reordering a field here needs the same
     * change in createFromParcel, or values shift into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(viewType)
        out.writeInt(reportId)
        out.writeString(reportTime)
        out.writeString(receiveEmail)
        out.writeString(gameName)
        out.writeString(gameCName)
        out.writeString(qType)
        out.writeString(qTypeName)
        out.writeString(qTypeCName)
        out.writeString(qContent)
        out.writeString(screenShot)
        out.writeString(isReplied)
        out.writeString(rTitle)
        out.writeString(rContent)
        out.writeString(repliedTime)
        out.writeString(isRead)
        out.writeString(readTime)
        out.writeString(screenShotBase64)
    }

    class Creator : Parcelable.Creator<ReportReply> {
        override fun createFromParcel(parcel: Parcel): ReportReply {
            // The arguments are positional, so each read must line up with the write order above.
            // Each !! throws NullPointerException if a string slot comes back null.
            return ReportReply(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for unmarshalling arrays of
         * ReportReply.
         */
        override fun newArray(size: Int): Array<ReportReply?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Parcelable 역직렬화를 위해 CREATOR를 정적 필드로 노출한다.
        @JvmField
        val CREATOR: Parcelable.Creator<ReportReply> = Creator()
    }
}
