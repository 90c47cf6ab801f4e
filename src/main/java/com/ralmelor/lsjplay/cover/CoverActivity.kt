/*
 * Runs the app's launch screen, which resets shared user state, opens the "userLogin" preferences,
 * starts TapDB and then decides where the user goes next. In environment "F" it first asks the
 * ViewModel for an update check, and the token check runs only once isDynamicDUpdate turns true;
 * in other environments it checks the token at once. A stored token leads to a loading dialog and
 * a user-info refresh, whose finish raises userHeadListComplete and so completes auto-login. With
 * no token, the ViewModel posts a request to open LoginActivity. Every move to another screen goes
 * through the goToOtherActivity LiveData observer.
 */
package com.ralmelor.lsjplay.cover

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.coin.Coin
import com.ralmelor.lsjplay.databinding.ActivityCoverBinding
import com.ralmelor.lsjplay.login.LoginActivity
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.user.User
import com.tds.tapdb.sdk.TapDB

class CoverActivity : BaseActivity() {

    /**
     * Both lateinit fields are set in initItem, so reading them before it runs throws.
     */
    private lateinit var binding: ActivityCoverBinding
    private lateinit var coverViewModel: CoverViewModel

    override fun initItem() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cover)

        val viewModelFactory = CoverViewModelFactory(application)
        // ViewModelProvider keeps the same CoverViewModel for this activity across configuration
        // changes, instead of building a new one each time.
        coverViewModel = ViewModelProvider(this, viewModelFactory)[CoverViewModel::class.java]

        binding.viewModel = coverViewModel
        // Without a lifecycle owner, LiveData used in the layout's bindings would not refresh the
        // views.
        binding.lifecycleOwner = this

        initViewModel(coverViewModel)
    }

    /**
     * checkToken reads AppObject.mSP, so initSharedPreferences must have run before any token
     * check.
     */
    override fun initData() {
        initAppEnv()
        initAppObject()
        initSharedPreferences()
        initTapDB()
    }

    private fun initAppEnv() {
        // APP 環境 預設 F
        AppObject.setAppEnv("F")
    }

    private fun initAppObject() {
        // Each value is set directly, so the !! on the next line reads the object that was just
        // assigned.
        AppObject.mUser.value = User()
        AppObject.mUser.value!!.clear()

        AppObject.mUserCoin.value = Coin()
        AppObject.mUserCoin.value!!.clear()

        // The avatar list is emptied so entries from an earlier session are not carried into this
        // one.
        AppObject.mUserHeadList.clear()
    }

    private fun initSharedPreferences() {
        val userLoginPrefName = "userLogin"
        AppObject.mSP = this.getSharedPreferences(userLoginPrefName, Context.MODE_PRIVATE)
    }

    private fun initTapDB() {
        TapDB.init(
            this, // 上下文
            "YOUR_TAPDB_CLIENT_ID",
            "",
            "",
            null
        )
    }

    override fun initEvent() {
        setCoverViewModel()
        judgeCurrentEnv()
    }

    private fun setCoverViewModel() {
        // The payload is a map, and only its "activityName" entry is read; a null payload is
        // ignored.
        coverViewModel.goToOtherActivity.observe(this) {
            it?.let {

                if (it.containsKey("activityName")) {
                    val activity = it["activityName"]

                    if (activity == "MainActivity") {
                        goToSpecificActivityAndFinish(MainActivity::class.java)

                    } else if (activity == "LoginActivity") {
                        // 延遲的用法
                        Handler(Looper.getMainLooper()).postDelayed({
                            goToSpecificActivityAndFinish(LoginActivity::class.java)
                        }, 1000)

                    } else {
                        Log.e(tag, "無法辨識跳轉頁面")
                    }
                } else {
                    Log.e(tag, "無法辨識跳轉頁面")
                }

                // Runs after every non-null request, recognised or not, to tell the ViewModel the
                // request was handled.
                coverViewModel.goToOtherActivityComplete()
            }
        }

        coverViewModel.userHeadListComplete.observe(this) {
            if (it) {
                // Success handling and loginComplete run only on a true value; false is ignored.
                coverViewModel.autoLoginSuccess()
                coverViewModel.loginComplete()
            }
        }

        coverViewModel.isDynamicDUpdate.observe(this) {
            if (it) {
                checkToken()

                // The flag is reset after the check, so a later true value starts another token
                // check.
                coverViewModel.resetIsDynamicDUpdate()
            }
        }
    }

    private fun judgeCurrentEnv() {
        // compareTo returning 0 means the strings are equal, so this takes the update-check path
        // only for "F".
        if (AppObject.currentAppEnv.compareTo("F") == 0) {
            // 檢查 app 是否需更新
            // key 值為 1
            coverViewModel.oneApi(1, null, null)
        } else {
            checkToken()
        }
    }

    private fun checkToken() {
        // Only whether the "token" key exists is checked; its stored value is not read here.
        val isLogin = AppObject.mSP.contains("token")

        if (isLogin) {
            Log.e(tag, "已有 token 進行自動登入")

            coverViewModel.showLoadingDialog()

            coverViewModel.updateUserInfo()

        } else {
            Log.e(tag, "未有 token 跳轉至登入頁")

            coverViewModel.autoLoginFail()
        }
    }
}
