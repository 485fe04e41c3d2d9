package com.garlador.acc.ui

import com.garlador.acc.manager.AppManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SyncConfigurationsBlock(private val bytes: ByteArray) {
    /**
     * Example: bytes 42 41 00 43 decode to "ABC"; zeros anywhere are removed, and an odd last byte
     * stays unswapped.
     */
    suspend operator fun CoroutineScope.invoke() {
        // Swap the bytes of each 16-bit word and drop zero padding before decoding
        val name = bytes.toList()
            .chunked(2)
            .map { it.reversed() }
            .flatten()
            .filter { it != 0.toByte() }
            .toByteArray()
            .let { String(it, Charsets.US_ASCII) }
        AppManager.name.update { name }
    }
}
