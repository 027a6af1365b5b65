/*
 * Starts RaceDataSyncService on each broadcast it receives while isInternetAvailable reports a
 * connection, and otherwise does nothing.
 */
package com.tp.trailingblaze.viewmodel.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.tp.trailingblaze.utils.isInternetAvailable
import com.tp.trailingblaze.viewmodel.services.RaceDataSyncService

class NetworkChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context is rejected before the connection is checked.
        if (context == null)
            throw NullPointerException()
        if (isInternetAvailable(context)) {
            context.startService(Intent(context, RaceDataSyncService::class.java))
        }
    }

}
