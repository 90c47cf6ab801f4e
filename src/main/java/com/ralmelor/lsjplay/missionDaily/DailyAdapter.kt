/*
 * Shows a mixed mission list where each Mission's own viewType picks a title row, a mission row
 * with a button, or an empty placeholder row. ListAdapter diffs each submitted list against the
 * previous one before updating rows. onCreateViewHolder maps the type to the holder made by that
 * holder's from factory, and onBindViewHolder pushes the Mission into the holder's data binding.
 * Clicks on a mission row's button go to the listener set through setOnItemClickListener.
 */
package com.ralmelor.lsjplay.missionDaily

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.databinding.MissionEmptyBinding
import com.ralmelor.lsjplay.databinding.MissionMissionBinding
import com.ralmelor.lsjplay.databinding.MissionTitleBinding
import com.ralmelor.lsjplay.mission.Mission
import com.ralmelor.lsjplay.mission.MissionViewType

class DailyAdapter : ListAdapter<Mission, RecyclerView.ViewHolder>(DiffCallback) {

    private val tag = "DailyAdapter"
    /**
     * Supplies the title, mission and empty type constants that onCreateViewHolder and the Mission
     * items must agree on.
     */
    private val missionViewType = MissionViewType()

    private var onItemClickListener: OnItemClickListener?= null

    /**
     * The row type comes straight from the item, so titles, missions and empty markers lay
     * themselves out without position arithmetic; the value must equal one of the missionViewType
     * constants or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            missionViewType.title -> {
                TitleViewHolder.from(parent)
            }
            missionViewType.mission -> {
                MissionViewHolder.from(parent)
            }
            missionViewType.empty -> {
                EmptyViewHolder.from(parent)
            }
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Empty rows have a fixed layout and no bind method, so only title and mission holders
        // receive the item.
        when (holder) {
            is TitleViewHolder -> {
                holder.bind(item)
            }
            is MissionViewHolder -> {
                // The listener is captured at bind time, so rows bound before
                // setOnItemClickListener keep the old value until they are rebound.
                holder.bind(item, onItemClickListener)
            }
        }
    }

    class TitleViewHolder private constructor(val binding: MissionTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mission: Mission) {
            binding.mission = mission
            // Applies the new mission right away, so a recycled row shows the new item now rather
            // than on the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): TitleViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = MissionTitleBinding.inflate(layoutInflater, parent, false)
                return TitleViewHolder(binding)
            }
        }
    }

    class MissionViewHolder private constructor(val binding: MissionMissionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mission: Mission, onItemClickListener: OnItemClickListener?) {
            binding.mission = mission
            // Replacing the click listener on every bind keeps the click tied to the mission now
            // shown in this recycled row.
            binding.btn.setOnClickListener {
                onItemClickListener?.onItemClick(mission)
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): MissionViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = MissionMissionBinding.inflate(layoutInflater, parent, false)
                return MissionViewHolder(binding)
            }
        }
    }

    class EmptyViewHolder private constructor(val binding: MissionEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): EmptyViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = MissionEmptyBinding.inflate(layoutInflater, parent, false)
                return EmptyViewHolder(binding)
            }
        }
    }

    fun setOnItemClickListener(_listener: OnItemClickListener) {
        onItemClickListener = _listener
    }

    interface OnItemClickListener {
        fun onItemClick(mission: Mission)
    }

    /**
     * Both checks use full equality, so a mission whose fields change counts as a different item
     * and is animated as a removal plus an insertion rather than updated in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<Mission>() {
        override fun areItemsTheSame(oldItem: Mission, newItem: Mission): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Mission, newItem: Mission): Boolean {
            return oldItem == newItem
        }
    }
}
