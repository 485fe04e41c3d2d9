/*
 * Sends a byte command to the first connected BLE device and blocks until its reply is read.
 * sendSync runs each exchange on a single-thread executor, so calls run one at a time. Each task
 * stores the expected count, creates a WaitRoom, writes the bytes and then reads the WaitRoom's
 * response. Incoming bytes must be passed to onBytesReceived, which forwards them with countSize
 * to the open WaitRoom. release shuts the executor down, after which sendSync returns null.
 */
package com.garlador.acc.worker

import android.util.Log
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.exception.BleException
import com.garlador.acc.ui.helper.WaitRoom
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class BleMaster {
    /**
     * This is non-null only during an exchange, and the executor task both sets and clears it.
     */
    private var waitRoom: WaitRoom? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Holds the count of the current exchange, passed along with each received chunk.
     */
    var countSize: Int = 0

    fun onBytesReceived(bytes: ByteArray) {
        // Bytes that arrive while no exchange is open are dropped by the safe call.
        waitRoom?.putResponseWithCount(bytes, countSize)
    }

    fun sendSync(bytes: ByteArray, count: Int): ByteArray? {
        var future: Future<ByteArray?>? = null
        return try {
            future = executor.submit(Callable {
                var responseBytes: ByteArray? = null
                try {
                    countSize = count
                    // A new WaitRoom is created for each call, before the write, so a fast reply
                    // has somewhere to land.
                    waitRoom = WaitRoom(800)
                    writeToBle(bytes)
                    Log.d("leon", "sendBytes:" + bytes.joinToString(" ") { "%02X".format(it) } + " ")
                    responseBytes = waitRoom?.response
                    Log.d("leon", "responseBytes:" + responseBytes?.joinToString(" ") { "%02X".format(it) } + " ")
                } catch (ignored: Exception) {
                } finally {
                    // Cleared even on failure, so later bytes are not fed to a finished exchange.
                    waitRoom = null
                }
                responseBytes
            })
            // Blocks the caller until the task ends. A failed or interrupted wait, or a submit
            // after release, ends in null.
            future.get()
        } catch (ignored: Exception) {
            // cancel(false) does not interrupt a task that is already running.
            future?.cancel(false)
            null
        }
    }

    private fun writeToBle(bytes: ByteArray) {
        try {
            // Only the first connected device is used. A missing device, service or characteristic
            // throws, and the catch below swallows it, so nothing is written.
            val bluetoothDevice = BleManager.getInstance().allConnectedDevice.firstOrNull() ?: throw RuntimeException()
            val serviceList = BleManager.getInstance().getBluetoothGattServices(bluetoothDevice)
            val service = serviceList.firstOrNull {
                it.uuid == UUID.fromString("0003cdd0-0000-1000-8000-00805f9b0131")
            } ?: throw RuntimeException()
            val bluetoothGattCharacteristicList = BleManager.getInstance().getBluetoothGattCharacteristics(service)
            val bluetoothGattCharacteristic = bluetoothGattCharacteristicList.firstOrNull {
                it.uuid == UUID.fromString("0003cdd2-0000-1000-8000-00805f9b0131")
            } ?: throw RuntimeException()
            for (value in listOf(bluetoothDevice)) {
                // The write is asynchronous, and its callbacks are empty, so success or failure is
                // never reported to sendSync.
                BleManager.getInstance().write(
                    bluetoothDevice,
                    service,
                    bluetoothGattCharacteristic,
                    bytes,
                    object : BleWriteCallback() {
                        override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                        }

                        override fun onWriteFailure(exception: BleException) {
                        }
                    })
            }
        } catch (ignored: Exception) {
        }
    }

    fun release(){
        try {
            // shutdownNow interrupts a running exchange and makes later submits throw, which
            // sendSync turns into null.
            executor.shutdownNow()
        } catch (ignored: Exception) {
        }
    }


}
