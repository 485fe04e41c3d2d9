/*
 * Shows one tab of configuration items as an Epoxy list with pinned, collapsible section headers,
 * built from the shared view model's tabsPro flow. The tab id travels in the fragment arguments
 * set by instance, and buildModels uses it to pick that tab's sections from the TabsPro map.
 * Header toggles and item edits change shared state in place, then replace tabsPro with a copy
 * carrying a new timestamp. The collector in onViewCreated passes that copy to setData, which
 * rebuilds the list. An edited value is written only after checkPassword, which needs a live BLE
 * connection, opens a BleWriteFragment.
 */
package com.garlador.acc.ui.config

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.TypedEpoxyController
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.BleState
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.model.TabsPro
import com.garlador.acc.ui.ble.BleWriteFragment
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.acc.ui.widget.BleLineChartWithDbDialog
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentConfigTabBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

class ConfigTabFragment: MainViewModelFragment(R.layout.fragment_config_tab) {

    companion object {
        private const val TAB_ID = "tab_id"

        /**
         * Stores navId under TAB_ID. buildModels calls requireArguments, so a fragment created
         * without this factory throws once the list builds.
         */
        fun instance(navId: Int): ConfigTabFragment {
            return ConfigTabFragment()
                .apply {
                    arguments = bundleOf(TAB_ID to navId)
                }
        }
    }

    private val vb by viewBinding(FragmentConfigTabBinding::bind)


    private val itemKeyList = mutableListOf<Int>()

