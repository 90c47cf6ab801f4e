/*
 * Checks the signed-in part of the app under Robolectric: the lobby, its banner, the game rows,
 * the list and message screens, and the web view. Each test starts from a signed-in launch. It
 * reads the adapter lists and view holders of the RecyclerViews and taps views through TestApp. It
 * then checks the fake server's call counts and request bodies, the URL the web view loaded, and
 * any intents sent outside the app. The server is reset before each test, so call counts start at
 * zero. Those counts add up over every request a test makes, including the ones from the initial
 * lobby load.
 */
package com.ralmelor.lsjplay

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.TestApp.binding
import com.ralmelor.lsjplay.TestApp.body
import com.ralmelor.lsjplay.TestApp.latestToast
import com.ralmelor.lsjplay.TestApp.pull
import com.ralmelor.lsjplay.TestApp.server
import com.ralmelor.lsjplay.TestApp.string
import com.ralmelor.lsjplay.TestApp.tap
import com.ralmelor.lsjplay.TestApp.token
import com.ralmelor.lsjplay.databinding.ActivityListBinding
import com.ralmelor.lsjplay.databinding.ActivityMainBinding
import com.ralmelor.lsjplay.databinding.ActivityMessageBinding
import com.ralmelor.lsjplay.databinding.ActivityWebViewBinding
import com.ralmelor.lsjplay.list.ListActivity
import com.ralmelor.lsjplay.main.MainActivity
import com.ralmelor.lsjplay.main.MainGame
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.member.MemberActivity
import com.ralmelor.lsjplay.message.MessageActivity
import com.ralmelor.lsjplay.mission.MissionActivity
import com.ralmelor.lsjplay.webView.WebViewActivity
import com.ralmelor.lsjplay.webView.WebViewType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.AppHost

