/*
 * Lists Message items in a RecyclerView with two row kinds: a loading placeholder and a message
 * row. Each item's own viewType selects the kind. ListAdapter compares each new list from
 * submitList against the current one using DiffCallback. The click listener is held by the adapter
 * and handed to every message row when it is bound.
 */
package com.ralmelor.lsjplay.message

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.databinding.ListLoadingBinding
import com.ralmelor.lsjplay.databinding.MessageBinding

/**
 * This [MessageAdapter] use [DiffUtil] ,
 * when the data changed, it handle the RecyclerView item animation
 * and only update the part which has changed.
 */
//RecyclerView的設定與設定行為(如果有行為)
class MessageAdapter : ListAdapter<Message, RecyclerView.ViewHolder>(DiffCallback) {

    private val tag = "MessageAdapter"
    private val messageViewType = MessageViewType()

    /**
     * The row type is the item's viewType field, so items keep the message type unless they are
     * built with the loading value.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    //宣告ViewHolder面貌
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType that isn't the loading value gets a message row.
        return if (viewType == messageViewType.loading) {
            LoadingViewHolder.from(parent)
        } else {
            MessageViewHolder.from(parent)
        }
    }

    //生成時綁定所有item的值
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)//取得一個列表中Item物件
        // Loading rows need no data, so only message rows are bound.
        when (holder) {
            is MessageViewHolder -> {
                holder.bind(message, onItemClickListener)
            }
        }
    }

    class MessageViewHolder private constructor(
        val binding: MessageBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        //設定Item的行為
        fun bind(message: Message,onItemClickListener: OnItemClickListener?) {
            binding.apply {
                this.message = message
                // The listener is read when the row is bound, so rows bound before
                // setOnItemClickListener ignore taps until they are bound again.
                mainContent.setOnClickListener {
                    onItemClickListener?.onItemClick(message)
                }
                // Applies the new message immediately, so a recycled row does not briefly show the
                // previous item.
                executePendingBindings()
            }
        }

        companion object {
            //讓fragment可以自己創造ViewHolder去使用
            fun from(parent: ViewGroup): MessageViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = MessageBinding.inflate(layoutInflater, parent, false)
                return MessageViewHolder(binding)
            }
        }
    }

    class LoadingViewHolder private constructor(
        val binding: ListLoadingBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): LoadingViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListLoadingBinding.inflate(layoutInflater, parent, false)
                return LoadingViewHolder(binding)
            }
        }
    }

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(_listener: OnItemClickListener) {
        onItemClickListener = _listener
    }

    fun interface OnItemClickListener {
        fun onItemClick(message: Message)
    }

    /**
     * Both checks use the data class equality over all five fields. An item whose title changes is
     * therefore treated as a removal plus an insertion rather than an in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Message>() {
        override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
            return oldItem == newItem
        }
    }
}
