package com.tp.trailingblaze.utils

import com.tp.trailingblaze.R

class ThemeUtil {
    companion object {
        /**
         * Matching is case-sensitive; any unmatched name falls back to the blue theme.
         */
        fun getThemeByName(name: String): Int {
            return when (name) {
                "blue" -> R.style.Theme_App_Blue
                "mint" -> R.style.Theme_App_Mint
                "lilic" -> R.style.Theme_App_Lilic

                else -> R.style.Theme_App_Blue
            }
        }
    }
}
