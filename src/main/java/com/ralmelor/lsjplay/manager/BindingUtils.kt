/*
 * Defines data-binding adapters that layouts use through custom attributes. bindImg chooses how to
 * show an image from the form of its string. A data URI is base64-decoded, the js_error marker
 * shows the broken-image drawable, and an R.drawable name is looked up as a resource. Anything
 * else goes to Glide as a path or URL, and empty input hides the view. The other adapters turn
 * booleans into visibility, an int into text, and set the refresh spinner's colour.
 */
package com.ralmelor.lsjplay.manager

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ralmelor.lsjplay.R

/**
 * Binding adapter 變數
 */

@BindingAdapter("loadImg")
fun bindImg(_imgView: ImageView, _imgData: String?) {
    if (!_imgData.isNullOrEmpty()) {
        _imgView.visibility = View.VISIBLE
        //基本64格式
        if (_imgData.startsWith("data")) {
            // Only the text after the first comma is decoded: for "data:image/png;base64,XYZ" that
            // is "XYZ". With no comma, indexOf gives -1 and the whole string is decoded.
            var decodeBase64 =
                Base64.decode(_imgData.substring(_imgData.indexOf(",") + 1), Base64.NO_WRAP)
            var bitmap = BitmapFactory.decodeByteArray(decodeBase64, 0, decodeBase64.size)
            // The locally decoded bitmap shows as the placeholder while Glide loads the same
            // bytes.
            var placeholderBitmapDrawable = BitmapDrawable(_imgView.context.resources, bitmap)
            Glide.with(_imgView.context)
                .load(Base64.decode(_imgData.substring(_imgData.indexOf(",") + 1), Base64.NO_WRAP))
                .apply(
                    RequestOptions()
                        //這欄應該是64圖顯示
                        .placeholder(placeholderBitmapDrawable)
                        //這欄是圖錯誤顯示
                        .error(R.drawable.vector_broken_img_brownish_gray)
                )
                .into(_imgView)
        } else if (_imgData.startsWith("js_error")) {
            // Placeholder and error are both the broken-image drawable, so that is what the view
            // shows for this marker.
            Glide.with(_imgView.context)
                .load("")
                .apply(
                    RequestOptions()
                        //這欄就是圖等候顯示
                        .placeholder(R.drawable.vector_broken_img_brownish_gray)
                        //這欄是圖錯誤顯示
                        .error(R.drawable.vector_broken_img_brownish_gray)
                )
                .into(_imgView)
        } else if (_imgData.startsWith("R.drawable")) {
            // Skips the 11 characters of "R.drawable.", so "R.drawable.ic_x" gives "ic_x".
            // getIdentifier returns 0 when no drawable has that name.
            var drawableName = _imgData.substring(11)
            var resId: Int =
                _imgView.resources.getIdentifier(
                    drawableName,
                    "drawable",
                    _imgView.context.packageName
                )
            _imgView.setImageResource(resId)
        } else {
            Glide.with(_imgView.context)
                .load(_imgData)
                .apply(
                    RequestOptions()
                        //這欄就是圖等候顯示
                        .placeholder(R.drawable.vector_load_img_brownish_gray)
                        //這欄是圖錯誤顯示
                        .error(R.drawable.vector_broken_img_brownish_gray)
                )
                .into(_imgView)
        }
    } else {
        // Clearing the drawable as well as hiding the view means a recycled view keeps no image
        // from earlier data.
        _imgView.setImageDrawable(null)
        _imgView.visibility = View.GONE
    }
}

/**
 * Handles android:visibility when it is bound to a Boolean: false gives GONE rather than
 * INVISIBLE, so the view takes up no space.
 */
@BindingAdapter("android:visibility")
fun setVisibility(
    _view: View,
    _value: Boolean
) {
    _view.visibility = if (_value) View.VISIBLE else View.GONE
}

/**
 * The inverse of setVisibility: true hides the view with GONE and false shows it.
 */
@BindingAdapter("oppositeVisibility")
fun setOppositeVisibility(
    _view: View,
    _value: Boolean
) {
    _view.visibility = if (_value) View.GONE else View.VISIBLE
}

@BindingAdapter("intText")
fun bindIntText(_textView: TextView, _value: Int) {
    // Converting the number to a string first means the Int is shown as digits rather than being
    // taken as a string resource id.
    _textView.text = _value.toString()
}

@BindingAdapter("setRefreshColor")
fun bindSwipeRefreshColor(_swipeRefresh: SwipeRefreshLayout, _value: Int) {
    // Resolves R.color.colorPrimary against the layout's context and sets it as the spinner's only
    // colour.
    _swipeRefresh.setColorSchemeColors(
        ContextCompat.getColor(
            _swipeRefresh.context,
            R.color.colorPrimary
        )
    )
}
