/*
 * Holds an optional text color resource for a TextView; setColorResource and clear update it and
 * call notifyChange, which re-runs the android:textColor adapter below.
 */
package com.tp.trailingblaze.view.customviews

import android.databinding.BaseObservable
import android.databinding.BindingAdapter
import android.support.annotation.ColorRes
import android.support.v4.content.ContextCompat
import android.widget.TextView

class ObservableTextColor : BaseObservable() {

    var mColorResource: Int? = null
        private set

    private fun reset() {
        mColorResource = null
    }

    fun setColorResource(@ColorRes colorResource: Int) {
        reset()
        mColorResource = colorResource
        notifyChange()
    }

    fun clear() {
        reset()
        notifyChange()
    }
}

@BindingAdapter("android:textColor")
fun setTextColor(view: TextView, observable: ObservableTextColor) {
    // With no resource set, the TextView keeps whatever color it already has.
    if (observable.mColorResource != null) {
        observable.mColorResource?.also {
            view.setTextColor(ContextCompat.getColor(view.context, it))
        }
    }
}
