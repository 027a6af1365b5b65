/*
 * Shows a list of `RaceItem`s in a `RecyclerView`, with one data-bound row layout per race. Each
 * row holds an `ItemRaceViewModel` that it reuses when the row is recycled. `HomeActivity` swaps
 * in new data through `setRaceList`, which redraws every row.
 */
package com.tp.trailingblaze.view.home

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tp.trailingblaze.R
import com.tp.trailingblaze.databinding.ItemRaceListBinding
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.viewmodel.ItemRaceViewModel

class RaceListAdapter(
    private val context: Context,
    private var raceList: List<RaceItem> = emptyList()
) : RecyclerView.Adapter<RaceListAdapter.RaceListAdapterViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceListAdapterViewHolder {
        val binding = DataBindingUtil.inflate<ItemRaceListBinding>(
            LayoutInflater.from(context), R.layout.item_race_list, parent, false
        )
        return RaceListAdapterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RaceListAdapterViewHolder, position: Int) {
        holder.bindRace(raceList[position], context)
    }

    override fun getItemCount(): Int {
        return raceList.size
    }

    /**
     * Expects a non-null list; the `!!` throws on null. `notifyDataSetChanged` rebinds all visible
     * rows, because no per-item change is computed.
     */
    fun setRaceList(raceList: List<RaceItem>?) {
        this.raceList = raceList!!
        notifyDataSetChanged()
    }

    class RaceListAdapterViewHolder(private var mItemRaceListBinding: ItemRaceListBinding) :
        RecyclerView.ViewHolder(mItemRaceListBinding.itemRaceList) {
        fun bindRace(raceItem: RaceItem, context: Context) {
            // A recycled holder keeps its view model and only swaps the race in it, while a new
            // holder gets a fresh one. `executePendingBindings` applies the values at once, so a
            // reused row does not briefly show the previous race.
            if (mItemRaceListBinding.itemViewModel == null) {
                mItemRaceListBinding.itemViewModel = ItemRaceViewModel(raceItem, context)
            } else {
                mItemRaceListBinding.itemViewModel?.setRaceItem(raceItem)
            }
            mItemRaceListBinding.executePendingBindings()
        }
    }
}
