/*
 * Maps a theme name constant to its style resource id, and any unmatched name falls back to the
 * blue theme.
 */
package com.tp.trailingblaze.utils

import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Constants

class ThemeUtil {
    companion object {
        fun getThemeByName(name: String): Int {
            return when (name) {
                Constants.THEME.THEME_BLUE -> R.style.Theme_App_Blue
                Constants.THEME.THEME_MINT -> R.style.Theme_App_Mint
                Constants.THEME.THEME_LILIC -> R.style.Theme_App_Lilic

                else -> R.style.Theme_App_Blue
            }
        }
    }
}
