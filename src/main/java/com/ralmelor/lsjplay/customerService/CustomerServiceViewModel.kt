/*
 * Backs the customer-service screen. It exposes LiveData flags and lists for the view to observe,
 * and runs report API calls through CustomerServiceModel as RxJava streams whose results arrive on
 * the main thread. One-shot signals are set here and then reset by the view through the matching
 * ...Complete method, so an observed value is not replayed. A successful game-list load triggers
 * the question-type load. A fetched reply list is published only after every screenshot entry has
 * been downloaded or has failed. Every error toast also raises stopCheckReplyRefresh.
 */
package com.ralmelor.lsjplay.customerService

import android.app.Application
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.checkReply.ReportReply
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.lightHint.LightHint
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.webView.WebViewType
import com.luck.picture.lib.thread.PictureThreadUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.URL

/**
 * Implements CustomerServiceContract.ViewModel, so the API methods here can also be re-run by
 * apiName through runApiTaskAgain.
 */
class CustomerServiceViewModel(app: Application) : BaseViewModel(app), CustomerServiceContract.ViewModel {

  private val mNeedGoBack = MutableLiveData<Boolean>()
  val needGoBack: LiveData<Boolean>
    get() { return mNeedGoBack }

  private val mSegmentContentShow = MutableLiveData<Boolean>()
  val segmentContentShow: LiveData<Boolean>
    get() { return mSegmentContentShow }

  private val mViewPagerItem = MutableLiveData<Int>()
  val viewPagerItem: LiveData<Int>
    get() { return mViewPagerItem }

  private val mPassGameList = MutableLiveData<List<Choose>>()
  val passGameList: LiveData<List<Choose>>
    get() { return mPassGameList }

  private val mPassQuestionList = MutableLiveData<List<Choose>>()
  val passQuestionList: LiveData<List<Choose>>
    get() { return mPassQuestionList }

  private val mReportSuccess = MutableLiveData<Boolean>()
  val reportSuccess: LiveData<Boolean>
    get() { return mReportSuccess }

  private val mPassReplyList = MutableLiveData<List<ReportReply>>()
  val passReplyList: LiveData<List<ReportReply>>
    get() { return mPassReplyList }

  private val mStopCheckReplyRefresh = MutableLiveData<Boolean>()
  val stopCheckReplyRefresh: LiveData<Boolean>
    get() { return mStopCheckReplyRefresh }

  private val mReplyCanLoadMore = MutableLiveData<Boolean>()
  val replyCanLoadMore: LiveData<Boolean>
    get() { return mReplyCanLoadMore }

  /**
   * Read only for its visitorNormal value when opening the privacy policy page.
   */
  private var webViewType = WebViewType()

  init {
    tag = "CustomerServiceViewModel"
    // The model must be installed before any API method calls getModel<CustomerServiceModel>().
    initModel(CustomerServiceModel())
    initMutableLiveData()
    // Runs after initMutableLiveData so the computed visibility is not overwritten by the default
    // false.
    setSegmentContent()
  }

  private fun initMutableLiveData() {
    mNeedGoBack.value = false
    mSegmentContentShow.value = false
    mViewPagerItem.value = 0
    mPassGameList.value = null
    mPassQuestionList.value = null
    mReportSuccess.value = false
    mPassReplyList.value = null
    mStopCheckReplyRefresh.value = false
    mReplyCanLoadMore.value = false
  }

  /**
   * Shows the segment content only when the current user has a non-empty userId. A null user or
   * userId makes the !! throw during construction.
   */
  private fun setSegmentContent(){ mSegmentContentShow.value = AppObject.mUser.value?.userId!!.isNotEmpty() }

  fun onBackBtnClick(){ mNeedGoBack.value = true }

  fun goBackComplete(){ mNeedGoBack.value = false }

  /**
   * Only position 0 selects page 0. Every other value, such as 3 or -1, selects page 1.
   */
  fun setCustomerServiceContent(_position: Int){
    if (_position == 0){
      mViewPagerItem.value = 0
    }else{
      mViewPagerItem.value = 1
    }
  }

  /**
   * Each ...Complete method resets its signal to the initial null or false after the view has
   * consumed it.
   */
  fun passGameListComplete(){ mPassGameList.value = null }

  fun passQuestionListComplete(){ mPassQuestionList.value = null }

  fun reportSuccessComplete(){ mReportSuccess.value = false }

  fun passReplyListComplete(){ mPassReplyList.value = null }

  /**
   * Every error branch below goes through here, so any failed call also tells the reply list to
   * stop its refresh indicator until stopCheckReplyRefreshComplete resets it.
   */
  override fun showToastMsg(_msg: String) {
    super.showToastMsg(_msg)
    mStopCheckReplyRefresh.value = true
  }

  fun stopCheckReplyRefreshComplete(){ mStopCheckReplyRefresh.value = false }
  // region ==> 跳轉用

