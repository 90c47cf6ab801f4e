/*
 * Drives the member profile, its edit dialogs, logout, the member links and the customer-service
 * screens through Robolectric, and checks both what the views show and what the app sends to the
 * test server. Each test starts from a reset server, then signs in and opens the Member tab
 * through memberScreen, which also records the account email that later assertions and report
 * bodies reuse. Customer-service tests go one step further through customerService, then bind the
 * report form or the my-reports page from a view inside that page. sendReport posts reports
 * straight to the server, so the my-reports list has rows without filling the form each time.
 */
package com.ralmelor.lsjplay

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.ralmelor.lsjplay.TestApp.PASSWORD
import com.ralmelor.lsjplay.TestApp.binding
import com.ralmelor.lsjplay.TestApp.body
import com.ralmelor.lsjplay.TestApp.latestToast
import com.ralmelor.lsjplay.TestApp.pull
import com.ralmelor.lsjplay.TestApp.server
import com.ralmelor.lsjplay.TestApp.string
import com.ralmelor.lsjplay.TestApp.post
import com.ralmelor.lsjplay.TestApp.tap
import com.ralmelor.lsjplay.TestApp.token
import com.ralmelor.lsjplay.checkReply.CheckReplyAdapter
import com.ralmelor.lsjplay.checkReply.ReportReply
import com.ralmelor.lsjplay.customerService.CustomerServiceActivity
import com.ralmelor.lsjplay.databinding.ActivityCustomerServiceBinding
import com.ralmelor.lsjplay.databinding.ActivityMemberBinding
import com.ralmelor.lsjplay.databinding.FragmentCheckReplyBinding
import com.ralmelor.lsjplay.databinding.FragmentReportProblemBinding
import com.ralmelor.lsjplay.login.LoginActivity
import com.ralmelor.lsjplay.luckPictureSelector.GlideEngine
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.member.MemberActivity
import com.ralmelor.lsjplay.ticket.TicketRecordActivity
import com.ralmelor.lsjplay.webView.WebViewActivity
import com.ralmelor.lsjplay.webView.WebViewType
import java.io.File
import java.io.FileOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.AppHost

/** The member profile and its edits, logout, member links and customer service. */
@RunWith(RobolectricTestRunner::class)
class MemberTest {

    @Before
    fun freshServer() {
        // Clears accounts, call counts and remembered request bodies, so each calls(...) count and
        // body(...) lookup sees only this test's traffic.
        server.reset()
    }

    /**
     * Empty until memberScreen runs, so any test that fills the form with email or posts through
     * sendReport must open the member screen (directly or through customerService) first.
     */
    private var email = ""

    /** Signs in and opens the Member tab of the lobby's bottom navigation. */
    private fun memberScreen(): ActivityMemberBinding {
        // Stores a signed-in account before launch and keeps its email, which the profile, report
        // and password checks below compare against.
        email = TestApp.storeSignedInAccount()
        val main = AppHost.launchApp()
        assertTrue(main is MainActivity)
        // Selecting the Member item is what moves the lobby to MemberActivity; settle then returns
        // whichever activity ended up in front.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.ic_member
        val member = AppHost.settle()
        assertTrue(member is MemberActivity)
        return binding(member)
    }

    /**
     * The most recently created dialog, even after it was dismissed, which is why tests read
     * isShowing on it rather than assuming it is open.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Success messages such as a changed password or a sent report appear as text in the newest
     * dialog, not as a toast, so they are read from that dialog's hint view.
     */
    private fun latestHint(): String = dialog().findViewById<TextView>(R.id.dialog_light_hint_desc).text.toString()

    // ---------------------------------------------------------------- profile and its edits

