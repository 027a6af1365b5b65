/*
 * List adapter that shows each checkpoint's location name and help words in an item_cp_info row.
 * getView reuses a recycled row when it is given one and otherwise inflates a new row. It then
 * fills both text views from the checkpoint at that position, showing "No Data" for missing
 * values.
 */
package com.tp.trailingblaze.view.challenge

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.tp.trailingblaze.R
import com.tp.trailingblaze.model.challenge.CheckPoint

class CpInfoAdapter(context: Context, resource: Int, textViewResourceId: Int, items: MutableList<CheckPoint>) : ArrayAdapter<CheckPoint>(context, resource, textViewResourceId, items) {
    var mItems: MutableList<CheckPoint>
    var mContext: Context? = null
    var res: Int? = null
    var textViewResId: Int? = null

    init {
        mContext = context
        res = resource
        textViewResId = textViewResourceId
        mItems = items
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled row is reused as is; only when none is given is a new row inflated, without
        // attaching it to the parent.
        var vi: View = convertView ?: (mContext?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_cp_info, parent, false)
        val name = vi.findViewById<View>(R.id.cpName) as TextView
        val info = vi.findViewById<View>(R.id.cpInfo) as TextView

        (mItems[position].locationName ?: "null").let {
            // No name, or the literal text "null" in any case, is shown as "No Data".
            val value = if (it.equals("null", ignoreCase = true)) "No Data" else it
            name.setText(value)
        }

        (mItems[position].helpWords ?: "null").let {
            // Example: helpWords that are null or "NULL" both show "No Data", while "Turn left" is
            // shown as given.
            val value = if (it.equals("null", ignoreCase = true)) "No Data" else it
            info.setText(value)
        }
        return vi
    }
}
