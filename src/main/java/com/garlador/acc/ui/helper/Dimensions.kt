/*
 * Converts between dp or sp units and raw pixels using the context's display metrics; the forward
 * conversions truncate toward zero, while the reverse ones return unrounded floats.
 */
package com.garlador.acc.ui.helper

import android.content.Context

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()

fun Context.dip(value: Float): Int = (value * resources.displayMetrics.density).toInt()

/**
 * Uses scaledDensity, so the result also follows the user's font-size setting.
 */
fun Context.sp(value: Int): Int = (value * resources.displayMetrics.scaledDensity).toInt()

fun Context.sp(value: Float): Int = (value * resources.displayMetrics.scaledDensity).toInt()

fun Context.px2dip(px: Int): Float = px.toFloat() / resources.displayMetrics.density

fun Context.px2sp(px: Int): Float = px.toFloat() / resources.displayMetrics.scaledDensity

fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)
