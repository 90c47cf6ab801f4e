/*
 * Holds the shop screen's game list, the current selection, the award list and the request flags
 * that ShopFragment observes. The selection lives in each Choose's isChoose field inside the plain
 * mGameList. Awards and the empty-list hints are LiveData. Each request flag is set true here and
 * set back to false by the fragment's matching …Complete call. init raises getGameList so the
 * first observer starts loading.
 */
package com.ralmelor.lsjplay.missionShop

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralmelor.lsjplay.award.Award
import com.ralmelor.lsjplay.choose.Choose

class ShopViewModel : ViewModel()
{
    private val tag : String = "ShopViewModel"
    private val mGetGameList : MutableLiveData<Boolean> = MutableLiveData()
    /**
     * initGameList replaces this reference as a whole, while onChooseGameClick edits the items'
     * isChoose values in place.
     */
    var mGameList : ArrayList<Choose> = arrayListOf()
    private val mGameEmptyHintVisible : MutableLiveData<Boolean> = MutableLiveData()
    private val mSetChooseGameView : MutableLiveData<Boolean> = MutableLiveData()
    private val mGetAwardList : MutableLiveData<Boolean> = MutableLiveData()
    private val mAwardList : MutableLiveData<List<Award>> = MutableLiveData()
    private val mAwardEmptyHintVisible : MutableLiveData<Boolean> = MutableLiveData()

    // init
    init {
        // Runs once for each ViewModel instance. The getGameList() call leaves the flag true until
        // the fragment's observer handles it.
        initMutableLiveData()
        getGameList()
    }

    val getGameList : LiveData<Boolean>
        get() = mGetGameList
    val gameEmptyHintVisible : LiveData<Boolean>
        get() = mGameEmptyHintVisible
    val setChooseGameView : LiveData<Boolean>
        get() = mSetChooseGameView
    val getAwardList : LiveData<Boolean>
        get() = mGetAwardList
    val awardList : LiveData<List<Award>>
        get() = mAwardList
    val awardEmptyHintVisible : LiveData<Boolean>
        get() = mAwardEmptyHintVisible

    private fun initMutableLiveData()
    {
        mGetGameList.value = false
        mGameList.clear()
        mGameEmptyHintVisible.value = false
        mSetChooseGameView.value = false
        mGetAwardList.value = false
        mAwardList.value = arrayListOf()
        mAwardEmptyHintVisible.value = false
    }

    private fun getGameList()
    {
        mGetGameList.value = true
    }

    fun getGameListComplete()
    {
        mGetGameList.value = false
    }

    fun initGameList(_list: ArrayList<Choose>)
    {
        // mGameList now refers to the passed list object itself.
        mGameList = _list
        if (mGameList.size > 0){
            mGameEmptyHintVisible.value= false
            // If an item in the new list already has isChoose set, selecting it again redraws the
            // game view and, through chooseGameComplete, reloads its awards.
            if (getCurrentChooseGame() != null) {   // pass choose game
                onChooseGameClick(getCurrentChooseGame()!!)
            }
        } else {    // game list is empty
            // With no games, nothing can be chosen and no award fetch follows, so both empty hints
            // are shown.
            mGameEmptyHintVisible.value = true
            mAwardEmptyHintVisible.value = true
        }
    }

    fun getCurrentChooseGame() : Choose?
    {
        // Returns the first item with isChoose set, or null when none is set or the list is empty.
        mGameList.forEach{
            if (it.isChoose) return it
        }
        return null
    }

    fun onChooseGameClick(_chooseGame: Choose){
        if (mGameList.size > 0) {
            for(i in 0 until mGameList.size) {  // update mGameList's isChoose
                // Selection is matched by id. For example, with ids "a", "b", "c" and a click on
                // "b", only "b" ends up chosen. If several items share the clicked id, all of them
                // are marked as chosen.
                mGameList[i].isChoose = mGameList[i].id.compareTo(_chooseGame.id) == 0
            }
        }
        // This is set even when the list is empty, so the fragment still redraws and the award
        // list is still requested.
        mSetChooseGameView.value = true
    }

    fun chooseGameComplete(){
        mSetChooseGameView.value = false
        // Resetting the flag before raising getAwardList makes a selection always lead to an award
        // reload.
        refreshAwardList()
    }

    fun refreshAwardList()
    {
        mGetAwardList.value = true
    }

    fun getAwardListComplete()
    {
        mGetAwardList.value = false
    }

    fun setAwardList(_list: ArrayList<Award>)
    {
        mAwardList.value = _list
        // The hint is visible exactly when the new award list has no items.
        mAwardEmptyHintVisible.value = mAwardList.value!!.isEmpty()
    }

    override fun onCleared()
    {
        super.onCleared()
        Log.e(tag, "ViewModel onCleared()")
    }
}
