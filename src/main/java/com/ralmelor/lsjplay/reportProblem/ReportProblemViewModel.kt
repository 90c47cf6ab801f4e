/*
 * Holds the state of a problem-report screen and talks to its view through LiveData flags. The
 * view model raises a Boolean to ask the view to act: load the game and question lists, show a
 * chooser dialog, open the picture selector or collect the report data. The view then calls the
 * matching Complete or dismiss method to lower the flag again. Games and questions follow one
 * pattern: each is a list of Choose items whose isChoose flag marks the selection, and the current
 * value is recomputed by scanning that list. Construction resets every field and at once raises
 * the list-loading request.
 */
package com.ralmelor.lsjplay.reportProblem

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ralmelor.lsjplay.choose.Choose

import java.io.ByteArrayOutputStream

class ReportProblemViewModel : ViewModel() {
    private val tag: String = "ReportProblemViewModel"

    /**
     * Raised in init so the observing view fetches both lists, then lowered by
     * getGameAndQuestionListComplete; the lists come back through initGameList and
     * initQuestionList.
     */
    private val mGetReportProblemLists = MutableLiveData<Boolean>()
    val getReportProblemLists: LiveData<Boolean>
        get() = mGetReportProblemLists

    //game
    var mGameList = ArrayList<Choose>()
    private val mCurrentGame = MutableLiveData<Choose>()
    val currentGame: LiveData<Choose>
        get() = mCurrentGame
    private val mChooseGameDialogShow = MutableLiveData<Boolean>()
    val chooseGameDialogShow: LiveData<Boolean>
        get() = mChooseGameDialogShow
    private val mSetChooseGameView = MutableLiveData<Boolean>()
    val setChooseGameView: LiveData<Boolean>
        get() = mSetChooseGameView

    //question
    var mQuestionList = ArrayList<Choose>()
    private val mCurrentQuestion = MutableLiveData<Choose>()
    val currentQuestion: LiveData<Choose>
        get() = mCurrentQuestion
    private val mChooseQuestionDialogShow = MutableLiveData<Boolean>()
    val chooseQuestionDialogShow: LiveData<Boolean>
        get() = mChooseQuestionDialogShow
    private val mSetChooseQuestionView = MutableLiveData<Boolean>()
    val setChooseQuestionView: LiveData<Boolean>
        get() = mSetChooseQuestionView

    private val mOpenPictureSelector = MutableLiveData<Boolean>()
    val openPictureSelector: LiveData<Boolean>
        get() = mOpenPictureSelector
    private val mReportImage = MutableLiveData<String>()
    val reportImage: LiveData<String>
        get() = mReportImage

    private val mGetReportData = MutableLiveData<Boolean>()
    val getReportData: LiveData<Boolean>
        get() = mGetReportData

    init {
        initMutableLiveData()
        getGameAndQuestionList()
    }

    private fun initMutableLiveData() {
        mGetReportProblemLists.value = false
        mGameList.clear()
        mQuestionList.clear()
        // Starts as an empty Choose; once a list is loaded the value can become null when no item
        // has isChoose set.
        mCurrentGame.value = Choose()
        mChooseGameDialogShow.value = false
        mSetChooseGameView.value = false
        mCurrentQuestion.value = Choose()
        mChooseQuestionDialogShow.value = false
        mSetChooseQuestionView.value = false
        mOpenPictureSelector.value = false
        mReportImage.value = ""
        mGetReportData.value = false
    }

    private fun getGameAndQuestionList() {
        mGetReportProblemLists.value = true
    }

    fun getGameAndQuestionListComplete() {
        mGetReportProblemLists.value = false
    }

    /**
     * Appends rather than replaces, so calling it twice duplicates entries; the current game
     * becomes the first item already flagged, or null.
     */
    fun initGameList(_list: ArrayList<Choose>) {
        mGameList.addAll(_list)
        mCurrentGame.value = getCurrentChoose(mGameList)
    }

    fun onChooseGameBtnClick() {
        mChooseGameDialogShow.value = true
    }

    fun dismissChooseGameDialog() {
        mChooseGameDialogShow.value = false
    }

    fun onChooseGameClick(_chooseGame: Choose) {
        // Flags the items whose id compares equal to the tapped one and clears all others, so
        // after a tap on id 3 only entries with id 3 stay chosen; an empty list is left as is and
        // the current game becomes null.
        if (mGameList.size > 0) {
            for (i in 0 until mGameList.size) {
                mGameList[i].isChoose = mGameList[i].id.compareTo(_chooseGame.id) == 0
            }
        }
        mCurrentGame.value = getCurrentChoose(mGameList)

        // Asks the view to redraw the chooser list; the view lowers it again through
        // chooseGameComplete.
        mSetChooseGameView.value = true
    }

    fun chooseGameComplete() {
        mSetChooseGameView.value = false
    }

    fun onCheckGameBtnClick() {
        // Recomputes from the flags before closing the dialog, so the confirmed value matches the
        // last tap.
        mCurrentGame.value = getCurrentChoose(mGameList)
        dismissChooseGameDialog()
    }

    fun initQuestionList(_list: ArrayList<Choose>) {
        mQuestionList.addAll(_list)
        mCurrentQuestion.value = getCurrentChoose(mQuestionList)
    }

    fun onChooseQuestionBtnClick() {
        mChooseQuestionDialogShow.value = true
    }

    fun dismissChooseQuestionDialog() {
        mChooseQuestionDialogShow.value = false
    }

    fun onChooseQuestionClick(_chooseQuestion: Choose) {
        if (mQuestionList.size > 0) {
            for (i in 0 until mQuestionList.size) {
                mQuestionList[i].isChoose = mQuestionList[i].id.compareTo(_chooseQuestion.id) == 0
            }
        }
        mCurrentQuestion.value = getCurrentChoose(mQuestionList)

        mSetChooseQuestionView.value = true
    }

    fun chooseQuestionComplete() {
        mSetChooseQuestionView.value = false
    }

    fun onCheckQuestionBtnClick() {
        mCurrentQuestion.value = getCurrentChoose(mQuestionList)
        dismissChooseQuestionDialog()
    }

    /**
     * Returns the first flagged item in list order; with none flagged, or an empty list, it
     * returns null, which LiveData passes on to observers.
     */
    private fun getCurrentChoose(_list: ArrayList<Choose>): Choose? {
        for (choose in _list) {
            if (choose.isChoose) {
                return choose
            }
        }
        return null
    }

    fun onUploadImgBtnClick() {
        mOpenPictureSelector.value = true
    }

    fun openPictureSelectorComplete() {
        mOpenPictureSelector.value = false
    }

    /**
     * Stores the path only; the Base64 encoding happens on demand in getImageBase64String.
     */
    fun setReportImage(_imgPath: String) {
        mReportImage.value = _imgPath
    }

    /**
     * Re-encodes the file as JPEG at quality 100 and returns it as Base64 without line breaks.
     * An unreadable path, for which decodeFile returns null, gives an empty string.
     */
    fun getImageBase64String(_imgPath: String): String {
        val bitmap = BitmapFactory.decodeFile(_imgPath) ?: return ""
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Stays raised until the view calls getReportDataComplete; the view model itself sends
     * nothing.
     */
    fun onReportBtnClick() {
        mGetReportData.value = true
    }

    fun getReportDataComplete() {
        mGetReportData.value = false
    }

    override fun onCleared() {
        super.onCleared()
        Log.e(tag, "ViewModel onCleared()")
    }
}
