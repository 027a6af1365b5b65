/*
 * Base RecyclerView adapter for data-binding layouts. Subclasses give a layout id per position,
 * which also serves as the view type, so onCreateViewHolder inflates that id straight into a
 * binding held by RecyclerViewHolder. All per-item binding is left to getViewModel.
 */
package com.tp.trailingblaze.view.customviews.baserecycler

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class RecyclerBaseAdapter : RecyclerView.Adapter<RecyclerViewHolder>() {

    /**
     * Called from onBindViewHolder with its result ignored, so implementations must bind the data
     * themselves, for example through holder.binding.
     */
    abstract fun getViewModel(holder: RecyclerViewHolder, position: Int): Any?

    abstract fun getLayoutIdForPosition(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        var binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            viewType, parent, false
        )
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        getViewModel(holder, position)
    }

    // The view type is the layout id used for inflation
    override fun getItemViewType(position: Int): Int {
        return getLayoutIdForPosition(position)
    }

}