    @Test
    fun profileShowsWhatGetInfoReturns() {
        val member = memberScreen()
        // The nickname is taken from the app's user object instead of a fixed string, and must not
        // be empty, so both nickname views are compared with what getInfo actually filled in.
        val nickname = AppObject.mUser.value!!.nicknameMLD.value!!
        assertTrue(nickname.isNotEmpty())
        assertEquals(nickname, member.userNickname.text.toString())
        assertEquals(nickname, member.userProfileNickname.text.toString())
        assertEquals("10001", member.userId.text.toString())
        assertEquals(email, member.userEmail.text.toString())
        assertEquals("70", member.payTicket.text.toString())
        assertEquals("5", member.freeTicket.text.toString())
        assertEquals(string(R.string.user_type_general_user), member.userIdentity.text.toString())
        // A BitmapDrawable shows that the avatar image was loaded, not left as an empty or
        // placeholder drawable.
        assertTrue(member.userHead.drawable is BitmapDrawable)
        // The identity follows the account's user_type when the profile shows again.
        server.setUserType(email, 1)
        // Opening the ticket record and coming back makes the profile show again, which is when
        // the changed user_type 1 is read back and shown as the independent developer label.
        tap(member.ticketRecordBtn)
        assertTrue(AppHost.pressBack() is MemberActivity)
        assertEquals(string(R.string.user_type_independent_developer), member.userIdentity.text.toString())
    }

    @Test
    fun choosingAnAvatarFromTheGridChangesTheAccount() {
        val member = memberScreen()
        // The avatar grid holds four cells; in each cell, child 0 is the picture and child 1 is
        // the chosen mark, so chosen() lists the positions whose mark is visible.
        tap(member.editUserHeadBtn)
        val grid = dialog().findViewById<RecyclerView>(R.id.recycler)
        fun pick(row: Int) = tap(grid.findViewHolderForAdapterPosition(row)!!.itemView)
        fun cell(row: Int) = grid.findViewHolderForAdapterPosition(row)!!.itemView as ViewGroup
        fun chosen() = (0 until 4).filter { cell(it).getChildAt(1).visibility == View.VISIBLE }
        assertEquals(4, grid.adapter!!.itemCount)
        assertTrue((0 until 4).all { (cell(it).getChildAt(0) as ImageView).drawable is BitmapDrawable })
        assertEquals(listOf(0), chosen())
        // A pick left unsaved is forgotten: the grid reopens on the account's own avatar.
        pick(1)
        // Leaving with back instead of the check button drops the pick of row 1, so reopening
        // shows row 0 chosen again.
        dialog().onBackPressed()
        AppHost.settle()
        tap(member.editUserHeadBtn)
        assertEquals(listOf(0), chosen())
        pick(2)
        assertEquals(listOf(2), chosen())
        tap(dialog().findViewById(R.id.check_btn))
        // The grid is zero-based and avatar numbers are not: picking position 2 sends avatar_no
        // "3", and the user's avatar path then ends in avatar_3.png.
        assertEquals("3", body("member/editAvatar")["avatar_no"].asString)
        assertTrue(AppObject.mUser.value!!.avatar.endsWith("avatar_3.png"))
        assertFalse(dialog().isShowing)
    }

    @Test
    fun nicknameDialogChecksThenRenames() {
        val member = memberScreen()
        tap(member.editUserNicknameBtn)
        val nick = dialog()
        // An empty nickname fails first with wrong_type; "bad name!" fills the field but holds a
        // space and an exclamation mark and gets wrong_nickname; a mix of Chinese, Latin letters
        // and digits is accepted.
        tap(nick.findViewById(R.id.check_btn))
        assertEquals(string(R.string.wrong_type), latestToast())
        nick.findViewById<TextView>(R.id.nickname_edit).text = "bad name!"
        tap(nick.findViewById(R.id.check_btn))
        assertEquals(string(R.string.wrong_nickname), latestToast())
        nick.findViewById<TextView>(R.id.nickname_edit).text = "星海Player1"
        tap(nick.findViewById(R.id.check_btn))
        // A valid name closes the dialog and updates both nickname views at once, without a
        // reload.
        assertFalse(nick.isShowing)
        assertEquals("星海Player1", member.userNickname.text.toString())
        assertEquals("星海Player1", member.userProfileNickname.text.toString())
    }

