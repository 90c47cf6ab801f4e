/*
 * Screen where a user requests a password reset by e-mail. initItem binds the layout to a
 * ForgetPwdViewModel made through ForgetPwdModelFactory and hands it to initViewModel. initEvent
 * then observes three of the view model's LiveData values and depends on the lateinit view model
 * that initItem sets. Each event uses the same handshake: the view model raises it, the observer
 * acts, then calls the matching Complete method to clear it so the action is not repeated on the
 * next delivery. A reset request is checked locally before any network call is made.
 */
package com.ralmelor.lsjplay.forgetPwd

import android.util.Log

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.customerService.CustomerServiceActivity
import com.ralmelor.lsjplay.databinding.ActivityForgetPwdBinding
import com.ralmelor.lsjplay.manager.ToolUtil

class ForgetPwdActivity : BaseActivity() {
    private lateinit var binding: ActivityForgetPwdBinding
    private lateinit var forgetPwdViewModel: ForgetPwdViewModel
    private var email: String = ""

    override fun initItem() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd)
        val factory = ForgetPwdModelFactory(application)
        forgetPwdViewModel =
            ViewModelProvider(this, factory).get(ForgetPwdViewModel::class.java)
        binding.viewModel = forgetPwdViewModel
        binding.lifecycleOwner = this@ForgetPwdActivity
        initViewModel(forgetPwdViewModel)
    }

    override fun initData() {
        Log.e(tag, "initData()")
    }

    override fun initEvent() {
        setForgetPwdViewModel()
    }

    private fun setForgetPwdViewModel() {
        forgetPwdViewModel.getNeedGoBack().observe(this@ForgetPwdActivity) { needGoBack ->
            if (needGoBack) {
                onBackPressed()
                forgetPwdViewModel.goBackComplete()
            }
        }
        forgetPwdViewModel.getGetResetData().observe(this@ForgetPwdActivity) { needGetResetData ->
            if (needGetResetData) {
                // Checks run in order. An empty field shows the wrong_type toast, and a badly
                // formed address shows wrong_email. Only a well-formed address shows the loading
                // dialog and reaches forgetPassword, with null task objects so the model builds a
                // fresh request.
                email = binding.emailEdit.text.toString()
                if (email.isNotEmpty()) {
                    if (ToolUtil.checkEmailFormat(email)) {
                        forgetPwdViewModel.showLoadingDialog()
                        forgetPwdViewModel.forgetPassword(email = email, taskJo = null, taskPa = null)
                    }
                    else {
                        forgetPwdViewModel.showToastMsg(resources.getString(R.string.wrong_email))
                    }

                } else {
                    forgetPwdViewModel.showToastMsg(resources.getString(R.string.wrong_type))

                }
                // Cleared on every path, including both validation failures, so the same click is
                // never handled twice.
                forgetPwdViewModel.getResetDataComplete()
            }
        }
        forgetPwdViewModel.goToOtherActivity.observe(this@ForgetPwdActivity) { data ->
            if (data != null) {
                // Only the "activityName" entry is read. A missing key or an unknown name only
                // logs, and the event is still cleared below.
                if (data.containsKey("activityName")) {
                    val activityName: String? = data["activityName"]
                    if (activityName == "CustomerServiceActivity") {
                        goToSpecificActivityButNotFinish(CustomerServiceActivity::class.java)
                    }
                    else {
                        Log.e(tag, "無法辨識跳轉頁面")
                    }
                }
                else {
                    Log.e(tag, "無法辨識跳轉頁面")
                }
                forgetPwdViewModel.goToOtherActivityComplete()
            }
        }
    }

    /**
     * Closes this screen after the base class has handled the light-hint confirmation, such as the
     * hint shown after a successful reset.
     */
    override fun baLightHintCheckFun() {
        super.baLightHintCheckFun()
        finish()
    }
}
