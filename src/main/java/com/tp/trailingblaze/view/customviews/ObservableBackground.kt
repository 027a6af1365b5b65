/*
 * Holds one background source for a view and pushes it through data binding. setDrawableResource
 * stores a drawable resource id and calls notifyChange, which makes the binding re-run the
 * android:background adapter below. The adapter checks the five fields in a fixed order (drawable
 * resource, color resource, color value, drawable, bitmap) and applies the first non-null one.
 * When all five are null, it removes the background.
 */
package com.tp.trailingblaze.view.customviews

import android.databinding.BaseObservable
import android.databinding.BindingAdapter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.view.View

class ObservableBackground : BaseObservable() {

    var mDrawableResource: Int? = null
        private set
    var mColorResource: Int? = null
        private set
    var mColorValue: Int? = null
        private set
    var mDrawable: Drawable? = null
        private set
    var mBitmap: Bitmap? = null
        private set

    private fun reset() {
        mDrawableResource = null
        mColorResource = null
        mColorValue = null
        mDrawable = null
        mBitmap = null
    }

    fun setDrawableResource(@DrawableRes drawableResource: Int) {
        // Every field is cleared before the new id is stored, so no earlier source stays set
        // alongside it.
        reset()
        mDrawableResource = drawableResource
        notifyChange()
    }
}

@BindingAdapter("android:background")
fun setBackground(view: View, observable: ObservableBackground) {
    if (observable.mDrawableResource != null) {
        observable.mDrawableResource?.also {
            view.setBackgroundResource(it)
        }
    } else if (observable.mColorResource != null) {
        observable.mColorResource?.also {
            view.setBackgroundColor(ContextCompat.getColor(view.context, it))
        }
    } else if (observable.mColorValue != null) {
        observable.mColorValue?.also {
            view.setBackgroundColor(it)
        }
    } else if (observable.mDrawable != null) {
        observable.mDrawable?.also {
            // The Kotlin background property setter calls View.setBackground, which exists only
            // from API 16, so older devices use the deprecated setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                view.setBackgroundDrawable(it)
            } else {
                view.background = it
            }
        }
    } else if (observable.mBitmap != null) {
        observable.mBitmap?.also {
            if (Build.VERSION.SDK_INT < 16) {
                view.setBackgroundDrawable(BitmapDrawable(it))
            } else {
                // The constructor that takes Resources gives the BitmapDrawable the display's
                // density.
                view.background = BitmapDrawable(view.context.resources, it)
            }
        }
    } else {
        // A resource id of 0 removes any background.
        view.setBackgroundResource(0)
    }
}