    /**
     * Fills the three password fields and taps confirm; the dialog is returned so a caller can
     * check whether it closed.
     */
    private fun changePassword(member: ActivityMemberBinding, old: String, new: String, check: String): Dialog {
        tap(member.editUserPwdBtn)
        val pwd = dialog()
        pwd.findViewById<TextView>(R.id.old_pwd_edit).text = old
        pwd.findViewById<TextView>(R.id.new_pwd_edit).text = new
        pwd.findViewById<TextView>(R.id.check_new_pwd_edit).text = check
        tap(pwd.findViewById(R.id.check_btn))
        return pwd
    }

    @Test
    fun passwordDialogChecksInTheCodesOrderThenChangesThePassword() {
        val member = memberScreen()
        // Each call breaks exactly one rule, so the toasts show the order of checks: an empty
        // confirm field, a too-short old password, a new password with a disallowed character,
        // then confirm not matching.
        changePassword(member, PASSWORD, "newpass1", "")
        assertEquals(string(R.string.wrong_type), latestToast())
        changePassword(member, "12", "newpass1", "newpass1")
        assertEquals(string(R.string.wrong_old_password), latestToast())
        changePassword(member, PASSWORD, "new!", "new!")
        assertEquals(string(R.string.wrong_new_password), latestToast())
        changePassword(member, PASSWORD, "newpass1", "newpass2")
        assertEquals(string(R.string.wrong_check_password), latestToast())
        // "wrong999" passes every local check, so it reaches the server, whose refusal message is
        // shown verbatim in the toast.
        changePassword(member, "wrong999", "newpass1", "newpass1")
        assertEquals("舊密碼錯誤", latestToast())
        val pwd = changePassword(member, PASSWORD, "newpass1", "newpass1")
        assertFalse(pwd.isShowing)
        assertEquals(string(R.string.editPwdSuccess), latestHint())
        // The new password goes to the server as user_pw.
        assertEquals("newpass1", body("member/editPassword")["user_pw"].asString)
    }

    @Test
    fun aPasswordChangeIsSentAgainAfterATokenRefresh() {
        val member = memberScreen()
        // The server now refuses the stored token. The app makes one refreshToken call and sends
        // editPassword a second time, and the dialog still reports success.
        server.expireToken(token())
        changePassword(member, PASSWORD, "newpass1", "newpass1")
        assertEquals(1, server.calls("member/refreshToken"))
        assertEquals(2, server.calls("member/editPassword"))
        assertEquals(string(R.string.editPwdSuccess), latestHint())
    }

    @Test
    fun logoutWipesTheUserAndLeadsToLogin() {
        val member = memberScreen()
        // The token leaves shared preferences and userId is blanked as soon as logout is tapped,
        // before the confirmation dialog is even answered.
        tap(member.logoutBtn)
        assertFalse(AppObject.mSP.contains("token"))
        assertEquals("", AppObject.mUser.value!!.userId)
        val logout = dialog()
        assertTrue(logout.isShowing)
        // Only the confirmation button leads on to LoginActivity.
        assertTrue(tap(logout.findViewById(R.id.dialog_logout_check_btn)) is LoginActivity)
    }

    @Test
    fun memberButtonsOpenTheirScreensAndSettings() {
        val member = memberScreen()
        val pay = tap(member.depositTicketBtn)
        assertTrue(pay is WebViewActivity)
        // Deposit opens the web view on dynamicD + "cashTest" with the memberPay type, and the
        // title comes from memberFunction2.
        assertEquals(AppObject.dynamicD + "cashTest", pay.intent.getStringExtra("url"))
        assertEquals(WebViewType().memberPay, pay.intent.getStringExtra("type"))
        assertEquals(string(R.string.memberFunction2), pay.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(AppHost.pressBack() is MemberActivity)
        assertTrue(tap(member.ticketRecordBtn) is TicketRecordActivity)
        assertTrue(AppHost.pressBack() is MemberActivity)
        assertTrue(tap(member.contactCustomerServiceBtn) is CustomerServiceActivity)
        assertTrue(AppHost.pressBack() is MemberActivity)
        tap(member.notifySettingBtn)
        tap(member.languageSettingBtn)
        // The notification and language settings leave the app, so AppHost records their intents
        // in tap order instead of starting an activity, and MemberActivity stays in front.
        val (notify, language) = AppHost.outsideIntents()
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notify.action)
        // The notification intent names this app's package in the standard APP_PACKAGE extra, so
        // the settings page opens on this app's entry.
        assertEquals(TestApp.context.packageName, notify.getStringExtra("android.provider.extra.APP_PACKAGE"))
        assertEquals("com.android.settings.LanguageSettings", language.component!!.className)
        assertTrue(AppHost.current() is MemberActivity)
    }

