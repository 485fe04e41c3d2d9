/*
 * Shows a dialog that scans for Bluetooth LE devices and lists them through an Epoxy controller.
 * When the user taps a row, the dialog reports that device's address to a listener supplied by the
 * caller. Scan callbacks feed the devices list, which is keyed by address and handed to the
 * controller after each change. The cancel button stops the scan and dismisses the dialog.
 */
package com.garlador.acc.ui.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.garlador.acc.ui.helper.NoTitleDialogFragment
import com.garlador.igmp6ble.R

class BleDeviceDialog : NoTitleDialogFragment(R.layout.fragment_ble_device) {

    companion object {
        fun instance(): BleDeviceDialog {
            return BleDeviceDialog()
        }
    }

    /**
     * Must be set through setListener before any row is tapped, since a lateinit read fails if it
     * was never assigned.
     */
    private lateinit var listener: (String) -> Unit
    /**
     * Each entry holds address, name and RSSI. Repeated scan results are matched on the address,
     * ignoring case.
     */
    private val devices: MutableList<Triple<String, String, Int>> = ArrayList()
    private val controller = object : TypedEpoxyController<List<Triple<String, String, Int>>>() {

        override fun buildModels(data: List<Triple<String, String, Int>>?) {
            data.orEmpty().forEach { (address, name, rssi) ->
                bleDevice {
                    // Ids come from the address, so a device keeps one stable row across RSSI
                    // updates.
                    id("scan_${address}")
                    address(address)
                    name(name)
                    rssi(rssi)
                    listener { this@BleDeviceDialog.listener(address) }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scan starts only when both location permissions are already granted; otherwise the
        // list stays empty, because no permission request is made here.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            try {
                BleManager.getInstance().scan(object : BleScanCallback() {
                    override fun onScanFinished(scanResultList: List<BleDevice?>?) {
                    }

                    override fun onScanStarted(success: Boolean) {
                    }

                    override fun onScanning(bleDevice: BleDevice?) {
                        bleDevice?.let {
                            // Devices with no advertised name are skipped.
                            if (it.device.name.isNullOrEmpty()) return

                            // Known device: refresh its signal strength, otherwise add it
                            if (devices.any { (address, _, _) -> address.equals(bleDevice.device.address, true) }) {
                                // Triple is immutable, so the list is rebuilt with a copy. For
                                // example, a device seen first at -70 and then at -55 keeps its
                                // position but now holds -55.
                                val updated = devices.map {
                                    if (it.first.equals(bleDevice.device.address, true))
                                        it.copy(third = bleDevice.rssi)
                                    else it
                                }
                                devices.clear()
                                devices.addAll(updated)
                            } else {
                                devices.add(Triple(bleDevice.device.address, bleDevice.device.name ?: "", bleDevice.rssi))
                            }

                            controller.setData(devices)
                        }
                    }
                })
            } catch (e: Exception) {
                Toast.makeText(requireContext(), e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
            }
        }

        view.findViewById<View>(R.id.button_cancel).setOnClickListener {
            try {
                BleManager.getInstance().cancelScan()
            } catch (e: Exception) {
            } finally {
                // Sitting in finally, this closes the dialog even when cancelScan throws, and the
                // exception is discarded.
                dismissAllowingStateLoss()
            }
        }

        view.findViewById<EpoxyRecyclerView>(R.id.epoxy_recycler_view).setController(controller)
    }

    /**
     * Returns this so the call can be chained after instance().
     */
    fun setListener(listener: (String) -> Unit): BleDeviceDialog {
        this.listener = listener
        return this
    }

}