  fun onOfficialTelegramBtnClick(){
    // Passes only a url extra, without the titleId and type that the privacy-policy route adds.
    getGoToActivityData("WebViewActivity", linkedMapOf("url" to "https://t.me/examplechannel"))
  }

  fun onCheckPrivacyPolicyBtnClick(){
    // The string template turns the resource id into its decimal text, not the localized title, so
    // the receiver gets the id as a string.
    getGoToActivityData("WebViewActivity", linkedMapOf("titleId" to "${R.string.pp_title}", "url" to "${AppObject.dynamicD}privacyPolicy?app=1", "type" to webViewType.visitorNormal))
  }

  // endregion

  // region ==> Call Api =============================================================================

  // region ==> 取得客服任務遊戲列表
  override fun gameList(taskJo: JSONObject?, taskPa: JSONObject?){
    // observeOn posts the callbacks to the main thread after the call returns, so disposable is
    // already assigned when the success lambda disposes it.
    lateinit var disposable: Disposable //↓ csreport/gamelist
    disposable = getModel<CustomerServiceModel>().callCSGameListApi(taskJo, taskPa).subscribeOn(Schedulers.newThread()).observeOn(
      AndroidSchedulers.mainThread()).subscribe({
                                                  mPassGameList.value = it
                                                  // The question types are requested only after the
                                                  // game list succeeds. A game-list failure leaves
                                                  // both lists unset.
                                                  questionType(null, null) //↓ csreport/questionType
                                                  disposable.dispose()
                                                }, {
                                                  if (it is BaseThrowable){
                                                    // A BaseThrowable carries a baseResult that ToolUtil
                                                    // turns into a message. Other errors fall back to
                                                    // their raw message text.
                                                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                                                  }else{
                                                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                                                  }
                                                })
    // Tracked in compositeDisposable along with this view model's other subscriptions.
    compositeDisposable.add(disposable)
  }

  // endregion

  // region ==> 取得客服任務問題列表
  override fun questionType(taskJo: JSONObject?, taskPa: JSONObject?){
    lateinit var disposable: Disposable //↓ csreport/questionType
    disposable = getModel<CustomerServiceModel>().callCSQuestionTypeApi(taskJo, taskPa).subscribeOn(Schedulers.newThread()).observeOn(
      AndroidSchedulers.mainThread()).subscribe({
                                                  mPassQuestionList.value = it
                                                  disposable.dispose()
                                                }, {
                                                  if (it is BaseThrowable){
                                                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                                                  }else{
                                                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                                                  }
                                                })
    compositeDisposable.add(disposable)
  }
  // endregion

  // region ==> 傳送客服回報任務
  override fun send(email: String, gameId: String, qType: String, qContent: String, reportImage: String, taskJo: JSONObject?, taskPa: JSONObject?){
    lateinit var disposable: Disposable //↓ csreport/send
    disposable = getModel<CustomerServiceModel>().callCSSendApi(email, gameId, qType, qContent, reportImage, taskJo, taskPa).subscribeOn(Schedulers.newThread()).observeOn(
      AndroidSchedulers.mainThread()).subscribe({
                                                  // The success path runs sendSuccess, which raises
                                                  // reportSuccess, closes the loading dialog and shows
                                                  // the confirmation hint.
                                                  sendSuccess()
                                                  disposable.dispose()
                                                }, {
                                                  if (it is BaseThrowable){
                                                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                                                  }else{
                                                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                                                  }
                                                })
    compositeDisposable.add(disposable)
  }

  private fun sendSuccess() {
    // 設定回報成功
    mReportSuccess.value = true
    // 關掉讀取動畫
    dismissLoadingDialog()
    // 顯示傳送成功訊息
    setLightHintDialog()
  }

  private fun setLightHintDialog() {
    // As with titleId above, the button and message arguments are resource ids rendered as text.
    showLightHint(LightHint(
                         "${R.string.yes}",
                         "${R.string.report_send_task_complete}",
                         false
                       )
    )
  }

  // endregion

  // region ==> 取得使用者任務回覆列表與審核
  override fun userList(callPage: Int, taskJo: JSONObject?, taskPa: JSONObject?){
    lateinit var disposable: Disposable //↓ csreport/userlist
    // The reply list is not published directly. getUserListBase64 fills screenshot data first and
    // then publishes it.
    disposable = getModel<CustomerServiceModel>().callCSUserListApi(callPage, taskJo, taskPa).subscribeOn(Schedulers.newThread()).observeOn(
      AndroidSchedulers.mainThread()).subscribe({
                                                  // 取得快照圖片
                                                  getUserListBase64(it)
                                                  disposable.dispose()
                                                }, {
                                                  if (it is BaseThrowable){
                                                    // Only a BaseThrowable with code 999, or any
                                                    // non-BaseThrowable error, raises replyCanLoadMore.
                                                    // Other coded errors only show the toast.
                                                    if (it.baseResult.code == 999){ mReplyCanLoadMore.value = true }
                                                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                                                  }else{
                                                    mReplyCanLoadMore.value = true
                                                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                                                  }
                                                })
    compositeDisposable.add(disposable)
  }

