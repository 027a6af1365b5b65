/*
 * Holds preference key strings; each has a private setter, so other classes can read but not
 * change them.
 */
package com.tp.trailingblaze.constants

class PrefKeys {

    companion object {
        var CURRENT_THEME = "current_theme"
            private set
        var USER_DATA = "user_data"
            private set
        var LOGIN_FLOW_STATUS = "login_flow_status"
            private set
        var STARTED_RACE_DATA = "started_race_data"
            private set
    }
}
