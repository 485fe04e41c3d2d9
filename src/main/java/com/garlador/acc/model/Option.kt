/*
 * Titled option whose level defaults to null, serializable by kotlinx and Java.
 */
package com.garlador.acc.model

import kotlinx.serialization.Serializable

@Serializable
data class Option(
    var title: String,
    val level: Int? = null
) : java.io.Serializable
