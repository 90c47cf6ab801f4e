/*
 * Carries one reward record, with defaults for every field, and passes it between Android
 * components through a Parcel. writeToParcel flattens the fields in declaration order, and the
 * CREATOR companion rebuilds an Award by reading them back in that same order.
 */
package com.ralmelor.lsjplay.award

import android.os.Parcel
import android.os.Parcelable

data class Award(
    var rewardId: Int = 0,
    var rewardType: Int = 4,
    var rewardName: String = "",
    var rewardCName: String = "",
    var costCoin: Int= 0,
    var exchangeMaxCount : Int = 0,
    var startDate: String = "",
    var endDate: String = "",
    var gameId: Int = 0,
    var gameName: String = "",
    var gameCName: String = "",
    var freeTicket: Int = 0,
    var usedTime: Int = 0,
    var needCuttingLine: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel, because reordering or
        // adding a field on one side only shifts every later value.
        parcel.writeInt(rewardId)
        parcel.writeInt(rewardType)
        parcel.writeString(rewardName)
        parcel.writeString(rewardCName)
        parcel.writeInt(costCoin)
        parcel.writeInt(exchangeMaxCount)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(gameId)
        parcel.writeString(gameName)
        parcel.writeString(gameCName)
        parcel.writeInt(freeTicket)
        parcel.writeInt(usedTime)
        // The Boolean is stored as 1 or 0 and is read back with != 0, so any nonzero int becomes
        // true.
        parcel.writeInt(if (needCuttingLine) 1 else 0)
    }

    override fun describeContents(): Int {
        // Zero reports no special contents, such as file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Award> {
        override fun createFromParcel(parcel: Parcel): Award {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string makes this throw.
            return Award(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Award?> {
            return arrayOfNulls(size)
        }
    }
}
