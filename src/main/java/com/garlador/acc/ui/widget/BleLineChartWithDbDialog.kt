/*
 * Lets the user view, trim and edit an eight-point curve for one of three sensor kinds, chosen by
 * item.navName, and then writes it to the device through viewModel.bleWorker. onViewCreated first
 * fills list on an IO coroutine. The points come either from the rt.chartLine preset, keyed by
 * namePro.value, the sensor key and the curve type, or from reading 16 registers back from the
 * device. It then switches to the main thread to copy list into temp_list and build the chart and
 * the ChartLineControlAdapter. temp_list is what the chart and the adapter show, while list keeps
 * the full curve and supplies padding. The spinner trims temp_list to its first n points, and the
 * confirm button pads the adapter's points back to eight, writes them as 16 registers, calls
 * listener and dismisses.
 */
package com.garlador.acc.ui.widget

import adapter.ChartLineControlAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.garlador.acc.manager.AppManager.namePro
import com.garlador.acc.manager.AppManager.rt
import com.garlador.acc.model.ConfigProtocol
import com.garlador.acc.ui.helper.ByteHelper.INT16_AB
import com.garlador.acc.ui.helper.NoTitleDialogFragment
import com.garlador.acc.ui.helper.Request03
import com.garlador.acc.ui.helper.Request06
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.DialogBleChartLineBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BleLineChartWithDbDialog : NoTitleDialogFragment(R.layout.dialog_ble_chart_line) {

    // In the arguments, so a dialog the system creates again (rotation, restore) has it too.
    val item: ConfigProtocol
        get() = requireArguments().getSerializable(itemBean) as ConfigProtocol

    // Set by instance(); a dialog the system creates again keeps the empty default.
    var listener: () -> Unit = {}

    val vb by viewBinding(DialogBleChartLineBinding::bind)
    /**
     * Created only after loading finishes on the main thread, so earlier ?. calls on it do
     * nothing.
     */
    var chartLineAdapter: ChartLineControlAdapter? = null
    /**
     * True for curve types 1, 2 and 3, whose points are read from the device instead of the preset
     * table.
     */
    var curveUser = false
    /**
     * Curve type taken from item.tempX, falling back to item.x and then 0; it also selects the
     * entry in the preset table.
     */
    var temp = 0
    /**
     * The full curve as loaded, normally eight points; the spinner overwrites its tail and confirm
     * pads from it.
     */
    var list = mutableListOf<Entry>()
    /**
     * Points currently drawn and shown in the adapter, rebuilt from list by listFormatTempList.
     */
    var temp_list = mutableListOf<Entry>()

    companion object {
        private const val itemBean = "itemBean"

        // Only item goes into the arguments bundle; listener is kept on this instance alone.
        fun instance(item: ConfigProtocol, listener: () -> Unit): BleLineChartWithDbDialog {
            return BleLineChartWithDbDialog().apply {
                arguments = bundleOf(itemBean to item)
                this.listener = listener
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        val totalXYBean = arrayListOf<Int>()
        // Loading runs off the main thread because sendRequest03 waits for a device reply; all
        // view work is moved back to Main below.
        lifecycleScope.launch(Dispatchers.IO) {
            kotlin.run {
                list.clear()
                // Example: tempX null and x 2 give temp 2, so curveUser is true and the x values
                // are divided by ten further down.
                temp = (item.tempX ?: item.x ?: 0L).toInt()
                curveUser = temp == 1 || temp == 2 || temp == 3
                when (item.navName) {
                    "排气温度传感器" -> {
                        if (!curveUser) {
                            // The preset stores x and y as comma-separated strings, and only the
                            // first eight values are read; nothing is added if the key or the type
                            // is absent.
                            if (rt.chartLine[namePro.value]?.containsKey("Temperature") == true) {
                                rt.chartLine[namePro.value]?.get("Temperature")?.get(temp)?.apply {
                                    val xs = pointX.split(",")
                                    val ys = pointY.split(",")
                                    for (i in 0 until 8) {
                                        list.add(Entry(xs[i].toFloat(), ys[i].toFloat()))
                                    }
                                }
                            }
                        } else {
                            // Reads 16 registers starting at 1502, and each two-byte pair of the
                            // reply goes through INT16_AB into totalXYBean.
                            viewModel.bleWorker.sendRequest03(Request03(1502, 16))?.let { it ->
                                it.toList().chunked(2).forEach { registerBytes ->
                                    totalXYBean.add(INT16_AB(registerBytes.toByteArray()))
                                }
                                list.clear()
                                // With 16 values, chunked(8) gives two halves: the first eight are
                                // x values and the next eight are y values, so register 1502+i
                                // pairs with 1510+i. If the read returns null, list stays empty.
                                val chuck = totalXYBean.chunked(totalXYBean.size / 2)
                                if (chuck.size == 2) {
                                    for (i in 0 until 8) {
                                        list.add(Entry(chuck[0][i].toFloat(), chuck[1][i].toFloat()))
                                    }
                                }
                            }
                        }
                    }

                    "排气压力传感器" -> {
                        if (!curveUser) {
                            if (rt.chartLine[namePro.value]?.containsKey("Pressure") == true) {
                                rt.chartLine[namePro.value]?.get("Pressure")?.get(temp)?.apply {
                                    val xs = pointX.split(",")
                                    val ys = pointY.split(",")
                                    for (i in 0 until 8) {
                                        list.add(Entry(xs[i].toFloat(), ys[i].toFloat()))
                                    }
                                }
                            }
                        } else {
                            // Same register layout as the first sensor, based at 1458.
                            viewModel.bleWorker.sendRequest03(Request03(1458, 16))?.let { it ->
                                it.toList().chunked(2).forEach { registerBytes ->
                                    totalXYBean.add(INT16_AB(registerBytes.toByteArray()))
                                }
                                list.clear()
                                val chuck = totalXYBean.chunked(totalXYBean.size / 2)
                                if (chuck.size == 2) {
                                    for (i in 0 until 8) {
                                        list.add(Entry(chuck[0][i].toFloat(), chuck[1][i].toFloat()))
                                    }
                                }
                            }
                        }
                    }

                    "燃油位传感器" -> {
                        // Only this sensor changes the unit label, and that change has to happen
                        // on the main thread.
                        withContext(Dispatchers.Main) {
                            vb.textView4.text = "%"
                        }
                        if (!curveUser) {
                            if (rt.chartLine[namePro.value]?.containsKey("FuelLevel") == true) {
                                rt.chartLine[namePro.value]?.get("FuelLevel")?.get(temp)?.apply {
                                    val xs = pointX.split(",")
                                    val ys = pointY.split(",")
                                    for (i in 0 until 8) {
                                        list.add(Entry(xs[i].toFloat(), ys[i].toFloat()))
                                    }
                                }
                            }
                        } else {
                            // Same register layout, based at 1414.
                            viewModel.bleWorker.sendRequest03(
                                Request03(1414, 16)
                            )?.let {
                                it.toList().chunked(2).forEach { registerBytes ->
                                    totalXYBean.add(INT16_AB(registerBytes.toByteArray()))
                                }
                                list.clear()
                                val chuck = totalXYBean.chunked(totalXYBean.size / 2)
                                if (chuck.size == 2) {
                                    for (i in 0 until 8) {
                                        list.add(Entry(chuck[0][i].toFloat(), chuck[1][i].toFloat()))
                                    }
                                }
                            }
                        }
                    }
                }
                // Types 2 and 3 hold x in tenths on the device; for example 250 becomes 25.0 here,
                // and confirm multiplies by ten again.
                if (temp == 2 || temp == 3) {
                    for (i in list.indices) {
                        list[i] = Entry(list[i].x / 10f, list[i].y)
                    }
                }
                withContext(Dispatchers.Main) {
                    // Copies list before drawing, so temp_list holds its own Entry objects.
                    listFormatTempList()
                    initLineChart()
                    vb.lineChart.notifyDataSetChanged()
                    vb.lineChart.invalidate()
                    // For unSelect items only the first two points are kept. chartLineAdapter is
                    // still null at this point, so its initMDatas does nothing, and the adapter
                    // receives these two points once it is created below.
                    if (item.unSelect) {
                        try {
                            listFormatTempList()
                            temp_list = temp_list.chunked(2)[0].toMutableList()
                            chartLineAdapter?.initMDatas(temp_list)
                            initLineChart()
                            vb.lineChart.notifyDataSetChanged()
                            vb.lineChart.invalidate()
                        } catch (e: Exception) {

                        }
                    }
                    vb.epoxyRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                    // The adapter gets the curve type and whether it is type 1. Its callback runs
                    // when the adapter reports a change: it takes the adapter's mds as the drawn
                    // list and redraws.
                    chartLineAdapter = ChartLineControlAdapter(
                        requireContext(),
                        childFragmentManager,
                        (item.tempX ?: item.x ?: 0L).toInt(),
                        temp == 1
                    ) {
                        temp_list = chartLineAdapter!!.mds
                        initLineChart()
                        vb.lineChart.notifyDataSetChanged()
                        vb.lineChart.invalidate()
                    }
                    vb.epoxyRecyclerView.adapter = chartLineAdapter
                    chartLineAdapter?.initMDatas(temp_list)
                }
            }
        }
        //设置spinner
        val options = if (item.unSelect) {
            arrayListOf(2)
        } else {
            arrayListOf(2, 3, 4, 5, 6, 7, 8)
        }
        // The spinner offers the allowed point counts: only 2 for unSelect items, otherwise 2 to
        // 8.
        vb.spinner.adapter = ArrayAdapter(
            requireContext(),
            com.airbnb.viewmodeladapter.R.layout.support_simple_spinner_dropdown_item,
            options
        )
        // Starting on the last option selects the largest count, 2 or 8.
        vb.spinner.setSelection(options.size - 1)
        vb.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                try {
                    listFormatTempList()
                    // Rebuilds from list first, so choosing 5 keeps entries 0 to 4 of list.
                    temp_list = temp_list.chunked(options[position])[0].toMutableList()

                    // Entries of list from index options[position] onward are replaced by the
                    // last kept point, and confirm later uses these values for padding. Because
                    // list itself is overwritten, a later larger choice rebuilds from these
                    // repeated values.
                    for (i in options[position] until list.size) {
                        list[i] = temp_list[temp_list.size - 1]
                    }

                    chartLineAdapter?.initMDatas(temp_list)
                    initLineChart()
                    vb.lineChart.notifyDataSetChanged()
                    vb.lineChart.invalidate()
                } catch (e: Exception) {

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        vb.btnConfirm.setOnClickListener {
            // Works on a copy of the adapter's points, so the padding below leaves the adapter's
            // list unchanged.
            chartLineAdapter?.mds?.toMutableList()?.let { list ->
                if (list.isNotEmpty()) {
                    // Records how many points the user kept before padding.
                    viewModel.cusLineSize = list.size
                    // Pads to eight. With 5 points, entries 5 to 7 come from this.list at the same
                    // index, or from this.list[1] for unSelect items. The lambda parameter shadows
                    // the field, so this.list is needed.
                    for (i in list.size until 8) {
                        if (item.unSelect && this.list.size >= 2) {
                            list.add(this.list[1])
                        } else {
                            list.add(this.list[i])
                        }
                    }
                    // Appends a copy of the eight points to get sixteen: indices 0 to 7 supply x
                    // values and 8 to 15 supply y values, matching the layout that was read.
                    list.addAll(list)
                    val registerValues = mutableListOf<Int>()
                    list.forEachIndexed { index, it ->
                        if (index > 7) {
                            registerValues.add(it.y.toInt())
                        } else {
                            // x is scaled back for types 2 and 3, so 25.0 becomes 250; both x and
                            // y are truncated to Int.
                            if (((item.tempX ?: item.x ?: 0L).toInt() == 2) || ((item.tempX ?: item.x ?: 0L).toInt() == 3)) registerValues.add(
                                (it.x * 10).toInt()
                            ) else registerValues.add(it.x.toInt())
                        }
                    }

                    // The progress bar stays visible until the loop of register writes below has
                    // finished.
                    vb.progressBar.visibility = View.VISIBLE
                    lifecycleScope.launch(Dispatchers.IO) {
                        when (item.navName) {
                            "排气温度传感器" -> {
                                for (i in registerValues.indices) {
                                    // Writes one register per call in order; with eight points
                                    // that is addresses 1502 through 1517.
                                    viewModel.bleWorker.sendRequest06(Request06((i + 1502), registerValues[i]))
                                }
                            }

                            "排气压力传感器" -> {
                                for (i in registerValues.indices) {
                                    viewModel.bleWorker.sendRequest06(Request06((i + 1458), registerValues[i]))
                                }
                            }

                            "燃油位传感器" -> {
                                for (i in registerValues.indices) {
                                    viewModel.bleWorker.sendRequest06(Request06((i + 1414), registerValues[i]))
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            vb.progressBar.visibility = View.GONE
                            // Types other than 2 and 3 are marked as 1 in the stored config after
                            // saving (item is the bound row's copy). The next open then counts as
                            // curveUser and reads the curve back from the device instead of the
                            // preset table.
                            if (!listOf(2, 3).contains((item.tempX ?: item.x ?: 0L).toInt())) {
                                rt.findRealConfigOrNull(item.navid, item.id)?.tempX = 1L
                            }
                            // listener runs on the main thread, before the dialog is dismissed.
                            listener()
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies each Entry of list into a new object, so changes to temp_list entries leave list
     * untouched.
     */
    fun listFormatTempList() {
        temp_list.clear()
        for (entry in list) {
            temp_list.add(Entry(entry.x, entry.y));
        }
    }

    /**
     * 设置统计图样式
     */
    fun initLineChart() {
        try {
            // Builds a new data set from temp_list on every call, so callers change temp_list
            // first and then call this, followed by notifyDataSetChanged and invalidate.
            val set = LineDataSet(this.temp_list, "")
// 	设置此 DataSet 的 线宽(单位:dp)
            set.setLineWidth(2.5f)
// 	设置 绘制圆点的圆的半径大小(单位:dp)
            set.setCircleRadius(4f)
// 	设置逻辑模式。
// Linear: 直线模式，Stepped: 阶梯状模式(这种模式下，无论两点之间有多近，都会形成阶梯)
            set.setMode(LineDataSet.Mode.CUBIC_BEZIER)
// 	设置 三次贝塞尔模式的数据集强度 范围:[0.05 ; 1].
            set.setCubicIntensity(0.2f)
// 	设置 是否绘制阴影(就是往下的填充效果)
            set.setDrawFilled(true)
// 	设置 填充绘制的透明度. 值的范围在 0-255.
            set.setFillAlpha(85)
// 		设置折线的颜色
            set.setColors(*intArrayOf(Color.RED))
// 		设置折线上 圆点(环) 的颜色
            set.setCircleColor(Color.RED)

            set.setDrawCircleHole(false) //设置 不绘制圆环
            val data = LineData(set)
// 	设置数据集
            vb.lineChart.setData(data)


            // getPointLabel records the entry before the library formats its y value, so each
            // point's label reads "x,y" instead of y alone.
            set.setValueFormatter(object : ValueFormatter() {
                var lastEntry: Entry? = null

                override fun getPointLabel(entry: Entry?): String {
                    lastEntry = entry
                    return super.getPointLabel(entry)
                }

                override fun getBarLabel(barEntry: BarEntry?): String {
                    return super.getBarLabel(barEntry)
                }

                override fun getFormattedValue(value: Float): String {
                    return "${lastEntry?.x},${lastEntry?.y}"
                }
            })
            data.setValueTextSize(12F)

// 	改变 x轴坐标 显示的位置:XAxisPosition.BOTTOM/TOP/BOTH_SIDED/BOTTOM_INSIDE/TOP_INSIDE
            vb.lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM)
// 	不显示右侧 Y 轴
            vb.lineChart.getAxisRight().setEnabled(false)
// 	设置 背景是否绘制 GridBackground
            vb.lineChart.setDrawGridBackground(false)
        } catch (e: Exception) {

        }
    }
}
