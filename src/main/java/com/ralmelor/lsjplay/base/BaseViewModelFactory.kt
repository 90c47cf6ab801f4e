/*
 * Builds the app's view models from a Class token, passing the stored Application to the matching
 * constructor. The when expression tests each listed class in turn and returns the first match,
 * cast unchecked to T. A class that no branch accepts throws IllegalArgumentException.
 */
package com.ralmelor.lsjplay.base

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ralmelor.lsjplay.cover.CoverViewModel
import com.ralmelor.lsjplay.customerService.CustomerServiceViewModel
import com.ralmelor.lsjplay.forgetPwd.ForgetPwdViewModel
import com.ralmelor.lsjplay.list.ListViewModel
import com.ralmelor.lsjplay.login.LoginViewModel
import com.ralmelor.lsjplay.main.MainViewModel
import com.ralmelor.lsjplay.member.MemberViewModel
import com.ralmelor.lsjplay.message.MessageViewModel
import com.ralmelor.lsjplay.mission.MissionViewModel
import com.ralmelor.lsjplay.ticket.TicketRecordViewModel
import com.ralmelor.lsjplay.webView.WebViewViewModel

open class BaseViewModelFactory(private val app: Application): ViewModelProvider.Factory {
    /**
     * The cast is unchecked because the when expression yields a concrete model type that the
     * compiler cannot tie to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass equals the listed class or is a supertype of
        // it, so a request for a type shared by several listed models gets whichever branch comes
        // first.
        return when {
            modelClass.isAssignableFrom(BaseViewModel::class.java) -> {
                BaseViewModel(app)
            }
            modelClass.isAssignableFrom(CoverViewModel::class.java) -> {
                CoverViewModel(app)
            }
            modelClass.isAssignableFrom(CustomerServiceViewModel::class.java) -> {
                CustomerServiceViewModel(app)
            }
            modelClass.isAssignableFrom(ForgetPwdViewModel::class.java) -> {
                ForgetPwdViewModel(app)
            }
            modelClass.isAssignableFrom(ListViewModel::class.java) -> {
                ListViewModel(app)
            }
            modelClass.isAssignableFrom(LoginViewModel::class.java) -> {
                LoginViewModel(app)
            }
            modelClass.isAssignableFrom(MainViewModel::class.java) -> {
                MainViewModel(app)
            }
            modelClass.isAssignableFrom(MemberViewModel::class.java) -> {
                MemberViewModel(app)
            }
            modelClass.isAssignableFrom(MessageViewModel::class.java) -> {
                MessageViewModel(app)
            }
            modelClass.isAssignableFrom(MissionViewModel::class.java) -> {
                MissionViewModel(app)
            }
            modelClass.isAssignableFrom(TicketRecordViewModel::class.java) -> {
                TicketRecordViewModel(app)
            }
            modelClass.isAssignableFrom(WebViewViewModel::class.java) -> {
                WebViewViewModel(app)
            }
            else -> {
                // Reached when modelClass is neither one of the listed classes nor a supertype of
                // one.
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        } as T
    }
}
