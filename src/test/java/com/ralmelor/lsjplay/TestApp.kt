package com.ralmelor.lsjplay

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.AppHost
import standin.StandInServer

/**
 * What the tests share: the stand-in server, accounts on it, and the app started from its icon the
 * way a user starts it (AppHost follows the screens it opens).
 */
object TestApp {
    const val PASSWORD = "secret123"

    val server: StandInServer
        get() = StandInServer.start()

    val context: Context
        get() = RuntimeEnvironment.getApplication()

    /**
     * The nanosecond suffix gives each call a different address, so repeated registrations in one
     * run do not share an email.
     */
    fun newEmail(): String = "player${System.nanoTime()}@example.com"

    /** Registers an account on the server and stores its token the way a login does. */
    fun storeSignedInAccount(): String {
        val email = newEmail()
        val token = server.register(email, PASSWORD)
        // commit, not apply: the token is written before this returns, so a launch right after
        // finds it.
        context.getSharedPreferences("userLogin", Context.MODE_PRIVATE).edit().putString("token", token).commit()
        return email
    }

    /** The token the app has stored (empty before a login). */
    fun token(): String = context.getSharedPreferences("userLogin", Context.MODE_PRIVATE).getString("token", "")!!

    /** The last JSON body the app sent on this path. */
    fun body(path: String): JsonObject = JsonParser.parseString(server.lastBody(path)).asJsonObject

    /** What another device of the same account does: a call straight to the server with the token. */
    fun post(path: String, vararg kv: Pair<String, Any>): JsonObject {
        val body = JsonObject().apply {
            addProperty("token", token())
            // Every value is sent as a JSON string, e.g. 5 becomes "5"; a pair keyed token
            // replaces the stored token added above.
            kv.forEach { (k, v) -> addProperty(k, v.toString()) }
        }
        val http = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        // A reply status of 400 or above makes inputStream throw IOException, so an error reply
        // fails the call instead of giving JSON.
        return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject
    }

    /** Starts the app with no stored token; it lands on the login screen. */
    fun launch(): Activity = AppHost.launchApp()

    /** Starts the app with a stored token; it logs in by itself and lands on the lobby. */
    fun launchSignedIn(): Activity {
        storeSignedInAccount()
        return AppHost.launchApp()
    }

    fun <T : ViewDataBinding> binding(activity: Activity): T =
        DataBindingUtil.findBinding((activity.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))!!

    fun <T : ViewDataBinding> binding(view: View): T = DataBindingUtil.findBinding(view)!!

    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()

    fun string(id: Int): String = context.getString(id)

    /** A pull-to-refresh gesture: the layout hands it to the listener the binding set. */
    fun pull(swipe: SwipeRefreshLayout): Activity {
        // The layout has no public getter for its listener, so the private field is read; the
        // spinner state is left as it was.
        val listenerField = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listenerField.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        return AppHost.settle()
    }

    /**
     * The fragment's view destroyed and made again while the fragment stays, as on a return from a
     * back stack; the new view takes the old one's place. Gives the new view's binding.
     */
    fun <T : ViewDataBinding> recreateView(fragment: Fragment): T {
        val old = fragment.requireView()
        val container = old.parent as ViewGroup
        // commitNow runs each transaction at once, so the view is destroyed and rebuilt before the
        // next line runs.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        container.removeView(old)
        container.addView(fragment.requireView())
        AppHost.settle()
        return binding(fragment.requireView())
    }

    /** Taps a view and lets the app run until it is quiet again. */
    fun tap(view: View): Activity {
        view.performClick()
        return AppHost.settle()
    }
}
