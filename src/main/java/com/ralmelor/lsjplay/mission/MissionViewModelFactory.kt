package com.ralmelor.lsjplay.mission

import android.app.Application
import com.ralmelor.lsjplay.base.BaseViewModelFactory

/**
 * MissionViewModel的工廠類別
 * 用途
 * 1. MissionViewModel有建構函數
 * 2. 使用DataBinding的方式要自己創建ViewModel的Factory
 *    預設ViewModel的Factory只能接收沒有參數建構子
 */
class MissionViewModelFactory(app: Application) : BaseViewModelFactory(app) {
}
