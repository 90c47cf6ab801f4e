/*
 * Drives the Mission tab's header and its three pager pages (daily missions, shop, exchange
 * record), then the ticket record screen reached from the Member tab, all against the reset test
 * server. missionScreen and ticketScreen store a signed-in account, run an optional prepare block
 * that changes that account on the server before the app launches, and navigate to their screen.
 * page switches a segment and binds the fragment tagged "f" plus its index. row scrolls a position
 * into view before reading its holder, and texts flattens a row's text views in layout order,
 * which most assertions compare as whole lists. Coin amounts are checked both on the server and in
 * the header.
 */
package com.ralmelor.lsjplay

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.TestApp.binding
import com.ralmelor.lsjplay.TestApp.body
import com.ralmelor.lsjplay.TestApp.latestToast
import com.ralmelor.lsjplay.TestApp.post
import com.ralmelor.lsjplay.TestApp.server
import com.ralmelor.lsjplay.TestApp.string
import com.ralmelor.lsjplay.TestApp.tap
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.databinding.ActivityMainBinding
import com.ralmelor.lsjplay.databinding.ActivityMemberBinding
import com.ralmelor.lsjplay.databinding.ActivityMissionBinding
import com.ralmelor.lsjplay.databinding.ActivityTicketRecordBinding
import com.ralmelor.lsjplay.databinding.FragmentDailyBinding
import com.ralmelor.lsjplay.databinding.FragmentRecordBinding
import com.ralmelor.lsjplay.databinding.FragmentShopBinding
import com.ralmelor.lsjplay.member.MemberActivity
import com.ralmelor.lsjplay.mission.MissionActivity
import com.ralmelor.lsjplay.ticket.TicketRecordActivity
import com.ralmelor.lsjplay.ticket.TicketRecordViewModel
import com.ralmelor.lsjplay.ticket.TicketRecordViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.AppHost
import java.time.LocalDate

/** The mission header, daily missions, shop, exchanges, records and the ticket record. */
@RunWith(RobolectricTestRunner::class)
class MissionTest {

    /**
     * Set by missionScreen or ticketScreen; reading it before either has run throws.
     */
    private lateinit var email: String

    @Before
    fun freshServer() {
        server.reset()
    }

    /** Signs in (after [prepare] has set the account up on the server) and opens the Mission tab. */
    private fun missionScreen(prepare: () -> Unit = {}): ActivityMissionBinding {
        // prepare runs after the account exists but before the app starts, so the first loads
        // already see the missions claimed or exchanges made there.
        email = TestApp.storeSignedInAccount()
        prepare()
        val main = AppHost.launchApp()
        binding<ActivityMainBinding>(main).bottomNavigation.selectedItemId = R.id.ic_mission
        val screen = AppHost.settle()
        assertTrue(screen is MissionActivity)
        return binding(screen)
    }

    private fun <T : androidx.databinding.ViewDataBinding> page(mission: ActivityMissionBinding, index: Int): T {
        tap(mission.segmentedBtnGroup.getChildAt(index))
        // Segment index and fragment tag share the same number, so the page bound is the one the
        // tap just showed.
        val fragment = (AppHost.current() as FragmentActivity).supportFragmentManager.findFragmentByTag("f$index")!!
        return binding(fragment.requireView())
    }