    // ---------------------------------------------------------------- customer service

    private fun customerService(): Activity {
        val member = memberScreen()
        val screen = tap(member.contactCustomerServiceBtn)
        assertTrue(screen is CustomerServiceActivity)
        return screen
    }

    /**
     * The form lives inside a pager page, not in the activity layout, so its binding is found from
     * a view that only that page has.
     */
    private fun reportForm(screen: Activity): FragmentReportProblemBinding =
        binding(screen.findViewById<View>(R.id.email_edit))

    @Test
    fun segmentsSwitchBetweenReportAndMyReports() {
        val screen = customerService()
        // Child 1 of the segmented group turns the pager to my reports and child 0 turns it back
        // to the form; back then returns to the member screen.
        val cs: ActivityCustomerServiceBinding = binding(screen)
        assertEquals(View.VISIBLE, cs.segmentedBtnGroup.visibility)
        tap(cs.segmentedBtnGroup.getChildAt(1))
        assertEquals(1, cs.viewPager.currentItem)
        tap(cs.segmentedBtnGroup.getChildAt(0))
        assertEquals(0, cs.viewPager.currentItem)
        assertTrue(tap(cs.backBtn) is MemberActivity)
    }

    /**
     * Opens a picker, taps one row, confirms, and requires that the dialog closed; a dialog left
     * open means the pick was refused.
     */
    private fun chooseIn(picker: TextView, row: Int) {
        tap(picker)
        val choose = dialog()
        val list = choose.findViewById<RecyclerView>(R.id.recycler)
        tap(list.findViewHolderForAdapterPosition(row)!!.itemView)
        tap(choose.findViewById(R.id.check_btn))
        assertFalse(choose.isShowing)
    }

    /**
     * Game and problem-type names come in traditional or simplified characters depending on
     * ToolUtil.systemIsZhTW, so expectations are given in both forms.
     */
    private fun local(tw: String, cn: String) = if (ToolUtil.systemIsZhTW) tw else cn

    @Test
    fun reportFormLoadsGamesAndProblemTypesAndThePickersChoose() {
        val form = reportForm(customerService())
        // Before any pick, both buttons show the first entry of their list; afterwards they show
        // game position 2 and problem type position 1.
        assertEquals(local("星海傳說", "星海传说"), form.chooseGameBtn.text.toString())
        assertEquals(local("帳號問題", "账号问题"), form.chooseProblemTypeBtn.text.toString())
        chooseIn(form.chooseGameBtn, 2)
        assertEquals(local("幻想三國", "幻想三国"), form.chooseGameBtn.text.toString())
        chooseIn(form.chooseProblemTypeBtn, 1)
        assertEquals(local("儲值問題", "储值问题"), form.chooseProblemTypeBtn.text.toString())
    }

    @Test
    fun aPickerWithNothingChosenToastsWrongOperation() {
        // With the game list failing with 500, questionType is never asked for, so the problem
        // types are loaded only after the game list succeeds.
        server.failNext("csreport/gamelist", 500)
        val form = reportForm(customerService())
        assertEquals(0, server.calls("csreport/questionType"))
        tap(form.chooseGameBtn)
        // Confirming an empty picker and then tapping the game button again ends with the
        // wrong_operation toast.
        tap(dialog().findViewById(R.id.check_btn))
        tap(form.chooseGameBtn)
        assertEquals(string(R.string.wrong_operation), latestToast())
    }

