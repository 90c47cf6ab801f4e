/*
 * Holds the integer view-type codes that MainModel stamps on MainGame rows.
 */
package com.ralmelor.lsjplay.main

class MainGameViewType {
    val title = 0
    val type1 = 1
    val type2 = 2
    val empty = 3
    val loading = 4
}
