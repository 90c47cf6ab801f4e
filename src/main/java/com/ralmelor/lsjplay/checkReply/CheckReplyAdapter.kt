/*
 * RecyclerView adapter that shows ReportReply items as either a loading row or a reply row,
 * choosing the row by each item's viewType. ListAdapter diffs submitted lists with DiffCallback.
 * onCreateViewHolder compares the view type with ReportReplyViewType's loading value.
 * onBindViewHolder binds only reply rows and passes them the listener set through
 * setOnItemClickListener.
 */
package com.ralmelor.lsjplay.checkReply

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.databinding.CheckReplyBinding
import com.ralmelor.lsjplay.databinding.ListLoadingBinding

class CheckReplyAdapter() : ListAdapter<ReportReply, RecyclerView.ViewHolder>(DiffCallback) {
    private val tag = "CheckReplyAdapter"

    /**
     * Both callbacks use ReportReply's equals and compare no separate id, so an item counts as the
     * same item only when it is also equal.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ReportReply>() {
        override fun areItemsTheSame(oldItem: ReportReply, newItem: ReportReply): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ReportReply, newItem: ReportReply): Boolean {
            return oldItem == newItem
        }
    }

    private val reportReplyViewType = ReportReplyViewType()

    /**
     * The view type comes from the item itself, so a loading row is an entry in the submitted
     * list.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // Only the loading value gets the loading layout, and every other view type falls to
            // the reply row.
            reportReplyViewType.getLoading() -> LoadingViewHolder.from(parent)
            else -> ReplyViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val reply = getItem(position)
        // Loading rows have nothing to bind, so only ReplyViewHolder is handled.
        when(holder) {
            is ReplyViewHolder -> {
                holder.bind(reply, onItemClickListener)
            }
        }
    }

    /**
     * The listener is passed to a row when the row is bound, so setting it later affects only rows
     * bound after that.
     */
    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(reportReply: ReportReply)
    }

    fun setOnItemClickListener(_listener: OnItemClickListener) {
        onItemClickListener = _listener
    }

    class ReplyViewHolder private constructor(val binding: CheckReplyBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup) : ReplyViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = CheckReplyBinding.inflate(layoutInflater, parent, false)
                return ReplyViewHolder(binding)
            }
        }

        fun bind(reportReply: ReportReply, onItemClickListener: OnItemClickListener?) {
            binding.reportReply = reportReply
            // The lambda captures the listener given to bind. If that listener is null, the click
            // does nothing.
            binding.checkBtn.setOnClickListener {
                onItemClickListener?.onItemClick(reportReply)
            }
            // Applies the new reportReply at once, so a recycled row does not show the old item
            // before the next frame.
            binding.executePendingBindings()
        }
    }

    class LoadingViewHolder private constructor(val binding: ListLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): LoadingViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ListLoadingBinding.inflate(inflater, parent, false)
                return LoadingViewHolder(binding)
            }
        }
    }
}
