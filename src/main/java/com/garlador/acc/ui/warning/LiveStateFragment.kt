/*
 * Shows live readings and control buttons for the device, choosing the layout by the model name in
 * AppManager.name. On view creation it shows the matching layout and starts a model-specific
 * collector plus live-state and warning collectors. It also wires the model's buttons. Each
 * collector runs while the view lifecycle is RESUMED and restarts when the view returns to that
 * state. Button taps go through onClicked, which needs a Connected BLE state and a confirmed
 * dialog before running the action on the IO dispatcher.
 */
package com.garlador.acc.ui.warning

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.BleState
import com.garlador.acc.model.WarmingMonitor
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentLiveStateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LiveStateFragment : MainViewModelFragment(R.layout.fragment_live_state) {
    companion object {
        fun instance(): LiveStateFragment {
            return LiveStateFragment()
        }
    }

    /**
     * Public so that OilUpdate and TemperatureUpdate can write to the fragment's views.
     */
    val vb by viewBinding(FragmentLiveStateBinding::bind)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupModelLayout()
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeLiveState()
            }
        }
        // Only the exact name "ACC4100B" wires modelItem. Any other name wires modelItem2, which
        // also has the extra ivXiezai button.
        if (AppManager.name.value == "ACC4100B"){
            vb.modelItem.ivStart.setOnClickListener { onClicked { startAction(this) } }
            vb.modelItem.ivLoad.setOnClickListener { onClicked { loadAction(this) } }
            vb.modelItem.ivStop.setOnClickListener { onClicked { stopAction(this) } }
            vb.modelItem.ivWarmReset.setOnClickListener { onClicked { warmResetAction(this) } }
            vb.modelItem.ivAlarmProtected.setOnClickListener { onClicked { alarmProtectedAction(this) } }
        }else {
            vb.modelItem2.ivStart.setOnClickListener { onClicked { startAction(this) } }
            vb.modelItem2.ivLoad.setOnClickListener { onClicked { loadAction(this) } }
            vb.modelItem2.ivStop.setOnClickListener { onClicked { stopAction(this) } }
            vb.modelItem2.ivWarmReset.setOnClickListener { onClicked { warmResetAction(this) } }
            vb.modelItem2.ivAlarmProtected.setOnClickListener { onClicked { alarmProtectedAction(this) } }
            vb.modelItem2.ivXiezai.setOnClickListener { onClicked { xiezaiAction(this) } }
        }
        // The tap only switches pages when this fragment is hosted inside a PagerWarningFragment.
        // Under any other parent it does nothing.
        vb.ivWarning.setOnClickListener {
            val parent = parentFragment
            if (parent is PagerWarningFragment){
                parent.moveToWarPage()
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeWarningState()
            }
        }
    }

    /*更新型号布局*/
    private fun setupModelLayout(){
        vb.modelItem.root.isVisible = AppManager.name.value == "ACC4100B"
        vb.modelItem2.root.isVisible = AppManager.name.value == "ACC7200"
        vb.levelProgressbar.isVisible = AppManager.name.value == "ACC4100B"
        vb.outletProgressbar.isVisible = AppManager.name.value == "ACC4100B"
        // An unknown model name hides both model layouts but still starts the ACC4100B collector.
        when (AppManager.name.value){
            "ACC4100B" -> ACC4100BHandler()
            "ACC7200" -> ACC7200Handler()
            else -> ACC4100BHandler()
        }
    }

    /*ACC4100B 型号数据监听*/
    private fun ACC4100BHandler(){
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeAcc4100b()
            }
        }
    }



    /*ACC7200 型号数据监听*/
    private fun ACC7200Handler(){
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeAcc7200()
            }
        }
    }

    /*通用点击响应函数*/
    private fun onClicked( function: () -> Boolean){
        // Without a Connected state no dialog appears and the tap is silently ignored.
        if(viewModel.bleState.value != BleState.Connected) return
        AlertDialog.Builder(requireContext())
            .setTitle(resources.getString(R.string.app_click_confirm))
            .setMessage(resources.getString(R.string.dialog_hint_message))
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
            }
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                lifecycleScope.launch(Dispatchers.IO) {
                    // Runs on the IO dispatcher. If the view is gone by the time OK is pressed,
                    // the safe call skips the action.
                    view?.runClickedAction(function=function,2,this@LiveStateFragment)
                }
            }
            .create().show()

    }

    /*切换按钮可用状态*/
    fun toggleButton(opened: Boolean){
        // Changes only the five modelItem buttons; modelItem2 keeps its current enabled state.
        vb.modelItem.ivStart.isEnabled = opened
        vb.modelItem.ivStop.isEnabled = opened
        vb.modelItem.ivLoad.isEnabled = opened
        vb.modelItem.ivWarmReset.isEnabled = opened
        vb.modelItem.ivAlarmProtected.isEnabled = opened

    }




    /*取得充电监控值*/
    fun rechargeMonitor(monitors:List<WarmingMonitor>, address:Int):Int?{
        // Uses the first monitor whose address matches, and a null x becomes 0. For example,
        // monitors at addresses 3, 7 and 7 with address 7 return the first address-7 entry's x as
        // an Int. No match returns null.
        val result = monitors.filter {
            it.address == address
        }
        if(result.isNotEmpty()) {
            return (result[0].x ?: 0L).toInt()
        }else{
            return null
        }
    }



}
