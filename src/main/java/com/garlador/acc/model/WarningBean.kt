/*
 * Groups a list of monitor entries under one title.
 */
package com.garlador.acc.model

data class WarningBean(
    var title: String,
    var value: List<WarmingMonitor>
)
