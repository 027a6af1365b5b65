/*
 * Holds the server base address and share link, readable elsewhere but settable only here.
 */
package com.tp.trailingblaze.constants

class Urls {

    companion object {
        var BASE_URL = "https://203.0.113.10:8040/"
            private set
        var SHARE_URL = "https://play.google.com/store/apps/details?id=com.tp.trailingblaze&hl=en"
            private set
    }
}
