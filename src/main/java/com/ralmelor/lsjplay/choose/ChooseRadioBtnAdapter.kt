/*
 * RecyclerView list adapter that shows Choose items as radio-button rows built from
 * ChooseRadioBtnBinding. Submitted lists are diffed with DiffCallback. onCreateViewHolder inflates
 * each row through ChooseViewHolder.from, and onBindViewHolder hands the item and the stored click
 * listener to bind. Clicking a row reports its Choose to the listener.
 */
package com.ralmelor.lsjplay.choose

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.databinding.ChooseRadioBtnBinding

class ChooseRadioBtnAdapter : ListAdapter<Choose, ChooseRadioBtnAdapter.ChooseViewHolder>(DiffCallback) {

  companion object DiffCallback : DiffUtil.ItemCallback<Choose>() {
    /**
     * Data class equality compares every constructor property, so items match only when id, both
     * titles, base64 and isChoose are all equal.
     */
    override fun areItemsTheSame(oldItem: Choose, newItem: Choose) = oldItem == newItem

    /**
     * Contents are judged by the selection flag alone.
     */
    override fun areContentsTheSame(oldItem: Choose, newItem: Choose) = oldItem.isChoose == newItem.isChoose
  }
  //----- Adapter var ----------------------------------------------
  private var onItemClickListener: OnItemClickListener? = null

  private val tag = "ChooseRadioBtnAdapter"

  //----- Adapter interface ----------------------------------------
  interface OnItemClickListener {
    fun onItemClick(choose: Choose)
  }

  //----- Adapter fun -----------------------------------------------
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseViewHolder {
    return ChooseViewHolder.from(parent)
  }

  override fun onBindViewHolder(holder: ChooseViewHolder, position: Int) {
    val item = getItem(position)
    // The listener is captured at bind time, so a listener set later reaches rows only once they
    // are rebound.
    holder.bind(item, onItemClickListener)
  }

  fun setOnItemClickListener(_listener: OnItemClickListener) {
    onItemClickListener = _listener
  }

  //----- ViewHolder -----------------------------------------------
  class ChooseViewHolder private constructor(val binding: ChooseRadioBtnBinding) : RecyclerView.ViewHolder(binding.root) {

    //----- ViewHolder fun -------------------------------------------------
    fun bind(choose: Choose, onItemClickListener: OnItemClickListener?) {
      binding.choose = choose

      // A click reports the Choose bound to this row, and it is ignored while no listener is set.
      binding.mainContent.setOnClickListener {
        onItemClickListener?.onItemClick(choose)
      }

      // Applies the new binding values now instead of on the next frame, so a recycled row never
      // shows the previous item's text.
      binding.executePendingBindings()
    }

    companion object {
      fun from(parent: ViewGroup): ChooseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches row views itself.
        val binding = ChooseRadioBtnBinding.inflate(layoutInflater, parent, false)
        return ChooseViewHolder(binding)
      }
    }
  }

}
