/*
 * Base for fragments that logs every lifecycle callback under the subclass's simple class name and
 * keeps the fragment registered in ActivityObject from onCreate to onDestroy. onCreate must set
 * fTag before initInstance, because the key is built from it. Registration stores the fragment
 * under its key and the key under its tag, and onDestroy removes both with the same values.
 */
package com.ralmelor.lsjplay.base

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.Fragment

import com.ralmelor.lsjplay.manager.ActivityObject

abstract class BaseFragment: Fragment() {
    protected lateinit var fTag: String
    protected lateinit var parentActivity: BaseActivity
    private lateinit var fragmentKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fTag = this::class.java.simpleName
        Log.e(fTag, "onCreate")

        initInstance()
        putFragmentToActivityObject()
    }

    private fun initInstance() {
        // The key joins the tag with the text between the first braces of toString(), so a
        // toString of Foo{1a2b} (...) under tag Foo gives Foo@1a2b.
        fragmentKey = fTag + "@" + this.toString().substring(this.toString().indexOf("{") + 1, this.toString().indexOf("}"))
        Log.e(fTag, "fragmentKey $fragmentKey")
        // The host activity has to extend BaseActivity for this cast, and requireActivity throws
        // if the fragment is not attached.
        parentActivity = requireActivity() as BaseActivity
    }

    private fun putFragmentToActivityObject() {
        ActivityObject.putFragment(fragmentKey, this)
        ActivityObject.putFragmentKey(fTag, fragmentKey)
    }

    override fun onStart() {
        super.onStart()
        Log.e(fTag, "onStart")
    }

    override fun onResume() {
        super.onResume()
        Log.e(fTag, "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.e(fTag, "onPause")
    }

    override fun onStop() {
        super.onStop()
        Log.e(fTag, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.e(fTag, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e(fTag, "onDestroy")

        // Uses the same fragmentKey and fTag that were passed in putFragmentToActivityObject, so
        // the pair added in onCreate is removed.
        ActivityObject.removeFragment(fragmentKey)
        ActivityObject.removeFragmentKey(fTag, fragmentKey)
    }
}
