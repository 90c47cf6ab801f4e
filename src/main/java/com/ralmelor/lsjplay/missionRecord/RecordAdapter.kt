/*
 * Shows exchange log entries in a RecyclerView. Each entry gets either a data-bound record row or
 * a static loading row, picked from the entry's own viewType. Lists arrive through submitList, and
 * DiffCallback decides which rows change.
 */
package com.ralmelor.lsjplay.missionRecord

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.databinding.ExchangeRecordBinding
import com.ralmelor.lsjplay.databinding.ListLoadingBinding
import com.ralmelor.lsjplay.exchangeLog.ExchangeLog
import com.ralmelor.lsjplay.exchangeLog.ExchangeLogViewType

class RecordAdapter: ListAdapter<ExchangeLog, RecyclerView.ViewHolder>(
    DiffCallback
) {
    private val tag = "RecordAdapter"
    private val exchangeLogViewType = ExchangeLogViewType()

    override fun getItemViewType(position: Int): Int {
        // The view type is read from the entry, so whatever builds the list decides which rows
        // appear as loading rows.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the loading value gets a record row, not only one specific
        // record type.
        return if(viewType == exchangeLogViewType.loading) {
            LoadingViewHolder.from(parent)
        } else RecordViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val exchangeLog = getItem(position)
        // Loading rows fall through the when unbound, since LoadingViewHolder has no bind step.
        when(holder) {
            is RecordAdapter.RecordViewHolder -> {
                holder.bind(exchangeLog)
            }
        }
    }

    class RecordViewHolder private constructor(val binding: ExchangeRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(exchangeLog: ExchangeLog) {
            binding.exchangeLog = exchangeLog
            // Applies the binding at once, so a recycled row shows its new entry before layout.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup) :RecordViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ExchangeRecordBinding.inflate(layoutInflater, parent, false)
                return RecordViewHolder(binding)
            }
        }
    }

    class LoadingViewHolder private constructor(val binding: ListLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup) :LoadingViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListLoadingBinding.inflate(layoutInflater, parent, false)
                return LoadingViewHolder(binding)
            }
        }
    }

    /**
     * Both checks use ==, so an edited entry counts as a different item, not as the same item
     * updated in place.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<ExchangeLog>() {
        override fun areItemsTheSame(
            oldItem: ExchangeLog,
            newItem: ExchangeLog
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ExchangeLog,
            newItem: ExchangeLog
        ): Boolean {
            return oldItem == newItem
        }
    }
}