    /**
     * The agree flag sets the service-policy check box; the send button is tapped whatever the
     * fields hold.
     */
    private fun fill(form: FragmentReportProblemBinding, email: String, check: String, content: String, agree: Boolean) {
        form.emailEdit.setText(email)
        form.checkEmailEdit.setText(check)
        form.contentEdit.setText(content)
        form.checkBox.isChecked = agree
        tap(form.reportBtn)
    }

    @Test
    fun screenshotIsPickedThroughPictureSelectorShownAndSent() {
        val screen = customerService()
        val form = reportForm(screen)
        val selector = tap(form.uploadImgBtn)
        assertTrue(selector is PictureSelectorSupporterActivity)
        // The form configures the selector's shared config, so the test reads back its image
        // engine and the result listener that the app installed.
        val config = SelectorProviders.getInstance().selectorConfig
        assertTrue(config.imageEngine === GlideEngine)
        // The gallery has no pictures under Robolectric: hand the app's own result listener a real file.
        val file = File(TestApp.context.cacheDir, "shot.jpg")
        // An 8 by 8 JPEG is written so that the app's decoding of the chosen file succeeds.
        FileOutputStream(file).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Calling the app's own listener with the file path acts as if a user had picked that
        // picture.
        config.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = file.path }))
        selector.finish()
        assertTrue(AppHost.settle() is CustomerServiceActivity)
        assertEquals(View.VISIBLE, form.uploadImg.visibility)
        assertTrue(form.uploadImg.drawable is BitmapDrawable)
        fill(form, email, email, "畫面卡住", true)
        // A sent report carries the picture as a non-empty screenshot field, and the preview is
        // hidden again once the report is sent.
        assertTrue(body("csreport/send")["screenshot"].asString.isNotEmpty())
        assertEquals(View.GONE, form.uploadImg.visibility)
        val reports = myReports(screen)
        val row = reports.recycler.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
        // The new report's row in my reports shows the screenshot as a decoded bitmap somewhere
        // among its children.
        assertTrue((0 until row.childCount).map { row.getChildAt(it) }.any { it is ImageView && it.drawable is BitmapDrawable })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the default graphics decode any file into a picture
    fun anUnreadableScreenshotIsReportedAndNothingIsSent() {
        val screen = customerService()
        val form = reportForm(screen)
        val selector = tap(form.uploadImgBtn)
        // The file is plain text, so decoding it as a picture fails under native graphics.
        val broken = File(TestApp.context.cacheDir, "broken.jpg").apply { writeText("not a picture") }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { realPath = broken.path }))
        selector.finish()
        assertTrue(AppHost.settle() is CustomerServiceActivity)
        fill(form, email, email, "畫面卡住", true)
        // The read failure becomes the data_read_error toast, no success dialog is left showing,
        // and no send request is made.
        assertEquals(string(R.string.data_read_error), latestToast())
        assertFalse(dialog().isShowing)
        assertEquals(0, server.calls("csreport/send"))
    }

    @Test
    fun sendingChecksTheFormThenClearsItAndConfirms() {
        val form = reportForm(customerService())
        // One broken rule per attempt shows the order of checks: empty email, then not an email
        // address, then confirmation mismatch, then the unticked policy box.
        fill(form, "", "", "畫面卡住", true)
        assertEquals(string(R.string.wrong_type), latestToast())
        fill(form, "someone", "someone", "畫面卡住", true)
        assertEquals(string(R.string.wrong_email), latestToast())
        fill(form, email, "other@example.com", "畫面卡住", true)
        assertEquals(string(R.string.wrong_check_email), latestToast())
        fill(form, email, email, "畫面卡住", false)
        assertEquals(string(R.string.wrong_service_policy), latestToast())
        // No report id exists on the server, so none of the refused attempts reached it.
        assertNull(server.lastReportId())
        fill(form, email, email, "畫面卡住", true)
        assertEquals(string(R.string.report_send_task_complete), latestHint())
        val sent = body("csreport/send")
        // Without a pick the first game is sent as game_id "1", the signed-in token is attached,
        // and no screenshot key is present.
        assertEquals("1", sent["game_id"].asString)
        assertEquals(token(), sent["token"].asString)
        assertFalse(sent.has("screenshot"))
        // A successful send empties all three text fields.
        assertEquals("", form.emailEdit.text.toString())
        assertEquals("", form.checkEmailEdit.text.toString())
        assertEquals("", form.contentEdit.text.toString())
    }

    private fun clickSpan(text: TextView) {
        val spans = text.text as Spanned
        // single() requires exactly one clickable span in the text; its onClick is called directly
        // with the view.
        spans.getSpans(0, spans.length, ClickableSpan::class.java).single().onClick(text)
    }

    @Test
    fun officialChannelOpensTheBrowserAndPrivacyPolicyTheWebView() {
        val form = reportForm(customerService())
        clickSpan(form.customerServiceDesc)
        AppHost.settle()
        // The official-channel link is handed outside the app as an ACTION_VIEW intent, and its
        // host is checked.
        val browser = AppHost.outsideIntents().single()
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("t.me", browser.data!!.host)
        clickSpan(form.privacyPolicyText)
        val web = AppHost.settle()
        assertTrue(web is WebViewActivity)
        // The privacy link stays inside the app and opens the web view on dynamicD +
        // "privacyPolicy?app=1" under the pp_title heading.
        assertEquals(AppObject.dynamicD + "privacyPolicy?app=1", web.intent.getStringExtra("url"))
        assertEquals(string(R.string.pp_title), web.findViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun beforeLoginCustomerServiceHidesMyReportsAndSendsWithoutToken() {
        val login = TestApp.launch()
        // Reaches customer service without signing in: login, then forgot password, then the
        // cannot-log-in button.
        val forget = tap(login.findViewById(R.id.forget_pwd_btn))
        val screen = tap(forget.findViewById(R.id.unable_login_btn))
        // Without a signed-in user the segment buttons are hidden, so my reports can't be reached.
        assertEquals(View.GONE, binding<ActivityCustomerServiceBinding>(screen).segmentedBtnGroup.visibility)
        val form = reportForm(screen)
        fill(form, "guest@example.com", "guest@example.com", "無法登入", true)
        assertEquals(string(R.string.report_send_task_complete), latestHint())
        // A guest report is still sent and confirmed, and it carries no token key at all.
        assertFalse(body("csreport/send").has("token"))
    }

    // ---------------------------------------------------------------- my reports

    private fun myReports(screen: Activity): FragmentCheckReplyBinding {
        // Switches to the second segment, then binds the check-reply page through its
        // swipe-refresh view.
        tap(binding<ActivityCustomerServiceBinding>(screen).segmentedBtnGroup.getChildAt(1))
        return binding(screen.findViewById<View>(R.id.swipe_refresh))
    }

    private fun sendReport(content: String) {
        // Posts straight to the send endpoint with the test account's email; a code of 1 means the
        // server stored the report.
        val answer = post("csreport/send", "user_email" to email, "game_id" to 2, "q_type" to 3, "q_content" to content)
        assertEquals(1, answer["code"].asInt)
    }

    private fun rows(reports: FragmentCheckReplyBinding): List<ReportReply> =
        (reports.recycler.adapter as CheckReplyAdapter).currentList

    @Test
    fun bothPagesWorkAgainWhenTheirViewsAreMadeAgain() {
        val screen = customerService()
        val pages = (screen as FragmentActivity).supportFragmentManager
        // Pager pages are tagged "f0" and "f1" by position. recreateView rebuilds a page's view,
        // and the new binding must load its lists and react to taps again.
        val form: FragmentReportProblemBinding = TestApp.recreateView(pages.findFragmentByTag("f0")!!)
        assertEquals(local("星海傳說", "星海传说"), form.chooseGameBtn.text.toString())
        chooseIn(form.chooseGameBtn, 2)
        assertEquals(local("幻想三國", "幻想三国"), form.chooseGameBtn.text.toString())
        sendReport("report 1")
        myReports(screen)
        val reports: FragmentCheckReplyBinding = TestApp.recreateView(pages.findFragmentByTag("f1")!!)
        assertEquals(listOf("report 1"), rows(reports).map { it.qContent })
        sendReport("report 2")
        // Pulling to refresh on the rebuilt page shows the newest report first.
        pull(reports.swipeRefresh)
        assertEquals(listOf("report 2", "report 1"), rows(reports).map { it.qContent })
    }

    @Test
    fun myReportsArePagedNewestFirstAndRefresh() {
        val screen = customerService()
        // Seven reports with a page size of six, judging by the rows: the first page shows reports
        // 7 down to 2 plus a loading row, which is why there are 7 rows.
        for (n in 1..7) sendReport("report $n")
        val reports = myReports(screen)
        assertEquals((7 downTo 2).map { "report $it" }, rows(reports).take(6).map { it.qContent })
        assertEquals(7, rows(reports).size)
        fun scrollToBottom() = reports.recycler.scrollBy(0, 10_000).also { AppHost.settle() }
        // Reaching the bottom asks for page 2, which adds report 1, so all seven reports now lead
        // the list.
        scrollToBottom()
        assertEquals((7 downTo 1).map { "report $it" }, rows(reports).take(7).map { it.qContent })
        // The loading row stays until a page comes back empty; then loading more stops.
        scrollToBottom()
        // Page 3 comes back empty, so the loading row is removed and exactly the seven reports are
        // left.
        assertEquals(3, body("csreport/userlist")["page"].asInt)
        assertEquals(7, rows(reports).size)
        val calls = server.calls("csreport/userlist")
        reports.recycler.scrollBy(0, -100)
        scrollToBottom()
        // Once loading has stopped, scrolling back up and down again makes no further userlist
        // calls.
        assertEquals(calls, server.calls("csreport/userlist"))
        sendReport("report 8")
        // A pull restarts from the first page, so report 8 comes first, and the refresh spinner is
        // stopped when the answer arrives.
        pull(reports.swipeRefresh)
        assertEquals("report 8", rows(reports).first().qContent)
        assertFalse(reports.swipeRefresh.isRefreshing)
    }

    @Test
    fun aRepliedReportOpensItsReplyAndIsMarkedReadOnce() {
        val screen = customerService()
        sendReport("還沒回覆")
        sendReport("已回覆")
        // Only the newest report gets a reply; since the list is newest first, row 0 is the
        // replied report and row 1 the unreplied one.
        server.replyToReport(server.lastReportId(), "回覆標題", "已為您處理")
        val reports = myReports(screen)
        fun open(row: Int) = tap(reports.recycler.findViewHolderForAdapterPosition(row)!!.itemView.findViewById(R.id.check_btn))
        open(1)
        // Opening an unreplied report sends nothing to setRead.
        assertEquals(0, server.calls("csreport/setRead"))
        open(0)
        // Opening the replied report marks it read by its report_id and shows the reply's title
        // and content in a dialog.
        assertEquals(server.lastReportId(), body("csreport/setRead")["report_id"].asString)
        val reply = dialog()
        assertTrue(reply.isShowing)
        assertEquals("回覆標題", reply.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("已為您處理", reply.findViewById<TextView>(R.id.content).text.toString())
        tap(reply.findViewById(R.id.check_btn))
        assertFalse(reply.isShowing)
        pull(reports.swipeRefresh)
        // After a refresh the row's isRead is "Y", and opening it again shows the dialog without a
        // second setRead call.
        assertEquals("Y", rows(reports).first().isRead)
        open(0)
        assertEquals(1, server.calls("csreport/setRead"))
        assertTrue(dialog().isShowing)
    }
}
