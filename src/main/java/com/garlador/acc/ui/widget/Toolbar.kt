/*
 * A ConstraintLayout inflates the toolbar layout into itself on creation and exposes the resulting
 * binding.
 */
package com.garlador.acc.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.LayoutToolbarBinding

class Toolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Public so owners can reach the toolbar's child views, which exist only after init has
     * inflated them.
     */
    val vb by viewBinding(LayoutToolbarBinding::bind)


    init {
        View.inflate(context, R.layout.layout_toolbar, this)
    }


}
