/*
 * Binds a segmented button group so that each change of selected position is passed to the view
 * model's setCustomerServiceContent.
 */
package com.ralmelor.lsjplay.customerService

import androidx.databinding.BindingAdapter
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup

@BindingAdapter("customerServiceSegment")
fun bindCustomerServiceSegmentGroup(_segmentGroup: SegmentedButtonGroup, _viewModel: CustomerServiceViewModel) {
    _segmentGroup.setOnPositionChangedListener(object : SegmentedButtonGroup.OnPositionChangedListener {
        override fun onPositionChanged(position: Int) {
            _viewModel.setCustomerServiceContent(position)
        }
    })
}
