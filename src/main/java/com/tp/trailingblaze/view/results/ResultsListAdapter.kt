/*
 * Adapts a mutable list of Result items to the base recycler adapter, using the item_results
 * layout for every row. For each bound position it builds an ItemResultsViewModel and sets it on
 * the row's ItemResultsBinding. setData swaps the list contents in place and redraws all rows.
 */
package com.tp.trailingblaze.view.results

import android.content.Context
import com.tp.trailingblaze.R
import com.tp.trailingblaze.databinding.ItemResultsBinding
import com.tp.trailingblaze.model.results.Result
import com.tp.trailingblaze.view.customviews.baserecycler.RecyclerBaseAdapter
import com.tp.trailingblaze.view.customviews.baserecycler.RecyclerViewHolder
import com.tp.trailingblaze.viewmodel.ItemResultsViewModel

class ResultsListAdapter(context: Context, items: MutableList<Result>) : RecyclerBaseAdapter() {

    /**
     * Holds only the view model of the row bound most recently; each getViewModel call overwrites
     * it.
     */
    lateinit var viewModel: ItemResultsViewModel
    var items: MutableList<Result>
    val context: Context = context

    init {
        this.items = items
    }

    override fun getViewModel(holder: RecyclerViewHolder, position: Int): Any? {
        viewModel = ItemResultsViewModel(context, items[position], position)
        // The cast relies on every row using item_results, the layout whose generated binding
        // class is ItemResultsBinding.
        val binding = holder.binding as ItemResultsBinding
        binding.viewModel = viewModel
        return viewModel
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.item_results
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(_items: List<Result>) {
        // Clearing and refilling keeps the same list object that was passed to the constructor.
        this.items.clear()
        this.items.addAll(_items)
        notifyDataSetChanged()
    }
}
