/*
 * Runs the main screen and the whole Bluetooth LE connection flow. connectBle checks for BLE
 * support and asks for permissions; the permission result checks location and Bluetooth before
 * scanBleDevice opens a picker whose choice goes to connectBleDevice. Once connected, a coroutine
 * requests a larger MTU, finds a service and characteristic by UUID, stores them in the shared
 * MainViewModel and subscribes to notifications, whose bytes go to the view model's bleWorker.
 * Progress is published through viewModel.bleState, while ble and bleAddress record the current
 * link so disConnectBle and onDestroy know what to tear down.
 */
package com.garlador.acc

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleMtuChangedCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.BleState
import com.garlador.acc.ui.ble.BleWriteFragment
import com.garlador.acc.ui.dialog.BleDeviceDialog
import com.garlador.acc.worker.MainViewModel
import com.garlador.igmp6ble.R
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity(R.layout.acc_activity_main) {

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * exit hint.
     */
    private var backPressedTime: Long = 0

    // Made on first use, on the main thread, once MainFragment has set the module name.
    val viewModel: MainViewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /**
     * Both launchers are assigned in onCreate and must not be used before it runs; connectBle
     * launches permissionRequest, and its result may launch openBlueRequest.
     */
    private lateinit var openBlueRequest: ActivityResultLauncher<Intent>
    private lateinit var permissionRequest: ActivityResultLauncher<Array<String>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launchers have to be registered while the activity is being created, before it is
        // started, so this happens in onCreate rather than when the user asks to connect.
        openBlueRequest = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // If the user declines to turn Bluetooth on, the flow ends with a toast and no scan is
            // started.
            if (it.resultCode != RESULT_OK) {
                Toast.makeText(
                    this, R.string.toolbar_no_ble, Toast.LENGTH_SHORT
                ).show()
                return@registerForActivityResult
            }

            scanBleDevice()
        }

        permissionRequest = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            // A single denied permission stops the whole flow; with every permission granted, or
            // an empty result map, the loop finishes and the checks below run.
            for (i in it.values) {
                if (!i) {
                    Toast.makeText(
                        this, R.string.app_no_permission, Toast.LENGTH_SHORT
                    ).show()
                    return@registerForActivityResult
                }
            }

            val locationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isLocationOpen = LocationManagerCompat.isLocationEnabled(locationManager)
            // With location turned off, the user is sent to the location settings and must start
            // the connection again afterwards.
            if (!isLocationOpen) {
                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                return@registerForActivityResult
            }


            // Bluetooth switched off leads to the system enable prompt, whose result continues in
            // openBlueRequest.
            if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                openBlueRequest.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                return@registerForActivityResult
            }
            scanBleDevice()
        }
    }

    /**
     * The picker dialog hands back only an address string, which connectBleDevice uses to connect.
     */
    private fun scanBleDevice() {
        BleDeviceDialog.instance()
            .setListener {
                connectBleDevice(it)
            }
            .show(supportFragmentManager, "BleScan")
    }

    /**
     * ble is set only after a successful connection, while bleAddress is set as soon as a
     * connection is attempted; disConnectBle and onDestroy check each one separately.
     */
    private var ble: BleDevice? = null
    var bleAddress: String? = null
    private fun connectBleDevice(address: String) {
        try {

            // Recording the address before the callbacks fire lets disConnectBle call
            // disconnectAllDevice even if the link never completes.
            bleAddress = address
            BleManager.getInstance().connect(address, object : BleGattCallback() {


                override fun onStartConnect() {
                    viewModel.bleState.update { BleState.Connecting }
                    Toast.makeText(this@MainActivity, R.string.toolbar_connecting, Toast.LENGTH_SHORT)
                        .show()
                }

                // A failed attempt marks the state as disconnected and, when the library supplies
                // the device, disconnects it explicitly before telling the user to retry.
                override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                    viewModel.bleState.update { BleState.DisConnected }
                    if (bleDevice != null)
                        BleManager.getInstance().disconnect(bleDevice)
                    Toast.makeText(
                        this@MainActivity,
                        R.string.toolbar_connect_retry,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onConnectSuccess(
                    bleDevice: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    bleDevice ?: return
                    ble = bleDevice
                    // The coroutine is tied to the activity's lifecycle, so the delays pause it
                    // without blocking the main thread and it is cancelled if the activity is
                    // destroyed.
                    lifecycleScope.launch {
                        delay(460)
                        try {
                            // setMtu reports its result only through this callback, which just
                            // logs it, so a failed MTU request does not stop the service lookup
                            // below.
                            BleManager.getInstance()
                                .setMtu(bleDevice, 247, object : BleMtuChangedCallback() {
                                    override fun onSetMTUFailure(exception: BleException?) {
                                        Log.d("BLE", "setMtu:" + exception?.description)
                                    }

                                    override fun onMtuChanged(mtu: Int) {
                                        Log.d("BLE", "setMtu:" + mtu)
                                    }

                                })
                        } catch (e: Exception) {
                        }
                        // The second wait separates the MTU request from the service and
                        // characteristic lookup.
                        delay(460)
                        try {
                            // A missing service or characteristic throws RuntimeException, which
                            // the catch below turns into disConnectBle; the first matching service
                            // is used, but the last matching characteristic.
                            viewModel.service = BleManager.getInstance()
                                .getBluetoothGattServices(bleDevice)
                                .firstOrNull {
                                    it.uuid == UUID.fromString("0003cdd0-0000-1000-8000-00805f9b0131")
                                } ?: throw RuntimeException()

                            viewModel.characteristic = BleManager.getInstance()
                                .getBluetoothGattCharacteristics(viewModel.service)
                                .lastOrNull {
                                    it.uuid == UUID.fromString("0003cdd1-0000-1000-8000-00805f9b0131")
                                } ?: throw RuntimeException()
                            BleManager.getInstance().notify(bleDevice,
                                viewModel.service,
                                viewModel.characteristic,
                                object : BleNotifyCallback() {
                                    // Only here does the state become Connected, so the UI counts
                                    // as connected once notifications are active, not merely once
                                    // the link is up.
                                    override fun onNotifySuccess() {
                                        bleAddress = address
                                        viewModel.bleState.update { BleState.Connected }
                                        Toast.makeText(
                                            this@MainActivity,
                                            R.string.toolbar_connect_success,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }

                                    // A failed subscription tears the link down and clears ble and
                                    // bleAddress, so later disConnectBle or onDestroy calls skip
                                    // this device.
                                    override fun onNotifyFailure(exception: BleException?) {
                                        disConnectBle()
                                        bleAddress = null
                                        viewModel.bleState.update { BleState.DisConnected }
                                        ble = null
                                        BleManager.getInstance()
                                            .stopNotify(
                                                bleDevice,
                                                viewModel.service,
                                                viewModel.characteristic
                                            )
                                    }

                                    override fun onCharacteristicChanged(data: ByteArray?) {
                                        try {
                                            // Null or empty notifications are dropped, and any
                                            // exception from bleWorker is swallowed so one bad
                                            // packet does not break the callback.
                                            data?.takeIf { it.isNotEmpty() }?.let {
                                                viewModel.bleWorker.onBytesReceived(it)
                                            }
                                        } catch (e: java.lang.Exception) {

                                        }
                                    }

                                })
                        } catch (e: Exception) {
                            // Only RuntimeException, including the ones thrown for a missing
                            // service or characteristic, leads to a disconnect; other exceptions
                            // are ignored.
                            if (e is RuntimeException) {
                                disConnectBle()
                            }
                        }
                    }
                }

                // The same path runs whether or not the disconnect was requested, because
                // isActiveDisConnected is not read.
                override fun onDisConnected(
                    isActiveDisConnected: Boolean,
                    device: BleDevice?,
                    gatt: BluetoothGatt?,
                    status: Int
                ) {
                    disConnectBle()
                    bleAddress = null
                    viewModel.bleState.update { BleState.DisConnected }

                    Toast.makeText(
                        this@MainActivity,
                        R.string.toolbar_disconnected,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
        } catch (e: Exception) {
            // If connect itself throws, the state is reset just as for a dropped link.
            disConnectBle()
            bleAddress = null
            viewModel.bleState.update { BleState.DisConnected }
            Toast.makeText(
                this,
                R.string.toolbar_disconnected,
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * The password is asked for only until it has been entered correctly once; the matching value
     * is cached in viewModel.passwordInController so later calls open the write dialog directly.
     */
    fun write() {

        if (AppManager.password == viewModel.passwordInController) {
            BleWriteFragment.instance(-1, -1, false).show(supportFragmentManager, "WriteConf")
        } else {
            val context = this
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.view_config_input, null, false)
            val text = view.findViewById<EditText>(R.id.edit_text)
            AlertDialog.Builder(context)
                .setTitle(R.string.app_password_input)
                .setView(view)
                .setPositiveButton(android.R.string.ok) { _, _ ->

                    val password = text.text.trim().toString().toLongOrNull()
                    // Input is trimmed and parsed as a Long, so " 42 " becomes 42; anything that
                    // is not a number gives null and the dialog closes without any message.
                    if (password != null) {
                        if (password == AppManager.password) {
                            viewModel.passwordInController = password
                            BleWriteFragment.instance(-1, -1, false)
                                .show(supportFragmentManager, "WriteConf")
                        } else {
                            Toast.makeText(
                                context,
                                R.string.app_password_invalid,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create().show()
        }

    }

    fun connectBle() {
        // Devices without BLE stop here, before any permission is requested.
        val hasBle = application.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
        if (!hasBle) {
            Toast.makeText(
                this, R.string.tool_bar_no_support, Toast.LENGTH_SHORT
            ).show()
            return
        }

        // From Android 12 (API S) on, the runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions
        // are requested; earlier versions use BLUETOOTH. Both lists also ask for location and
        // storage access.
        permissionRequest.launch(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                arrayOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        )
    }

    /**
     * Stops notifications when a device is known and disconnects every device when an address was
     * recorded, swallowing any exception; it does not clear ble or bleAddress, so callers reset
     * those and the state themselves.
     */
    fun disConnectBle() {
        try {


            if (ble != null) {
                BleManager.getInstance()
                    .stopNotify(
                        ble,
                        viewModel.service,
                        viewModel.characteristic
                    )
            }

            if (bleAddress != null) {
                BleManager.getInstance().disconnectAllDevice()
            }
        } catch (e: Exception) {

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press, or one more than 2000 ms after the last, only shows the hint.
            // A second press within 2000 ms shuts the worker down and finishes.
            if (System.currentTimeMillis() - backPressedTime > 2000) {
                //提示用户再按一次退出应用
                Toast.makeText(this, resources.getString(R.string.app_exit), Toast.LENGTH_SHORT)
                    .show()
                backPressedTime = System.currentTimeMillis();
            } else {
                //退出应用
                viewModel.bleWorker.shuntDown()
                finish()
            }
            // Returning true consumes the back key, so the default back handling never runs on
            // either press.
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Performs the same teardown as disConnectBle before the activity goes away, so the
     * notification subscription and link do not outlive it.
     */
    override fun onDestroy() {
        try {
            if (ble != null) {
                BleManager.getInstance()
                    .stopNotify(
                        ble,
                        viewModel.service,
                        viewModel.characteristic
                    )
            }
            if (bleAddress != null) {
                BleManager.getInstance().disconnectAllDevice()
            }
        } catch (e: Exception) {

        }
        // The superclass call comes last, after the BLE teardown, and still runs if the teardown
        // throws, because that exception is caught above.
        super.onDestroy()
    }
}
