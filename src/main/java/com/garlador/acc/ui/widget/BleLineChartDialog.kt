/*
 * Shows an editable line chart of a curve kept in a device's registers over BLE, and writes the
 * edited points back. When the view is created, the dialog reads a block of 16-bit values starting
 * at the item's offset + 19. It splits them into an X half and a Y half, caches both in
 * AppManager.curveTypeBean, and rebuilds them into list and its displayed copy temp_list. The
 * chart, the spinner that limits the point count and ChartLineControlAdapter all work on
 * temp_list, and the adapter's listener redraws after each edit. Confirm pads the points to eight,
 * writes X values then Y values one register each, calls listener and dismisses.
 */
package com.garlador.acc.ui.widget

import adapter.ChartLineControlAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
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
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.Item
import com.garlador.acc.ui.helper.ByteHelper
import com.garlador.acc.ui.helper.NoTitleDialogFragment
import com.garlador.acc.ui.helper.Request03
import com.garlador.acc.ui.helper.Request06
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.DialogBleChartLineBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BleLineChartDialog : NoTitleDialogFragment(R.layout.dialog_ble_chart_line) {

    // In the arguments, so a dialog the system creates again (rotation, restore) has it too.
    val item: Item
        get() = requireArguments().getSerializable(itemBean) as Item

    // Set by instance(); a dialog the system creates again keeps the empty default.
    var listener: () -> Unit = {}

    /**
     * Binding for the dialog's layout; only touched from the main thread, inside
     * withContext(Dispatchers.Main) blocks or UI callbacks.
     */
    private val vb: DialogBleChartLineBinding
            by viewBinding(DialogBleChartLineBinding::bind)

    /**
     * Stays null until the initial read succeeds and its main-thread block creates the adapter;
     * Confirm returns early while it is null.
     */
    private var chartLineAdapter: ChartLineControlAdapter? = null
    /**
     * The item's tempX (or x) as read at load time. Value 1 selects signed decoding and the first
     * unit label.
     */
    var temp: Int = 0

    companion object {
        private const val itemBean = "itemBean"

        /**
         * Puts the item in the arguments bundle so that item can read it back, and sets the
         * listener that Confirm calls after writing.
         */
        fun instance(
            item: Item,
            listener: () -> Unit
        ): BleLineChartDialog {
            return BleLineChartDialog().apply {
                arguments = bundleOf(itemBean to item)
                this.listener = listener
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Soft input state is left to the system because the adapter rows may hold editable
        // fields.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        val totalXYBean: MutableList<Int> = mutableListOf()
        lifecycleScope.launch(Dispatchers.IO) {

            // This local shadows the companion's bundle key. The row is found by itemKey - 1, and
            // when none is found nothing is read and list keeps its default points.
            val itemBean = AppManager.rt.findItemOrNull(item.itemKey - 1)
            if (itemBean != null) {
                temp = (itemBean.tempX ?: itemBean.x ?: 0L).toInt()
                // A null reply skips everything below, so no adapter is created. Each 2-byte pair
                // becomes one value: with temp 1 it is decoded by ByteHelper as INT16, otherwise
                // as UINT16.
                viewModel.bleWorker.sendRequest03(Request03(itemBean.offset + 19, 16))?.let {
                    it.toList().chunked(2).forEach {
                        if (temp == 1) {
                            totalXYBean.add(ByteHelper.INT16_AB(it.toByteArray()))
                        } else {
                            totalXYBean.add(ByteHelper.UINT16_AB(it.toByteArray()))
                        }
                    }




                    withContext(Dispatchers.Main) {
                        // Sets the unit label for temp 1, 2 or 3; any other value leaves the
                        // layout's text unchanged.
                        when (temp) {
                            1 -> {
                                vb.textView4.text = "\u2103"
                            }

                            2 -> {
                                vb.textView4.text = "kPa"
                            }

                            3 -> {
                                vb.textView4.text = "%"
                            }
                        }
                        // Clearing here drops the default points added at the end of
                        // onViewCreated. That code has already run on the main thread before this
                        // block can be scheduled.
                        list.clear()

                        // First half holds X values, second half Y values. For example, 16 values
                        // give two chunks of 8. An odd count such as 15 gives chunks of 7, i.e.
                        // three chunks, so the caching below is skipped. Zero values make
                        // chunked(0) throw.
                        val curveTypeBeans = totalXYBean.chunked(totalXYBean.size / 2)

                        if (curveTypeBeans.size == 2) {
                            // The same X and Y arrays are copied into keys 1, 2 and 3 of the
                            // category chosen by the read row's tempX (or x). Any other value
                            // caches nothing.
                            when ((itemBean.tempX ?: itemBean.x ?: 0L).toInt()) {
                                1 -> {
                                    AppManager.curveTypeBean["Temperature"]?.get(1)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Temperature"]?.get(1)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                    AppManager.curveTypeBean["Temperature"]?.get(2)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Temperature"]?.get(2)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                    AppManager.curveTypeBean["Temperature"]?.get(3)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Temperature"]?.get(3)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                }

                                2 -> {
                                    AppManager.curveTypeBean["Pressure"]?.get(1)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Pressure"]?.get(1)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                    AppManager.curveTypeBean["Pressure"]?.get(2)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Pressure"]?.get(2)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                    AppManager.curveTypeBean["Pressure"]?.get(3)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Pressure"]?.get(3)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                }

                                3 -> {
                                    AppManager.curveTypeBean["Level"]?.get(1)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Level"]?.get(1)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                    AppManager.curveTypeBean["Level"]?.get(2)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Level"]?.get(2)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                    AppManager.curveTypeBean["Level"]?.get(3)?.x =
                                        curveTypeBeans[0].toTypedArray()
                                    AppManager.curveTypeBean["Level"]?.get(3)?.y =
                                        curveTypeBeans[1].toTypedArray()
                                }
                            }
                        }

                        // Order matters: the curve must be cached first, because inTouchResetData
                        // reads it back into list, and listFormatTempList copies list before
                        // initLineChart draws temp_list.
                        inTouchResetData()
                        listFormatTempList()
                        initLineChart()
                        vb.lineChart.notifyDataSetChanged()
                        vb.lineChart.invalidate()


                        // For unSelect items only the first two points are kept, since
                        // chunked(2)[0] is entries 0 and 1. Any exception here leaves the full
                        // chart drawn above.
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

                        // The adapter's listener takes the adapter's edited mds as the new
                        // temp_list and redraws, so chart and rows show the same points.
                        chartLineAdapter = ChartLineControlAdapter(
                            requireContext(),
                            childFragmentManager,
                            (item.tempX ?: item.x ?: 0L).toInt(),
                            temp == 1,
                            listener = {
                                temp_list = chartLineAdapter!!.mds
                                initLineChart()
                                vb.lineChart.notifyDataSetChanged()
                                vb.lineChart.invalidate()
                            }
                        )
                        vb.epoxyRecyclerView.adapter = chartLineAdapter
                        // Fills the rows with the points currently shown: two for unSelect items,
                        // otherwise all of them.
                        chartLineAdapter?.initMDatas(temp_list)
                    }
                }
            }
        }

        // Default points used when the read fails. They also back the padding in Confirm, which
        // reads list indices up to 7.
        list.add(Entry(0f, 7f))
        list.add(Entry(1f, 10f))
        list.add(Entry(2f, 12f))
        list.add(Entry(3f, 6f))
        list.add(Entry(4f, 3f))
        list.add(Entry(4f, 3f))
        list.add(Entry(4f, 3f))
        list.add(Entry(4f, 3f))
        // How many points may be kept: only 2 for unSelect items, otherwise 2 to 8.
        val options: List<Int> = if (item.unSelect) {
            arrayListOf(2)
        } else {
            arrayListOf(2, 3, 4, 5, 6, 7, 8)
        }

        val adapter =
            ArrayAdapter(
                requireContext(),
                com.airbnb.viewmodeladapter.R.layout.support_simple_spinner_dropdown_item,
                options
            )

        vb.spinner.apply {
            this.adapter = adapter
            // Preselects the last option, i.e. 8 points, or 2 for unSelect items.
            setSelection(options.size - 1)
        }
        vb.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                try {
                    listFormatTempList()
                    // Keeps the first N points. For example, N = 5 keeps entries 0 to 4. An empty
                    // list makes [0] throw, which the catch swallows, leaving chart and rows
                    // unchanged.
                    temp_list = temp_list.chunked(options[position])[0].toMutableList()
                    // Entries of list from the kept count onward take the last kept point. Confirm
                    // pads missing points from list.
                    for (index in options[position] until list.size) {
                        list[index] = temp_list[temp_list.size - 1]
                    }
                    chartLineAdapter?.initMDatas(temp_list)
                    initLineChart()
                    vb.lineChart.notifyDataSetChanged()
                    vb.lineChart.invalidate()
                } catch (e: Exception) {

                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // not implemented
            }
        }


        vb.btnConfirm.setOnClickListener {
            // Nothing is written until the adapter exists and holds at least one point.
            if (chartLineAdapter?.mds.isNullOrEmpty()) return@setOnClickListener



            // This is the adapter's own list, so padding and doubling below change the adapter's
            // data too.
            val entries = chartLineAdapter!!.mds

            // Records the point count before padding to eight.
            viewModel.cusLineSize = entries.size



            // Pads to eight points. For example, 5 edited points get list[5], list[6] and list[7],
            // or list[1] three times for unSelect items.
            for (i in entries.size until 8) {
                if (item.unSelect && list.size >= 2) {
                    entries.add(list[1])
                } else {
                    entries.add(list[i])
                }
            }


            // Appending the list to itself makes 16 entries from 8. Indices 0 to 7 supply X values
            // and indices 8 to 15 supply Y values, matching the read layout.
            entries.addAll(entries)
            val totalXYBeans = mutableListOf<Int>()
            val selectPos = (item.tempX ?: item.x ?: 0L).toInt()
            entries.forEachIndexed { index, it ->
                // indices 0..7 carry the X values, the duplicated rest carry the Y values
                if (index > 7) {
                    totalXYBeans.add(it.y.toInt())
                } else {
                    // Pressure and level X values are written ×10, e.g. 12.5 becomes 125. On
                    // reading, 125 is divided back to 12.5.
                    if (selectPos == 2 || selectPos == 3) {
                        totalXYBeans.add((it.x * 10).toInt())
                    } else {
                        totalXYBeans.add(it.x.toInt())
                    }

                }
            }

            vb.progressBar.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                val itemBean = AppManager.rt.findItemOrNull(item.itemKey - 1)
                if (itemBean != null) {
                    (0 until totalXYBeans.size).forEach {
                        viewModel.bleWorker.sendRequest06(
                            Request06(
                                offset = itemBean.offset + 19 + it,
                                value = totalXYBeans[it]
                            )
                        )
                    }
                }

                // Runs even when no row was found, so the listener fires and the dialog closes
                // whether or not anything was written. dismissAllowingStateLoss does not throw if
                // state was already saved.
                withContext(Dispatchers.Main) {
                    vb.progressBar.visibility = View.GONE
                    listener()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    var list: MutableList<Entry> = mutableListOf()
    /**
     * Rebuilds list from the cached curve. It appends without clearing, so callers must clear list
     * first, as onViewCreated does.
     */
    private fun inTouchResetData() {
        // Key of the curve inside its category, taken from this item's tempX (or x).
        val index = (item.tempX ?: item.x ?: 0L).toInt()
        // The category comes from the config row whose offset is one below this item's. With
        // several such rows, only the first is used.
        val itemBeans = AppManager.rt.config.values.map { it.values }.flatten().filter {
            it.offset == item.offset - 1
        }
        if (itemBeans.isNotEmpty()) {
            when ((itemBeans[0].tempX ?: itemBeans[0].x ?: 0L).toInt()) {
                // Category 0 adds no points and only shows the not-used message.
                0 -> {

                    Toast.makeText(
                        requireContext(),
                        resources.getString(R.string.app_un_used),
                        Toast.LENGTH_SHORT
                    ).show()


                }

                1 -> {
                    AppManager.curveTypeBean["Temperature"]?.get(index)
                        ?.let { curve ->
                            (curve.x + curve.y).toList().apply {
                                // x and y are concatenated and halved back into X and Y. For
                                // example, 8 + 8 values give two chunks of 8, read pairwise by
                                // index.
                                val chunks = chunked(size / 2)
                                for (i in 0 until ((curve.x + curve.y).toList().size / 2)) {
                                    // Keys 2 and 3 store X scaled by 10, so 125 becomes 12.5,
                                    // undoing the scaling Confirm applies when writing.
                                    if (index == 2 || index == 3) {
                                        list.add(
                                            Entry(
                                                (chunks[0][i] / 10f),
                                                chunks[1][i].toFloat()
                                            )
                                        )
                                    } else {
                                        list.add(
                                            Entry(
                                                chunks[0][i].toFloat(),
                                                chunks[1][i].toFloat()
                                            )
                                        )
                                    }
                                }
                            }
                        }


                }

                2 -> {

                    AppManager.curveTypeBean["Pressure"]?.get(index)
                        ?.let { curve ->
                            (curve.x + curve.y).toList().apply {
                                val chunks = chunked(size / 2)
                                for (i in 0 until ((curve.x + curve.y).toList().size / 2)) {
                                    if (index == 2 || index == 3) {
                                        list.add(
                                            Entry(
                                                (chunks[0][i] / 10f),
                                                chunks[1][i].toFloat()
                                            )
                                        )
                                    } else {
                                        list.add(
                                            Entry(
                                                chunks[0][i].toFloat(),
                                                chunks[1][i].toFloat()
                                            )
                                        )
                                    }
                                }
                            }
                        }


                }

                3 -> {

                    AppManager.curveTypeBean["Level"]?.get(index)
                        ?.let { curve ->
                            (curve.x + curve.y).toList().apply {
                                val chunks = chunked(size / 2)
                                for (i in 0 until ((curve.x + curve.y).toList().size / 2)) {
                                    if (index == 2 || index == 3) {
                                        list.add(
                                            Entry(
                                                (chunks[0][i] / 10f),
                                                chunks[1][i].toFloat()
                                            )
                                        )
                                    } else {
                                        list.add(
                                            Entry(
                                                chunks[0][i].toFloat(),
                                                chunks[1][i].toFloat()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                }
            }
        } else {
            // No row at the preceding offset: the list stays empty and the chart shows no points.
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.app_un_used),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    var temp_list: MutableList<Entry> = mutableListOf()
    /**
     * Copies each point into a new Entry, so edits to temp_list's entries leave list's entries
     * untouched.
     */
    private fun listFormatTempList() {
        temp_list.clear()
        list.forEach {
            temp_list.add(Entry(it.x, it.y))
        }
    }

    private fun initLineChart() {
        try {
            // The chart is built from temp_list, so it must be refilled before this call. Any
            // exception while building is swallowed and the previous chart stays.
            val dataSet = LineDataSet(temp_list, "")
            dataSet.apply {
                dataSet.lineWidth = 2.5f
                dataSet.circleRadius = 4f // 设置焦点圆心的大小
                mode = LineDataSet.Mode.CUBIC_BEZIER //设置折线为圆滑的曲线

                dataSet.cubicIntensity = 0.2f
                dataSet.setDrawFilled(true)  //设置包括的范围区域填充颜色
                dataSet.fillAlpha = 85 //设置填充透明度
                setColors(Color.RED) //设置曲线的颜色

                dataSet.setCircleColor(Color.RED)//设置拐点的颜色
                dataSet.setDrawCircleHole(false) //不显示拐点的独立圆点
            }

            val data = LineData(dataSet)

            vb.lineChart.data = data

            // MPAndroidChart's default getPointLabel formats the entry's Y through
            // getFormattedValue. Recording the entry first lets the label show both coordinates,
            // e.g. "12.5,40.0".
            dataSet.valueFormatter = object : ValueFormatter() {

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

            }

            // Text size is set on the LineData after the formatter, so it applies to the labels
            // drawn with that formatter.
            data.setValueTextSize(12f)
            vb.lineChart.xAxis.position = XAxis.XAxisPosition.BOTTOM
            vb.lineChart.axisRight.isEnabled = false
            vb.lineChart.setDrawGridBackground(false)
        } catch (e: java.lang.Exception) {

        }

    }

}
