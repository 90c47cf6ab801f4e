/*
 * Shows ticket records in a RecyclerView as either a record row or a loading row, chosen by each
 * item's viewType. getItemViewType passes that value to onCreateViewHolder, which builds a
 * LoadingViewHolder only for the loading value and a RecordViewHolder for every other value.
 * onBindViewHolder then fills record rows alone. Lists arrive through submitList and are diffed
 * with DiffCallback.
 */
package com.ralmelor.lsjplay.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralmelor.lsjplay.databinding.ListLoadingBinding
import com.ralmelor.lsjplay.databinding.TicketRecordBinding

class TicketRecordAdapter : ListAdapter<TicketRecord, RecyclerView.ViewHolder>(DiffCallback) {

    private val tag = "TicketRecordAdapter"
    private val ticketRecordViewType = TicketRecordViewType()
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than the loading one gets a record row, including values this adapter
        // does not otherwise handle.
        return if (viewType == ticketRecordViewType.loading) {
            LoadingViewHolder.from(parent)
        } else {
            RecordViewHolder.from(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val record = getItem(position)
        // Loading rows carry no data, so binding is skipped for them.
        if (holder is RecordViewHolder) {
            holder.bind(record)
        }
    }

    class RecordViewHolder private constructor(val binding : TicketRecordBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind (tickerRecord : TicketRecord) {
            binding.ticketRecord = tickerRecord
            // Applies the new record at once, so a recycled row does not keep showing the previous
            // record's values until the next frame.
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent : ViewGroup) : RecordViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = TicketRecordBinding.inflate(layoutInflater, parent, false)
                return RecordViewHolder(binding)
            }
        }

    }

    class LoadingViewHolder private constructor(val binding : ListLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent : ViewGroup) : LoadingViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListLoadingBinding.inflate(layoutInflater, parent, false)
                return LoadingViewHolder(binding)
            }
        }

    }

    /**
     * Both checks use the same equality. A record whose fields change therefore counts as a
     * different item and is reported as a removal plus an insertion, not an in-place change.
     */
    companion object DiffCallback : DiffUtil.ItemCallback<TicketRecord>() {

        override fun areItemsTheSame(oldItem: TicketRecord, newItem: TicketRecord): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TicketRecord, newItem: TicketRecord): Boolean {
            return oldItem == newItem
        }

    }

}
