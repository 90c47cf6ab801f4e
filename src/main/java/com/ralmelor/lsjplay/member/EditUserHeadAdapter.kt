/*
 * Shows the selectable avatar choices in a RecyclerView list. Submitted Choose lists are diffed by
 * DiffCallback, each row is inflated through ChooseViewHolder.from and bound to its Choose, and a
 * tap on the row's main content passes that item's title to the registered OnItemClickListener.
 * The listener is captured when a row is bound, so a listener set after rows are shown reaches
 * those rows only once they are bound again.
 */
package com.ralmelor.lsjplay.member

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.databinding.ChooseUserHeadBinding

class EditUserHeadAdapter : ListAdapter<Choose, EditUserHeadAdapter.ChooseViewHolder>(DiffCallback) {

    private val tag = this::class.java.simpleName

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        /**
         * 回傳頭貢圖片名稱。
         */
        fun onItemClick(avatar: String)
    }

    companion object DiffCallback : DiffUtil.ItemCallback<Choose>() {

        /**
         * Identity uses Choose's equals, while contents compare only isChoose, so a change in
         * selection is what marks a kept item for rebinding.
         */
        override fun areItemsTheSame(oldItem: Choose, newItem: Choose): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Choose, newItem: Choose): Boolean {
            return oldItem.isChoose == newItem.isChoose
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseViewHolder {
        return ChooseViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ChooseViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClickListener)
    }

    fun setOnItemClickListener(_listener: OnItemClickListener) {
        onItemClickListener = _listener
    }

    class ChooseViewHolder private constructor(val binding: ChooseUserHeadBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(choose: Choose, onItemClickListener: OnItemClickListener?) {
            binding.run {
                this.choose = choose
                mainContent.setOnClickListener {
                    onItemClickListener?.onItemClick(choose.title)
                }
                // Applies the new Choose now rather than on the next frame, so a recycled row does
                // not briefly show its previous item.
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): ChooseViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ChooseUserHeadBinding.inflate(layoutInflater, parent, false)
                return ChooseViewHolder(binding)
            }
        }
    }
}
