/*
 * Keeps app-wide registries of live BaseActivity and BaseFragment instances keyed by name, plus,
 * for each key, a list of string values whose last entry counts as the latest. The constants are
 * names for callers to use as keys. The instance maps and the key lists are independent, and
 * callers put and remove entries in each themselves. finishAllActivityExceptLoginActivity walks
 * the activity map and finishes every entry whose key differs from the one passed in.
 */
package com.ralmelor.lsjplay.manager

import com.ralmelor.lsjplay.base.BaseActivity
import com.ralmelor.lsjplay.base.BaseFragment

object ActivityObject {
    private const val tag = "ActivityObject"
    /**
     * Putting under an existing key replaces the earlier instance. LinkedHashMap iterates in the
     * order keys were first inserted.
     */
    var activityMap: MutableMap<String, BaseActivity> = LinkedHashMap()
    /**
     * Each key maps to a list used like a stack; removeActivityKey deletes the key once its list
     * is empty, so a present key always has at least one value.
     */
    var activityKeyMap: MutableMap<String, ArrayList<String>> = LinkedHashMap()
    var fragmentMap: MutableMap<String, BaseFragment> = LinkedHashMap()
    var fragmentKeyMap: MutableMap<String, ArrayList<String>> = LinkedHashMap()

    const val ACT_COVER = "CoverActivity"
    const val ACT_LOGIN = "LoginActivity"
    const val ACT_MAIN = "MainActivity"
    const val ACT_FORGET_PWD = "ForgetPwdActivity"
    const val ACT_WEB_VIEW = "WebViewActivity"
    const val ACT_MEMBER = "MemberActivity"
    const val ACT_TICKET_RECORD = "TicketRecordActivity"
    const val ACT_LIST = "ListActivity"
    const val ACT_VIDEO = "VideoActivity"
    const val ACT_MESSAGE = "MessageActivity"
    const val ACT_MISSION = "MissionActivity"
    const val ACT_CUSTOMER_SERVICE = "CustomerServiceActivity"

    const val FRG_SHOP = "ShopFragment"
    const val FRG_DAILY = "DailyFragment"
    const val FRG_RECORD = "RecordFragment"
    const val FRG_REPORT_PROBLEM = "ReportProblemFragment"
    const val FRG_CHECK_REPLY = "CheckReplyFragment"

    const val OTHER_NOTIFY_SETTING = "NotifySetting"
    const val OTHER_LANGUAGE_SETTING = "LanguageSetting"

    fun putActivity(_key: String, _baseActivity: BaseActivity) {
        activityMap[_key] = _baseActivity
    }

    fun getActivity(_key: String): BaseActivity? {
        return activityMap[_key]
    }

    fun removeActivity(_key: String) {
        activityMap.remove(_key)
    }

    /**
     * Appends to the key's list, creating the list on first use; duplicate values are stored again
     * rather than ignored.
     */
    fun putActivityKey(_key: String, _value: String) {
        if (activityKeyMap.containsKey(_key)) {
            activityKeyMap[_key]?.add(_value)
        } else {
            val keyArrayList = ArrayList<String>().apply {
                add(_value)
            }
            activityKeyMap[_key] = keyArrayList
        }
    }

    /**
     * Returns the most recently appended value, or an empty string when the key is absent.
     * Example: after putting A then B under a key it returns B; after removing B it returns A.
     */
    fun getLatestActivityKey(_key: String): String {
        return if (activityKeyMap.containsKey(_key)) {
            activityKeyMap[_key]!![activityKeyMap[_key]!!.size - 1]
        } else {
            ""
        }
    }

    /**
     * remove drops only the first matching value, so a value added twice needs two removals.
     * Deleting the emptied key keeps getLatestActivityKey from indexing an empty list.
     */
    fun removeActivityKey(_key: String, _value: String) {
        if (activityKeyMap.containsKey(_key)) {
            activityKeyMap[_key]?.remove(_value)
            if (activityKeyMap[_key]!!.size == 0) {
                activityKeyMap.remove(_key)
            }
        }
    }


    fun putFragment(_key: String, _baseFragment: BaseFragment) {
        fragmentMap[_key] = _baseFragment
    }

    fun getFragment(_key: String): BaseFragment? {
        return fragmentMap[_key]
    }

    fun removeFragment(_key: String) {
        fragmentMap.remove(_key)
    }


    /**
     * Same list handling as putActivityKey, applied to fragmentKeyMap.
     */
    fun putFragmentKey(_key: String, _value: String) {
        if (fragmentKeyMap.containsKey(_key)) {
            fragmentKeyMap[_key]?.add(_value)
        } else {
            val keyArrayList = ArrayList<String>().apply {
                add(_value)
            }
            fragmentKeyMap[_key] = keyArrayList
        }
    }

    fun getLatestFragmentKey(_key: String): String {
        return if (fragmentKeyMap.containsKey(_key)) {
            fragmentKeyMap[_key]!![fragmentKeyMap[_key]!!.size - 1]
        } else {
            ""
        }
    }

    fun removeFragmentKey(_key: String, _value: String) {
        if (fragmentKeyMap.containsKey(_key)) {
            fragmentKeyMap[_key]?.remove(_value)
            if (fragmentKeyMap[_key]!!.size == 0) {
                fragmentKeyMap.remove(_key)
            }
        }
    }

    /**
     * Finishes every registered activity whose key is not equal to _key. It does not remove
     * entries from activityMap itself.
     */
    fun finishAllActivityExceptLoginActivity(_key: String) {
        for (_actKey in activityMap.keys) {
            if (_actKey.compareTo(_key) != 0) {
                activityMap[_actKey]?.finish()
            }
        }
    }
}
