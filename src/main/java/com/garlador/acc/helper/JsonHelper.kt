/*
 * Decodes a nullable JSON string into T, returning null for null input or any decoding failure.
 */
package com.garlador.acc.helper

import kotlinx.serialization.json.Json

inline fun <reified T> decodeFromStringOrNull(string: String?): T? {
    return try {
        string?.let { Json.decodeFromString<T>(it) }
    } catch (e: Exception) {
        return null
    }
}
