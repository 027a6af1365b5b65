/*
 * ViewHolder that keeps its item layout's binding, rooted at binding.root.
 */
package com.tp.trailingblaze.view.customviews.baserecycler

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView

open class RecyclerViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
