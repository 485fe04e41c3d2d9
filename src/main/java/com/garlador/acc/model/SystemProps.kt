/*
 * Serializable holder for a single Byte slaveId, via kotlinx.serialization.
 */
package com.garlador.acc.model

import kotlinx.serialization.Serializable

@Serializable
data class SystemProps(
    val slaveId: Byte,
)
