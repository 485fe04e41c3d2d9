/*
 * Renders one titled group of monitored values as a header followed by one row per item,
 * rebuilding all rows on every bind. Epoxy compares the annotated attributes to decide when to
 * rebind. Bind clears the holder's container, then adds the views in list order. The row text and
 * the section title depend on the language setting. Each row's icon is chosen from the item's
 * section name, its bit position and the current product name.
 */
package com.garlador.acc.ui.item

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.garlador.acc.manager.AppManager
import com.garlador.acc.model.WarmingMonitor
import com.garlador.acc.ui.widget.HeaderTextView
import com.garlador.acc.ui.widget.LiveDataValueView
import com.garlador.igmp6ble.R

@EpoxyModelClass(layout = R.layout.item_live_data_group)
abstract class LiveDataGroupModel : EpoxyModelWithHolder<LiveDataGroupHolder>() {
    
    @EpoxyAttribute
    lateinit var title: String
    
    /**
     * Copies made for each build, so a changed value triggers a rebind.
     */
    @EpoxyAttribute
    lateinit var listOfCopy: List<WarmingMonitor>
    
    @EpoxyAttribute
    var canShow: Boolean = false
    
    @EpoxyAttribute
    var expandValue: Int = 0

    override fun getDefaultLayout(): Int = R.layout.item_live_data_group
    
    override fun bind(holder: LiveDataGroupHolder) {

        holder.container.run {
            // Holders are recycled, so without clearing, the views from the previous bind would
            // stay above the new ones.
            removeAllViews()
            // An empty list leaves the container empty, with no header either.
            if (listOfCopy.isNotEmpty()) {
                HeaderTextView(context).apply {
                    // Section titles are stored in Chinese; translate the known ones for English UI
                    setValue(when(title){
                        "发动机信息" -> if (AppManager.language == 0) title  else "Engine Message"
                        "输入口" -> if (AppManager.language == 0) title  else "Input"
                        "输出口" -> if (AppManager.language == 0) title  else "Output"
                        "增强信息" -> if (AppManager.language == 0) title  else "More Info"
                        else -> title
                    })
                }.also(::addView)
                listOfCopy.forEach { item ->
                    LiveDataValueView(context).apply {
                        setValue(SpannableStringBuilder().apply {
                            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_normal))
                            // The builder is new, so start is 0 and the color span runs from 0 to
                            // the full length of the appended line.
                            val start = this.length
                            // A null unit leaves a trailing space after the value, so a value of 5
                            // with no unit gives "name: 5 ".
                            append("${if (AppManager.language == 0) item.cn else item.en}: ${item.string()} ${item.unit ?: ""}")
                            this.setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        })
                        // These checks run in order and each later match replaces the image, so
                        // the emergency-stop icon set below overrides the switch icon set here for
                        // the same input.
                        if (item.navName.substringAfter("-") == "输入口") {
                            setImageRes(if (item.bool()) R.drawable.switch_on else R.drawable.switch_off)
                        }

                        // The emergency stop input sits on a different bit depending on the model
                        if (AppManager.namePro.value == "ACC4100B"){
                            // For this product name only the input at bitStart 5 gets the
                            // emergency-stop icon, while every other name uses bitStart 0.
                            if (item.navName.substringAfter("-") == "输入口" && item.bitStart == 5){
                                setImageRes(if (item.bool()) R.drawable.emergency_stop_open else R.drawable.emergenct_stop_close)
                            }
                        }else{
                            if (item.navName.substringAfter("-") == "输入口" && item.bitStart == 0){
                                setImageRes(if (item.bool()) R.drawable.emergency_stop_open else R.drawable.emergenct_stop_close)
                            }
                        }

                        if (item.navName.substringAfter("-") == "输出口") {
                            setImageRes(if (item.bool()) R.drawable.led_round_on else R.drawable.led_round_off)
                        }
                    }.also(::addView)
                }
            }
        }
    }
}
