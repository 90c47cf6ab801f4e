/*
 * Shows a game's tags as data-bound rows in a RecyclerView. ListAdapter compares each new list
 * with the old one through DiffCallback. Each row inflates ListTagBinding and gets its MainGameTag
 * through the binding variable.
 */
package com.ralmelor.lsjplay.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.databinding.ListTagBinding
import com.ralmelor.lsjplay.main.MainGameTag

class ListTagAdapter : ListAdapter<MainGameTag, ListTagAdapter.TagViewHolder>(DiffCallback) {

    private val tag: String = "ListTagAdapter"

    //================================================================RecyclerViewFun
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The private constructor means view holders are only built through from, which inflates the
     * binding.
     */
    class TagViewHolder private constructor(val binding: ListTagBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mainGameTag: MainGameTag) {
            binding.mainGameTag = mainGameTag
            // Applies the binding at once, so a recycled row shows the new tag before it is
            // measured and drawn.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): TagViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing false leaves the view unattached, because RecyclerView attaches rows
                // itself.
                val binding = ListTagBinding.inflate(layoutInflater, parent, false)
                return TagViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use ==, so a tag whose fields change counts as a different item and is removed
     * and inserted rather than updated in place.
     */
    companion object DiffCallback: DiffUtil.ItemCallback<MainGameTag>() {
        override fun areItemsTheSame(oldItem: MainGameTag, newItem: MainGameTag): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MainGameTag, newItem: MainGameTag): Boolean {
            return oldItem == newItem
        }
    }
}
