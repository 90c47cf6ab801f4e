/*
 * ListAdapter that renders MainGame items as either a loading row or a game row, chosen by each
 * item's own viewType. A game row binds its item into ListGameBinding and forwards clicks to the
 * listener. It also gives its nested tag RecyclerView a new ListTagAdapter, which the
 * listTagRecycler binding adapter then fills. Diffing relies on whole-object equality for both
 * checks. The listener is read when a row is bound, so it should be set before the list is
 * submitted.
 */
package com.ralmelor.lsjplay.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.databinding.ListGameBinding
import com.ralmelor.lsjplay.databinding.ListLoadingBinding
import com.ralmelor.lsjplay.main.MainGame
import com.ralmelor.lsjplay.main.MainGameViewType

class ListGameAdapter :
    ListAdapter<MainGame, RecyclerView.ViewHolder>(DiffCallback) {
    private val tag = "ListGameAdapter"

    private var onItemClickListener: OnItemClickListener? = null

    private val mainGameViewType = MainGameViewType()
    /**
     * The row kind travels with the data, so a loading placeholder is simply a MainGame whose
     * viewType equals the loading value.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only the loading value gets the loading layout; every other viewType, including
            // unknown ones, becomes a game row.
            mainGameViewType.loading -> LoadingViewHolder.from(parent)
            else -> GameViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Loading rows have no data to bind.
        when (holder) {
            is GameViewHolder -> holder.bind(item, onItemClickListener)
        }
    }

    /**
     * 點擊遊戲監聽
     *
     * @param _listener 點到遊戲時的回傳介面
     */
    fun setOnItemClickListener(_listener: OnItemClickListener) {
        // Rows already bound keep the listener they were bound with, null if bound before this
        // call, until they are bound again.
        this.onItemClickListener = _listener
    }

    /**
     * RecyclerView要用的點擊事件介面
     *
     */
    interface OnItemClickListener {
        /**
         * 點到遊戲
         *
         * @param mainGame 點到的遊戲
         */
        fun onItemClick(mainGame: MainGame)
    }

    /**
     * RecyclerView的ViewHolder
     *
     * @property binding 綁定的view
     */
    class GameViewHolder private constructor(val binding: ListGameBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * 設定RecyclerView的監聽並綁定資料
         *
         * @param mainGame 單個的遊戲物件
         * @param onItemClickListener 點到遊戲的回傳介面
         */
        fun bind(mainGame: MainGame, onItemClickListener: OnItemClickListener?) {
            binding.apply {
                this.mainGame = mainGame
                mainContent.setOnClickListener {
                    onItemClickListener?.onItemClick(mainGame)
                }

                // A fresh adapter for each bind keeps a recycled row from reusing the previous
                // game's tag list. It must be set before executePendingBindings, because the tag
                // binding adapter casts this adapter.
                tagRecycler.adapter = ListTagAdapter()
            }
            // Applies the new item immediately rather than on the next frame, so a recycled row is
            // measured and drawn with current data.
            binding.executePendingBindings()
        }

        companion object {
            /**
             * 關聯ViewHolder的view
             *
             * @param parent inflate的源頭
             * @return 與this.binding關聯的ViewHolder本身
             */
            fun from(parent: ViewGroup): GameViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ListGameBinding.inflate(layoutInflater, parent, false)
                return GameViewHolder(binding)
            }
        }
    }

    class LoadingViewHolder private constructor(val binding: ListLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            /**
             * 關聯ViewHolder的view
             *
             * @param parent inflate的源頭
             * @return 與this.binding關聯的ViewHolder本身
             */
            fun from(parent: ViewGroup): LoadingViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    ListLoadingBinding.inflate(layoutInflater, parent, false)
                return LoadingViewHolder(binding)
            }
        }
    }

    /**
     * 找出list差異的方法
     */
    companion object DiffCallback : DiffUtil.ItemCallback<MainGame>() {
        /**
         * Identity is full equality, so a game whose fields change counts as one item removed and
         * another inserted rather than as one item updated.
         */
        override fun areItemsTheSame(oldItem: MainGame, newItem: MainGame): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: MainGame, newItem: MainGame): Boolean {
            return oldItem == newItem
        }
    }
}
