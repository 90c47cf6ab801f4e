/*
 * Binding adapter that fills a TextView with a Choose's title, choosing which title by system
 * locale.
 */
package com.ralmelor.lsjplay.choose

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ralmelor.lsjplay.manager.ToolUtil

@BindingAdapter("chooseTitle")
fun bindChooseTitle (_textView: TextView, _choose: Choose?) {
  // A null Choose leaves the TextView's current text unchanged.
  _choose?.let {
    _textView.text = if (ToolUtil.systemIsZhTW) {
      _choose.title
    } else {
      // When cnTitle is empty, title is shown instead.
      _choose.cnTitle.ifEmpty {
        _choose.title
      }
    }
  }
}
