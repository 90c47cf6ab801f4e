/*
 * Shows ticket records with a search-condition dialog and date pickers, driven by
 * TicketRecordViewModel through LiveData. The ViewModel raises flags or values, and the observers
 * set up in initEvent act on them. Most observers then call a matching ...Complete method so the
 * same event is not handled twice. The dialog's visibility follows searchConditionDialogShow, and
 * the dismiss listener writes any user dismissal back to it. initSearchConditionDialog must run
 * before the searchConditionDialogShow observer fires, because searchConditionDialog is lateinit.
 */
package com.ralmelor.lsjplay.ticket

import android.app.DatePickerDialog
import android.app.Dialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.choose.ChooseRadioBtnAdapter
import com.ralmelor.lsjplay.databinding.ActivityTicketRecordBinding
import com.ralmelor.lsjplay.databinding.DialogChooseBinding
import java.text.SimpleDateFormat
import java.util.Calendar

class TicketRecordActivity : BaseActivity() {
    private lateinit var binding : ActivityTicketRecordBinding
    private lateinit var tickerRecordViewModel: TicketRecordViewModel

    private lateinit var searchConditionDialog : Dialog
    private val searchConditionAdapter = ChooseRadioBtnAdapter()
    private lateinit var dialogSearchConditionBinding : DialogChooseBinding

    private val adapter = TicketRecordAdapter()

    override fun initItem(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_record)
        // The factory receives the application, and ViewModelProvider keeps the same instance
        // across configuration changes.
        tickerRecordViewModel = ViewModelProvider(this, TicketRecordViewModelFactory(application)).get(TicketRecordViewModel::class.java)
        binding.viewModel = tickerRecordViewModel
        binding.lifecycleOwner = this

        initViewModel(tickerRecordViewModel)
    }

    override fun initData(){
        initSearchConditionDialog()
    }

    private fun initSearchConditionDialog() {
        // Translucent, title-less theme so the dialog_choose layout supplies the whole visible
        // frame.
        searchConditionDialog = Dialog(this,android.R.style.Theme_Translucent_NoTitleBar)
        dialogSearchConditionBinding = DataBindingUtil.inflate(searchConditionDialog.layoutInflater, R.layout.dialog_choose, null, false)
        searchConditionDialog.setContentView(dialogSearchConditionBinding.root)

        dialogSearchConditionBinding.recycler.adapter = searchConditionAdapter
        dialogSearchConditionBinding.recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        searchConditionAdapter.setOnItemClickListener(object : ChooseRadioBtnAdapter.OnItemClickListener{
            override fun onItemClick(choose: Choose) {
                tickerRecordViewModel.onChooseConditionClick(choose)
            }
        })

        dialogSearchConditionBinding.title.text = resources.getText(R.string.search_condition)
        // With no item animator, resubmitting the radio list does not play change animations on
        // the rows.
        dialogSearchConditionBinding.recycler.itemAnimator = null
        dialogSearchConditionBinding.checkBtn.setOnClickListener {
            tickerRecordViewModel.onCheckConditionBtnClick()
        }

        // This fires for every dismissal, including back or an outside tap. The state check writes
        // a user dismissal back to the ViewModel, and skips the call when the dismissal already
        // came from the flag turning false.
        searchConditionDialog.setOnDismissListener{
            if(tickerRecordViewModel.searchConditionDialogShow.value == true){
                tickerRecordViewModel.dismissSearchConditionDialog()
            }
        }
    }

    override fun initEvent() {
        setTicketRecordViewModel()
        setSearchConditionDialogEvent()
    }

    private fun setTicketRecordViewModel(){

        // Each event flag is reset right after it is handled, so a re-delivered true value does
        // not repeat the action.
        tickerRecordViewModel.needGoBack.observe(this, Observer {
            if (it){
                onBackPressed()
                tickerRecordViewModel.goBackComplete()
            }
        })

        tickerRecordViewModel.showCalenderDialog.observe(this, Observer {
            // An empty string means no picker is pending; otherwise the value is passed as the
            // picker type.
            if (it.isNotEmpty()){
                showCalenderDialog(it)
                tickerRecordViewModel.showCalenderDialogComplete()
            }
        })

        binding.recycler.adapter = adapter
        tickerRecordViewModel.needRefreshList.observe(this, Observer{
            if(it){
                tickerRecordViewModel.refreshRecordList()
                tickerRecordViewModel.refreshListComplete()
            }
        })

    }

    private fun setSearchConditionDialogEvent(){
        tickerRecordViewModel.searchConditionDialogShow.observe(this, Observer{
            if(it){
                // The current condition is re-selected before showing, so the radio list opens on
                // it. With no current condition, a toast appears instead and the flag stays true.
                if(tickerRecordViewModel.currentCondition.value != null){
                    tickerRecordViewModel.onChooseConditionClick(tickerRecordViewModel.currentCondition.value!!)
                    searchConditionDialog.show()
                }else{
                    tickerRecordViewModel.showToastMsg(resources.getString(R.string.wrong_operation))
                }
            }else{
                if(searchConditionDialog.isShowing) searchConditionDialog.dismiss()
            }
        })

        tickerRecordViewModel.setChooseConditionView.observe(this, Observer{
            if(it) {
                updateSearchConditionView()
                tickerRecordViewModel.chooseConditionComplete()
            }
        })
    }

    private fun updateSearchConditionView(){
        // Each Choose is copied, so the list given to submitList shares no item objects with
        // mConditionList.
        val newList : MutableList<Choose> = mutableListOf()
        tickerRecordViewModel.mConditionList.forEach{
            newList.add(it.copy())
        }

        searchConditionAdapter.submitList(newList)
    }

    private fun showCalenderDialog(type: String){
        val dateListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val dateForm = SimpleDateFormat("yyyy-MM-dd")
            val cal = Calendar.getInstance()
            // DatePickerDialog reports a zero-based month, which is the form Calendar.set expects.
            // The formatter then prints it one-based.
            cal.set(year, month, dayOfMonth)
            val newDate = dateForm.format(cal.time)

            // Only "start" sets the start date; any other type sets the end date.
            when(type){
                "start" -> tickerRecordViewModel.setStartDate(newDate)
                else -> tickerRecordViewModel.setEndDate(newDate)
            }

        }

        // The stored date must be "yyyy-MM-dd" with three dash-separated parts; a null value makes
        // !! throw.
        val nowDate = when(type){
            "start" -> tickerRecordViewModel.startDate.value!!.split("-")
            else -> tickerRecordViewModel.endDate.value!!.split("-")
        }

        // The month is shifted to zero-based for the picker, so a stored month part of 03 opens on
        // index 2.
        DatePickerDialog(this, dateListener, nowDate[0].toInt(), nowDate[1].toInt() - 1, nowDate[2].toInt()).show()
    }

    override fun onResume() {
        super.onResume()
        // Each time the activity resumes, the dialog state is reset to hidden.
        tickerRecordViewModel.dismissSearchConditionDialog()
    }
}
