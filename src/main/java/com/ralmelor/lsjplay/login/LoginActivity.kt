/*
 * Runs a single screen that switches between login and register modes as the view model's
 * showLoginView value changes. A button press reaches the activity as a getCheckData event, and
 * the activity then copies the field texts, validates them and asks the view model to log in or
 * register. Navigation requests arrive as a map on goToOtherActivity, and a finished user head
 * list triggers the login-success calls. initItem must run before initData and initEvent, because
 * it sets the lateinit binding and view model that they use.
 */
package com.ralmelor.lsjplay.login

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.databinding.ActivityLoginBinding
import com.ralmelor.lsjplay.forgetPwd.ForgetPwdActivity
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.ActivityObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.webView.WebViewActivity

class LoginActivity:BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Snapshots of the input fields, copied only when a getCheckData event arrives. They stay
     * empty strings until then, and checkPwd is only refreshed in register mode.
     */
    private var account = ""
    private var pwd = ""
    private var checkPwd = ""

    override fun initItem() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        loginViewModel = ViewModelProvider(this, LoginViewModelFactory(application)).get(LoginViewModel::class.java)
        binding.viewModel = loginViewModel
        binding.lifecycleOwner = this
        initViewModel(loginViewModel)
    }

    override fun initData() {
        initActivityManager()
    }

    private fun initActivityManager() {
        ActivityObject.finishAllActivityExceptLoginActivity(activityKey)
    }

    override fun initEvent() {
        setLoginViewModel()
        setServicePolicyDesc()
    }

    private fun setLoginViewModel() {
        // Switching mode rewrites the titles, hints and button text and clears the typed fields,
        // so no input carries over between login and register.
        loginViewModel.showLoginView.observe(this, Observer { isLogin ->
            if (isLogin){
                showLoginView()
            }else{
                showRegisterView()
            }
        })
        loginViewModel.getCheckData.observe(this, Observer { result ->
            if (result){
                account = binding.accountEdit.text.toString()
                pwd = binding.pwdEdit.text.toString()
                // Only true picks the login check. Both false and a null value take the register
                // path, which also reads the confirm field and the agreement box.
                when(loginViewModel.showLoginView.value){
                    true -> checkLoginData()
                    else -> {
                        checkPwd = binding.checkPwdEdit.text.toString()
                        checkRegisterData(binding.checkBox.isChecked)
                    }
                }
                loginViewModel.getCheckDataComplete()
            }
        })
        loginViewModel.goToOtherActivity.observe(this, Observer { result ->
            if (result != null){
                if (result.containsKey("activityName")){
                    when(result["activityName"]){
                        "ForgetPwdActivity" -> goToSpecificActivityButNotFinish(ForgetPwdActivity::class.java)
                        "MainActivity" -> goToSpecificActivityAndFinish(MainActivity::class.java)
                        "WebViewActivity" -> {
                            if (result.containsKey("type")){
                                goToSpecificActivityAndPassDataButNotFinish(result, WebViewActivity::class.java)
                            }else{
                                // No in-app page type given: open the url in an external viewer
                                val url: Uri = Uri.parse(result["url"] as String)
                                startActivity(Intent(Intent.ACTION_VIEW, url))
                            }
                        }
                        else -> Log.e(tag, "無法辨識跳轉頁面")
                    }
                }else{
                    Log.e(tag, "無法辨識跳轉頁面")
                }
                // Runs for every non-null request, including unrecognised ones, so a bad request
                // is logged and still acknowledged.
                loginViewModel.goToOtherActivityComplete()
            }
        })
        loginViewModel.userHeadListComplete.observe(this, Observer { result ->
            if (result){
                // Only a true value acts, and loginSuccess is called before loginComplete.
                loginViewModel.loginSuccess()
                loginViewModel.loginComplete()
            }
        })
    }

    private fun showLoginView() {
        binding.title.text = resources.getString(R.string.login)
        binding.accountTitle.text = resources.getString(R.string.account)
        binding.accountEdit.hint = resources.getString(R.string.hint_account_login)
        binding.pwdTitle.text = resources.getString(R.string.password)
        binding.pwdEdit.hint = resources.getString(R.string.hint_password_login)
        // Only the account and password fields are cleared here, so the confirm field keeps its
        // text in login mode.
        binding.accountEdit.setText(null)
        binding.pwdEdit.setText(null)
        binding.checkBtn.text = resources.getString(R.string.login)
    }

    private fun showRegisterView() {
        binding.title.text = resources.getString(R.string.register)
        binding.accountTitle.text = resources.getString(R.string.set_account)
        binding.accountEdit.hint = resources.getString(R.string.hint_account_register)
        binding.pwdTitle.text = resources.getString(R.string.set_password)
        binding.pwdEdit.hint = resources.getString(R.string.hint_password_register)
        binding.accountEdit.setText(null)
        binding.pwdEdit.setText(null)
        // Register mode also clears the confirm-password field, because register validation reads
        // it.
        binding.checkPwdEdit.setText(null)
        binding.checkBtn.text = resources.getString(R.string.register)
    }

    private fun setServicePolicyDesc() {
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        binding.servicePolicyDesc.movementMethod = LinkMovementMethod.getInstance()
        val text: String = getString(R.string.service_policy_desc)
        val spannableString: SpannableString = SpannableString(text)
        // Characters 3..16 of the description form the clickable service policy link
        val cs: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                loginViewModel.onCheckServicePolicyBtnClick()
            }
        }
        // All four spans cover the same range. setSpan throws IndexOutOfBoundsException if the
        // localized description is shorter than 16 characters, so every translation must keep at
        // least that length.
        spannableString.setSpan(cs, 3, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this@LoginActivity, R.color.colorPrimary)),
            3,
            16,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(UnderlineSpan(), 3, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 3, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.servicePolicyDesc.text = spannableString
    }

    private fun checkLoginData() {
        // Emptiness is the only check: no trimming is done, so whitespace counts as input. On
        // success the loading dialog is shown before the request starts, and both task objects are
        // passed as null.
        if (account.isNotEmpty() && pwd.isNotEmpty()) {
            loginViewModel.showLoadingDialog()
            loginViewModel.login(account, pwd, null, null)
        }else{
            loginViewModel.showToastMsg(resources.getString(R.string.wrong_type))
        }
    }

    private fun checkRegisterData(agree: Boolean) {
        // Checks run in a fixed order, and the first failure shows its own toast and stops. The
        // order is: any empty field, then an unticked agreement box, then email format, then
        // password format, and finally an exact match of the two passwords. compareTo is
        // case-sensitive, so a confirm that differs only in letter case reaches the mismatch
        // toast.
        if (account.isNotEmpty() && pwd.isNotEmpty() && checkPwd.isNotEmpty()){
            if (agree){
                when(ToolUtil.checkEmailFormat(account)){
                    true -> {
                        when(ToolUtil.checkPwdFormat(pwd)){
                            true -> {
                                when(pwd.compareTo(checkPwd)){
                                    0 -> {
                                        loginViewModel.showLoadingDialog()
                                        loginViewModel.register(account, pwd, null, null)
                                    }
                                    else -> loginViewModel.showToastMsg(resources.getString(R.string.toast_check_password_error))
                                }
                            }
                            false -> loginViewModel.showToastMsg(resources.getString(R.string.wrong_password))
                        }
                    }
                    false -> loginViewModel.showToastMsg(resources.getString(R.string.wrong_email))
                }
            }else{
                loginViewModel.showToastMsg(resources.getString(R.string.wrong_service_policy))
            }
        }else{
            loginViewModel.showToastMsg(resources.getString(R.string.wrong_type))
        }
    }
}
