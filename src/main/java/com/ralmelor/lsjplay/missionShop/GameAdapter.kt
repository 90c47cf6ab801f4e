/*
 * Shows Choose entries as data-bound ShopGameBinding rows, where a tap anywhere on the row's main
 * content reports that entry. Submitted lists are diffed with DiffCallback, rows are inflated
 * through GameViewHolder.from, and each bind passes the listener held at that time. The listener
 * must therefore be set before the list is shown.
 */
package com.ralmelor.lsjplay.missionShop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.choose.Choose
import com.ralmelor.lsjplay.databinding.ShopGameBinding

class GameAdapter : ListAdapter<Choose, GameAdapter.GameViewHolder>(DiffCallback) {

    private val tag = "GameAdapter"
    private var onItemClickListener: OnItemClickListener? = null

    class GameViewHolder private constructor(val binding: ShopGameBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            fun from(parent: ViewGroup): GameViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ShopGameBinding.inflate(layoutInflater, parent, false)
                return GameViewHolder(binding)
            }
        }

        /**
         * The lambda captures the listener given at bind time, so a null listener makes the tap a
         * no-op until the row is rebound. executePendingBindings pushes the new entry into the
         * views immediately.
         */
        fun bind(item: Choose, _onItemClickListener : OnItemClickListener?){
            binding.choose = item
            binding.mainContent.setOnClickListener {
                _onItemClickListener?.onItemClick(item)
            }
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        return GameViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClickListener)
    }

    /**
     * Item identity uses ==, but the content check compares only isChoose and ignores every other
     * field. For example, two matched entries that both have isChoose true count as unchanged.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Choose>() {
        override fun areItemsTheSame(oldItem: Choose, newItem: Choose): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Choose, newItem: Choose): Boolean {
            return oldItem.isChoose == newItem.isChoose
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: Choose)
    }

    fun setOnItemClickListener(_listener: OnItemClickListener) {
        onItemClickListener = _listener
    }

}
