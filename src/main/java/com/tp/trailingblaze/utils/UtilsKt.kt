/*
 * Stateless top-level helpers that Java callers reach as static methods of UtilsKt: toasts, dp and
 * pixel conversion, date parsing and formatting, connectivity and GPS checks, distance, speed and
 * compass text, vector-to-bitmap drawing, OTP checking and a share chooser. getSpeed builds on
 * getDistance, and getUserData reads back the JSON that setUserData writes through PrefUtil under
 * PrefKeys.USER_DATA. The other helpers stand alone. Each date helper builds its own
 * SimpleDateFormat on every call, so no formatter is shared between threads.
 */
@file:JvmName("UtilsKt")

package com.tp.trailingblaze.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.widget.Toast

import com.google.gson.Gson
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.constants.Urls
import com.tp.trailingblaze.model.common.UserData
import com.tp.trailingblaze.view.customviews.PinView

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Looks up the string resource and shows it; isLong picks Toast.LENGTH_LONG over LENGTH_SHORT.
 */
fun showToast(context: Context, stringId: Int, isLong: Boolean) {
    Toast.makeText(context, context.resources.getString(stringId), if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, string: String, isLong: Boolean) {
    Toast.makeText(context, string, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
}

/**
 * Scales by densityDpi over the 160 dpi baseline and truncates the result, so 10 dp at 480 dpi
 * gives 30 px.
 */
fun convertDpToPixel(dp: Int, context: Context): Int {
    val resources = context.resources
    val metrics = resources.displayMetrics
    val px = dp * (metrics.densityDpi / 160f)
    return px.toInt()
}

/**
 * Inverse of convertDpToPixel and also truncated: 45 px at 480 dpi gives 15 dp, and 1 px at that
 * density gives 0.
 */
fun convertPixelsToDp(px: Int, context: Context): Int {
    val resources = context.resources
    val metrics = resources.displayMetrics
    val dp = px / (metrics.densityDpi / 160f)
    return dp.toInt()
}

/**
 * Writes only the day part, in the device's default locale; getFormattedDOBDate parses the same
 * pattern back.
 */
fun getFormattedDOB(date: Date): String {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return format.format(date)
}

/**
 * Throws ParseException when the text doesn't match the pattern, since nothing here catches it.
 */
fun getFormattedDOBDate(date: String): Date {
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return format.parse(date)
}

/**
 * Reformats a server-style "yyyy-MM-dd HH:mm" timestamp for display with a short month name; any
 * parse failure returns the input unchanged.
 */
fun getFormattedDateTime(date: String): String {
    try {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        val parsedDate = format.parse(date)
        val newFormat = SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault())
        return newFormat.format(parsedDate!!)
    } catch (e: Exception) {
        return date
    }
}

/**
 * Reads the same pattern as getFormattedDateTime, but returns null instead of the input when
 * parsing fails.
 */
fun parseServerDateTime(date: String): Date? {
    try {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        return format.parse(date)
    } catch (e: Exception) {
        return null
    }
}

/**
 * Adds an "H:mm" duration to date, so "1:30" adds 5,400,000 ms. The result is null when time is
 * null, has fewer than two parts or isn't numeric, and also when date is null, because the !!
 * throws inside the try.
 */
fun addTimeToDate(date: Date?, time: String?): Date? {
    if (time == null) return null
    try {
        val split = time.split(":")
        val h = split[0].toInt()
        val m = split[1].toInt()
        val seconds = 60 * 60 * h + 60 * m
        val millis = seconds * 1000L
        // Durations under one minute are rejected, and that includes zero and negative totals such
        // as "0:00".
        if (millis < 60000L) {
            return null
        }
        return Date(date!!.time + millis)
    } catch (e: Exception) {
        return null
    }
}

/**
 * Returns the secure ANDROID_ID setting read through the content resolver.
 */
fun getDeviceID(context: Context): String {
    return Settings.Secure.getString(
        context.contentResolver,
        Settings.Secure.ANDROID_ID
    )
}

/**
 * Parses the JSON that setUserData stores under the same key; the empty default is passed to Gson
 * when nothing has been saved.
 */
fun getUserData(context: Context): UserData {
    return Gson().fromJson<UserData>(PrefUtil.getInstance(context).getStringValue(PrefKeys.USER_DATA, ""), UserData::class.java)
}

fun setUserData(context: Context, data: UserData) {
    PrefUtil.getInstance(context).setStringValue(PrefKeys.USER_DATA, Gson().toJson(data))
}

/**
 * True only when the active network is Wi-Fi or mobile. Other network types count as offline, and
 * unlike isInternetAvailable the connected state isn't checked.
 */
fun hasNetworkConnection(mContext: Context): Boolean {
    var haveConnectedWifi = false
    var haveConnectedMobile = false
    val cm = mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val netInfo = cm.activeNetworkInfo
    netInfo?.run {
        if (netInfo.type == ConnectivityManager.TYPE_WIFI)
            haveConnectedWifi = true
        if (netInfo.type == ConnectivityManager.TYPE_MOBILE)
            haveConnectedMobile = true
    }
    return haveConnectedWifi || haveConnectedMobile
}

// Haversine distance in meters; the arguments are in degrees and are converted to radians
fun getDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val dLat = Math.toRadians(lat2 - lat1) / 2
    val dLon = Math.toRadians(lon2 - lon1) / 2

    val a = sin(dLat) * sin(dLat) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon) * sin(dLon)
    val c = atan2(sqrt(a), sqrt(1 - a))
    // Earth's diameter in meters
    return 1.2742E7 * c
}

