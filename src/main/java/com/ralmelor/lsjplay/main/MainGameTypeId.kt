package com.ralmelor.lsjplay.main

/**
 * Reserved ids used as special entries, one for each mode listed below.
 */
class MainGameTypeId {
    val hot         = 999998 // 熱門遊戲
    val latest      = 999997 // 最新遊戲
    val prelogin    = 999996 // 前往登入
    val empty       = 999999 // UI空模式
}
