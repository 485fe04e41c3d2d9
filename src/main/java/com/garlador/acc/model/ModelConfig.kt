/*
 * Holds an id, name and order; toString quotes the name in single quotes.
 */
package com.garlador.acc.model

data class ModelConfig(
    val id: Int,
    val name: String,
    val order: Int
) {
    override fun toString(): String {
        return "ModelConfig(id=$id, name='$name', order=$order)"
    }
}
