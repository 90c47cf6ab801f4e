package com.ralmelor.lsjplay.main

/**
 * Holds the tag text, its cText variant and a background colour, all kept as strings.
 */
class MainGameTag(
    var text    : String = "",
    var cText   : String = "",
    var bgColor : String = ""
)
