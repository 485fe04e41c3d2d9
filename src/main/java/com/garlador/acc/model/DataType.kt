package com.garlador.acc.model

import kotlinx.serialization.Serializable

/**
 * Register layout of an [Item] value: one bit, a byte, a 16-bit or a 32-bit value.
 */
@Serializable
enum class DataType {
    BIT, U8, S8, U16, S16, U32, S32
}
