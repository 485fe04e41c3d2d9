/*
 * Holds one selectable config entry with names per language; it serializes through both kotlinx
 * and Java, and only ru, es and tr may be null.
 */
package com.garlador.acc.model

import kotlinx.serialization.Serializable

@Serializable
data class ConfigSelectView(
    val id: Int,
    val orderNum: Int,
    val valaction: Int,
    val del: Int,
    val selectId: Int,
    val name: String,
    val cn: String,
    val tw: String,
    val en: String,
    val ru: String?,
    val es: String?,
    val tr: String?
) : java.io.Serializable
