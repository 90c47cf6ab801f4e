package com.ralmelor.lsjplay.mission

/**
 * MissionAdapter Recycler View類型
 */
class MissionViewType {
    // 介面標題
    var title = 0
    // 任務
    var mission = 1
    // 沒有任務的時候的alert
    var empty = 2
}
