/*
 * Runs the sign-in screens of the app from start to finish under Robolectric. Each test launches
 * screens through TestApp and AppHost, types into the bound views and taps them. It then checks
 * which screen is current, the latest toast, and what the fake server received. All tests share
 * one server object, which is reset before each test, so accounts from server.register and replies
 * queued with replyNext or failNext last for one test only. A queued reply answers the next
 * matching call, so the order of steps inside a test matters.
 */
package com.ralmelor.lsjplay

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.ralmelor.lsjplay.TestApp.PASSWORD
import com.ralmelor.lsjplay.TestApp.binding
import com.ralmelor.lsjplay.TestApp.latestToast
import com.ralmelor.lsjplay.TestApp.server
import com.ralmelor.lsjplay.TestApp.string
import com.ralmelor.lsjplay.TestApp.tap
import com.ralmelor.lsjplay.cover.CoverActivity
import com.ralmelor.lsjplay.customerService.CustomerServiceActivity
import com.ralmelor.lsjplay.databinding.ActivityForgetPwdBinding
import com.ralmelor.lsjplay.databinding.ActivityLoginBinding
import com.ralmelor.lsjplay.firebase.MyFirebaseMessagingService
import com.ralmelor.lsjplay.forgetPwd.ForgetPwdActivity
import com.ralmelor.lsjplay.login.LoginActivity
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.webView.WebViewActivity
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.AppHost

