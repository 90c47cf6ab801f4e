/*
 * Holds one selectable option with its ids, two titles, base64 text and a selected flag.
 */
package com.ralmelor.lsjplay.choose

data class Choose(
  var id: String = "",
  var title: String = "",
  var cnTitle: String = "",
  var base64: String = "js_error",
  var isChoose: Boolean = false
)
