/*
 * Slows the smooth scroll of this layout manager to a fixed 150 ms per inch. Each call builds a
 * new LinearSmoothScroller that uses that pace and sends it to the requested position.
 */
package com.ralmelor.lsjplay.mainBanner

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smooth scroll runs slower, so the banner glides to the next page.
 */
class SmoothLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // The pace in milliseconds per pixel is 150 divided by the density, so at 480 dpi
                // one pixel takes 0.3125 ms and a 1080-pixel page takes about 338 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }
        }
        // The target must be set before startSmoothScroll, because the scroller reads it when it
        // starts.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 150f
    }
}
