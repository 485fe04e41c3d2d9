package com.garlador.acc.ui.widget

import android.widget.SeekBar

/**
 * Passes the progress the user drags to [listener]; changes made from code are not reported.
 */
class SimpleSeekbarChangerListener(private val listener: (progress: Int) -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) listener(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
