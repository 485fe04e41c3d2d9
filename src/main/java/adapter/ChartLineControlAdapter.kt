/*
 * Binds each Entry in the list to a PlusMinusView row and writes edits from that view back into
 * the list. When the view's callback passes a TextView, the edited x is clamped between the
 * neighbouring points' x values, shown in that TextView and stored. When it passes no TextView,
 * only y is copied. The listener runs after either update. selectPos 2 or 3 compares and shows x
 * as a float; any other value works on its truncated integer part.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.Entry
import com.garlador.acc.ui.helper.BaseAdapter
import com.garlador.acc.ui.widget.PlusMinusView
import com.garlador.igmp6ble.R

class ChartLineControlAdapter(
    context: Context,
    val manager: FragmentManager,
    var selectPos: Int,
    val temp: Boolean = false,
    val listener: () -> Unit
) : BaseAdapter<Entry, ChartLineControlAdapter.ViewHolder>(context) {

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_line_chart,
                parent, false
            )
        )
    }

    override fun onBindDataViewHolder(holder: ViewHolder?, position: Int, model: Entry?) {
        holder?.let { vh ->
            model?.let { md ->
                vh.lineChartView.manager = manager
                vh.lineChartView.setInit(
                    md,
                    position,
                    selectPos,
                    temp,
                ) { index, data, x: TextView? ->
                    x?.let {
                        val value = completeMaxOrMin(index, data)
                        if (selectPos == 2 || selectPos == 3) {
                            it.text = value.toString()
                            mds[position].x = value
                        } else {
                            // Only the displayed text is truncated; the stored x keeps its
                            // fraction, so 4.7 shows as 4 but stays 4.7.
                            it.text = value.toInt().toString()
                            mds[position].x = value
                        }
                    } ?: let {
                        mds[index].y = data.y
                    }
                    listener()
                }
            }
        }
    }

    // Keeps the point's x between its neighbours' x values
    private fun completeMaxOrMin(position: Int, bean: Entry): Float {
        // Index 0 has no left neighbour, so its floor is 0. The last index is bounded only by the
        // previous x. Every other index is bounded on both sides, so with neighbours 2.0 and 6.0
        // an x of 7.5 returns 6.0.
        return when (position) {
            0 -> {
                if (selectPos == 2 || selectPos == 3) {
                    if (bean.x > 0) {
                        if (bean.x >= mds[1].x) mds[1].x else bean.x
                    } else 0f
                } else {
                    // 是否超过下一个点
                    if (bean.x.toInt() > 0) {
                        // Integer mode compares truncated values. With a next x of 5.9, an x of
                        // 5.2 truncates to 5, which is >= 5, so 5.9 is returned. An x of 0.8
                        // truncates to 0 and yields 0f.
                        if (bean.x.toInt() >= mds[1].x.toInt()) mds[1].x else bean.x
                    } else 0f
                }
            }

            mds.size - 1 -> {
                if (selectPos == 2 || selectPos == 3) {
                    if (bean.x <= mds[position - 1].x) mds[position - 1].x else bean.x
                } else {
                    if (bean.x.toInt() <= mds[position - 1].x.toInt()) mds[position - 1].x else bean.x
                }
            }

            else -> {
                if (selectPos == 2 || selectPos == 3) {
                    if (bean.x <= mds[position - 1].x) mds[position - 1].x
                    else {
                        if (bean.x >= mds[position + 1].x) mds[position + 1].x else bean.x
                    }
                } else {
                    // An x whose integer part equals a neighbour's snaps to that neighbour, so
                    // with a previous x of 3.0, an x of 3.7 returns 3.0.
                    if (bean.x.toInt() <= mds[position - 1].x.toInt()) mds[position - 1].x
                    else {
                        if (bean.x.toInt() >= mds[position + 1].x.toInt()) mds[position + 1].x else bean.x
                    }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lineChartView: PlusMinusView = itemView.findViewById(R.id.minus_view_temp1)
    }
}
