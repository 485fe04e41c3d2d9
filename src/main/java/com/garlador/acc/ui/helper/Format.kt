/*
 * Holds helpers that turn numbers, timestamps, temperatures and percentages into display values.
 * The DecimalFormat and SimpleDateFormat instances are shared top-level objects that every call
 * reuses.
 */
package com.garlador.acc.ui.helper

import android.content.Context
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import kotlin.math.roundToInt

val format0 = DecimalFormat("#")

val format3 = DecimalFormat("#.###")

/**
 * Magnitudes of 10000 or more lose all decimals, and smaller ones keep up to three: 12345.678
 * gives "12346" and 1.23456 gives "1.235". Any other Number type yields null.
 */
fun Number.format() = when (this) {
    is Int -> {
        val format = if (abs(this) >= 10000) format0 else format3
        format.format(this)
    }
    is Long -> {
        val format = if (abs(this) >= 10000) format0 else format3
        format.format(this)
    }
    is Float -> {
        val format = if (abs(this) >= 10000) format0 else format3
        format.format(this)
    }
    is Double -> {
        val format = if (abs(this) >= 10000) format0 else format3
        format.format(this)
    }
    else -> null
}

fun String?.orElse(defaultValue: String = "- -") = this ?: defaultValue

val formatTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

fun Long.formatTime(): String = formatTime.format(Date(this))

/**
 * Integer math truncates: 37 gives 333/5=66, then 98. Null counts as 0, giving 32.
 */
fun Int?.formatF() = ((this ?: 0) * 9 / 5) + 32

/**
 * Truncates too: 100 gives 68*5=340, 340/9=37.
 */
fun Int?.formatC() = ((this ?: 0) - 32) * 5 / 9

/**
 * Turns a percentage into a fraction, e.g. 75 gives 0.75f; null gives 0.
 */
fun Int?.formBar() = ((this ?: 0) * 0.01).toFloat()

fun Float?.formatInt() = this?.toInt() ?: 0

/**
 * Rounds to the nearest pixel, unlike Context.dip, which truncates.
 */
fun Float.dp2px(context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (this * scale).roundToInt()
}

fun dp2px(value: Float, context: Context): Float = value.dp2px(context).toFloat()
