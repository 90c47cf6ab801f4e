/*
 * Holds one ticket log entry as a view type plus nine mutable strings, and lets it move between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, one int followed by nine strings, or values land in the wrong fields.
 */
package com.ralmelor.lsjplay.ticket

import android.os.Parcel
import android.os.Parcelable

/**
 * viewType defaults to the receive value of a new TicketRecordViewType, and ticket is kept as text
 * that defaults to "0".
 */
data class TicketRecord(
    var viewType: Int = TicketRecordViewType().receive,
    var date: String="",
    var desc: String="",
    var cDesc: String="",
    var detail: String="",
    var cDetail: String="",
    var ticket: String="0",
    var ticketType: String="",
    var type: String="",
    var cType: String="",
) : Parcelable {
    /**
     * Reads the fields back in the order that writeToParcel wrote them. Each !! turns a null
     * string into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * Every field is a non-null String or Int, so nothing written here reads back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        parcel.writeString(date)
        parcel.writeString(desc)
        parcel.writeString(cDesc)
        parcel.writeString(detail)
        parcel.writeString(cDetail)
        parcel.writeString(ticket)
        parcel.writeString(ticketType)
        parcel.writeString(type)
        parcel.writeString(cType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the static CREATOR field when it rebuilds a
     * TicketRecord from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<TicketRecord> {
        override fun createFromParcel(parcel: Parcel): TicketRecord {
            return TicketRecord(parcel)
        }

        /**
         * Returns an array of the given size filled with nulls, for the caller to fill.
         */
        override fun newArray(size: Int): Array<TicketRecord?> {
            return arrayOfNulls(size)
        }
    }
}
