/*
 * Shows a list of MainGame items in a RecyclerView as a banner that never reaches an end.
 * setBannerList copies the list and asks for a full rebind. getItemCount reports Int.MAX_VALUE, so
 * positions keep growing, and onBindViewHolder wraps each position back onto the list with a
 * modulo. Each holder inflates MainBannerBinding, shows its game and sends image clicks to the
 * listener it was given at bind time.
 */
package com.ralmelor.lsjplay.mainBanner

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralmelor.lsjplay.databinding.MainBannerBinding
import com.ralmelor.lsjplay.main.MainGame

class MainBannerAdapter : RecyclerView.Adapter<MainBannerAdapter.BannerViewHolder>() {

    private val tag = "MainBannerAdapter"
    private var bannerList: MutableList<MainGame> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    fun setBannerList(_bannerList: List<MainGame>) {
        // Only a copy is kept, so later edits to the caller's list do not show until this is
        // called again; notifyDataSetChanged rebinds every visible item.
        bannerList = _bannerList.toMutableList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        if (bannerList.size > 0) {
            // The modulo maps the huge position range onto the list: with 3 games, position 7
            // shows index 1. The size check avoids a modulo by zero while the list is empty,
            // leaving the holder unbound.
            holder.bind(bannerList[position % bannerList.size], onItemClickListener)
        }
    }

    /**
     * bind passes the current listener into each click handler, so holders already bound keep the
     * old value until they are bound again.
     */
    fun setOnItemClickListener(_listener: OnItemClickListener) {
        onItemClickListener = _listener
    }

    override fun getItemCount(): Int {
        //讓輪播無限循環
        return Int.MAX_VALUE
    }

    interface OnItemClickListener {
        fun onItemClick(mainGame: MainGame)
    }

    class BannerViewHolder private constructor(val binding: MainBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            mainGame: MainGame, onItemClickListener: OnItemClickListener?
        ) {
            binding.mainGame = mainGame
            binding.img.setOnClickListener {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(mainGame)
                }
            }
            // Runs the pending binding now rather than on the next frame, so the views show this
            // game before the holder is displayed.
            binding.executePendingBindings()
        }

        companion object {

            fun from(parent: ViewGroup): BannerViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    MainBannerBinding.inflate(layoutInflater, parent, false)
                return BannerViewHolder(binding)
            }
        }
    }
}
