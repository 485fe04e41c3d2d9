/*
 * Holds a section's fixed highId with mutable shown flag, currentHigh and title.
 */
package com.garlador.acc.model

data class SectionPro(
    val highId: Int,
    var shown: Boolean = true,
    var currentHigh: Int,
    var title: String = ""
)
