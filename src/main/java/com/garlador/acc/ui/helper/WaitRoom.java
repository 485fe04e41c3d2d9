package com.garlador.acc.ui.helper;

import android.util.Log;

import java.util.Arrays;

public class WaitRoom {
    private final long timeout;
    private byte[] bytes = new byte[0];
    private volatile boolean isReceiving = true;

    public WaitRoom(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Returns at once only when the buffered bytes already pass the CRC check. Otherwise it waits
     * up to the timeout in ms; wait releases the lock, so the put methods can append meanwhile, and
     * a put that leaves bytes passing the CRC check ends the wait.
     */
    public synchronized byte[] getResponse() {
        if (bytes != null && bytes.length != 0 && ByteHelper.checkCRC(bytes)) {
            return bytes;
        }

        try {
            wait(this.timeout);
        } catch (Exception ignore) {
        }

        // After the wait the bytes are returned without a CRC check. An empty buffer yields null.
        return bytes.length == 0 ? null : bytes;
    }

    public synchronized void putResponse(byte[] data, int size) {
        if (data == null) {
            return;
        }

        byte[] newBytes = new byte[bytes.length + data.length];
        System.arraycopy(bytes, 0, newBytes, 0, bytes.length);
        System.arraycopy(data, 0, newBytes, bytes.length, data.length);
        bytes = newBytes;
        if (ByteHelper.checkCRC(bytes)) notifyAll();
        Log.d("leon", "@" + Arrays.toString(bytes));
    }

    public synchronized void putResponseWithCount(byte[] data, int count) {
        if (data == null || !isReceiving) {
            return;
        }
        // count == -1: only the first 8-byte frame is taken
        if (count == -1) {
            if (bytes.length == 0) {
                // Here data must hold at least 8 bytes.
                byte[] newBytes = new byte[8];
                System.arraycopy(bytes, 0, newBytes, 0, bytes.length);
                System.arraycopy(data, 0, newBytes, bytes.length, 8);
                bytes = newBytes;
                if (ByteHelper.checkCRC(bytes)) notifyAll();
            }
            return;
        }
        // expected frame length is count * 2 + 5
        if (bytes.length >= count * 2 + 5) {
            return;
        }

        // Copies only what is still missing. For example, count 3 needs 11 bytes; with 6 buffered
        // and 10 arriving, 5 are taken.
        int copyLength = Math.min(count * 2 + 5 - bytes.length, data.length);
        byte[] newBytes = new byte[bytes.length + copyLength];
        System.arraycopy(bytes, 0, newBytes, 0, bytes.length);
        System.arraycopy(data, 0, newBytes, bytes.length, copyLength);
        bytes = newBytes;
        if (ByteHelper.checkCRC(bytes)) notifyAll();
    }

    public static String bytesToHexString(byte[] b) {
        if (b == null) {
            return "";
        } else {
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < b.length; i++) {
                s.append(String.format("%02X", b[i]));
                if (i < b.length - 1) {
                    s.append(" ");
                }
            }
            return s.toString();
        }
    }
}
