/*
 * Presents one result row to a layout: it exposes the race name and a labelled points string, and
 * a click opens ResultDetailActivity for that result.
 */
package com.tp.trailingblaze.viewmodel

import android.content.Context
import android.view.View

import com.tp.trailingblaze.model.results.Result
import com.tp.trailingblaze.view.results.ResultDetailActivity

import java.util.Observable

class ItemResultsViewModel(private val context: Context, var item: Result, var pos: Int) : Observable() {
    fun getRaceName(): String {
        return item.name
    }

    fun getPointsEarned(): String {
        // For example, a pointsEarned of 120 gives "Points Earned: 120".
        return "Points Earned: " + item.pointsEarned
    }

    fun onItemClick(view: View) {
        ResultDetailActivity.startActivity(context, item);

    }
}
