/*
 * Data binding adapters that fill the text of a ticket record row and connect the record list and
 * its scrolling to the adapter and the view model. The label adapters pick string resources by the
 * record's viewType. The text adapters show the base field when ToolUtil.systemIsZhTW is true.
 * Otherwise they show cDesc, cDetail or cType, falling back to the base field when that value is
 * empty. The scroll adapter asks the view model for more records when the list reaches its end.
 */
package com.ralmelor.lsjplay.ticket

import android.text.Html
import android.text.Spanned
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.R
import com.ralmelor.lsjplay.manager.ToolUtil

@BindingAdapter(value = ["ticketRecordFirstTitle"])
fun bindTicketRecordFirstTitle(_textView: TextView, _ticketRecord: TicketRecord) {
    val type = TicketRecordViewType()
    // Every viewType other than receive and cost gets the expiry label.
    when (_ticketRecord.viewType) {
        type.receive -> _textView.text = _textView.context.getString(R.string.receive_date)
        type.cost -> _textView.text = _textView.context.getString(R.string.consume_date)
        else -> _textView.text = _textView.context.getString(R.string.expiry_date)
    }
}

@BindingAdapter(value = ["ticketRecordSecondTitle"])
fun bindTicketRecordSecondTitle(_textView: TextView, _ticketRecord: TicketRecord) {
    val type = TicketRecordViewType()
    // Records that are neither receive nor cost show only the first two characters of the code
    // string.
    when (_ticketRecord.viewType) {
        type.receive -> {
            _textView.text = _textView.context.getString(R.string.order_no)
        }
        type.cost -> {
            _textView.text = _textView.context.getString(R.string.consume_detail)
        }
        else -> _textView.text = _textView.context.getString(R.string.code).substring(0, 2)
    }
}

@BindingAdapter(value = ["ticketRecordSecondText"])
fun bindTicketRecordSecondText(_textView: TextView, _ticketRecord: TicketRecord) {
    _textView.text = if (ToolUtil.systemIsZhTW) {
        _ticketRecord.desc
    } else {
        val cDesc = _ticketRecord.cDesc
        if (cDesc.isEmpty()) _ticketRecord.desc else cDesc
    }
}

@BindingAdapter(value = ["ticketRecordDescText"])
fun bindTicketRecordDescText(_textView: TextView, _ticketRecord: TicketRecord) {
    val type = TicketRecordViewType()
    // Only cost records parse their detail as HTML. Receive and other records show it as plain
    // text, even though those two branches are otherwise the same.
    when (_ticketRecord.viewType) {
        type.receive -> {
            _textView.text = if (ToolUtil.systemIsZhTW) {
                _ticketRecord.detail
            } else {
                val cDetail = _ticketRecord.cDetail
                if (cDetail.isEmpty()) _ticketRecord.detail else cDetail
            }
        }
        type.cost -> {
            _textView.text = if (ToolUtil.systemIsZhTW) {
                getHtmlSpan(_ticketRecord.detail)
            } else {
                val cDetail = _ticketRecord.cDetail
                getHtmlSpan(if (cDetail.isEmpty()) _ticketRecord.detail else cDetail)
            }
        }
        else -> {
            _textView.text = if (ToolUtil.systemIsZhTW) {
                _ticketRecord.detail
            } else {
                val cDetail = _ticketRecord.cDetail
                if (cDetail.isEmpty()) _ticketRecord.detail else cDetail
            }
        }
    }
}


private fun getHtmlSpan(_text: String): Spanned {
    // FROM_HTML_MODE_LEGACY separates block elements with blank lines, and this overload needs API
    // level 24.
    return Html.fromHtml(_text, Html.FROM_HTML_MODE_LEGACY)
}

@BindingAdapter(value = ["ticketRecordTicketWay"])
fun bindTicketRecordTicketWay(_textView: TextView, _ticketRecord: TicketRecord) {
    _textView.text = if (ToolUtil.systemIsZhTW) {
        _ticketRecord.type
    } else {
        val cType = _ticketRecord.cType
        if (cType.isEmpty()) _ticketRecord.type else cType
    }
}

@BindingAdapter(value = ["ticketRecordRecycler"])
fun bindTicketRecordRecycler(
    _recycler: RecyclerView,
    _list: List<TicketRecord>?
) {
    (_recycler.adapter as TicketRecordAdapter).submitList(_list)
}

@BindingAdapter(value = ["ticketRecordScroll"])
fun bindTicketRecordScroll(
    _recycler: RecyclerView,
    _viewModel: TicketRecordViewModel
) {
    _recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Request more records once scrolling down reaches the bottom
            if (dy > 0) {
                if (!recyclerView.canScrollVertically(1)) {
                    _viewModel.setLoadMore()
                }
            }
        }
    })
}
