/*
 * Models a crew or vehicle option; equality uses only id.
 */
package com.tp.trailingblaze.model.home

import android.support.annotation.Keep

@Keep
data class CrewVehicleInfo(
        var id: Int
) {
    var name: String? = null
    var status: Int? = null

    override fun toString(): String {
        return "CrewVehicleInfo(id=$id, name=$name, status=$status)"
    }

    companion object {
        /**
         * Throws NullPointerException if any name is null; names keep list order.
         */
        fun getNames(list: List<CrewVehicleInfo>): Array<String> =
                Array(list.size) { list[it].name!! }
    }
}
