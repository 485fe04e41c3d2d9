/*
 * Settings screen that imports a configuration text file, exports the active configuration as JSON
 * to external storage, switches the configuration tab, starts a new configuration, and changes
 * slave id and language. Protected actions compare viewModel.passwordInController with
 * AppManager.password. A correct entry is stored in the view model, so later checks in the same
 * view model skip the prompt. Before importing a file or applying a new language, the fragment
 * disconnects Bluetooth if it is connected. A language change is saved first and then the whole
 * process is restarted.
 */
package com.garlador.acc.ui.setting

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jakewharton.processphoenix.ProcessPhoenix
import com.garlador.acc.MainActivity
import com.garlador.acc.helper.FileHelper
import com.garlador.acc.manager.AppManager
import com.garlador.acc.manager.setLocalConfig
import com.garlador.acc.model.BleState
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.ui.ble.BleWriteFragment
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentSettingLocalBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class SettingLocalFragment : MainViewModelFragment(R.layout.fragment_setting_local) {
    private val vb: FragmentSettingLocalBinding by viewBinding(FragmentSettingLocalBinding::bind)

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. The callback does nothing unless the picker returned
     * RESULT_OK.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // When a new configuration loads, any live BLE link is dropped. This happens before
            // the file is read, so the link is lost even if parsing later fails.
            if (viewModel.bleState.value == BleState.Connected) {
                (requireActivity() as MainActivity).disConnectBle()
            }
            val uri = result.data?.data
            val filePath = FileHelper.getFileAbsolutePath(requireContext(), uri)
            val file = File(filePath)
            val sb = StringBuffer()
            if (file.exists()) {
                // forEachLine strips line terminators, so the lines are joined with no separator.
                // For example, "[{" then "}]" becomes "[{}]", and the file must still parse once
                // its line breaks are removed.
                file.forEachLine {
                    sb.append(it)
                }
                try {
                    // Any exception from parsing or applying the text is caught and shown as the
                    // file-mistake toast. The stack trace is also printed.
                    AppManager.setLocalConfig(sb.toString())
                } catch (e: Exception) {
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(R.string.system_file_mistake),
                        Toast.LENGTH_SHORT
                    ).show()
                    e.printStackTrace()
                }
            } else {
                // This toast appears when the path resolved from the picked Uri does not name an
                // existing file.
                Toast.makeText(
                    requireContext(),
                    resources.getString(R.string.system_un_contains),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        lifecycleScope.launch {
            // The collector runs only while the view is at least RESUMED. It is cancelled on pause
            // and started again on resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppManager.name.collectLatest {
                    // The label reads AppManager.name.value rather than the emitted item. It falls
                    // back to app_name when the name is null or empty.
                    vb.tvBluetoothName.value = String.format(
                        resources.getString(R.string.app_bluetooth_name),
                        if (!AppManager.name.value.isNullOrEmpty()) {
                            AppManager.name.value
                        } else {
                            resources.getString(R.string.app_name)
                        }
                    )
                }
            }
        }
        vb.tvConfiguration.setOnClickListener {
            checkPassword {
                // A true configSwitch preselects item 1 and false preselects item 0. temp holds
                // the tapped row, so Cancel leaves both the view model and the saved switch
                // unchanged.
                val index = if (AppManager.configSwitch) 1 else 0
                var temp = index
                AlertDialog.Builder(requireContext())
                    .setTitle(resources.getString(R.string.app_choose_config))
                    .setSingleChoiceItems(R.array.show_config, index) { _, which ->
                        temp = which
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        viewModel.changeConfigTab.value = temp == 1
                        // OK updates the live tab flag and also persists it. Row 1 means true.
                        AppManager.saveConfigSwitch(temp == 1)
                    }
                    .create()
                    .show()
            }
        }
        vb.loadFile.setOnClickListener {
            // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for a plain-text document that can be
            // opened as a stream. The result arrives in resultLauncher.
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                setType("text/plain")
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            resultLauncher.launch(intent)
        }
        vb.tvCreate.setOnClickListener {
            // Starting a new configuration is possible only while connected. In any other BLE
            // state the click does nothing.
            if (viewModel.bleState.value == BleState.Connected) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.set_configuration_create)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        if (AppManager.password == viewModel.passwordInController) {

                            (AppManager.rt.realConfigBean[AppManager.namePro.value] as MutableMap<Int, MutableList<ConfigProtocol>>?)?.let {
                                // Each protocol in every group of the current namePro entry gets
                                // tempX set back to its default, so the new configuration starts
                                // from defaults. If the map has no entry, the reset is skipped but
                                // the write dialog still opens.
                                it.flatMap {
                                    it.value
                                }.forEach {
                                    it.tempX = it.default
                                }
                            }
                            BleWriteFragment.instance(
                                -1,
                                -1,
                                true
                            )
                                .show(childFragmentManager, "NewConfig")
                        } else {

                            // This branch repeats checkPassword inline. The reset and the dialog
                            // run only after a correct password.
                            val dialogView = LayoutInflater.from(requireContext()).inflate(
                                R.layout.view_config_input,
                                null,
                                false
                            )
                            val editText = dialogView.findViewById<EditText>(R.id.edit_text)
                            AlertDialog.Builder(requireContext())
                                .setTitle(R.string.app_password_input)
                                .setView(dialogView)
                                .setPositiveButton(android.R.string.ok) { _, _ ->
                                    val number = editText.text.trim().toString().toLongOrNull()
                                    // Input is trimmed and parsed as a Long. For example, " 1234 "
                                    // becomes 1234. Non-numeric text gives null and is rejected
                                    // the same way as a wrong number.
                                    if (number == null || number != AppManager.password) {
                                        Toast.makeText(
                                            requireContext(),
                                            R.string.app_password_invalid,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        // The accepted password is cached so later protected
                                        // actions pass without a prompt.
                                        viewModel.passwordInController = number
                                        (AppManager.rt.realConfigBean[AppManager.namePro.value] as MutableMap<Int, MutableList<ConfigProtocol>>?)?.let {
                                            it.flatMap {
                                                it.value
                                            }.forEach {
                                                it.tempX = it.default
                                            }
                                        }
                                        BleWriteFragment.instance(
                                            -1,
                                            -1,
                                            true
                                        ).show(childFragmentManager, "NewConfig")
                                    }
                                }
                                .setNegativeButton(android.R.string.cancel, null)
                                .create()
                                .show()
                        }
                    }
                    .create()
                    .show()
            }
        }
        vb.tvSaveConfig.setOnClickListener {
            // On API 30 and above, writing to the shared storage root needs all-files access.
            // Without it, the user is sent to the system settings screen and nothing is saved, so
            // the button must be tapped again after access is granted.
            if (Build.VERSION.SDK_INT >= 30) {
                if (!Environment.isExternalStorageManager()) {
                    startActivity(Intent(
                        Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                    ))
                } else {
                    saveFile()
                }
            } else {
                saveFile()
            }
        }
        vb.tvVersion.setOnClickListener {
            requireContext().about()
        }
        vb.tvDeviceAddress.setOnClickListener {
            // The value chosen in the slaveId dialog is stored in AppManager. The label is then
            // reformatted from the stored value.
            requireContext().slaveId {
                AppManager.slaveId = it
                vb.tvDeviceAddress.value = String.format(
                    resources.getString(R.string.set_device_address),
                    AppManager.slaveId
                )
            }
        }
        vb.tvVersion.setOnClickListener {
            requireContext().about()
        }
        vb.tvVersion.value =
            String.format(resources.getString(R.string.set_about_version), "V1.8.0.6")
        // This sets the label immediately, before the RESUMED collector above delivers its first
        // value.
        vb.tvBluetoothName.value = String.format(
            resources.getString(R.string.app_bluetooth_name),
            if (!AppManager.name.value.isNullOrEmpty()) {
                AppManager.name.value
            } else {
                resources.getString(R.string.app_name)
            }
        )
        vb.tvLanguageChange.setOnClickListener {
            // temp starts as the stored language. The list preselects row 1 only when the language
            // is 1 and row 0 otherwise. Pressing OK without tapping a row saves the stored value
            // unchanged.
            var temp = AppManager.language
            AlertDialog.Builder(requireContext())
                .setTitle(resources.getString(R.string.app_choose_language))
                .setSingleChoiceItems(
                    R.array.show_language,
                    if (AppManager.language == 1) 1 else 0
                ) { _, which ->
                    run {
                        temp = which
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (viewModel.bleState.value == BleState.Connected) {
                        (requireActivity() as MainActivity).disConnectBle()
                    }
                    // The language is persisted before the restart so the new process reads it.
                    AppManager.saveLanguage(temp)
                    lifecycleScope.launch {
                        val dialogView = LayoutInflater.from(requireContext()).inflate(
                            R.layout.view_empty,
                            null,
                            false
                        )
                        val dialog = AlertDialog.Builder(requireContext())
                            .setTitle(R.string.app_change_lan)
                            .setView(dialogView)
                            .create()
                        dialog.show()
                        // The notice stays visible for one second before the restart. This
                        // coroutine is tied to the fragment lifecycle, so if the fragment is
                        // destroyed during the delay, the restart never happens.
                        delay(1000)
                        dialog.dismiss()
                        // Restart the app so the chosen language is applied
                        val intent = Intent(requireActivity(), MainActivity::class.java)
                        // CLEAR_TASK with NEW_TASK discards the existing back stack so the app
                        // comes back with only MainActivity.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                        ProcessPhoenix.triggerRebirth(context, intent)
                    }
                }
                .create()
                .show()
        }
    }

    /**
     * Exports every ConfigProtocol of the current namePro entry as a JSON array. If the map has no
     * entry, or external storage is not mounted, it returns with no file and no toast.
     */
    private fun saveFile() {
        (AppManager.rt.realConfigBean[AppManager.namePro.value] as MutableMap<Int, MutableList<ConfigProtocol>>?)?.let {
            // The groups are flattened in map iteration order into one list. The group keys are
            // not written.
            val protocols = it.flatMap {
                it.value
            }
            val json = Json.encodeToString(
                ListSerializer(ConfigProtocol.serializer()),
                protocols
            )
            val currentTime = System.currentTimeMillis()
            // For example, name "Pump" at 1700000000000 ms gives "Pump-1700000000000.txt". A null
            // name concatenates as "null".
            val fileName = AppManager.name.value + "-" + currentTime + ".txt"
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val sdCardDir =
                    Environment.getExternalStorageDirectory().path + "/crash_logInfo/config/"
                val file = File(sdCardDir)
                // mkdirs creates any missing parent folders. Its result is not checked, and a
                // failure shows up later as FileNotFoundException.
                if (!file.exists()) {
                    file.mkdirs()
                }
                try {
                    // use closes the stream on both success and exception.
                    FileOutputStream(sdCardDir + fileName).use { fos ->
                        val bytes = json.toByteArray()
                        var offset = 0
                        while (offset < bytes.size) {
                            // The JSON is written in chunks of at most 8192 bytes. For example,
                            // 20,000 bytes go out as 8192, 8192 and 3616.
                            val writeSize = minOf(1024 * 8, bytes.size - offset)
                            fos.write(bytes, offset, writeSize)
                            offset += writeSize
                            // Because 1 MiB is a whole number of 8 KiB chunks, the log fires each
                            // time offset reaches a 1,048,576-byte boundary, which is every 128
                            // full chunks. The 20,000-byte example never logs.
                            if (offset % (1024 * 1024) == 0) {
                                Log.d("FileWriter", "已写入: ${offset / 1024} KB")
                            }
                        }
                        fos.flush()
                    }
                    // Reached only after the stream has been written and closed. On an I/O error
                    // the stack trace is printed and the file-error toast appears.
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.system_save_config_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (ex: FileNotFoundException) {
                    // FileNotFoundException is a subclass of IOException. Both catch branches show
                    // the same file-mistake toast.
                    ex.printStackTrace()
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.system_file_mistake),
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (e: IOException) {
                    e.printStackTrace()
                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.system_file_mistake),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Runs the callback at once when the cached password matches. Otherwise it prompts and runs
     * the callback only after a correct entry. Cancel or a wrong entry drops the callback.
     */
    private fun checkPassword(callback: () -> Unit) {
        if (viewModel.passwordInController == AppManager.password) {
            callback()
        } else {
            val dialogView = LayoutInflater.from(requireContext()).inflate(
                R.layout.view_config_input,
                null,
                false
            )
            val editText = dialogView.findViewById<EditText>(R.id.edit_text)
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_password_input)
                .setView(dialogView)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val number = editText.text.trim().toString().toLongOrNull()
                    // Parsing follows the same rule as in tvCreate: trimmed text, toLongOrNull,
                    // and rejection on null or mismatch.
                    if (number == null || number != AppManager.password) {
                        Toast.makeText(
                            requireContext(),
                            R.string.app_password_invalid,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // The password is cached before the callback runs, so the callback and any
                        // later check see the fragment as unlocked.
                        viewModel.passwordInController = number
                        callback()
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show()
        }
    }

    companion object {
        /**
         * Factory that takes no arguments and returns a new fragment without attaching a Bundle.
         */
        fun instance(): SettingLocalFragment {
            return SettingLocalFragment()
        }
    }
}
