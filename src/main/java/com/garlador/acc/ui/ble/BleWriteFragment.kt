/*
 * Reads a device's registers over BLE and then writes pending configuration edits back to it. When
 * the view opens, synchronizeConfigurations sends each function-code 0x03 loop request of the
 * current profile and stores the responses in AppManager.rt; only after that does OK write values
 * with Request06. findToModify supplies the items whose tempX differs from x, and it drives both
 * the write loop and the rendered list. Changes are announced by bumping mTime on viewModel.tabs
 * or tabsPro, and the tabs collector redraws the list. In load_config mode the dialog only reads,
 * retrying until every read succeeds, and then closes.
 */
package com.garlador.acc.ui.ble

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.acc.ui.helper.NoTitleDialogFragment
import com.garlador.acc.ui.helper.Request03
import com.garlador.acc.ui.helper.Request06
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentBleWriteBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BleWriteFragment : NoTitleDialogFragment(R.layout.fragment_ble_write) {

    private val vb by viewBinding(FragmentBleWriteBinding::bind)
    /**
     * Set to true only after every read request succeeded; until then a press on OK re-runs the
     * read instead of writing.
     */
    private var synchronized = false
    /**
     * Passed to every list row so rows can show that a write is in progress.
     */
    private var ifWriting = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (requireArguments().getBoolean(LOAD_CONFIG)) {
            vb.buttonNeutral.visibility = View.GONE
        }
        vb.buttonCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Discards every pending edit and then bumps the tabs timestamp, so observers see a new
        // value and refresh.
        vb.buttonNeutral.setOnClickListener {
            findToModify().forEach {
                it.tempX = null
            }
            // The compare-and-set loop retries until the copy replaces a value nobody changed in
            // between; the new mTime makes the copy unequal to the old value, so collectors
            // receive an emission.
            while (true) {
                val oldValue = viewModel.tabs.value
                val newValue = oldValue.copy(mTime = System.currentTimeMillis())
                if (viewModel.tabs.compareAndSet(oldValue, newValue))
                    break
            }
            dismissAllowingStateLoss()
        }
        vb.buttonOk.setOnClickListener {
            if (!synchronized) {
                synchronizeConfigurations()
                return@setOnClickListener
            }
            val toModify = findToModify()
            // With nothing pending and createNew false the dialog just closes; with createNew true
            // the write loop runs over an empty list and ends in the completion toast.
            if (requireArguments().getBoolean(CREATE_NEW) == false && toModify.isEmpty()) {
                dismissAllowingStateLoss()
                return@setOnClickListener
            }
            // Buttons are disabled and rows redrawn in writing state before any request is sent,
            // so a second press cannot start a parallel write.
            ifWriting = true
            vb.buttonOk.isEnabled = false
            vb.buttonNeutral.isEnabled = false
            updateEpoxy()
            lifecycleScope.launch(Dispatchers.IO) {
                toModify.forEach {
                    // Items whose pending value was cleared after the list was taken are skipped.
                    val pendingValue = it.tempX ?: return@forEach
                    // Two-register values are split by ByteHelper.UINT32_CDAB_TO_SHORTS and
                    // written to address and address + 1, for example 100 and 101; all() stops at
                    // the first failed write, so the item keeps its tempX and stays pending.
                    if (it.numberOfRegisters() == 2) {
                        val halves = ByteHelper.UINT32_CDAB_TO_SHORTS(pendingValue)
                        if (halves.withIndex().all { (index, half) ->
                                viewModel.bleWorker.sendRequest06(
                                    Request06(
                                        it.address + index,
                                        half
                                    )
                                )
                            }
                        ) {
                                it.x = pendingValue
                                it.tempX = null
                                while (true) {
                                    val oldValue = viewModel.tabsPro.value
                                    val newValue =
                                        oldValue.copy(mTime = System.currentTimeMillis())
                                    if (viewModel.tabsPro.compareAndSet(oldValue, newValue))
                                        break
                                }
                            }
                    } else {
                        // A single-register value is narrowed with toInt(); x is committed and
                        // tempX cleared only when the device accepts the write.
                        if (viewModel.bleWorker.sendRequest06(Request06(it.address, pendingValue.toInt()))) {
                            it.x = pendingValue
                            it.tempX = null
                            while (true) {
                                val oldValue = viewModel.tabsPro.value
                                val newValue = oldValue.copy(mTime = System.currentTimeMillis())
                                if (viewModel.tabsPro.compareAndSet(oldValue, newValue))
                                    break
                            }
                        }
                    }
                }
                // If nothing is still pending, the dialog reports success and closes; otherwise
                // the controls come back after 500 ms, so the user can retry the items that
                // failed.
                withContext(Dispatchers.Main) {
                    if (findToModify().isEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            R.string.toolbar_write_complete,
                            Toast.LENGTH_SHORT
                        ).show()
                        dismissAllowingStateLoss()
                    }
                    delay(500)
                    ifWriting = false
                    vb.buttonOk.isEnabled = true
                    vb.buttonNeutral.isEnabled = true
                    updateEpoxy()
                }
            }
        }
        // Redraws the list at most every 250 ms while the view is resumed; before synchronization
        // finishes, updates are ignored so rows are not built from unread values.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.tabs.sample(250).collectLatest {
                    if (synchronized) {
                        updateEpoxy()
                    }
                }
            }
        }
        // Reading starts as soon as the dialog opens; OK stays disabled until it succeeds or
        // fails.
        synchronizeConfigurations()
    }

    private fun synchronizeConfigurations() {
        lifecycleScope.launch(Dispatchers.IO) {
            // Only entries with function code 0x03 become read requests; with no profile or no
            // such entries the loop is skipped and the dialog counts as synchronized at once.
            val requestList = arrayListOf<Request03>()
            val prefPro = AppManager.prefPro
            val configItem = prefPro?.get(AppManager.namePro.value)
            val loopRequest = configItem?.loopRequest ?: emptyList()
            loopRequest.forEach {
                if (it.funCode == 0x03)
                    requestList.add(Request03(it.startAdd, it.dataLen))
            }
            var failed = false
            for ((index, request03) in requestList.withIndex()) {
                withContext(Dispatchers.Main) {
                    // The progress title gets the zero-based index and the total, so the first of
                    // three requests shows 0 and 3.
                    vb.tvTitle.text = String.format(
                        if (requireArguments().getBoolean(LOAD_CONFIG))
                            getString(R.string.toolbar_read_config)
                        else getString(R.string.toolbar_reading),
                        index, requestList.size
                    )
                }
                val rt = AppManager.rt
                val name = AppManager.namePro.value
                // A null response counts as failure and stops the remaining reads.
                val response = viewModel.bleWorker.sendRequest03(request03)
                if (response != null) {
                    // Each successful response is merged into the real config stored under the
                    // current profile name.
                    rt.flushRealConfig(request03, name, response)
                } else {
                    failed = true
                    break
                }
            }
            if (!failed) {
                // In load mode a complete read is the whole job, so the dialog closes without
                // offering a write.
                if (requireArguments().getBoolean(LOAD_CONFIG)) {
                    withContext(Dispatchers.Main) {
                        dismissAllowingStateLoss()
                    }
                    return@launch
                }
                synchronized = true
                withContext(Dispatchers.Main) {
                    vb.buttonOk.isEnabled = true
                    vb.tvTitle.setText(R.string.toolbar_write)
                    vb.buttonOk.setText(R.string.toolbar_write)
                    updateEpoxy()
                }
            } else {
                // When loading the configuration, keep retrying until every request succeeds
                if (requireArguments().getBoolean(LOAD_CONFIG)) {
                    // Load mode retries forever: each retry launches a fresh coroutine after 500
                    // ms instead of looping inside this one.
                    delay(500)
                    synchronizeConfigurations()
                    return@launch
                }
                // In write mode OK is re-enabled; since synchronized is still false, pressing it
                // runs the read again.
                withContext(Dispatchers.Main) {
                    vb.buttonOk.isEnabled = true
                    vb.tvTitle.setText(R.string.toolbar_sync_fail)
                    Toast.makeText(
                        requireContext(),
                        R.string.toolbar_sync_fail,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Rebuilds the rows from findToModify; each title reads label/navName[/selectName]:, with the
     * cn label when AppManager.language is 0 and en otherwise.
     */
    private fun updateEpoxy() {
        vb.epoxyRecyclerView.withModels {
            findToModify().forEach {
                writeItem {
                    // The id joins navid and id so each pending item keeps a stable row across
                    // rebuilds.
                    id("to_modify_${it.navid}_state${it.id}")
                    title(SpannableStringBuilder().apply {
                        append(buildSpannedString {
                            color(ContextCompat.getColor(requireContext(), R.color.text_normal)) {
                                val name = it.selectName?.let { "/$it" } ?: ""
                                append((if (AppManager.language == 0) it.cn else it.en))
                                append("/${it.navName}")
                                append("$name:")
                            }
                        })
                    })
                    value(SpannableStringBuilder().apply {
                        color(ContextCompat.getColor(requireContext(), R.color.text_normal)) {
                            append("\t\t${it.string()}${it.unit}")
                        }
                        color(ContextCompat.getColor(requireContext(), R.color.red_warning)) {
                            // The red arrow and new value appear only when a pending value exists
                            // and differs from the current one.
                            append(if (it.tempX != null && it.x != it.tempX) {
                                " => ${it.string(true)}${it.unit}"
                            } else "")
                        }
                    })
                    ifWriting(ifWriting)
                    // Tapping a row drops that item's pending value and bumps tabs; the sampled
                    // collector then rebuilds the list without it.
                    listener {
                        it.tempX = null
                        while (true) {
                            val oldValue = viewModel.tabs.value
                            val newValue = oldValue.copy(mTime = System.currentTimeMillis())
                            if (viewModel.tabs.compareAndSet(oldValue, newValue))
                                break
                        }
                    }
                }
            }
        }
    }

    /**
     * When the nav id and id arguments match one config, only that item is considered; otherwise
     * every group of the current profile is flattened and scanned.
     */
    private fun findToModify(): List<ConfigProtocol> {
        val config = AppManager.rt.findRealConfigOrNull(
            requireArguments().getInt(SINGLE_WRITE_ITEM_NAV_ID),
            requireArguments().getInt(SINGLE_WRITE_ITEM_ID)
        )
        // A matched item that is not pending yields an empty list, not null, so the whole-profile
        // scan does not run for it.
        return config?.let {
            it.run {
                if (tempX != null && x != tempX)
                    listOf(it)
                else emptyList()
            }
        } ?: let {
            val realConfig = AppManager.rt.realConfigBean[AppManager.namePro.value]
            val result = ArrayList<ConfigProtocol>()
            realConfig?.let {
                it.entries.forEach {
                    result.addAll(it.value)
                }
                val toModify = ArrayList<ConfigProtocol>()
                result.forEach {
                    it.run {
                        if (tempX != null && x != tempX) {
                            toModify.add(it)
                            return@forEach
                        }
                    }
                }
                return@let toModify
            } ?: emptyList()
        }
    }

    companion object {
        private const val CREATE_NEW = "create_new"
        private const val LOAD_CONFIG = "load_config"
        private const val SINGLE_WRITE_ITEM_NAV_ID = "single_write_item_nav_id"
        private const val SINGLE_WRITE_ITEM_ID = "single_write_item_id"
        /**
         * The flags go into the arguments bundle so they survive fragment recreation; loadConfig
         * defaults to a normal read-then-write session.
         */
        fun instance(
            navId: Int,
            id: Int,
            createNew: Boolean,
            loadConfig: Boolean = false
        ): BleWriteFragment {
            return BleWriteFragment().apply {
                arguments = bundleOf(
                    CREATE_NEW to createNew,
                    SINGLE_WRITE_ITEM_NAV_ID to navId,
                    SINGLE_WRITE_ITEM_ID to id,
                    LOAD_CONFIG to loadConfig
                )
            }
        }
    }
}