/** The lobby, its banner and game rows, the list and message screens, the web view. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun freshServer() {
        // Call counts such as calls("homepage/games") are only meaningful because each test starts
        // from zero here.
        server.reset()
    }

    private fun lobby(): ActivityMainBinding {
        // launchSignedIn stores a token first, so startup skips login and lands in the lobby.
        val main = TestApp.launchSignedIn()
        assertTrue(main is MainActivity)
        return binding(main)
    }

    /** Scrolls the row into view and gives its holder. */
    private fun holder(recycler: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Rows that are off screen have no holder. Scrolling and then running the main looper's
        // queued work lays the row out, so the lookup below can find it.
        recycler.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test at once if the position was never laid out, for example when it is
        // -1 or past the end.
        return recycler.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * currentList holds every row the adapter shows, including section titles and the loading or
     * empty rows, not only games.
     */
    private fun items(recycler: RecyclerView): List<Any?> = (recycler.adapter as ListAdapter<*, *>).currentList

    /**
     * The cast is unchecked, so reading a gameName from a row that is not a MainGame fails only at
     * that point.
     */
    @Suppress("UNCHECKED_CAST")
    private fun games(lobby: ActivityMainBinding) = items(lobby.gameRecycler) as List<MainGame>

    private fun row(lobby: ActivityMainBinding, name: String): View =
        holder(lobby.gameRecycler, games(lobby).indexOfFirst { it.gameName == name }).itemView

    private fun webView(web: Activity): WebView = web.findViewById(R.id.web_view)

    /**
     * The shadow records the last URL passed to loadUrl, which is how the tests read what the page
     * opened.
     */
    private fun loadedUrl(web: Activity): String = shadowOf(webView(web)).lastLoadedUrl

    /**
     * Imitates a tap on a link in the page: a main-frame GET with a gesture and no redirect. It
     * returns the client's answer, where true means the app handled the link and the WebView does
     * not load it.
     */
    private fun follow(web: Activity, link: String): Boolean {
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        val handled = shadowOf(webView(web)).webViewClient.shouldOverrideUrlLoading(webView(web), request)
        // Settling lets any screen or outside intent started by the client be recorded before the
        // caller checks it.
        AppHost.settle()
        return handled
    }

    /**
     * Reads the last intent sent outside the app and requires it to be ACTION_VIEW, so this
     * returns the URL handed to the browser.
     */
    private fun browserUrl(): String = AppHost.outsideIntents().last().let {
        assertEquals(Intent.ACTION_VIEW, it.action)
        it.dataString!!
    }

    // ---------------------------------------------------------------- lobby

    @Test
    fun lobbyShowsThreeSectionsWithImagesAndPullReloadsThem() {
        // Loads three sections, each a title row followed by its games. The title rows sit at
        // positions 0, 5 and 10 of the 14 rows.
        val lobby = lobby()
        val list = games(lobby)
        assertEquals(listOf("發燒遊戲", "星海傳說", "龍之谷戰記", "幻想三國", "海島物語", "最新上架", "末日生存", "暗影刺客",
            "極速狂飆", "武林群俠傳", "新品情報", "機甲紀元", "時空旅人", "星際牧場"), list.map { it.gameName })
        // Rows whose link has /select/ carry their image as a PNG data URI in thumbnailBase64.
        // Rows with /prelogin/ carry it in homePageBase64.
        assertTrue(list.filter { it.gameUrl.contains("/select/") }.all { it.thumbnailBase64.startsWith("data:image/png;base64,") })
        assertTrue(list.filter { it.gameUrl.contains("/prelogin/") }.all { it.homePageBase64.startsWith("data:image/png;base64,") })
        val title = holder(lobby.gameRecycler, 5).itemView
        assertEquals("最新上架", title.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(string(R.string.home_more), title.findViewById<TextView>(R.id.more_btn).text.toString())
        val hotRow = row(lobby, "龍之谷戰記")
        assertEquals("動作", hotRow.findViewById<TextView>(R.id.genre).text.toString())
        assertTrue(hotRow.findViewById<ImageView>(R.id.img).drawable is BitmapDrawable)
        val preRow = row(lobby, "時空旅人")
        assertEquals("穿梭古今的解謎之旅。", preRow.findViewById<TextView>(R.id.info).text.toString())
        assertTrue(preRow.findViewById<ImageView>(R.id.img).drawable is BitmapDrawable)
        // This is the last game of the first section, and its divider is hidden.
        assertEquals(View.GONE, row(lobby, "海島物語").findViewById<View>(R.id.cutting_line).visibility)

        // A pull reloads everything. Each load requests homepage/games once per section, so the
        // initial load plus the pull gives 3 + 3 = 6, and the banner gives 1 + 1 = 2.
        pull(lobby.swipeRefresh)
        assertEquals(6, server.calls("homepage/games"))
        assertEquals(2, server.calls("homepage/slobanner"))
        assertEquals(list.map { it.gameName }, games(lobby).map { it.gameName })
        assertFalse(lobby.swipeRefresh.isRefreshing)

        // A refresh while the sections are still loading starts them over once.
        lobby.viewModel!!.refreshMainData()
        // The second refresh comes while the first has made only 2 of its 3 section calls (7 and
        // 8). It starts a fresh set of 3 (9, 10, 11), and the first refresh's third call never
        // follows, which gives 11.
        AppHost.runUntil({ server.calls("homepage/games") == 8 }, 10_000)
        lobby.viewModel!!.refreshMainData()
        AppHost.settle()
        // The rows after both refreshes match the first load, so the abandoned load added no
        // duplicate sections.
        assertEquals(list.map { it.gameName }, games(lobby).map { it.gameName })
        assertEquals(11, server.calls("homepage/games"))
    }

    // ---------------------------------------------------------------- banner

    /** Threads of scheduled pools made with the default thread factory, as the banner's timer is. */
    private fun timerThreads() = Thread.getAllStackTraces().keys.filter { thread ->
        thread.name.startsWith("pool-") && thread.stackTrace.any { it.className.startsWith("java.util.concurrent.ScheduledThreadPoolExecutor") }
    }.toSet()

    @Test
    fun bannerFillsAdvancesAndOpensTheGame() {
        // Snapshotting timer threads before the lobby starts lets the test isolate the one the
        // banner creates.
        val earlier = timerThreads()
        val lobby = lobby()
        assertEquals(View.VISIBLE, lobby.bannerRecycler.visibility)
        val first = holder(lobby.bannerRecycler, 0).itemView.findViewById<ImageView>(R.id.img)
        assertTrue(first.drawable is BitmapDrawable)
        val layout = lobby.bannerRecycler.layoutManager as LinearLayoutManager
        // The banner moves on by itself, and this waits up to 12 seconds for page 1 to be the
        // first fully visible item.
        AppHost.runUntil({ layout.findFirstCompletelyVisibleItemPosition() == 1 }, 12_000)

        // holder scrolls back to page 0 before the tap, so the first banner item is the one
        // opened.
        val web = tap(holder(lobby.bannerRecycler, 0).itemView.findViewById(R.id.img))
        assertTrue(web is WebViewActivity)
        // This banner's link carries an id, so the app asks game/info for game 1 and opens its
        // select URL in the web view.
        assertEquals("1", body("game/info")["game_id"].asString)
        assertEquals("星海傳說", web.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(server.baseUrl() + "select/game/1?lan=zh_TW", loadedUrl(web))

        // The banner's timer stops with the lobby.
        val timer = timerThreads() - earlier
        // Exactly one new pool thread must be running its scheduled executor while the lobby is
        // open.
        assertEquals(1, timer.size)
        // Finishing the lobby has to shut the timer down. Otherwise the thread would stay alive
        // after the screen is gone, and the join would time out.
        AppHost.openScreens().filterIsInstance<MainActivity>().single().finish()
        AppHost.settle()
        timer.single().join(5_000)
        assertFalse(timer.single().isAlive)
    }

    @Test
    fun bannerLinksAreLookedUpByIdOrCodeOrOpenedInTheBrowser() {
        val lobby = lobby()
        // The second banner's link names a game code, so it is looked up through game/infoByCode
        // and opens the code's prelogin URL.
        val web = tap(holder(lobby.bannerRecycler, 1).itemView.findViewById(R.id.img))
        assertTrue(web is WebViewActivity)
        assertEquals("MECH13", body("game/infoByCode")["game_code"].asString)
        assertEquals(server.baseUrl() + "prelogin/MECH13?lan=zh_TW", loadedUrl(web))
        AppHost.pressBack()
        // The third banner is an ordinary web link. It goes to the browser, and the lobby stays
        // current.
        assertTrue(tap(holder(lobby.bannerRecycler, 2).itemView.findViewById(R.id.img)) is MainActivity)
        assertEquals("https://www.example.com/", browserUrl())
    }

    // ---------------------------------------------------------------- game rows

    @Test
    fun aGameRowOpensWhatItsLinkCallsFor() {
        val lobby = lobby()
        // A /select/ row opens its URL with only the language added.
        var web = tap(row(lobby, "龍之谷戰記").findViewById(R.id.btn))
        assertTrue(web is WebViewActivity)
        assertEquals(server.baseUrl() + "select/game/2?lan=zh_TW", loadedUrl(web))
        AppHost.pressBack()
        web = tap(row(lobby, "機甲紀元").findViewById(R.id.btn))
        assertEquals("機甲紀元", web.findViewById<TextView>(R.id.title).text.toString())
        // A /prelogin/ row gets app=1 and the current token before the language, and the title
        // comes from the game name.
        assertEquals(server.baseUrl() + "prelogin/MECH13?app=1&token=${token()}&lan=zh_TW", loadedUrl(web))
        AppHost.pressBack()
        // A /play/ link does not open the web view. It is sent to the browser as the server's base
        // URL plus the path.
        assertTrue(tap(row(lobby, "武林群俠傳").findViewById(R.id.btn)) is MainActivity)
        assertEquals(server.baseUrl() + "play/WULN12", browserUrl())
    }

    // ---------------------------------------------------------------- more and the list screen

    private fun listScreen(lobby: ActivityMainBinding, titleRow: Int): ActivityListBinding {
        // titleRow is the position of a section's title row. Its more button opens the list screen
        // on that section's tab.
        val screen = tap(holder(lobby.gameRecycler, titleRow).itemView.findViewById(R.id.more_btn))
        assertTrue(screen is ListActivity)
        return binding(screen)
    }

    /**
     * Every list row, including the loading row, is cast to MainGame, so the loading row must also
     * be a MainGame item.
     */
    private fun listNames(list: ActivityListBinding) = items(list.recycler).map { (it as MainGame).gameName }

    @Test
    fun moreOpensTheListOnThatSectionsTab() {
        val lobby = lobby()
        val list = listScreen(lobby, 5)
        // The title at position 5 maps to the latest type, and its tab is shown as selected.
        assertEquals("latest", body("homepage/gamelist")["type"].asString)
        assertEquals(listOf("末日生存", "暗影刺客", "極速狂飆", "武林群俠傳", "萌寵大作戰", "海島物語"), listNames(list))
        assertTrue(list.segmentedBtnLatestGame.isSelected)
        assertTrue(tap(list.backBtn) is MainActivity)
    }

    @Test
    fun listPagesByTabLoadsMoreAtTheBottomAndRefreshes() {
        val list = listScreen(lobby(), 0)
        // The first page fills 8 rows, and one more is the loading row that asks for the next
        // page.
        assertEquals(9, listNames(list).size)   // 8 games and the loading row
        val first = holder(list.recycler, 0).itemView
        assertEquals("穿越星海的史詩冒險。", first.findViewById<TextView>(R.id.desc).text.toString())
        assertTrue(first.findViewById<ImageView>(R.id.img).drawable is BitmapDrawable)
        val tags = first.findViewById<RecyclerView>(R.id.tag_recycler)
        assertEquals(2, tags.childCount)
        assertEquals("熱門", ((tags.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString())
        // The first tag's background is a ColorDrawable with the tag's own color.
        assertEquals(0xFFE53935.toInt(), (tags.getChildAt(0).background as ColorDrawable).color)
        // A game goes through a Parcel with its tags.
        val parcel = Parcel.obtain()
        (items(list.recycler)[0] as MainGame).writeToParcel(parcel, 0)
        // The read position must go back to the start of the parcel, or createFromParcel would
        // read past the written game.
        parcel.setDataPosition(0)
        assertEquals(listOf("熱門", "推薦"), MainGame.CREATOR.createFromParcel(parcel).gameTags.map { it.text })
        // A very large scroll reaches the bottom, which asks for page 2. The rows grow from 9 to
        // 11.
        list.recycler.scrollBy(0, 100_000)
        AppHost.settle()
        assertEquals(2, body("homepage/gamelist")["page"].asInt)
        assertEquals(11, listNames(list).size)
        list.recycler.scrollBy(0, 100_000)
        AppHost.settle()
        // On page 3 the row count falls from 11 to 10.
        assertEquals(3, body("homepage/gamelist")["page"].asInt)
        assertEquals(10, listNames(list).size)
        // Scrolling up and down again reaches the bottom once more, but no fourth page is
        // requested, so paging has stopped.
        list.recycler.scrollBy(0, -500)
        list.recycler.scrollBy(0, 100_000)
        AppHost.settle()
        assertEquals(3, server.calls("homepage/gamelist"))

        // A pull starts over at page 1 with the original 9 rows.
        pull(list.swipeRefresh)
        assertEquals(1, body("homepage/gamelist")["page"].asInt)
        assertEquals(9, listNames(list).size)
        tap(list.segmentedBtnLatestInfo)
        // Switching tabs requests the prelogin type, which returns three games, and the empty hint
        // stays hidden.
        assertEquals("prelogin", body("homepage/gamelist")["type"].asString)
        assertEquals(listOf("機甲紀元", "時空旅人", "星際牧場"), listNames(list))
        assertEquals(View.GONE, list.emptyHint.visibility)
    }

    @Test
    fun emptyListsShowTheEmptyRowAndTheEmptyHints() {
        // The server returns no prelogin games and no messages for this test only.
        server.emptyList("prelogin")
        server.emptyList("messages")
        val lobby = lobby()
        // The last lobby row is the empty placeholder for the third section, and the row before it
        // is that section's title.
        val empty = holder(lobby.gameRecycler, games(lobby).size - 1).itemView as ViewGroup
        assertEquals("新品情報", games(lobby)[games(lobby).size - 2].gameName)
        assertEquals(string(R.string.home_game_empty), (empty.getChildAt(0) as TextView).text.toString())
        val list = listScreen(lobby, games(lobby).size - 2)
        // The list opened from that title shows its empty hint and no rows.
        assertEquals(View.VISIBLE, list.emptyHint.visibility)
        assertEquals(0, listNames(list).size)
        tap(list.segmentedBtnHotGame)
        // The hot tab has games, so switching to it hides the hint again.
        assertEquals(View.GONE, list.emptyHint.visibility)
        AppHost.pressBack()
        val messages: ActivityMessageBinding = binding(tap(lobby.bottomNavigation.findViewById(R.id.ic_message)))
        assertEquals(View.VISIBLE, messages.emptyHint.visibility)
    }

    @Test
    fun aTappedListGameOpensTheWebView() {
        val list = listScreen(lobby(), 0)
        val web = tap(holder(list.recycler, 1).itemView.findViewById(R.id.main_content))
        assertTrue(web is WebViewActivity)
        assertEquals(server.baseUrl() + "select/game/2?lan=zh_TW", loadedUrl(web))
        assertTrue(AppHost.pressBack() is ListActivity)
    }

    // ---------------------------------------------------------------- navigation

    @Test
    fun bottomNavigationAndAvatarReachTheOtherScreens() {
        val lobby = lobby()
        // Each step reads the bottom navigation from whatever screen is current, because each tap
        // moves to another screen.
        val nav = { item: Int -> tap(AppHost.current().findViewById<View>(R.id.bottom_navigation).findViewById(item)) }
        assertTrue(nav(R.id.ic_mission) is MissionActivity)
        assertTrue(nav(R.id.ic_message) is MessageActivity)
        assertTrue(nav(R.id.ic_member) is MemberActivity)
        assertTrue(nav(R.id.ic_main) is MainActivity)
        assertTrue(nav(R.id.ic_message) is MessageActivity)
        assertTrue(nav(R.id.ic_main) is MainActivity)
        assertTrue(nav(R.id.ic_member) is MemberActivity)
        assertTrue(nav(R.id.ic_main) is MainActivity)
        // Moving between tabs many times leaves only one message screen open, so an open screen is
        // reused rather than stacked.
        assertEquals(1, AppHost.openScreens().count { it is MessageActivity })
        // The avatar's first child shows a bitmap, and tapping it opens the member screen.
        assertTrue((lobby.userHeadBtn.getChildAt(0) as ImageView).drawable is BitmapDrawable)
        assertTrue(tap(lobby.userHeadBtn) is MemberActivity)
    }

    // ---------------------------------------------------------------- messages

    private fun messages(): ActivityMessageBinding {
        // The message screen opens from a fresh lobby.
        val screen = tap(lobby().bottomNavigation.findViewById(R.id.ic_message))
        assertTrue(screen is MessageActivity)
        return binding(screen)
    }

    @Test
    fun messagesListAndOpenTheirPage() {
        val messages = messages()
        // The first request asks for page 1 with a page length of 20.
        assertEquals("1", body("message/getList")["page"].asString)
        assertEquals("20", body("message/getList")["page_length"].asString)
        val first = holder(messages.recycler, 0).itemView
        assertEquals("新春活動開跑", first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("2025-01-20 10:00:00", first.findViewById<TextView>(R.id.date).text.toString())
        assertEquals(View.GONE, messages.emptyHint.visibility)
        val web = tap(first.findViewById(R.id.main_content))
        assertTrue(web is WebViewActivity)
        assertEquals(string(R.string.title_news), web.findViewById<TextView>(R.id.title).text.toString())
        // A message opens under the news title, at the domain plus its show path with app, token
        // and language added.
        assertEquals(AppObject.dynamicD + "message/show/5?app=1&token=${token()}&lan=zh_TW", loadedUrl(web))
        assertTrue(tap(web.findViewById(R.id.back_btn)) is MessageActivity)
        // A url that has a query already gets the rest of its parameters after an "&".
        val withQuery = Robolectric.buildActivity(WebViewActivity::class.java, Intent(TestApp.context, WebViewActivity::class.java)
            .putExtra("url", AppObject.dynamicD + "message/show/5?from=push").putExtra("type", WebViewType().memberNormal)).setup().get()
        // The query already held from=push, so the added parameters follow an & instead of a
        // second ?.
        assertEquals(AppObject.dynamicD + "message/show/5?from=push&app=1&token=${token()}&lan=zh_TW", loadedUrl(withQuery))
    }

    @Test
    fun messagesLoadTheNextPageAtTheBottomUntilAnEmptyOne() {
        val messages = messages()
        val shown = { items(messages.recycler).size }
        // There are 20 messages and one loading row.
        assertEquals(21, shown())   // 20 messages and the loading row
        messages.recycler.scrollBy(0, 100_000)
        AppHost.settle()
        assertEquals("2", body("message/getList")["page"].asString)
        // Page 2 brings the count to 22.
        assertEquals(22, shown())
        messages.recycler.scrollBy(0, 100_000)
        AppHost.settle()
        assertEquals("3", body("message/getList")["page"].asString)
        // Page 3 is empty, so the count drops back to 21 and paging ends there.
        assertEquals(21, shown())
        messages.recycler.scrollBy(0, -500)
        messages.recycler.scrollBy(0, 100_000)
        AppHost.settle()
        // Coming back to the bottom does not request a fourth page.
        assertEquals(3, server.calls("message/getList"))
    }

    // ---------------------------------------------------------------- session upkeep and refusals

    @Test
    fun callsRefusedForTheSessionAreReplayedAndOtherRefusalsToasted() {
        val lobby = lobby()
        // A 105 refusal makes the app refresh the token once and replay the same call. game/info
        // is called twice and the screen still opens.
        server.failNext("game/info", 105)
        assertTrue(tap(holder(lobby.bannerRecycler, 0).itemView.findViewById(R.id.img)) is WebViewActivity)
        assertEquals(2, server.calls("game/info"))
        assertEquals(1, server.calls("member/refreshToken"))
        AppHost.pressBack()
        // A 500 refusal is not replayed. The lobby stays current and the toast shows the server's
        // message with its code.
        server.failNext("game/infoByCode", 500)
        assertTrue(tap(holder(lobby.bannerRecycler, 1).itemView.findViewById(R.id.img)) is MainActivity)
        assertEquals("系統忙碌中，請稍後再試（500）", latestToast())
        server.failNext("homepage/gamelist", 105)
        // After a 105 refusal the list replays and still shows its 8 games. The minus one drops
        // the loading row.
        assertEquals(8, listNames(listScreen(lobby, 0)).size - 1)
        AppHost.pressBack()
        // With the token expired before the message screen opens, the first request is refreshed
        // and replayed, so all 20 messages and the loading row arrive.
        server.expireToken(token())
        val messages: ActivityMessageBinding = binding(tap(lobby.bottomNavigation.findViewById(R.id.ic_message)))
        assertEquals(21, items(messages.recycler).size)
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    fun aSimplifiedChineseSystemGetsTheSimplifiedNamesAndLanguage() {
        val lobby = lobby()
        val web = tap(row(lobby, "機甲紀元").findViewById(R.id.btn))
        assertEquals("机甲纪元", web.findViewById<TextView>(R.id.title).text.toString())
        assertTrue(loadedUrl(web).endsWith("&lan=zh_CN"))
        AppHost.pressBack()
        val hotRow = row(lobby, "龍之谷戰記")
        assertEquals("龙之谷战记", hotRow.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("动作", hotRow.findViewById<TextView>(R.id.genre).text.toString())
    }

    // ---------------------------------------------------------------- web view

    @Test
    fun theWebViewShimmersUntilThePageFinishesAndSendsOnlyVisitorLinksOut() {
        val lobby = lobby()
        // A /prelogin/ row opens a member page, where a link is not handled by the app and no
        // intent leaves it.
        val member = tap(row(lobby, "時空旅人").findViewById(R.id.btn))
        assertFalse(follow(member, "https://www.example.com/news"))
        assertTrue(AppHost.outsideIntents().isEmpty())
        AppHost.pressBack()
        val web = tap(row(lobby, "星海傳說").findViewById(R.id.btn))
        val page: ActivityWebViewBinding = binding(web)
        // A /select/ page shows the shimmer list and hides the web content until the page finishes
        // loading.
        assertEquals(View.VISIBLE, page.loadingContent.visibility)
        assertTrue(page.loadingContent.adapter!!.itemCount > 0)
        assertEquals(View.GONE, page.webViewContent.visibility)
        // Calling onPageFinished stands for the page ending its load, which swaps the shimmer for
        // the web content.
        shadowOf(webView(web)).webViewClient.onPageFinished(webView(web), loadedUrl(web))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.loadingContent.visibility)
        assertEquals(View.VISIBLE, page.webViewContent.visibility)
        // On a visitor page the same link is handled by the app and sent to the browser.
        assertTrue(follow(web, "https://www.example.com/news"))
        assertEquals("https://www.example.com/news", browserUrl())
    }

    @Test
    fun thePaymentPageFollowsTheMemberPayRulesAndClosesOnCashReturn() {
        val member = tap(lobby().userHeadBtn)
        val web = tap(member.findViewById(R.id.deposit_ticket_btn))
        assertTrue(web is WebViewActivity)
        // The deposit page adds version=3.0 after the usual app, token and language parameters.
        assertEquals(AppObject.dynamicD + "cashTest?app=1&token=${token()}&lan=zh_TW&version=3.0", loadedUrl(web))
        // A payment-scheme link with its app missing is still handled, but it only shows the
        // not-installed toast.
        assertTrue(follow(web, "alipays://platformapi/startapp?x=1"))
        assertEquals(string(R.string.alipay_not_installed), latestToast())
        shadowOf(web.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        // Once the package named in the intent URL is installed, the link is parsed and sent out
        // as an intent with that scheme.
        assertTrue(follow(web, "intent://platformapi/startapp?x=1#Intent;scheme=alipays;package=com.eg.android.AlipayGphone;end"))
        assertEquals("alipays", AppHost.outsideIntents().last().scheme)
        // A payment link on an outside web host goes to the browser.
        assertTrue(follow(web, "https://wx.tenpay.com/pay?id=1"))
        assertEquals("https://wx.tenpay.com/pay?id=1", browserUrl())
        // A link on the app's own domain is loaded in the same web view.
        assertTrue(follow(web, AppObject.dynamicD + "cashTest?step=2"))
        assertEquals(AppObject.dynamicD + "cashTest?step=2", loadedUrl(web))
        val bridge = shadowOf(webView(web)).getJavascriptInterface("androidAppProxy")
        // The page's JavaScript bridge is registered as androidAppProxy. Calling its cash_return
        // method closes the payment page and returns to the member screen.
        bridge.javaClass.getMethod("cash_return").invoke(bridge)
        assertTrue(AppHost.settle() is MemberActivity)
    }
}
