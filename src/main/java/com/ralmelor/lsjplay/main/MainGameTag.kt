package com.ralmelor.lsjplay.main

/**
 * Holds the tag text, its cText variant and a background colour, all kept as strings. Serializable
 * so that MainGame's Parcel can write it with writeValue.
 */
class MainGameTag(
    var text    : String = "",
    var cText   : String = "",
    var bgColor : String = ""
) : java.io.Serializable