    /** The row at this adapter position, scrolled into view. */
    private fun row(recycler: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition returns null for rows off screen, so the position is
        // scrolled in and laid out first.
        recycler.scrollToPosition(position)
        AppHost.settle()
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first in child order, so a row's strings come out top to bottom as laid out; views
     * that show no text add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger drag from the top of the list to its end, which asks for the next page. */
    private fun dragToEnd(recycler: RecyclerView) {
        // Starting from the top makes the fixed 100000-pixel scroll reach the end whatever the
        // list's earlier position.
        recycler.scrollToPosition(0)
        AppHost.settle()
        recycler.scrollBy(0, 100000)
        AppHost.settle()
    }

    /**
     * Scrolls to each position in turn, so it also reads lists longer than the screen.
     */
    private fun rowTexts(recycler: RecyclerView) = (0 until recycler.adapter!!.itemCount).map { texts(row(recycler, it)) }

    // ------------------------------------------------------------------ mission header

    @Test
    fun headerShowsAvatarAndCoinsAndRefreshReloadsThem() {
        val mission = missionScreen()
        assertTrue((mission.userHeadBtn.getChildAt(0) as ImageView).drawable is BitmapDrawable)
        // The account starts with 100 coins, 40 of which expire seven days from today.
        assertEquals("100", mission.coinAmount.text.toString())
        assertEquals("40", mission.coinExpiryCoin.text.toString())
        assertEquals(LocalDate.now().plusDays(7).toString(), mission.coinExpiryDate.text.toString())
        // Claiming mission 101 behind the app's back raises the server balance to 110; the header
        // shows it only after its refresh button is tapped.
        post("mission/getReward", "mission_id" to 101)
        tap(mission.refreshCoinBtn)
        assertEquals("110", mission.coinAmount.text.toString())
    }

    // ------------------------------------------------------------------ daily missions

    @Test
    fun claimingADailyRewardToastsAndReloadsTheList() {
        val mission = missionScreen()
        val daily = page<FragmentDailyBinding>(mission, 0)
        val signIn = row(daily.recycler, 1)
        // Row 0 is a section heading, so the sign-in mission is row 1; its reward text is built as
        // get_coin_1 + 10 + get_coin_2.
        assertEquals(listOf("每日簽到", "每天登入即可領取", string(R.string.get_coin_1) + 10 + string(R.string.get_coin_2), "未完成"), texts(signIn))
        tap(signIn.findViewById(R.id.btn))
        assertEquals(string(R.string.reward_claimed_the_coins_will_be_put_into_your_account), latestToast())
        // Claiming toasts and then reloads the list, which makes two getList calls in all (the
        // first load plus the reload), and the sign-in row turns to its done label.
        assertEquals(2, server.calls("mission/getList"))
        assertEquals("完成", texts(row(daily.recycler, 1)).last())
        assertEquals(110, server.coins(email))
    }

    @Test
    fun missionRowsFollowTheSectionsAndEachMissionsState() {
        val mission = missionScreen {
            server.completeMission(email, 203)
            post("mission/getReward", "mission_id" to 203)
        }
        val daily = page<FragmentDailyBinding>(mission, 0)
        val rows = rowTexts(daily.recycler)
        // Two section headings (rows 0 and 4) and six missions; only mission rows have four texts,
        // and only the claimed special mission shows the done label.
        assertEquals(8, rows.size)
        assertEquals(listOf("我的每日任務"), rows[0])
        assertEquals(listOf("特別任務"), rows[4])
        assertEquals(listOf("未完成", "未完成", "未完成", "未完成", "未完成", "完成"), rows.filter { it.size == 4 }.map { it.last() })
        // Child 1 of a mission row is its divider; it is hidden on rows 3 and 7, the last row of
        // each section.
        val dividers = listOf(1, 2, 3, 5, 6, 7).map { (row(daily.recycler, it) as ViewGroup).getChildAt(1).visibility }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE), dividers)
        // a mission whose goal is not reached is refused with the server's message
        tap(row(daily.recycler, 2).findViewById(R.id.btn))
        assertEquals("任務尚未完成", latestToast())
        // 300 is the starting 100 plus mission 203's claimed reward; the refused claim on row 2
        // adds nothing.
        assertEquals(300, server.coins(email))
    }

    @Test
    fun missionPagesWorkAgainWhenTheirViewsAreMadeAgain() {
        val mission = missionScreen()
        val pages = (AppHost.current() as FragmentActivity).supportFragmentManager
        page<FragmentDailyBinding>(mission, 0)
        // Each page's view is rebuilt through recreateView, and the new bindings must still claim,
        // load awards and show the empty record.
        val daily: FragmentDailyBinding = TestApp.recreateView(pages.findFragmentByTag("f0")!!)
        tap(row(daily.recycler, 1).findViewById(R.id.btn))
        assertEquals("完成", texts(row(daily.recycler, 1)).last())
        page<FragmentShopBinding>(mission, 1)
        val shop: FragmentShopBinding = TestApp.recreateView(pages.findFragmentByTag("f1")!!)
        tap(game(shop, 2))
        assertEquals(listOf("體力藥水x10", "稀有武器箱"), rowTexts(shop.awardRecycler).map { it[0] })
        page<FragmentRecordBinding>(mission, 2)
        val record: FragmentRecordBinding = TestApp.recreateView(pages.findFragmentByTag("f2")!!)
        assertEquals(View.VISIBLE, record.emptyHint.visibility)
        assertEquals(0, record.recycler.adapter!!.itemCount)
    }

    // ------------------------------------------------------------------ shop

    private fun game(shop: FragmentShopBinding, position: Int) = row(shop.gameRecycler, position).findViewById<ViewGroup>(R.id.main_content)

    @Test
    fun shopListsTheEventFirstThenAChosenGamesAwards() {
        val mission = missionScreen()
        val shop = page<FragmentShopBinding>(mission, 1)
        assertEquals(4, shop.gameRecycler.adapter!!.itemCount)
        // The shop lists four games, each with a loaded bitmap icon.
        assertTrue((0 until 4).all { (game(shop, it).getChildAt(0) as ImageView).drawable is BitmapDrawable })
        // Before any game is chosen, award row 0 is the event's free-ticket entry: its name and
        // count, its receive limit of 2, its price of 40 coins and the exchange label.
        assertEquals(listOf("新春免費車票" + string(R.string.free_ticket) + 3 + string(R.string.pieces),
            string(R.string.receive_limit_1) + 2 + string(R.string.receive_limit_2),
            string(R.string.require_coin_1) + 40 + string(R.string.require_coin_2), string(R.string.mission_exchange)),
            texts(row(shop.awardRecycler, 0)))
        tap(game(shop, 2))
        // Choosing position 2 turns only that cell light pink; the other cells keep the white2
        // background.
        assertEquals(listOf(R.color.colorWhite2, R.color.colorWhite2, R.color.colorLightPink, R.color.colorWhite2).map { TestApp.context.getColor(it) },
            (0 until 4).map { (game(shop, it).background as ColorDrawable).color })
        // Choosing a game asks for that game's awards with game_id "2"; its second award has no
        // receive limit.
        assertEquals("2", body("mission/getExchangeList")["game_id"].asString)
        assertEquals(listOf("體力藥水x10", "稀有武器箱"), rowTexts(shop.awardRecycler).map { it[0] })
        assertEquals(string(R.string.receive_unlimited), texts(row(shop.awardRecycler, 1))[1])
    }

    // ------------------------------------------------------------------ exchanges

    private fun chooseGame(shop: FragmentShopBinding, position: Int) = tap(game(shop, position))

    private fun exchange(shop: FragmentShopBinding, position: Int) = tap(row(shop.awardRecycler, position).findViewById(R.id.exchange_btn))

    @Test
    fun exchangingAnAwardShowsItsCodeAndCopyPutsItOnTheClipboard() {
        val mission = missionScreen()
        val shop = page<FragmentShopBinding>(mission, 1)
        chooseGame(shop, 1)
        exchange(shop, 1)
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val code = dialog.findViewById<TextView>(R.id.exchange_code).text.toString()
        // The exchange dialog shows a code starting with "STAR01-"; copying puts that same code on
        // the clipboard and toasts copy_success.
        assertTrue(code.startsWith("STAR01-"))
        tap(dialog.findViewById(R.id.copy_btn))
        val clipboard = TestApp.context.getSystemService(ClipboardManager::class.java)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(string(R.string.copy_success), latestToast())
        tap(dialog.findViewById(R.id.check_btn))
        assertFalse(dialog.isShowing)
        // Closing the dialog leaves the header at 80, so this award cost 20 of the starting 100.
        assertEquals("80", mission.coinAmount.text.toString())
    }

    @Test
    fun freeTicketExchangeToastsAndTakesTheEventsCoins() {
        val mission = missionScreen()
        val shop = page<FragmentShopBinding>(mission, 1)
        exchange(shop, 0)
        assertEquals("兌換成功", latestToast())
        // The event's free ticket costs 40, taking the balance from 100 to 60 both on the server
        // and in the header.
        assertEquals(60, server.coins(email))
        assertEquals("60", mission.coinAmount.text.toString())
    }

    @Test
    fun exchangesAreRefusedAtTheLimitOrWhenCoinsAreShort() {
        // Claiming mission 101 before launch starts the account at 110 coins.
        val mission = missionScreen { post("mission/getReward", "mission_id" to 101) }
        val shop = page<FragmentShopBinding>(mission, 1)
        chooseGame(shop, 1)
        exchange(shop, 0)
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.check_btn))
        // Game 1's first award can be exchanged once; the second try is refused at the limit, and
        // award 2 costs more than is left.
        exchange(shop, 0)
        assertEquals("已達兌換上限", latestToast())
        exchange(shop, 2)
        assertEquals("金幣不足", latestToast())
        chooseGame(shop, 0)
        // The event entry allows two exchanges, so the third of three tries gets the limit
        // message.
        repeat(3) { exchange(shop, 0) }
        assertEquals("已達兌換上限", latestToast())
        // 110, minus 30 for game 1's award, minus two event exchanges at 40 each, leaves 0.
        assertEquals(110 - 30 - 2 * 40, server.coins(email))
    }

    // ------------------------------------------------------------------ exchange record

    @Test
    fun exchangeRecordShowsTheEmptyHintThenPagesTheLog() {
        val mission = missionScreen()
        val record = page<FragmentRecordBinding>(mission, 2)
        assertEquals(View.VISIBLE, record.emptyHint.visibility)
        // Mission 203's reward funds ten exchanges of award 1002, all made after the page had
        // already shown empty.
        server.completeMission(email, 203)
        post("mission/getReward", "mission_id" to 203)
        repeat(10) { post("mission/exchange", "reward_id" to 1002) }
        // Going to another page and back reloads the record, which hides the empty hint.
        page<FragmentDailyBinding>(mission, 0)
        page<FragmentRecordBinding>(mission, 2)
        assertEquals(View.GONE, record.emptyHint.visibility)
        // The first page holds eight entries plus a loading row; dragging to the end asks for page
        // 2, giving ten entries plus the loading row.
        assertEquals(8 + 1, record.recycler.adapter!!.itemCount)
        dragToEnd(record.recycler)
        assertEquals("2", body("mission/getExchangeLog")["page"].asString)
        assertEquals(10 + 1, record.recycler.adapter!!.itemCount)
        dragToEnd(record.recycler)
        // The next page comes back empty, so the loading row goes and exactly the ten exchanges
        // are left.
        assertEquals(10, record.recycler.adapter!!.itemCount)
        assertEquals(listOf("星海傳說：鑽石x100"), rowTexts(record.recycler).map { it[0] }.distinct())
    }

    // ------------------------------------------------------------------ ticket record

    private fun ticketScreen(prepare: () -> Unit = {}): ActivityTicketRecordBinding {
        email = TestApp.storeSignedInAccount()
        prepare()
        val main = AppHost.launchApp()
        // The ticket record is reached from the Member tab's ticket record button, not from the
        // mission screen.
        binding<ActivityMainBinding>(main).bottomNavigation.selectedItemId = R.id.ic_member
        val member = AppHost.settle()
        assertTrue(member is MemberActivity)
        val screen = tap(binding<ActivityMemberBinding>(member).ticketRecordBtn)
        assertTrue(screen is TicketRecordActivity)
        return binding(screen)
    }

    private fun chooseCondition(ticket: ActivityTicketRecordBinding, position: Int) {
        tap(ticket.searchConditionBtn)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val choices = dialog.findViewById<RecyclerView>(R.id.recycler)
        // Tapping a row selects the condition; confirming closes the dialog and the button shows
        // the chosen label.
        tap(row(choices, position))
        tap(dialog.findViewById(R.id.check_btn))
        assertFalse(dialog.isShowing)
    }

    private fun pickDate(button: View, date: LocalDate) {
        tap(button)
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so monthValue is lowered by one before the
        // positive button is tapped.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    @Test
    fun ticketRecordSearchesTheChosenConditionBetweenTheDates() {
        val ticket = ticketScreen()
        assertTrue(ticket.userHead.drawable is BitmapDrawable)
        // The header shows the account's nickname, its avatar bitmap, and its 70 paid and 5 free
        // tickets.
        assertEquals("玩家10001", ticket.userNickname.text.toString())
        assertEquals("70", ticket.payTicket.text.toString())
        assertEquals("5", ticket.freeTicket.text.toString())
        chooseCondition(ticket, 1)
        assertEquals("消費紀錄", ticket.searchConditionBtn.text.toString())
        // Start and end dates are 11 and 9 days back; start_date in the request and the end
        // button's text keep those picks.
        pickDate(ticket.startDateBtn, LocalDate.now().minusDays(11))
        pickDate(ticket.endDateBtn, LocalDate.now().minusDays(9))
        tap(ticket.searchBtn)
        assertEquals(LocalDate.now().minusDays(9).toString(), ticket.endDateBtn.text.toString())
        assertEquals(LocalDate.now().minusDays(11).toString(), body("ticketlog/costlist")["start_date"].asString)
        val rows = rowTexts(ticket.recycler)
        assertEquals(1, rows.size)
        // The single cost row shows -20 and the game name and item name joined by a newline, and
        // no other control characters appear.
        assertTrue(rows[0].contains("-20"))
        assertTrue(rows[0].contains("遊戲 星海傳說\n鑽石禮包"))
        assertTrue(rows[0].none { t -> t.any { it < ' ' && it != '\n' } })
        assertEquals(View.GONE, ticket.emptyHint.visibility)
        // A row without its detail objects is still listed.
        server.replyNext("ticketlog/costlist", """{"code":1,"list":[{"pay_date":"2025-01-02 10:00:00","total_price":"20"}]}""")
        tap(ticket.searchBtn)
        assertTrue(rowTexts(ticket.recycler).single().contains("-20"))
    }

    @Test
    fun ticketListsPageAndShowTheEmptyHint() {
        val ticket = ticketScreen {
            server.completeMission(email, 203)
            post("mission/getReward", "mission_id" to 203)
            repeat(6) { post("mission/exchange", "reward_id" to 1002) }
        }
        chooseCondition(ticket, 1)
        tap(ticket.searchBtn)
        // Six exchanges fill the first page, which shows them plus a loading row.
        assertEquals(6 + 1, ticket.recycler.adapter!!.itemCount)
        // A search while page 2 is answered but not yet taken shows only what the search brings.
        ticket.recycler.scrollBy(0, 100000)
        val limit = System.currentTimeMillis() + 10_000
        while ((server.calls("ticketlog/costlist") < 2 || System.currentTimeMillis() - server.lastRequestAt() < 300)
            && System.currentTimeMillis() < limit) Thread.sleep(20)
        server.failNext("ticketlog/costlist", 500)
        // This search fails with 500; the toast carries the status code, and the list is left
        // empty instead of taking the late page 2 rows.
        tap(ticket.searchBtn)
        assertEquals("系統忙碌中，請稍後再試（500）", latestToast())
        assertEquals(0, ticket.recycler.adapter!!.itemCount)
        tap(ticket.searchBtn)
        dragToEnd(ticket.recycler)
        // Searching again gives one more row after page 2 than the first page, plus a loading row;
        // the next drag finds an empty page, leaving seven rows.
        assertEquals(7 + 1, ticket.recycler.adapter!!.itemCount)
        dragToEnd(ticket.recycler)
        assertEquals(7, ticket.recycler.adapter!!.itemCount)
        // Six costlist calls: the first search, the early page 2, the failed search, the new
        // search, its page 2 and the empty page 3.
        assertEquals(6, server.calls("ticketlog/costlist"))
        chooseCondition(ticket, 3)
        // Condition 3 hides the date fields; its search lists one row showing "TRIAL" and -2.
        assertEquals(View.GONE, ticket.dateContent.visibility)
        tap(ticket.searchBtn)
        assertEquals(listOf("TRIAL", "-2"), texts(row(ticket.recycler, 0)).filter { it == "TRIAL" || it == "-2" })
        assertEquals(1, ticket.recycler.adapter!!.itemCount)
        chooseCondition(ticket, 0)
        // A start date of tomorrow under condition 0 finds nothing, so the empty hint shows.
        pickDate(ticket.startDateBtn, LocalDate.now().plusDays(1))
        tap(ticket.searchBtn)
        assertEquals(View.VISIBLE, ticket.emptyHint.visibility)
    }

    @Test
    fun searchingWithNoConditionToastsUnknownnessError() {
        val ticket = ticketScreen()
        val viewModel = ViewModelProvider(AppHost.current() as FragmentActivity, TicketRecordViewModelFactory(TestApp.context as android.app.Application))
            .get(TicketRecordViewModel::class.java)
        // The condition is set straight on the screen's view model to a value the picker does not
        // offer, and the search then toasts unknownness_error.
        viewModel.onChooseConditionClick(Choose("none"))
        tap(ticket.searchBtn)
        assertEquals(string(R.string.unknownness_error), latestToast())
        tap(ticket.backBtn)
        assertTrue(AppHost.current() is MemberActivity)
    }
}
