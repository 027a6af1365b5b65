/*
 * Groups fixed values shared across the app: month and map-type labels, a default map position, a
 * wait time, theme names, server status codes, login-flow steps, verification kinds and intent
 * extra keys.
 */
package com.tp.trailingblaze.constants

class Constants {

    companion object {
        /**
         * Index 0 is Jan, so a zero-based month number indexes this array directly.
         */
        val MONTHS: Array<String> = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "June", "July", "Aug", "Sep", "Oct", "Nov", "Dec")
        const val DEFAULT_SPEED_LIMIT_BREAK_WAIT_TIME = 10000L
        /**
         * Unlike the other members these are var, so any caller can overwrite the default position
         * at runtime.
         */
        var DEFAULT_LAT: Double = 28.535517
        var DEFAULT_LNG: Double = 77.391029

        val MAP_TYPES : Array<String> = arrayOf("Normal", "Satellite", "Terrain", "Hybrid")
    }

    interface THEME {
        companion object {
            const val THEME_MINT = "mint"
            const val THEME_LILIC = "lilic"
            const val THEME_BLUE = "blue"
        }
    }

    interface NETWORK_STATUS {
        companion object {
            /**
             * Status codes are strings, so replies must be compared as text, not as numbers.
             */
            const val SUCCESS = "2000"
            const val BAD_REQUEST = "1000"
            const val UNAUTHORISED = "4001"
            const val FORBIDDEN = "4003"
            const val RES_NOT_FOUND = "4004"
            const val CONFLICT = "4009"
            const val GONE = "4010"
            const val NOT_MODIFIED = "3004"
            const val INTERNAL_SERVER_ERROR = "5000"
            const val SERVICE_UNAVAILABLE = "5003"
        }
    }

    interface FLOW_STATUS {
        companion object {
            /**
             * Steps are numbered 1 to 4 in increasing order.
             */
            const val LOGIN_OTP_VERIFY = 1
            const val LOGIN_MOBILE_OTP_VERIFIED = 2
            const val LOGIN_EMAIL_OTP_VERIFIED = 3
            const val LOGIN_BOTH_VERIFIED = 4
        }
    }

    interface VERIFY_TYPE {
        companion object {
            const val MOBILE = 0
            const val EMAIL = 1
        }
    }

    interface COMMON {
        companion object {
            const val INTENT_DATA = "intent_data"
            const val START_TIMER = "start_timer"
        }
    }


}
