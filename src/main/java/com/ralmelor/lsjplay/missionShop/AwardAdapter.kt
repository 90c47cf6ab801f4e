/*
 * Shows Award entries as data-bound ShopAwardBinding rows in a RecyclerView, each with an exchange
 * button. ListAdapter diffs every submitted list with DiffCallback. onCreateViewHolder builds rows
 * through AwardViewHolder.from, and onBindViewHolder gives each row its Award plus the listener
 * stored at that moment. Set the listener before rows are bound, because each row keeps the
 * listener it received.
 */
package com.ralmelor.lsjplay.missionShop

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.award.Award
import com.ralmelor.lsjplay.databinding.ShopAwardBinding

class AwardAdapter : ListAdapter<Award, AwardAdapter.AwardViewHolder>(DiffCallback) {

    private val tag = "AwardAdapter"
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * The constructor is private, so rows are built only through from. That inflates with
     * attachToRoot false because RecyclerView attaches the row view itself.
     */
    class AwardViewHolder private constructor(val binding: ShopAwardBinding) : RecyclerView.ViewHolder(binding.root){
        companion object {
            fun from(parent: ViewGroup): AwardViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ShopAwardBinding.inflate(layoutInflater, parent, false)
                return AwardViewHolder(binding)
            }
        }

        /**
         * The click lambda captures the listener passed in, not the adapter field, so a later
         * setOnItemClickListener reaches this row only after it is rebound. With a null listener
         * the button does nothing. executePendingBindings applies the award at once, so the row is
         * measured with its current data.
         */
        fun bind(item: Award, _onItemClickListener : OnItemClickListener?){
            binding.award = item
            binding.exchangeBtn.setOnClickListener {
                _onItemClickListener?.onButtonClick(item)
            }
            binding.executePendingBindings()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AwardViewHolder {
        return AwardViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: AwardViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onItemClickListener)
    }

    /**
     * Both checks use ==, so areContentsTheSame only sees pairs already judged the same item and
     * reports them unchanged. Any difference under == appears as a removal plus an insertion, not
     * a rebind in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Award>() {
        override fun areItemsTheSame(oldItem: Award, newItem: Award): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Award, newItem: Award): Boolean {
            return oldItem == newItem
        }
    }

    interface OnItemClickListener {
        fun onButtonClick(item: Award)
    }

    fun setOnItemClickListener(_listener: OnItemClickListener) {
        onItemClickListener = _listener
    }

}
