/*
 * Shows each WarningBean as a group inside the row's container: a header, then one text row for
 * each entry in its value list, all built in code on every bind. The header uses the bean's title.
 * When AppManager.language isn't 0, two fixed titles are swapped for English words. If the value
 * list has exactly one entry, a string resource replaces the title. Each entry shows cn when
 * language is 0 and en otherwise, styled bold and black.
 */
package adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.WarningBean
import com.garlador.acc.ui.helper.BaseAdapter
import com.garlador.acc.ui.widget.HeaderTextView
import com.garlador.acc.ui.widget.ValueTextView
import com.garlador.igmp6ble.R

class WarningControlAdapter(context: Context) :
    BaseAdapter<WarningBean, WarningControlAdapter.ViewHolder>(context) {

    override fun onCreateChildViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.item_config_group,
                parent, false
            )
        )
    }

    override fun onBindDataViewHolder(holder: ViewHolder?, position: Int, model: WarningBean?) {
        holder?.let { vh ->
            model?.let { md ->
                vh.container.run {
                    // A recycled holder still holds the previous bean's views, so clearing first
                    // keeps rows from piling up.
                    removeAllViews()
                    val titleView = HeaderTextView(context)
                    titleView.setValue(
                        if (md.value.size != 1) {
                            if (md.title == "报警") {
                                if (AppManager.language == 0) md.title else "Alarm"
                            } else if (md.title == "警告") {
                                if (AppManager.language == 0) md.title else "Warn"
                            } else md.title
                        } else titleView.resources.getString(R.string.app_warinng)
                    )
                    this.addView(titleView)
                    md.value.forEach { bean ->
                        val valueView = ValueTextView(context)
                        valueView.setAction(false)
                        val valueBuilder = SpannableStringBuilder()
                        var start: Int
                        val color = ContextCompat.getColor(valueView.context, R.color.black)
                        val colorSpan = ForegroundColorSpan(color)
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        // Each entry gets a fresh builder, so start is 0, and the empty append
                        // below leaves the length unchanged.
                        start = valueBuilder.length
                        valueBuilder.append("")
                        // Arguments are evaluated left to right. The span start is read before the
                        // append and the end after it, so the bold span covers exactly the
                        // appended text.
                        valueBuilder.setSpan(
                            boldSpan,
                            valueBuilder.length, valueBuilder.append(
                                if (AppManager.language == 0) bean.cn
                                else bean.en
                            ).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // The colour span covers the same range, from start to the new end.
                        valueBuilder.setSpan(
                            colorSpan,
                            start, valueBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )

                        valueView.setValue(valueBuilder)
                        this.addView(valueView)
                    }
                }
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: LinearLayout = itemView.findViewById(R.id.container)
    }
}