    private val controller = object : TypedEpoxyController<TabsPro>() {

        // Produces no models when the data, its tabs map or the entry for this tab id is null.
        override fun buildModels(tabs: TabsPro?) {
            if (tabs == null) {
                return
            }
            val tabsMap = tabs.tabs ?: return
            val tab = tabsMap[requireArguments().getInt(TAB_ID)] ?: return

            tab.forEach {

                // Sections with a negative highId get no header, so they can't be toggled here and
                // show their items only if shown is already true.
                if (it.key.highId >= 0) {

                    sectionHeader {
                        // Ids join the tab id and currentHigh so Epoxy can match headers across
                        // rebuilds; tab 3, high 12 gives "3_12".
                        id("${requireArguments().getInt(TAB_ID)}_${it.key.currentHigh}")
                        title(it.key.title)
                        expanded(it.key.shown)
                        listener {
                            // This flips the flag on the shared key itself, so the state outlives
                            // the rebuild that the timestamp copy below triggers.
                            it.key.shown = !it.key.shown
                            // a new timestamp makes the flow emit and the list rebuild
                            viewModel.tabsPro.update {
                                it.copy(System.currentTimeMillis())
                            }
                        }
                    }
                }

                if (it.key.shown) {

                    it.value.forEach { (index, listOfCopy) ->
                        configSectionProItem {
                            // For example, item index 5 under tab 3, high 12 gets id "3_12_5".
                            id("${requireArguments().getInt(TAB_ID)}_${it.key.currentHigh}_${index}")

                            // The title is looked up in secondConfigNav for the current profile
                            // name, then by currentHigh, then by navid equal to the item index. It
                            // is Chinese when language is 0 and English otherwise. It is an empty
                            // string when no navid matches, and left unset when there is no entry
                            // for currentHigh.
                            if (AppManager.rt.secondConfigNav[AppManager.namePro.value]!= null && AppManager.rt.secondConfigNav[AppManager.namePro.value]!!.containsKey(it.key.currentHigh)) {
                                AppManager.rt.secondConfigNav[AppManager.namePro.value]?.get(it.key.currentHigh)?.let { navList ->
                                    if (navList.filter { it.navid == index }
                                .isNullOrEmpty().not()){
                                        val tabTitle = if(AppManager.language == 0){   navList.filter { it.navid == index }.first().cn
                                    } else{navList.filter { it.navid == index }.first().en}
                                    title(tabTitle)

                                    }else{title("") }
                                }
                            }
                            // Each item gets copies of its ConfigProtocol entries rather than the
                            // instances held in the tab.
                            this.listOfCopy(listOfCopy.map { it.copy() })
                            listener {
                                // Type 4 maps to the password editor in onItemsClicked, so the
                                // password is checked before that editor even opens.
                                if (it.type == 4) {
                                    checkPassword { onItemsClicked(it) }
                                } else {
                                    onItemsClicked(it)
                                }
                            }

                            chartItemClick {
                                // The callback handed to the chart dialog bumps the timestamp so
                                // the list rebuilds.
                                BleLineChartWithDbDialog.instance(it){
                                    viewModel.tabsPro.update {
                                        it.copy(System.currentTimeMillis())
                                    }
                                }.show(childFragmentManager, "janedoe")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onItemsClicked(itemOfCopy: ConfigProtocol) {

        // Items whose x is null are ignored.
        itemOfCopy.x ?: return

        // The type picks a Context extension editor, and types 1 and 6 share select. Any other
        // type, such as 5, returns without showing anything.
        val showFun: Context.(ConfigProtocol, (Long, Boolean) -> Unit) -> Unit = when(itemOfCopy.type) {
            0 -> Context::toggle
            1 -> Context::select
            3 -> Context::selectMore
            2 -> Context::numbers
            4 -> Context::password
            6 -> Context::select
            else -> return
        }

        // The editor's value goes to tempX on the real config found by navid and id, not on the
        // clicked copy. A write follows only when isDone is true and the value differs from x or x
        // is null: with x = 10, a value of 10 writes nothing, while 12 leads to the password check
        // and then BleWriteFragment.
        showFun(requireContext(), itemOfCopy) { value, isDone ->
            AppManager.rt.findRealConfigOrNull(itemOfCopy.navid, itemOfCopy.id)?.let {
                it.tempX = value
                viewModel.tabsPro.update {
                    it.copy(System.currentTimeMillis())
                }
                if (isDone) {
                    if (it.x == null || value != it.x) {
                        checkPassword {
                            BleWriteFragment.instance(it.navid, it.id, false)
                                .show(childFragmentManager, "BleWrite")
                        }
                    }
                }
            }
        }
    }

    private fun checkPassword(callback: () -> Unit) {
            // Without a connection the callback is dropped silently.
            if (viewModel.bleState.value != BleState.Connected) {
                return
            }

            // A password already accepted and kept in the view model skips the prompt.
            if(AppManager.password == viewModel.passwordInController){
                callback()
            } else{
                val view = LayoutInflater.from(requireContext()).inflate(R.layout.view_config_input, null, false)
                val editText = view.findViewById<EditText>(R.id.edit_text)
                val dialog = AlertDialog.Builder(requireContext())
                    .setTitle(R.string.app_password_input)
                    .setView(view)
                    .setPositiveButton(android.R.string.ok) { _, _ ->

                        val value = editText.text.trim().toString().toLongOrNull()
                        // Input is trimmed and parsed as a Long. Non-numeric or mismatching input
                        // shows a toast and never runs the callback.
                        if (value == null || value !=  AppManager.password) {
                            Toast.makeText(requireContext(), R.string.app_password_invalid, Toast.LENGTH_SHORT).show()
                            return@setPositiveButton
                        }
                        // Caching the accepted value lets later checks pass without prompting.
                        viewModel.passwordInController = value
                        callback()
                    }
                    .setNegativeButton(android.R.string.cancel, null)

                dialog.create().show()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keeps section headers pinned at the top while scrolling.
        vb.epoxyRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
        vb.epoxyRecyclerView.setController(controller)

        vb.swipeRefreshLayout.setColorSchemeResources(R.color.blue)
        vb.swipeRefreshLayout.setOnRefreshListener {
            loadFromRemote()
        }

        lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts on return.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each connection-state emission reloads the list.
                viewModel.bleState.collectLatest {
                    loadFromRemote()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Each new TabsPro goes to setData, which runs buildModels.
                viewModel.tabsPro.collectLatest {
                    Log.d("johndoe", "datachanged")
                    controller.setData(it)
                }
            }
        }
    }

    private fun loadFromRemote() {
        // Fetches nothing. It waits a second and bumps the timestamp to rebuild from the current
        // state, then clears the spinner on the main thread after another second, about two
        // seconds in all.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            delay(1000)
            viewModel.tabsPro.update {
                it.copy(System.currentTimeMillis())
            }
            withContext(Dispatchers.Main) {
                delay(1000)
                vb.swipeRefreshLayout.isRefreshing = false
            }
        }
    }
}
