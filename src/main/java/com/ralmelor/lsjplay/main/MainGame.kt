/*
 * Holds one game's display data and carries it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order and types, and CREATOR rebuilds
 * instances through that constructor. Tags travel as a count followed by one serialized value
 * each, and needCuttingLine travels as an int.
 */
package com.ralmelor.lsjplay.main

import android.os.Parcel
import android.os.Parcelable

data class MainGame(
    var viewType : Int = MainGameViewType().type1,
    var gameId        : Int = 0,
    var gameName      : String = "",
    var gameCName     : String = "",
    var gameGenre     : String = "",
    var gameCGenre    : String = "",
    var homePage      : String = "",
    var thumbnail     : String = "",
    var gameInfo      : String = "",
    var gameCInfo     : String = "",
    var gameUrl       : String = "",
    var homePageBase64   : String = "",
    var thumbnailBase64  : String = "",
    var gameTags      : ArrayList<MainGameTag> = ArrayList(),
    // UI
    var needCuttingLine : Boolean = true
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel wrote them, and a mismatch shifts every
     * later value. The !! relies on no string having been written as null, which holds here
     * because every field is a non-null String.
     */
    constructor(parcel: Parcel) : this(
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
        ArrayList<MainGameTag>().apply {
            repeat(parcel.readInt()) {
                // Each tag comes back through readValue as the Serializable MainGameTag that
                // writeValue stored, loaded with MainGame's class loader.
                add(parcel.readValue(MainGame::class.java.classLoader) as MainGameTag) } },
        parcel.readInt() != 0) {

    }

    companion object CREATOR : Parcelable.Creator<MainGame> {
        override fun createFromParcel(parcel: Parcel): MainGame {
            return MainGame(parcel)
        }

        override fun newArray(size: Int): Array<MainGame?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
        parcel.writeInt(gameId)
        parcel.writeString(gameName)
        parcel.writeString(gameCName)
        parcel.writeString(gameGenre)
        parcel.writeString(gameCGenre)
        parcel.writeString(homePage)
        parcel.writeString(thumbnail)
        parcel.writeString(gameInfo)
        parcel.writeString(gameCInfo)
        parcel.writeString(gameUrl)
        parcel.writeString(homePageBase64)
        parcel.writeString(thumbnailBase64)
        parcel.writeInt(gameTags.size)
        repeat(gameTags.size) { parcel.writeValue(gameTags[it]) }
        // The flag is stored as 1 or 0, and the constructor reads any non-zero value as true.
        parcel.writeInt(if (needCuttingLine) 1 else 0)
    }
}
