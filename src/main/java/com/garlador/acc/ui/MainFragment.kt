/*
 * Hosts the main screen of a BLE device configurator: a toolbar, a bottom navigation bar and a
 * view pager whose pages the bar selects. Coroutines tied to the view lifecycle watch the
 * ViewModel's tab and BLE-state flows and AppManager's user, access-level and module-name flows,
 * and mostly respond by recomputing toolbar button visibility. When the BLE state becomes
 * Connected, the fragment starts background reads of the password, font tables and configuration
 * registers through viewModel.bleWorker, and stores the results in AppManager globals. The toolbar
 * write button shows only when the module's config items hold unsent edits, the config page is
 * current and the link is connected.
 */
package com.garlador.acc.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garlador.acc.MainActivity
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.BleState
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.acc.ui.helper.MainViewModelFragment
import com.garlador.acc.ui.helper.Request03
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.FragmentMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainFragment : MainViewModelFragment(R.layout.fragment_main) {

    val vb: FragmentMainBinding by viewBinding(FragmentMainBinding::bind)
    private var moduleName: String? = null
    /**
     * First register of the common font table: it holds the character count, and the characters
     * follow from the next register, one 16-bit register per Char.
     */
    private val commonAddress = 15000
    /**
     * Start of the extended font block: four header registers come first, then the character
     * registers from 20004.
     */
    private val addFontAddress = 20000
    /**
     * Largest register count sent in one read request; longer tables are split into chunks of this
     * size.
     */
    private val MAX_REGISTER = 50

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        moduleName = activity?.intent?.getStringExtra("module_name")
        // Both name flows get the extra, or an empty string when it is absent; namePro also
        // selects the config map read in updateToolbarButton.
        AppManager.name.value = moduleName ?: ""
        AppManager.namePro.value = moduleName ?: ""

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of the previous notification if a new tab
            // notification arrives before that handling finishes.
            viewModel.changeConfigTab.collectLatest {
                // 处理Tab通知
                PagerSetupHandler(this@MainFragment).handle(it)
                updateToolbarButton()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch { BleStateObserver(this@MainFragment).observe() }
        viewLifecycleOwner.lifecycleScope.launch { ToolbarTitleObserver(this@MainFragment).observe() }
        // The collector's invoke runs with this launch coroutine as receiver, so its collection
        // ends when the view lifecycle scope is cancelled.
        viewLifecycleOwner.lifecycleScope.launch { with(TabsProCollector(this@MainFragment)) { this@launch.invoke() } }
        viewLifecycleOwner.lifecycleScope.launch { with(LiveEventLevelCollector(this@MainFragment)) { this@launch.invoke() } }

        vb.toolBar.vb.toolbarTvTop.setOnClickListener { renameDevice() }
        vb.toolBar.vb.toolbarTvWrite.setOnClickListener {
            (requireActivity() as MainActivity).write()
        }
        vb.toolBar.vb.toolbarTvConnect.setOnClickListener {
            (requireActivity() as MainActivity).connectBle()
        }
        vb.toolBar.vb.toolbarTvDisconnect.setOnClickListener {
            (requireActivity() as MainActivity).disConnectBle()
            // Resets the toolbar and status bar to blue right after asking the activity to
            // disconnect, without waiting for a state change.
            updateToolbarColor(R.color.blue)
        }

        vb.navView.setOnItemSelectedListener { item ->

            when (item.itemId) {
                R.id.navigation_monitor -> {
                    vb.viewPager.setCurrentItem(0, false)
                }

                R.id.navigation_config -> {
                    vb.viewPager.setCurrentItem(1, false)
                }

                R.id.navigation_history -> {
                    // History is page 2 only when configSwitch is set; otherwise it goes to index
                    // 1, the same page as config.
                    vb.viewPager.setCurrentItem(if (AppManager.configSwitch) 2 else 1, false)
                }

                R.id.navigation_setting -> {
                    vb.viewPager.setCurrentItem(3, false)
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }

        // Launched on the fragment's scope but repeated on the view lifecycle: collection restarts
        // each time the view reaches RESUMED and stops when it pauses, so a Connected state seen
        // again on resume runs the reads again.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.bleState.collect { state ->
                        when (state) {
                            BleState.Connected -> {
                                updateToolbarColor(R.color.green)
                                updateToolbarButton()
                                // The three syncs defined below each launch their own IO coroutine
                                // and return at once, so their requests are not sequenced against
                                // each other.
                                syncPassword() // 读取设备密码，并赋值到全局变量
                                syncFonts() // 读取蓝牙功能字库和蓝牙字库信息，并赋值到全局变量
                                syncConfigurations() // 读取配置预备信息
                                syncInformation()
                                syncExistModules()
                            }

                            BleState.DisConnected -> {
                            }

                            else -> {

                            }

                        }
                    }
            }
        }
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppManager.username.collect { value ->
                    if (AppManager.accessLevel.value < AppManager.ACCESS_LEVEL_ENGINEER) {
                        vb.navView.visibility = View.VISIBLE
                        updateToolbarButton()
                    } else {
                        vb.navView.visibility = View.VISIBLE
                        updateToolbarButton()
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppManager.accessLevel.collect {
                        updateToolbarButton()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                AppManager.namePro.collect {
                    updateToolbarButton()
                }
            }
        }

    }

    /**
     * Reads one register at 1303 on the IO dispatcher and stores its 16-bit value as the password;
     * a null reply leaves the previous password unchanged.
     */
    fun syncPassword() {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.bleWorker.sendRequest03(Request03(1303, 1))?.let {
                AppManager.password = ByteHelper.INT16_AB(it).toLong()
            }
        }
    }

    /**
     * Reads the common font table, then the extended one, on the IO dispatcher. The extended read
     * sits inside the common read's reply, so a null common reply or a count of zero or less also
     * skips the extended table. Each table is built from per-chunk strings keyed by chunk index,
     * then sorted and joined; a chunk whose request returns null is missing from the result.
     */
    private fun syncFonts() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 读取常规字库
            viewModel.bleWorker.sendRequest03(Request03(commonAddress, 1))?.let { it ->
                val num = ByteHelper.INT16_AB(it)
                if (num <= 0) return@launch
                // 一次性能读取
                val blockList = mutableMapOf<Int, String>()
                if (num <= MAX_REGISTER) {
                    viewModel.bleWorker.sendRequest03(Request03(commonAddress + 1, num))?.let {
                        var str = ""
                        // Each register arrives as two bytes; INT16_AB turns a pair into an int
                        // and toChar maps it to one character.
                        it.toList().chunked(2).forEach {  list ->
                            str += ByteHelper.INT16_AB(list.toByteArray()).toChar()
                        }
                        blockList[0] = str
                    }
                } else {
                    // 有可能需要分包读取，这里这样分包：50-50-22
                    val list = List(num) { 0 }
                    val head = commonAddress + 1 // 头寄存器
                    for(index in list.chunked(MAX_REGISTER).indices){
                        val offset = index * MAX_REGISTER
                        val thisMax = offset + head + MAX_REGISTER
                        // The last chunk is shortened to the remaining registers: with num 122 and
                        // head 15001, index 2 has thisMax 15151 against an end of 15123, so it
                        // reads 50 - 28 = 22 registers from 15101.
                        val finalRequest = if(thisMax > (list.size + head)) {
                            Request03(offset + head, MAX_REGISTER - (thisMax - (list.size + head)))
                        } else {
                            Request03(offset + head, MAX_REGISTER)
                        }
                        // Pauses 50 ms before every chunk request, including the first.
                        delay(50)
                        viewModel.bleWorker.sendRequest03(finalRequest)?.let {
                            var str = ""
                            it.toList().chunked(2).forEachIndexed { int, byteArray ->
                                str += ByteHelper.INT16_AB(byteArray.toByteArray()).toChar()
                            }
                            blockList[index] = str
                        }
                    }
                }
                // The map keys carry the chunk order, so entries are sorted by key before joining.
                AppManager.bluetoothWord = blockList.toList().sortedBy { it.first }.map { it.second }.joinToString("")

                // 读取扩展字库
                viewModel.bleWorker.sendRequest03(Request03(addFontAddress, 4))?.let { headerBytes->
                    val header = headerBytes.toList().chunked(2).map { ByteHelper.INT16_AB(it.toByteArray()) }
                    // The four header registers become four 16-bit values; the table is skipped
                    // when its count, header[1], exceeds header[3], and num below then takes that
                    // same count.
                    if (header[1] > header[3]) return@launch
                    val num = header[1]
                    if (num <= 0) return@launch
                    val blockList = mutableMapOf<Int, String>()
                    // 一次性能读取
                    if (num <= MAX_REGISTER) {
                        viewModel
                            .bleWorker
                            .sendRequest03(Request03(addFontAddress + 4, num))
                            ?.toList()
                            ?.chunked(2)
                            ?.map { ByteHelper.INT16_AB(it.toByteArray()) }
                            ?.let { list ->
                            var isFileExist = false
                            var isError = false
                            var result = ""
                            var hex = ""
                            // A register set that is all 0x0000 or all 0xFFFF yields an empty
                            // string: isFileExist turns true on any nonzero value, isError on any
                            // value other than 65535, and both must be true to keep the text.
                            list.forEach { int ->
                                if (int != 0) isFileExist = true
                                if (int != 65535) isError = true
                                val str = (int + 65536).toString(16)
                                hex += str.substring(1, str.length)
                                result += int.toChar()
                            }
                            result = if (!isFileExist || !isError) "" else result
                            blockList[0] = result
                        }
                    } else {
                        // 有可能需要分包读取，这里这样分包：50-50-22
                        val list = List(num) { 0 }
                        val head = addFontAddress + 4 // 头寄存器
                        for(index in list.chunked(MAX_REGISTER).indices){
                            val offset = index * MAX_REGISTER
                            val thisMax = offset + head + MAX_REGISTER
                            val finalRequest = if(thisMax > (list.size + head)) {
                                Request03(offset + head, MAX_REGISTER - (thisMax - (list.size + head)))
                            } else {
                                Request03(offset + head, MAX_REGISTER)
                            }
                            delay(50)
                            viewModel.bleWorker.sendRequest03(finalRequest)?.let {
                                val list = it.toList().chunked(2).map { ByteHelper.INT16_AB(it.toByteArray()) }
                                var isFileExist = false
                                var isError = false
                                var result = ""
                                list.forEach { int ->
                                    if (int != 0x0000) isFileExist = true
                                    if (int != 0xFFFF) isError = true
                                    result += int.toChar()
                                }
                                // Same blank check as the single read, but applied per chunk, so
                                // one blank chunk drops only its own characters.
                                result = if (!isFileExist || !isError) "" else result
                                blockList[index] = result
                            }
                        }
                    }
                    AppManager.bluetoothAppendWord = blockList.toList().sortedBy { it.first }.map { it.second }.joinToString(separator = "")
                }
            }
        }
    }

    /**
     * Applies the colour resource to the toolbar background and the status bar, and sets all four
     * toolbar labels to white.
     */
    fun updateToolbarColor(@ColorRes colorRes:Int)
    {
        val color = ContextCompat.getColor(requireContext(), colorRes)
        vb.toolBar.setBackgroundResource(colorRes)
        vb.toolBar.vb.toolbarTvTop.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        vb.toolBar.vb.toolbarTvBottom.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        vb.toolBar.vb.toolbarTvConnect.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        vb.toolBar.vb.toolbarTvDisconnect.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))

        requireActivity().window?.statusBarColor = color
    }

    /**
     * Decides write button visibility from the config items of the module named by
     * AppManager.namePro. Example: if one item has tempX 5 and x 3, the button shows only while
     * pager page 1 is current and bleState is Connected; a missing map entry for the module, or no
     * pending edit, hides it.
     */
    fun updateToolbarButton()
    {
        val writeButton = vb.toolBar.vb.toolbarTvWrite
        run {
            val list = AppManager.rt.realConfigBean[AppManager.namePro.value] // 按组订阅的配置项目列表
            if (list == null) {
                writeButton.visibility = View.GONE
            } else {
                val allItem = mutableListOf<ConfigProtocol>()
                list.forEach {
                    allItem.addAll(it.value)
                }
                val diffList =
                    allItem.filter {
                        // An item counts as edited when tempX is set and differs from x.
                        it.tempX != null && it.tempX != it.x
                    }

                if (diffList.isEmpty()) {
                    writeButton.visibility = View.GONE
                } else {
                    ///首先检测当前选择的界面是否是“配置”界面（我们只允许在该界面进行“写入”操作）
                    if(vb.viewPager.currentItem != 1) writeButton.visibility = View.GONE

                    ///其次检测当前连接状态，只允许在连接的时候进行写入
                    else if(viewModel.bleState.value != BleState.Connected) writeButton.visibility = View.GONE

                    else writeButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. Each request in readRequests is sent in turn, and its reply,
     * which may be null, is passed to AppManager.rt.flush along with the request. Afterwards ten
     * registers from 0x04CE are read and, if a reply arrives, passed to applyConfigurations on the
     * main thread.
     */
    private fun syncConfigurations() {
        lifecycleScope.launch(Dispatchers.IO) {
            // 1. 定义读取任务列表
            val readRequests = listOf(
                Request03(0x002B, 0x01),
            )

            for(request in readRequests)
            {
                AppManager.rt.flush(
                    request = request,
                    dataBytes = viewModel.bleWorker.sendRequest03(request)
                )
            }

            viewModel.bleWorker.sendRequest03(Request03(0x04CE, 10))?.let { result ->
                // 批量操作完成后切回主线程刷新UI
                withContext(Dispatchers.Main) {
                    applyConfigurations(result)
                }
            }
        }
    }

}
