/*
 * Shows a list of MainGame items in four row layouts, chosen by each item's viewType: a title row,
 * two game layouts and an empty row. As a ListAdapter it compares each newly submitted list with
 * the previous one using DiffCallback and animates the changes. The title row's more button and
 * each game row's button report to one listener set through setOnItemClickListener. Empty rows
 * bind nothing and take no clicks.
 */
package com.ralmelor.lsjplay.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.databinding.MainGameEmptyBinding
import com.ralmelor.lsjplay.databinding.MainGameTitleBinding
import com.ralmelor.lsjplay.databinding.MainGameType1Binding
import com.ralmelor.lsjplay.databinding.MainGameType2Binding

class MainAdapter : ListAdapter<MainGame ,RecyclerView.ViewHolder>(DiffCallback){
    private var onItemClickListener: OnItemClickListener? = null
    private val tag : String = "MainAdapter"
    /**
     * Holds the viewType constants that onCreateViewHolder compares against. Items must carry one
     * of these values.
     */
    private val mainGameViewType = MainGameViewType()

    override fun getItemViewType(position: Int): Int {
        // The layout is chosen by the item itself, not by its position in the list.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            mainGameViewType.title -> TitleViewHolder.from(parent)
            mainGameViewType.type1 -> Type1ViewHolder.from(parent)
            mainGameViewType.type2 -> Type2ViewHolder.from(parent)
            mainGameViewType.empty -> EmptyViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * EmptyViewHolder falls through to the else branch, so it is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder){
            is TitleViewHolder -> {
                holder.bind(getItem(position), onItemClickListener)
            }
            is Type1ViewHolder -> {
                holder.bind(getItem(position), onItemClickListener)
            }
            is Type2ViewHolder -> {
                holder.bind(getItem(position), onItemClickListener)
            }
            else -> {}
        }

    /**
     * The listener is passed in when a row is bound. Rows bound before this call capture null, and
     * their clicks do nothing until they are bound again.
     */
    fun setOnItemClickListener(_listener: OnItemClickListener){
        onItemClickListener = _listener
    }

    class TitleViewHolder private constructor(val binding : MainGameTitleBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(mainGame:MainGame, onItemClickListener: OnItemClickListener?){
            binding.mainGame = mainGame
            // Holders are recycled, so the click listener is set again on every bind. That way a
            // click reports the item currently shown.
            binding.moreBtn.setOnClickListener {
                onItemClickListener?.onTitleClick(mainGame)
            }
            // Applies the new binding right away, so a recycled row does not show the previous
            // item's data for a frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup) : TitleViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated with attachToParent false, because RecyclerView adds the row view to
                // itself.
                val binding  = MainGameTitleBinding.inflate(layoutInflater,parent,false)
                return TitleViewHolder(binding)
            }
        }
    }

    class Type1ViewHolder private constructor(val binding : MainGameType1Binding) : RecyclerView.ViewHolder(binding.root){
        fun bind(mainGame:MainGame, onItemClickListener: OnItemClickListener?){
            binding.mainGame = mainGame
            binding.btn.setOnClickListener {
                onItemClickListener?.onGameClick(mainGame)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup) : Type1ViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding  = MainGameType1Binding.inflate(layoutInflater,parent,false)
                return Type1ViewHolder(binding)
            }
        }
    }

    class Type2ViewHolder private constructor(val binding : MainGameType2Binding) : RecyclerView.ViewHolder(binding.root){
        fun bind(mainGame:MainGame, onItemClickListener: OnItemClickListener?){
            binding.mainGame = mainGame
            binding.btn.setOnClickListener {
                onItemClickListener?.onGameClick(mainGame)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup) : Type2ViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding  = MainGameType2Binding.inflate(layoutInflater,parent,false)
                return Type2ViewHolder(binding)
            }
        }
    }

    /**
     * Only inflates the layout. No item data reaches it.
     */
    class EmptyViewHolder private constructor(val binding : MainGameEmptyBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            fun from(parent: ViewGroup) : EmptyViewHolder{
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding  = MainGameEmptyBinding.inflate(layoutInflater,parent,false)
                return EmptyViewHolder(binding)
            }
        }
    }

    /**
     * onTitleClick comes from a title row's more button, and onGameClick comes from either game
     * layout's button.
     */
    interface OnItemClickListener {
        fun onTitleClick(mainGame:MainGame)
        fun onGameClick(mainGame:MainGame)
    }

    /**
     * Both checks use equals. So for areItemsTheSame, an item whose data changed counts as a
     * different item, and the diff treats it as a removal plus an insertion rather than an
     * in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<MainGame>() {
        override fun areItemsTheSame(oldItem: MainGame, newItem: MainGame): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MainGame, newItem: MainGame): Boolean {
            return oldItem == newItem
        }
    }

}
