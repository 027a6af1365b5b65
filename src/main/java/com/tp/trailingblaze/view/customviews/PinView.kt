package com.tp.trailingblaze.view.customviews

import android.content.Context
import android.support.v7.widget.AppCompatEditText
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet

/**
 * Entry of a one-time code: digits only, at most PIN_LENGTH of them, spaced apart.
 */
class PinView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf(InputFilter.LengthFilter(PIN_LENGTH))
        letterSpacing = 1f
    }

    companion object {
        const val PIN_LENGTH = 4
    }
}
