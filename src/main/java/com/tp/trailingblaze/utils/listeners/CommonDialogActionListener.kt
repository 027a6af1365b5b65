/*
 * Callbacks for the shared dialog: cancel, negative and positive button presses.
 */
package com.tp.trailingblaze.utils.listeners

import android.app.Dialog

interface CommonDialogActionListener {
    fun onCancelled()
    fun onNegativeClick(dialog: Dialog?)
    fun onPositiveClick(dialog: Dialog?)
}
