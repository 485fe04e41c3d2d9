package com.garlador.acc.ui.helper

import android.content.Context
import android.util.AttributeSet
import com.example.smartgencloud.ui.widget.MyDashBoardView

/**
 * The speed dashboard of the test layout: the same half-circle gauge as MyDashBoardView.
 */
class DashboardSpeedViewCar : MyDashBoardView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)
}
