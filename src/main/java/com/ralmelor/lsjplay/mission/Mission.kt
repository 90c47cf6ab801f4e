/*
 * Holds one mission's fields, including its game and display settings, and makes them Parcelable
 * so a mission can be passed between Android components. writeToParcel writes each field in
 * constructor order. The nested Creator, exposed through CREATOR, reads the fields back in that
 * same order, so both lists must change together.
 */
package com.ralmelor.lsjplay.mission

import android.os.Parcel
import android.os.Parcelable

data class Mission(
    var viewType: Int =  MissionViewType().mission,
    var missionId: Int = 0,
    var missionName: String = "",
    var missionCName: String = "",
    var missionInfo: String = "",
    var missionCInfo: String = "",
    var missionType: String = "",
    var rewardCoin: Int = 0,
    var isComplete: Int = 0,
    var startDate: String = "",
    var endDate: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameCName: String = "",
    var needCuttingLine: Boolean = true
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        parcel.writeInt(missionId)
        parcel.writeString(missionName)
        parcel.writeString(missionCName)
        parcel.writeString(missionInfo)
        parcel.writeString(missionCInfo)
        parcel.writeString(missionType)
        parcel.writeInt(rewardCoin)
        parcel.writeInt(isComplete)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(gameId)
        parcel.writeString(gameName)
        parcel.writeString(gameCName)
        // The boolean is stored as an int, with true as 1 and false as 0. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (needCuttingLine) 1 else 0)
    }

    class Creator : Parcelable.Creator<Mission> {
        override fun createFromParcel(source: Parcel): Mission {
            // The arguments are positional and follow the constructor's parameter order. Each
            // readString result is asserted non-null, so a null string in the parcel throws here.
            return Mission(
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                (source.readInt() != 0)
            )
        }
        override fun newArray(size: Int): Array<Mission?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Mission> = Creator()
    }
}
