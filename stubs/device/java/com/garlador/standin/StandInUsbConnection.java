// Stand-in USB link (test code, not part of the app): Robolectric's UsbDeviceConnection shadow with
// bulk transfers that reach the controller stand-in attached by StandIn.attachUsb. A transfer to an
// OUT endpoint is a request (the RTU frame, zero padding allowed); the next transfer from an IN
// endpoint gets the controller's reply as a 192-byte block, or -1 when there is none (as a timeout).
// Registered for every test under com.garlador by src/test/resources/com/garlador/robolectric.properties.
package com.garlador.standin;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowUsbDeviceConnection;

import java.util.Arrays;

@Implements(UsbDeviceConnection.class)
public class StandInUsbConnection extends ShadowUsbDeviceConnection {

    private byte[] pending;

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        return transfer(endpoint, buffer, 0, length);
    }

    @Implementation
    @Override
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length, int timeout) {
        return transfer(endpoint, buffer, offset, length);
    }

    private synchronized int transfer(UsbEndpoint endpoint, byte[] buffer, int offset, int length) {
        Controller c = StandIn.usbController;
        if (c == null || buffer == null) return -1;
        if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
            byte[] reply = c.answer(Arrays.copyOfRange(buffer, offset, offset + length));
            pending = reply == null ? null : StandIn.block192(reply);
            return length;
        }
        if (pending == null) return -1;
        int n = Math.min(length, pending.length);
        System.arraycopy(pending, 0, buffer, offset, n);
        pending = null;
        return n;
    }
}