  // 取得圖片 Base64
  private fun getUserListBase64(_list: ArrayList<ReportReply>){
    // listCount is a countdown of unfinished entries, and the entry that brings it to 0 publishes
    // the list. For example, with 3 replies where one has no screenshot, that one drops the count
    // to 2 at once. The two downloads then drop it to 1 and 0 in whatever order they finish, and
    // the later one publishes.
    var listCount = _list.size
    var resultString = ""
    if (listCount > 0){
      for (i in _list.indices){
        // An entry with a screenshot address starts its own coroutine, so downloads run in
        // parallel and finish in any order.
        if (_list[i].screenShot.isNotEmpty()){
          var response = ""

          // 下載或解析失敗時清空快照並計數
          val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            Log.e(tag, "getUserListBase64 exceptionHandler: $exception")
            // The failure can surface either on the IO thread or inside the Main block. Counter
            // and list updates are therefore moved onto the UI thread when not already there.
            if (Thread.currentThread() != Looper.getMainLooper().thread){
              PictureThreadUtils.runOnUiThread {
                Log.e(tag, "取得會員回報列表: 解析JS錯誤, ${_list[i].reportTime}")
                _list[i].screenShotBase64 = ""
                // A failed entry still counts down, so one broken screenshot does not block
                // publishing the list.
                listCount --
                if (listCount == 0){ setPassReplyList(_list) }
              }
            }else{
              Log.e(tag, "取得會員回報列表: 解析JS錯誤, ${_list[i].reportTime}")
              _list[i].screenShotBase64 = ""
              listCount --
              if (listCount == 0){ setPassReplyList(_list) }
            }
          }
          // 配置資料
          viewModelScope
              .launch(exceptionHandler + Dispatchers.IO) {
                // Reads the whole response body as UTF-8 text. ToolUtil then extracts the base64
                // string from that text.
                response = URL(_list[i].screenShot).readBytes().toString(Charsets.UTF_8)
                // Switching to Main keeps every listCount decrement and list write on one thread,
                // so concurrent downloads cannot race on the countdown.
                withContext(Dispatchers.Main) {
                  resultString = ToolUtil.splitToGetBase64String(response)
                  // 記錄圖片到列表
                  _list[i].screenShotBase64 = resultString
                  listCount --
                  if (listCount == 0){ setPassReplyList(_list) }
                }
              }
        }else{
          // Entries without a screenshot get an empty base64 value and count down immediately.
          _list[i].screenShotBase64 = ""
          listCount --
          if (listCount == 0){ setPassReplyList(_list) }
        }
      }
    }else{
      // 不需要取得快照時
      setPassReplyList(_list)
    }
  }

  // 傳出回報列表
  internal fun setPassReplyList(_list: ArrayList<ReportReply>){
    Log.e(tag, "取得會員回報列表: 列表解析JS完成")
    // Setting .value requires the main thread, and every caller above reaches this from Main or
    // the UI thread.
    mPassReplyList.value = _list
  }

  // endregion

  // region ==> 查看回覆設定已讀
  override fun setRead(reportId: Int, taskJo: JSONObject?, taskPa: JSONObject?){
    lateinit var disposable: Disposable //↓ csreport/setRead
    disposable = getModel<CustomerServiceModel>().callCSSetReadApi(reportId, taskJo, taskPa).subscribeOn(Schedulers.newThread()).observeOn(
      AndroidSchedulers.mainThread()).subscribe({
                                                  // Success only logs. There is no LiveData signal for
                                                  // a completed setRead.
                                                  Log.e(tag, "查看回覆設定已讀成功")
                                                  disposable.dispose()
                                                }, {
                                                  if (it is BaseThrowable){
                                                    showToastMsg(ToolUtil.judgeLangAndSplitToGetMsg(it.baseResult, app))
                                                  }else{
                                                    showToastMsg(ToolUtil.splitToGetMsg(it.message.toString(), app))
                                                  }
                                                })
    compositeDisposable.add(disposable)
  }
  // endregion

  override fun runApiTaskAgain(taskJo: JSONObject?, taskPa: JSONObject?){
    super.runApiTaskAgain(taskJo, taskPa)
    // A null taskPa or a missing apiName becomes an empty string and falls to the else branch.
    when(taskPa?.optString("apiName")?: ""){
      "csreport/gamelist" -> {
        gameList(taskJo, taskPa)
      }
      "csreport/questionType" -> {
        questionType(taskJo, taskPa)
      }
      "csreport/send" -> {
        // The retry passes empty strings, page 1 and report id 0 next to the saved taskJo and
        // taskPa objects.
        send("", "", "", "", "", taskJo, taskPa)
      }
      "csreport/userlist" -> {
        userList(1, taskJo, taskPa)
      }
      "csreport/setRead" -> {
        setRead(0, taskJo, taskPa)
      }
      else -> {
        Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
      }
    }
  }

// endregion
}
