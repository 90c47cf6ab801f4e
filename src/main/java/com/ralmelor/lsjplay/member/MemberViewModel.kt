/*
 * Backs the member page: button handlers set Boolean LiveData flags that the observing view reacts
 * to, such as showing or hiding the avatar, nickname and password dialogs or collecting typed
 * input. Navigation buttons pass an activity name and optional extras to getGoToActivityData.
 * Submitting runs one of three MemberModel API calls on a new thread and delivers the result on
 * the main thread. On success the dialog and loading spinner close, then user info is refreshed or
 * a hint is shown; on failure a toast appears. Calls can be replayed through runApiTaskAgain,
 * keyed by the task's apiName.
 */
package com.ralmelor.lsjplay.member

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseThrowable
import com.ralmelor.lsjplay.base.BaseViewModel
import com.ralmelor.lsjplay.lightHint.LightHint
import com.ralmelor.lsjplay.manager.AppObject
import com.ralmelor.lsjplay.manager.ToolUtil
import com.ralmelor.lsjplay.user.User
import com.ralmelor.lsjplay.webView.WebViewType

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class MemberViewModel(app: Application) : BaseViewModel(app), MemberContract.ViewModel {
	/**
	 * Only supplies the memberPay type value used when opening the deposit web view.
	 */
	private var webViewType = WebViewType()

	/**
	 * Each flag is mutable only inside this ViewModel and is exposed read-only through the
	 * matching getter below; every flag set to true has a method that sets it back to false.
	 */
	private val mEditUserHeadDialogShow = MutableLiveData<Boolean>()
	private val mSetChooseHeadView = MutableLiveData<Boolean>()
	private val mEditUserNickDialogShow = MutableLiveData<Boolean>()
	private val mGetEditNickData = MutableLiveData<Boolean>()
	private val mEditUserPwdDialogShow = MutableLiveData<Boolean>()
	private val mGetEditPwdData = MutableLiveData<Boolean>()

	init {
		tag = "MemberViewModel"
		// The model has to be installed here because every API method fetches it through
		// getModel<MemberModel>().
		initModel(MemberModel())
		initMutableLiveData()
	}


	//region UI 控制的 MutableLiveData
	val user: LiveData<User>
		get() = AppObject.mUser

	val editUserHeadDialogShow: LiveData<Boolean>
		get() = mEditUserHeadDialogShow

	val setChooseHeadView: LiveData<Boolean>
		get() = mSetChooseHeadView

	val editUserNickDialogShow: LiveData<Boolean>
		get() = mEditUserNickDialogShow

	val getEditNickData: LiveData<Boolean>
		get() = mGetEditNickData

	val editUserPwdDialogShow: LiveData<Boolean>
		get() = mEditUserPwdDialogShow

	val getEditPwdData: LiveData<Boolean>
		get() = mGetEditPwdData

	/**
	 * Starts every flag at false so observers receive a defined value on first subscription and no
	 * dialog opens by itself.
	 */
	private fun initMutableLiveData(){
		mEditUserHeadDialogShow.value = false
		mSetChooseHeadView.value = false
		mEditUserNickDialogShow.value = false
		mGetEditNickData.value = false
		mEditUserPwdDialogShow.value = false
		mGetEditPwdData.value = false
	}
	//endregion UI 控制的 MutableLiveData

	//region 一般按鈕對應
	/** 點選使用者頭像，呼叫 出現選擇頭像的dialog*/
	fun onEditUserHeadBtnClick( ) {
		mEditUserHeadDialogShow.value = true
	}
	/** 關閉編輯使用者頭像的dialog*/
	fun dismissEditUserHeadDialog() {
		mEditUserHeadDialogShow.value = false
	}
	/** 在選擇頭像的dialog選則頭像*/
	fun onChooseHeadClick(_avatar:String) {
		// Marks exactly the entries whose title equals the picked avatar as chosen and clears the rest.
		if( AppObject.mUserHeadList.size > 0 ){
			for (i in 0 until AppObject.mUserHeadList.size) {
				AppObject.mUserHeadList[i].isChoose = AppObject.mUserHeadList[i].title.compareTo(_avatar) ==0
			}
		}
		// Tells the view to redraw the head list after the isChoose marks change;
		// chooseHeadComplete resets the flag.
		mSetChooseHeadView.value = true
	}
	fun chooseHeadComplete() {
		mSetChooseHeadView.value = false
	}
	/** 點選送出按鈕判斷 呼叫 api*/
	fun onSetUserHeadBtnClick( ){
		showLoadingDialog()
		// Starts a fresh request with no task objects, whereas runApiTaskAgain forwards the stored
		// ones.
		editAvatar(null, null)
	}

	/** 點選編輯使用者暱稱，呼叫 出現修改使用者暱稱的dialog */
	fun onEditNicknameBtnClick( ) {
		mEditUserNickDialogShow.value = true
	}
	/** 關閉編輯使用者暱稱的dialog */
	fun dismissEditUserNickDialog() {
		mEditUserNickDialogShow.value = false
	}
	/** 點選送出按鈕，呼叫 取得輸入的暱稱資料 */
	fun onSetUserNickBtnClick( ) {
		// Does not call the API itself; it only signals the observer to read the typed nickname.
		mGetEditNickData.value = true
	}
	/**
	 * Resetting matters because LiveData hands its last value to new observers, so a lingering
	 * true would fire again.
	 */
	fun getEditNickDataComplete() {
		mGetEditNickData.value = false
	}

	/** 點選編輯使用者密碼，呼叫 出現修改使用者密碼的dialog */
	fun onEditPwdBtnClick( ) {
		mEditUserPwdDialogShow.value = true
	}
	/** 關閉編輯使用者密碼的dialog */
	fun dismissEditUserPwdDialog() {
		mEditUserPwdDialogShow.value = false
	}
	/** 點選送出按鈕，呼叫 取得輸入的密碼資料 */
	fun onSetUserPwdBtnClick( ) {
		mGetEditPwdData.value = true
	}
	fun getEditPwdDataComplete() {
		mGetEditPwdData.value = false
	}

	/** 點選儲值彩卷，呼叫 換到 儲值彩卷的webView*/
	fun onDepositTicketBtnClick( ) {
		val map:MutableMap<String, String> = mutableMapOf()
		// Int.toString gives the resource id as decimal text, not the string's content.
		map["titleId"] = R.string.memberFunction2.toString()
		map["url"]  = AppObject.dynamicD+"cashTest"
		map["type"] = webViewType.memberPay
		getGoToActivityData( "WebViewActivity", map )
	}
	/** 點選彩卷記錄，呼叫 換到 彩卷記錄的頁面*/
	fun onTicketRecordBtnClick( ) {
		getGoToActivityData( "TicketRecordActivity", null )
	}
	/** 點選聯絡客服，呼叫 換到 溝通客服的頁面 */
	fun onContactCustomerServiceBtnClick( ) {
		getGoToActivityData( "CustomerServiceActivity", null )
	}
	/** 點選通知設定，呼叫 換到 通知設定的頁面 */
	fun onSetNotifyBtnClick( ) {
		getGoToActivityData( "NotifySetting", null )
	}
	/** 點選語系設定，呼叫 換到 語系設定的頁面 */
	fun onSetLanguageBtnClick( ) {
		getGoToActivityData( "LanguageSetting", null )
	}
	//endregion 一般按鈕對應


	//region api
	/** call member/editAvatar api */
	override fun editAvatar(
		taskJo: JSONObject?, taskPa: JSONObject?
	) {
		// lateinit lets the success lambda refer to the subscription it belongs to before the
		// assignment finishes, so that lambda can dispose it.
		lateinit var disposable: Disposable
		disposable = this.getModel<MemberModel>().callMbrEditAvatarApi(taskJo, taskPa)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ result ->
					getEditAvatarData()
					disposable.dispose()
				},
				{ throwable ->
					if (throwable is BaseThrowable) {
						// A BaseThrowable carries a baseResult to read the message from; any other
						// error uses its message, and a null message becomes the text "null"
						// through toString.
						showToastMsg( ToolUtil.judgeLangAndSplitToGetMsg(throwable.baseResult, app) )
					} else {
						showToastMsg(ToolUtil.splitToGetMsg(throwable.message.toString(), app))
					}
				}
			)
		// The subscription is also registered with compositeDisposable so the base class can reach
		// it.
		compositeDisposable.add(disposable)
	}
	/** editAvatar callback*/
	private fun getEditAvatarData() {
		dismissEditUserHeadDialog()
		dismissLoadingDialog()
		updateUserInfo()
	}


	/** call member/editNickname api */
	override fun editNickname(
		nick: String, taskJo: JSONObject?, taskPa: JSONObject?
	) {
		lateinit var disposable: Disposable
		// Same threading, dispose and error handling as editAvatar.
		disposable = this.getModel<MemberModel>().callMbrEditNicknameApi(nick, taskJo, taskPa)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ result ->
					getEditNicknameData()
					disposable.dispose()
				},
				{ throwable ->
					if (throwable is BaseThrowable) {
						showToastMsg( ToolUtil.judgeLangAndSplitToGetMsg(throwable.baseResult, app) )
					} else {
						showToastMsg(ToolUtil.splitToGetMsg(throwable.message.toString(), app))
					}
				}
			)
		compositeDisposable.add(disposable)
	}
	/** editNickname callback*/
	private fun getEditNicknameData() {
		dismissEditUserNickDialog()
		dismissLoadingDialog()
		updateUserInfo()
	}

	/** call 修改使用者密碼的 api */
	override fun editPassword(
		old:String, new:String, checkNew:String ,
		taskJo: JSONObject?, taskPa: JSONObject?
	){
		lateinit var disposable: Disposable
		disposable = this.getModel<MemberModel>().callMbrEditPasswordApi(old, new, checkNew , taskJo, taskPa)
			.subscribeOn(Schedulers.newThread())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				{ result ->
					getEditPasswordData()
					disposable.dispose()
				},
				{ throwable ->
					if (throwable is BaseThrowable) {
						showToastMsg( ToolUtil.judgeLangAndSplitToGetMsg(throwable.baseResult, app) )
					} else {
						showToastMsg(ToolUtil.splitToGetMsg(throwable.message.toString(), app))
					}
				}
			)
		compositeDisposable.add(disposable)
	}
	/** editPassword callback*/
	private fun getEditPasswordData() {
		dismissEditUserPwdDialog()
		dismissLoadingDialog()
		// Unlike the avatar and nickname paths, a password change shows a hint instead of calling
		// updateUserInfo.
		setLightHintDialog()
	}

	private fun setLightHintDialog() {
		// The title is empty, and the message is the resource id as decimal text.
		showLightHint(LightHint("", R.string.editPwdSuccess.toString(), false))
	}
	//endregion api

	//region api失敗再次call
	override fun runApiTaskAgain(taskJo:JSONObject?, taskPa:JSONObject?) {
		super.runApiTaskAgain(taskJo, taskPa)
		// A null taskPa or a missing key yields "", which falls to the else branch and is only
		// logged.
		val apiName = taskPa?.optString("apiName") ?: ""

		when (apiName) {
			"member/editAvatar" -> {
				editAvatar(taskJo, taskPa)
			}
			"member/editNickname" -> {
				// Only the task objects carry the request here; the nickname argument is an empty
				// string.
				editNickname("", taskJo, taskPa)
			}
			"member/editPassword" -> {
				editPassword("","","",taskJo, taskPa)
			}
			else -> {
				Log.e(tag, "runApiTaskAgain 無法判斷 apiName")
			}
		}
	}
	//endregion api失敗再次call
}