fun getSpeed(lat1: Double, lon1: Double, lat2: Double, lon2: Double, timestamp1: Long, timestamp2: Long): String {
    // Converted to km so that the speed below comes out in km/h.
    val distance = getDistance(lat1, lon1, lat2, lon2) / 1000
    // Hours with their fraction: 5,400,000 ms (90 min) gives 1.5; no time passed returns "0".
    val hour: Double = (timestamp2 - timestamp1) / (1000.0 * 60 * 60)
    if (hour <= 0) {
        return "0"
    }
    // Distance is in km, so the result is km per hour; speeds under 1 also come back as "0".
    val speed = distance / hour
    if (speed < 1) {
        return "0"
    }
    return String.format("%.1f", speed)
}

/**
 * False when there is no active network; otherwise the result follows that network's isConnected
 * flag.
 */
fun isInternetAvailable(context: Context): Boolean {
    var result = false
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    connectivityManager.run {
        connectivityManager.activeNetworkInfo?.run {
            result = when {
                isConnected -> true
                else -> false
            }
        }
    }
    return result
}

fun isGpsOn(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Only the GPS provider is checked; network-based location doesn't count.
    return manager.isProviderEnabled( LocationManager.GPS_PROVIDER)
}

/**
 * Rounds up to two decimals and drops trailing zeros: 1234.5 gives "1.24Km", 1000 gives "1Km" and
 * 12.301 gives "12.31m".
 */
fun convertMeterToKM(distance: Float): String {
    var dist = 0f
    if (distance >= 1000f) {
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.CEILING
        dist = distance / 1000f
        return decimalFormat.format(dist).toString() + "Km"
    } else {
        val decimalFormat = DecimalFormat("#.##")
        decimalFormat.roundingMode = RoundingMode.CEILING
        dist = distance
        return decimalFormat.format(dist).toString() + "m"
    }
}

/**
 * Rounds the bearing up to a whole degree, then takes the first range that matches, in order. For
 * example, 14.2 becomes 15 and reads "15° N", 74.5 becomes 75 and reads "75° E", and -14.7 becomes
 * -14 and reads N. Values outside -180..180 get no letter.
 */
fun convertAngleToDirection(angle: Float): String{
    val decimalFormat = DecimalFormat("#")
    decimalFormat.roundingMode = RoundingMode.CEILING
    val degree = decimalFormat.format(angle).toInt()
    if ((degree in -15..0) || (degree in 0..15)) {
        return "$degree\u00b0 N"
    } else if (degree in 15..74) {
        return "$degree\u00b0 NE"
    } else if (degree in 75..104) {
        return "$degree\u00b0 E"
    } else if (degree in 105..164) {
        return "$degree\u00b0 SE"
    } else if ((degree in 165..180) || (degree in -180..-164)) {
        return "$degree\u00b0 S"
    } else if (degree in -165..-104) {
        return "$degree\u00b0 SW"
    } else if (degree in -105..-74) {
        return "$degree\u00b0 W"
    } else if (degree in -75..-14) {
        return "$degree\u00b0 NW"
    }
    return "$degree\u00b0"
}

fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
    var drawable = ContextCompat.getDrawable(context, drawableId)

    // Before Lollipop the drawable is wrapped in a compat drawable and mutated, so changes to it
    // don't reach other drawables that share its state.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        drawable = DrawableCompat.wrap(drawable!!).mutate()
    }

    // The bitmap takes the drawable's intrinsic size and the bounds cover the whole canvas, so the
    // image is drawn complete and unscaled.
    val bitmap = Bitmap.createBitmap(drawable!!.intrinsicWidth,
        drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
}

fun getSimpleDateFromMillis(millis: Long) : String {
    // Returns an empty string if formatting fails.
    return try {
        SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(Date(millis))
    } catch (e: Exception) {
        ""
    }
}

/**
 * Non-digit characters are removed before the length check, so "12 34" counts as four digits; null
 * or empty input returns false.
 */
fun validateOTP(otp : String?) : Boolean {
    if (otp.isNullOrEmpty()) return false
    val input = otp?.replace("[^0-9]".toRegex(), "")
    return input?.length == PinView.PIN_LENGTH
}

/**
 * Opens a chooser for a plain-text share with the app name as the subject and Urls.SHARE_URL in
 * the body; any exception thrown while building or starting it is ignored.
 */
fun shareAppUrl(context: Context) {
    try {
        val sharingIntent = Intent(android.content.Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(
            android.content.Intent.EXTRA_SUBJECT,
            context.resources.getString(R.string.app_name)
        )
        sharingIntent.putExtra(
            android.content.Intent.EXTRA_TEXT,
            "\nLet me recommend you this application\n\n" + Urls.SHARE_URL + " \n\n"
        )
        context.startActivity(Intent.createChooser(sharingIntent, "Choose one"))
    } catch (e: Exception) {

    }
}
