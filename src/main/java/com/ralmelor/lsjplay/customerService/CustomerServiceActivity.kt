/*
 * Runs the customer service screen, a two-page pager for reporting a problem and for checking
 * replies, with the view model driving what it does. The layout is bound to the view model. Three
 * observed values then steer it: a go-back flag, the pager index, and a map that describes another
 * screen to open. After it handles the go-back and open-screen requests, it tells the view model
 * they are done.
 */
package com.ralmelor.lsjplay.customerService

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.base.BaseFragment
import com.ralmelor.lsjplay.checkReply.CheckReplyFragment
import com.ralmelor.lsjplay.databinding.ActivityCustomerServiceBinding
import com.ralmelor.lsjplay.reportProblem.ReportProblemFragment
import com.ralmelor.lsjplay.webView.WebViewActivity

class CustomerServiceActivity : BaseActivity() {
    private lateinit var binding : ActivityCustomerServiceBinding
    private lateinit var customerServiceViewModel: CustomerServiceViewModel

    override fun initItem() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service)
        customerServiceViewModel = ViewModelProvider(
            this, CustomerServiceViewModelFactory(application)
        ).get(CustomerServiceViewModel::class.java)
        binding.viewModel = customerServiceViewModel
        // Setting the lifecycle owner lets layout expressions follow LiveData changes in the view
        // model.
        binding.lifecycleOwner = this
        initViewModel(customerServiceViewModel)
    }

    override fun initData() {
        Log.e(tag, "initData()")
    }

    override fun initEvent() {

        setCustomerServiceViewModel()
        setViewPager()
    }

    private fun setCustomerServiceViewModel(){
        customerServiceViewModel.needGoBack.observe(this) { need ->
            if (need){
                onBackPressed()
                customerServiceViewModel.goBackComplete()
            }
        }

        customerServiceViewModel.viewPagerItem.observe(this) { item ->
            if (item == 0){
                binding.viewPager.currentItem = 0
            } else {
                binding.viewPager.currentItem = 1
            }
        }

        customerServiceViewModel.goToOtherActivity.observe(this) { dataMap ->
            if (dataMap != null){
                if (dataMap.containsKey("activityName")){
                    // A "WebViewActivity" entry that has a "type" key opens the in-app web view
                    // and passes it the whole map. Without that key, the "url" entry goes to
                    // whatever app handles ACTION_VIEW, and other names are only logged.
                    when (dataMap["activityName"]){
                        "WebViewActivity" -> {
                            if (dataMap.containsKey("type")){
                                goToSpecificActivityAndPassDataButNotFinish(dataMap, WebViewActivity::class.java)
                            } else {
                                val url = Uri.parse(dataMap["url"])
                                startActivity(Intent(Intent.ACTION_VIEW, url))
                            }
                        }
                        else -> Log.e(tag, "無法辨識跳轉頁面")
                    }
                } else {
                    Log.e(tag, "無法辨識跳轉頁面")
                }
                // Called for every non-null map, whether or not it was recognised.
                customerServiceViewModel.goToOtherActivityComplete()
            }
        }
    }


    class ViewPagerAdapter(activity : BaseActivity) : FragmentStateAdapter(activity){
        override fun createFragment(position: Int): BaseFragment {
            // Position 0 builds the report page, and any other position builds the reply page,
            // with the count fixed at two.
            return if (position == 0){
                ReportProblemFragment()
            } else {
                CheckReplyFragment()
            }
        }

        override fun getItemCount(): Int = 2
    }

    private fun setViewPager(){
        val adapter = ViewPagerAdapter(this)
        // Swiping is turned off, so the visible page changes only when the view model's index
        // changes.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
    }
}
