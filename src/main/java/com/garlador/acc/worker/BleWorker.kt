/*
 * Polls a fixed list of function-3 register reads every 100 ms on one executor thread and hands
 * each data payload, or null, to the callback. The public send methods put the worker into Write
 * state and queue their frame on that same thread, so a write never overlaps a polling frame. The
 * polling pass skips its remaining reads once the state leaves Loop. Ticks in Write state count
 * down and switch back to Loop after six quiet ticks. Received bytes must be forwarded through
 * onBytesReceived to the master, and shuntDown ends the executor.
 */
package com.garlador.acc.worker

import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.ConfigCode
import com.garlador.acc.ui.helper.ModbusRequest
import com.garlador.acc.ui.helper.Request03
import com.garlador.acc.ui.helper.Request05
import com.garlador.acc.ui.helper.Request06
import com.garlador.acc.ui.helper.bytesOfRequest
import java.util.concurrent.Callable
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class BleWorker(loopRequest: List<ConfigCode>, private val callback: (ModbusRequest, ByteArray?) -> Unit) {
    /**
     * Volatile because enterWriteState writes it on caller threads while the executor thread reads
     * it.
     */
    @Volatile
    private var state = State.Loop
    private val master = BleMaster()
    private val executor: ScheduledThreadPoolExecutor
    /** 轮询的指令 */
    private val loopRequests = loopRequest.map {
        Request03(it.startAdd, it.dataLen)
    }

    init {
        executor = ScheduledThreadPoolExecutor(1)

        // With a fixed delay, the next tick starts 100 ms after the previous pass ends, so a slow
        // pass never overlaps itself.
        executor.scheduleWithFixedDelay(Runnable {
            // The outer catch keeps an exception from escaping the task, since an escaping
            // exception would cancel all later scheduled runs.
            try {
                if (state == State.Loop) {
                    // 轮询逻辑
                    loopRequests.forEach {
                        // This is re-checked per request, so a write that arrives mid-pass stops
                        // further reads; the queued write still waits for this pass to end.
                        if (state == State.Loop) {
                            try {
                                // Each read swallows its own exception, so one failed read does
                                // not abort the rest of the pass.
                                handleLoopResponse(AppManager.takeSystemProps().slaveId, it, sendBytes(bytesOfRequest(AppManager.takeSystemProps().slaveId, it), it.numberOfRegisters))
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                if (state == State.Write) {
                    synchronized(this) {
                        // The same monitor as enterWriteState guards this. For example, after a
                        // write sets 5, ticks bring it to 4, 3, 2, 1 and 0, and the sixth tick
                        // reaches -1 and resumes Loop.
                        if (--countdown < 0) {
                            countdown = 0
                            state = State.Loop
                        }
                    }
                }
            } catch (_: Exception) {
            }
        }, 0, 100, TimeUnit.MILLISECONDS)
    }

    /**
     * A null response is reported as null, but a frame with the wrong slave, function code or byte
     * count is dropped with no callback.
     */
    private fun handleLoopResponse(slaveId: Byte, request: ModbusRequest, response: ByteArray?) {
        if (request !is Request03) return
        val dataLen = request.numberOfRegisters
        if (response == null) {
            callback(request, null)
            return
        }

        if (response[0] != slaveId) return
        if (response[1] != 3.toByte()) return
        // With 16 registers, the byte count must be 32 and the payload is bytes 3 through 34.
        if (response[2].toInt().and(0xFF) != dataLen * 2) return
        // 获取data content
        callback(request, response.copyOfRange(3, 3 + dataLen * 2))
    }

    enum class State {
        Loop, Write
    }

    /**
     * Read and written only under this instance's monitor.
     */
    private var countdown = 0

    private fun sendBytes(bytes: ByteArray?, count: Int): ByteArray? {
        if (bytes == null) {
            return null
        }

        return master.sendSync(bytes, count)
    }

    fun onBytesReceived(bytes: ByteArray) {
        master.onBytesReceived(bytes)
    }

    /**
     * This checks the slave id as an unsigned value against AppManager.slaveId. It returns null on
     * a null reply, any header mismatch or any exception.
     */
    fun sendRequest03(request: ModbusRequest): ByteArray? {
        if (request !is Request03) return null
        try {
            val response = sendRequest(request, request.numberOfRegisters) ?: return null
            val dataLen = request.numberOfRegisters

            if (response[0].toInt().and(0xFF) != AppManager.slaveId) return null
            if (response[1].toInt().and(0xFF) != 3) return null
            if (response[2].toInt().and(0xFF) != dataLen * 2) return null
            // 获取data content
            return response.copyOfRange(3, 3 + dataLen * 2)
        } catch (_: Exception) {}

        return null
    }

    fun sendRequest05(request: ModbusRequest): Boolean {
        if (request !is Request05) return false
        try {
            // 有可能连着发两次
            val reply = sendRequest(request)
            // The second send runs directly on the calling thread, not through the executor.
            val secondReply = sendBytes(bytesOfRequest(AppManager.takeSystemProps().slaveId, request), -1)
            // The write counts as successful only when both replies are non-null and
            // byte-identical.
            return reply != null && reply.contentEquals(secondReply)
        } catch (_: Exception) {
        }

        return false
    }

    fun sendRequestWith05(request: ModbusRequest): Boolean {
        if (request !is Request05) return false
        val reply = sendRequest(request)
        val frame = bytesOfRequest(AppManager.takeSystemProps().slaveId, request)
        // The write counts as successful when the reply echoes the request frame exactly.
        return reply.contentEquals(frame)
    }

    fun sendRequest06(request: ModbusRequest): Boolean {
        if (request !is Request06) return false
        val reply = sendRequest(request)
        val secondReply = sendBytes(bytesOfRequest(AppManager.takeSystemProps().slaveId, request), -1)
        return reply != null && reply.contentEquals(secondReply)
    }

    /**
     * future.get blocks the caller until any running polling pass and this send finish. Calling it
     * from the executor thread would therefore wait forever.
     */
    private fun sendRequest(request: ModbusRequest, count: Int = -1): ByteArray? {
        enterWriteState()
        var future: Future<ByteArray?>? = null
        var retBytes: ByteArray? = null
        try {
            // 在ScheduledThreadPoolExecutor上提交发送任务，在它的线程执行，从而保证不被打断
            future = executor.submit(Callable<ByteArray?> {
                sendBytes(bytesOfRequest(AppManager.takeSystemProps().slaveId, request), count)
            })

            // 等待任务被安排执行并返回
            retBytes = future.get()
        } catch (e: Exception) {
            // On failure the task is cancelled without interrupting it, and null is returned.
            future?.cancel(false)
        }

        return retBytes
    }

    /**
     * Each write resets the countdown to 5, so back-to-back writes extend the pause in polling.
     */
    @Synchronized
    private fun enterWriteState() {
        state = State.Write
        countdown = 5
    }

    // 停止ScheduledThreadPoolExecutor
    fun shuntDown() {
        executor.shutdownNow()
    }

}
