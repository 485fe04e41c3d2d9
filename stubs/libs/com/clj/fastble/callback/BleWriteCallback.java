// Stand-in for the FastBLE library (com.clj.fastble): write callback, called on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    /** current / total: packet number and packet count (this stand-in writes one packet). */
    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