/** Start, login, register, forgot password, session upkeep and push messages. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Before
    fun freshServer() {
        // Without this reset, accounts, expired tokens and queued failures from an earlier test
        // would change the outcome of the next one.
        server.reset()
    }

    private fun loginScreen(): ActivityLoginBinding {
        // launch starts the app with no stored token, so the app must stop on the login screen.
        // The assert fails early if it does not.
        val screen = TestApp.launch()
        assertTrue(screen is LoginActivity)
        return binding(screen)
    }

    /**
     * The same check button submits in both modes. The confirm field is filled only when check is
     * given, so submissions in login mode leave it untouched.
     */
    private fun submit(login: ActivityLoginBinding, account: String, password: String, check: String? = null) {
        login.accountEdit.setText(account)
        login.pwdEdit.setText(password)
        if (check != null) login.checkPwdEdit.setText(check)
        tap(login.checkBtn)
    }

    @Test
    fun startWithoutTokenShowsLoginWithItsBackground() {
        val login = loginScreen()
        assertEquals(string(R.string.login), login.title.text.toString())
        assertTrue(login.bgImg.drawable is BitmapDrawable)
    }

    @Test
    fun startWithStoredTokenLogsInToTheLobby() {
        val screen = TestApp.launchSignedIn()
        assertTrue(screen is MainActivity)
        // The auto-login toast shows that the stored token was accepted without the user typing
        // anything.
        assertEquals(string(R.string.toast_auto_login_success), latestToast())
        // The domain lookup must resolve to the test server, because every later request URL is
        // built from dynamicD.
        assertEquals(server.baseUrl(), AppObject.dynamicD)
    }

    @Test
    fun startWhenTheDomainLookupFailsTwiceToastsTheDomainError() {
        // With the lookup endpoint down, both lookup attempts fail and startup ends on the domain
        // error toast.
        server.setOneApiDown(true)
        TestApp.launch()
        assertEquals(string(R.string.domain_get_error), latestToast())
    }

    @Test
    fun loginWithAccountAndPasswordReachesTheLobby() {
        val email = TestApp.newEmail()
        server.register(email, PASSWORD)
        val login = loginScreen()
        submit(login, email, PASSWORD)
        assertTrue(AppHost.current() is MainActivity)
        assertEquals(string(R.string.login_success), latestToast())
        assertTrue(TestApp.token().isNotEmpty())
    }

    @Test
    fun loginChecksItsFieldsAndShowsTheServerRefusal() {
        val email = TestApp.newEmail()
        server.register(email, PASSWORD)
        val login = loginScreen()
        submit(login, email, "")
        // An empty password is rejected on the device with wrong_type before any request is sent.
        assertEquals(string(R.string.wrong_type), latestToast())
        submit(login, email, "wrong999")
        assertTrue(AppHost.current() is LoginActivity)
        // A refusal from the server that carries its own message text shows that text as the
        // toast.
        assertEquals("帳號或密碼錯誤", latestToast())
        // A refusal without its message texts shows the no-network text.
        server.replyNext("member/login", """{"code":201}""")
        // The queued reply answers only this next login call.
        submit(login, email, "wrong999")
        assertTrue(AppHost.current() is LoginActivity)
        assertEquals(string(R.string.noNetwork), latestToast())
    }

    @Test
    fun registerCreatesTheAccountAndReachesTheLobby() {
        val login = loginScreen()
        tap(login.showRegisterBtn)
        // The terms checkbox has to be ticked, or registration stops at the service-policy toast.
        login.checkBox.isChecked = true
        val email = TestApp.newEmail()
        submit(login, email, PASSWORD, PASSWORD)
        assertTrue(AppHost.current() is MainActivity)
        // The email typed on the form is sent to the server as user_email.
        assertEquals(email, TestApp.body("member/register")["user_email"].asString)
    }

    @Test
    fun registerChecksInTheCodesOrder() {
        val login = loginScreen()
        tap(login.showRegisterBtn)
        // Each submit fixes the error before it, so the toasts that follow show the order of the
        // checks: empty confirm field, unticked policy, bad email, too-short password, then
        // mismatched passwords.
        submit(login, "someone@example.com", PASSWORD, "")
        assertEquals(string(R.string.wrong_type), latestToast())
        submit(login, "someone@example.com", PASSWORD, PASSWORD)
        assertEquals(string(R.string.wrong_service_policy), latestToast())
        login.checkBox.isChecked = true
        submit(login, "someone", PASSWORD, PASSWORD)
        assertEquals(string(R.string.wrong_email), latestToast())
        submit(login, "someone@example.com", "12", "12")
        assertEquals(string(R.string.wrong_password), latestToast())
        submit(login, "someone@example.com", PASSWORD, "other123")
        assertEquals(string(R.string.toast_check_password_error), latestToast())
        val taken = TestApp.newEmail()
        server.register(taken, PASSWORD)
        // An email that is already registered gets past every local check but is refused by the
        // server, so the form stays open.
        submit(login, taken, PASSWORD, PASSWORD)
        assertTrue(AppHost.current() is LoginActivity)
    }

    @Test
    fun switchingModesRelabelsTheForm() {
        val login = loginScreen()
        // In login mode the confirm-password row is hidden. Register mode shows it and relabels
        // the title, the fields and the hints.
        assertEquals(View.GONE, login.checkPwdContent.visibility)
        tap(login.showRegisterBtn)
        assertEquals(string(R.string.register), login.title.text.toString())
        assertEquals(string(R.string.set_account), login.accountTitle.text.toString())
        assertEquals(string(R.string.hint_password_register), login.pwdEdit.hint.toString())
        assertEquals(View.VISIBLE, login.checkPwdContent.visibility)
        tap(login.showLoginBtn)
        assertEquals(string(R.string.login), login.checkBtn.text.toString())
        assertEquals(string(R.string.hint_account_login), login.accountEdit.hint.toString())
    }

    @Test
    fun servicePolicyLinkOpensTheWebView() {
        val login = loginScreen()
        tap(login.showRegisterBtn)
        val text = login.servicePolicyDesc.text as Spanned
        // single() requires exactly one clickable span in the policy text. Calling onClick
        // directly does the same as tapping the link.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(login.servicePolicyDesc)
        val web = AppHost.settle()
        assertTrue(web is WebViewActivity)
        // The policy URL is the looked-up domain followed by a fixed path and the app=1 query.
        assertEquals(AppObject.dynamicD + "servicePolicy?app=1", web.intent.getStringExtra("url"))
        assertEquals(string(R.string.service_policy), web.findViewById<TextView>(R.id.title).text.toString())
    }

    private fun forgetPwdScreen(): ActivityForgetPwdBinding {
        val login = loginScreen()
        // tap returns the screen that is current after the click, so the assert confirms that
        // navigation happened.
        val screen = tap(login.forgetPwdBtn)
        assertTrue(screen is ForgetPwdActivity)
        return binding(screen)
    }

    @Test
    fun forgotPasswordSendsTheMailAndOkClosesTheScreen() {
        val email = TestApp.newEmail()
        server.register(email, PASSWORD)
        val forget = forgetPwdScreen()
        forget.emailEdit.setText(email)
        tap(forget.resetBtn)
        // getLatestDialog returns the hint dialog that the successful reset opened.
        val hint: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(hint.isShowing)
        assertEquals(string(R.string.forget_pwd_hint_title), hint.findViewById<TextView>(R.id.dialog_light_hint_title).text.toString())
        assertEquals(string(R.string.forget_pwd_hint_desc), hint.findViewById<TextView>(R.id.dialog_light_hint_desc).text.toString())
        // Pressing OK on the hint closes the forgot-password screen and returns to login.
        tap(hint.findViewById(R.id.dialog_light_hint_check_btn))
        assertTrue(AppHost.current() is LoginActivity)
    }

    @Test
    fun forgotPasswordChecksTheEmailAndLeadsToCustomerService() {
        val forget = forgetPwdScreen()
        // An empty email gives wrong_type and a malformed one gives wrong_email. Both are checked
        // before any request.
        tap(forget.resetBtn)
        assertEquals(string(R.string.wrong_type), latestToast())
        forget.emailEdit.setText("not-an-email")
        tap(forget.resetBtn)
        assertEquals(string(R.string.wrong_email), latestToast())
        forget.emailEdit.setText(TestApp.newEmail())
        tap(forget.resetBtn)
        // An email with no account does not bring up the success dialog or leave the screen.
        assertTrue(AppHost.current() is ForgetPwdActivity)
        assertTrue(tap(forget.unableLoginBtn) is CustomerServiceActivity)
        // Back from customer service returns to the forgot-password screen rather than to login.
        assertTrue(AppHost.pressBack() is ForgetPwdActivity)
        assertTrue(tap(forget.backBtn) is LoginActivity)
    }

    @Test
    fun aNetworkFailureOnTheCoverLoginAndForgotScreensToastsWithoutACrash() {
        val login = loginScreen()
        // With the server unreachable, each screen's request fails at the domain step, and the
        // toast must appear while the current screen stays open.
        server.setUnreachable(true)
        submit(login, "someone@example.com", PASSWORD)
        assertTrue(AppHost.current() is LoginActivity)
        assertEquals(string(R.string.domain_get_error), latestToast())
        val forget: ActivityForgetPwdBinding = binding(tap(login.forgetPwdBtn))
        forget.emailEdit.setText("someone@example.com")
        // Clearing toasts here is needed because the login failure left the same text behind.
        // Without the reset, that old toast would pass this assert.
        ShadowToast.reset()
        tap(forget.resetBtn)
        assertTrue(AppHost.current() is ForgetPwdActivity)
        assertEquals(string(R.string.domain_get_error), latestToast())
        ShadowToast.reset()
        // A cold start while unreachable stays on the cover screen and shows the same domain
        // error.
        assertTrue(AppHost.launchApp() is CoverActivity)
        assertEquals(string(R.string.domain_get_error), latestToast())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheCallReplayed() {
        val email = TestApp.storeSignedInAccount()
        // After the token is marked expired, the first call at startup is refused, the app
        // refreshes the token, and the lobby still opens.
        server.expireToken(TestApp.token())
        assertTrue(AppHost.launchApp() is MainActivity)
        // A recorded body for refreshToken proves the refresh request was made.
        assertNotNull(server.lastBody("member/refreshToken"))
        assertTrue(email.isNotEmpty())
    }

    @Test
    fun aRefusedRefreshLogsTheUserOut() {
        TestApp.storeSignedInAccount()
        // A revoked token makes the refresh itself fail. That brings up the logout dialog, and
        // confirming it clears the stored token.
        server.revokeToken(TestApp.token())
        AppHost.launchApp()
        val logout = ShadowDialog.getLatestDialog()
        assertTrue(logout.isShowing)
        assertTrue(tap(logout.findViewById(R.id.dialog_logout_check_btn)) is LoginActivity)
        // The token key must be gone from shared preferences, or the next start would try to
        // auto-login again.
        assertTrue(!AppObject.mSP.contains("token"))
    }

    @Test
    fun code999LooksTheDomainUpAgainAndReplaysTheCall() {
        TestApp.storeSignedInAccount()
        // The single 999 reply makes the app repeat the domain lookup and then replay getInfo.
        // That gives two lookup calls: one at start and one for the retry.
        server.failNext("member/getInfo", 999)
        assertTrue(AppHost.launchApp() is MainActivity)
        assertEquals(2, server.calls("one/api/"))
        // An empty reply counts as a network failure, which is handled the same way.
        server.replyNext("member/getInfo", "")
        // The counts add up across launches: 2 from the first launch plus 2 from this one equals
        // 4.
        assertTrue(AppHost.launchApp() is MainActivity)
        assertEquals(4, server.calls("one/api/"))
    }

    @Test
    fun aPushMessagePostsANotification() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The bundle keys put the message in the form Firebase parses into a notification with a
        // title and a body.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "新活動")
            putString("gcm.n.body", "本週登入送金幣")
        }))
        val manager = TestApp.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires exactly one posted notification, with the title taken from the
        // message.
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("新活動", shadowOf(posted).contentTitle.toString())
        // A data-only message has no notification part; it still posts one, with no title.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("event", "login_bonus") }))
        // After the data-only message the list still holds a single notification, so the second
        // post replaces the first instead of adding one.
        assertNull(shadowOf(shadowOf(manager).allNotifications.single()).contentTitle)
    }
}
