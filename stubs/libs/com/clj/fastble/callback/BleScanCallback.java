// Stand-in for the FastBLE library (com.clj.fastble): scan callback, called on the main thread.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;
import java.util.List;

public abstract class BleScanCallback {

    public abstract void onScanStarted(boolean success);

    /** Each advertisement seen while scanning. */
    public abstract void onScanning(BleDevice bleDevice);

    /** Every distinct device seen, when the scan times out or is cancelled. */
    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
