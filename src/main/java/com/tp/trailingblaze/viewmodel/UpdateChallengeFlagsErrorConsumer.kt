/*
 * Error consumer that only logs the message and prints the stack trace.
 */
package com.tp.trailingblaze.viewmodel

import android.util.Log

import io.reactivex.functions.Consumer

object UpdateChallengeFlagsErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("Error", "" + error.message)
        error.printStackTrace()
    }
}
