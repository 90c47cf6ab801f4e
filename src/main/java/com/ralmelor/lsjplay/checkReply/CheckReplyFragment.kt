/*
 * Shows a user's report replies in a list and a popup dialog. It links a CheckReplyViewModel
 * scoped to this fragment with a CustomerServiceViewModel shared through parentActivity. Data
 * moves in a loop: the local model emits a page number, the fragment asks the shared model for
 * that page, and the shared model's reply list goes back to the local model to merge. Events
 * handled here are marked done right away through their matching Complete methods, except
 * replyCanLoadMore. The dialog follows only checkReplyDialogShow, and each onResume clears it and
 * reloads from page 1.
 */
package com.ralmelor.lsjplay.checkReply

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseFragment
import com.ralmelor.lsjplay.customerService.CustomerServiceViewModel
import com.ralmelor.lsjplay.databinding.DialogCheckReplyBinding
import com.ralmelor.lsjplay.databinding.FragmentCheckReplyBinding

class CheckReplyFragment : BaseFragment() {
    private lateinit var binding: FragmentCheckReplyBinding
    private lateinit var customerServiceViewModel: CustomerServiceViewModel
    private lateinit var checkReplyViewModel: CheckReplyViewModel
    private lateinit var checkReplyDialog : Dialog
    private lateinit var dialogCheckReplyBinding : DialogCheckReplyBinding

    /**
     * Created once per fragment instance, so the same adapter is attached to every new view
     * binding.
     */
    private var checkReplyAdapter = CheckReplyAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.e(fTag, "onCreateView")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_reply, container, false)
        // Each view is a new binding, so each one gets its view models, adapters and observers.
        setCheckReplyFragment()
        return binding.root
    }

    private fun setCheckReplyFragment(){
        initMultiViewModel()
        setCustomerServiceViewModel()
        setCheckReplyViewModel()
        initCheckReplyDialog()
        setCheckReplyDialogEvent()
    }

    private fun initMultiViewModel() {
        // Scoped to parentActivity, so any other code asking that owner gets this same instance;
        // the reply model below is scoped to this fragment alone.
        customerServiceViewModel = ViewModelProvider(parentActivity).get(CustomerServiceViewModel::class.java)
        binding.parentViewModel = customerServiceViewModel

        checkReplyViewModel = ViewModelProvider(this).get(CheckReplyViewModel::class.java)
        binding.viewModel = checkReplyViewModel

        // Without a lifecycle owner, LiveData expressions in the layout would not update the
        // views.
        binding.lifecycleOwner = this
        binding.recycler.adapter = checkReplyAdapter
        checkReplyAdapter.setOnItemClickListener(object : CheckReplyAdapter.OnItemClickListener {
            override fun onItemClick(reportReply: ReportReply) {
                checkReplyViewModel.onCheckReplyClick(reportReply)
            }
        })
    }

    private fun setCustomerServiceViewModel(){
        // A null list is ignored, and passReplyListComplete runs only after the list has been
        // handed over.
        customerServiceViewModel.passReplyList.observe(viewLifecycleOwner, { list ->
            list?.let {
                checkReplyViewModel.setReplyListView(it as ArrayList<ReportReply>)
                customerServiceViewModel.passReplyListComplete()
            }
        })

        customerServiceViewModel.stopCheckReplyRefresh.observe(viewLifecycleOwner, { b ->
            if(b){
                checkReplyViewModel.refreshingComplete()
                customerServiceViewModel.stopCheckReplyRefreshComplete()
            }
        })

        // Only true has an effect, turning load-more back on after an empty page; false is
        // ignored, and there is no Complete call for this event.
        customerServiceViewModel.replyCanLoadMore.observe(viewLifecycleOwner, { b ->
            if(b){
                checkReplyViewModel.setMCanLoadMore(true)
            }
        })
    }

    private fun setCheckReplyViewModel(){
        // The count is the page to fetch, and 0 means idle. For example, a refresh emits 1, which
        // leads to userList(1, null, null) and then a reset to 0.
        checkReplyViewModel.getReplyList.observe(viewLifecycleOwner, { count ->
            if (count > 0) {
                customerServiceViewModel.userList(count, null, null)
                checkReplyViewModel.getReplyListComplete()
            }
        })

        checkReplyViewModel.reportRead.observe(viewLifecycleOwner, { reply ->
            if (reply != null) {
                // Emitted only for a reply that has been answered but not yet read, so only those
                // are sent to setRead.
                customerServiceViewModel.setRead(reply.reportId, null, null)
                checkReplyViewModel.reportReadComplete()
            }
        })
    }

    private fun initCheckReplyDialog(){
        // Built once per view with a translucent, untitled theme and kept for reuse; only its
        // bound reply changes between shows.
        checkReplyDialog = Dialog(parentActivity, android.R.style.Theme_Translucent_NoTitleBar)
        val layoutInflater = checkReplyDialog.layoutInflater
        dialogCheckReplyBinding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_check_reply, null, false)
        checkReplyDialog.setContentView(dialogCheckReplyBinding.root)

        dialogCheckReplyBinding.checkBtn.setOnClickListener {
            checkReplyViewModel.dismissCheckReplyDialog()
        }

        // A dismissal that does not go through the button, such as back, leaves the model still
        // holding a reply; clearing it keeps the model and the dialog in step.
        checkReplyDialog.setOnDismissListener {
            checkReplyViewModel.checkReplyDialogShow.value?.let{
                checkReplyViewModel.dismissCheckReplyDialog()
            }
        }
    }

    private fun setCheckReplyDialogEvent(){
        checkReplyViewModel.checkReplyDialogShow.observe(viewLifecycleOwner, { reply ->
            if (reply != null) {
                dialogCheckReplyBinding.reportReply = reply
                checkReplyDialog.show()
            } else {
                // The null case also arrives from the dismiss listener after the dialog has
                // closed, so dismiss is called only while it is still showing.
                if (checkReplyDialog.isShowing) {
                    checkReplyDialog.dismiss()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Any open dialog is closed before the list is cleared and page 1 is requested again.
        checkReplyViewModel.dismissCheckReplyDialog()
        checkReplyViewModel.refreshReplyData()
    }
}
