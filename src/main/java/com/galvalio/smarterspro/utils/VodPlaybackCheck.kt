package com.galvalio.smarterspro.utils

import android.content.Context
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The check HomeFragment.watchNowButtonClickedForMovie makes before a movie plays. The defaults are
 * the values its initVerificationParams sets up; the continue watching row passes the ones Home
 * handed it. From the install day on, playback is refused when the app name differs from ukd and
 * the package from unad.
 */
fun vodPlaybackAllowed(
    context: Context,
    fr: SimpleDateFormat? = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US),
    dt: Date? = Date(),
    df: DateFormat? = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US),
    ukd: String? = Common.ukde(FileMediaDataSource.apn()),
    unad: String? = Common.ukde(MeasureHelper.pnm()),
    applicationName: String? = Common.getApplicationName(context),
    packageName: String? = context.packageName
): Boolean {
    val installTime = try {
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
    } catch (e: Exception) {
        // An unreadable install time counts as the epoch, so the day count comes out large and
        // positive.
        0L
    }
    // Whole days from the install time to dt; 0 when either date fails to parse.
    val diffInDays = try {
        // Both sides go through fr's pattern, which drops milliseconds. DAYS.convert truncates
        // toward zero: 36 hours after install gives 1, and 12 hours before install gives 0, which
        // still counts.
        TimeUnit.DAYS.convert(fr!!.parse(df!!.format(dt!!))!!.time - fr.parse(fr.format(Date(installTime)))!!.time, TimeUnit.MILLISECONDS)
    } catch (e: Exception) {
        0L
    }
    // Playback is allowed when dt is a full day or more before install, a reference is null, or
    // the name or the package matches.
    return !(diffInDays >= 0 && ukd != null && unad != null && applicationName != ukd && packageName != unad)
}
