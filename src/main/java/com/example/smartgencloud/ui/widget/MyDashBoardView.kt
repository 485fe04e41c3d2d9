/*
 * Draws a semicircular gauge: a grey background arc, a gradient-coloured progress arc over it, and
 * title, value and unit text near the middle. Callers set the scale with setMaxProgress, then pass
 * values to setCurrentProgress, which animates an angle from the last shown angle to the new
 * target. Each animation frame stores the angle and the progress derived from it and calls
 * invalidate, so onDraw rebuilds the centre, radius and oval from the view width and repaints arcs
 * and text.
 */
package com.example.smartgencloud.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garlador.acc.ui.helper.dp2px
import com.garlador.igmp6ble.R
import kotlin.math.roundToInt

/**
 * All three constructors set the same defaults: a 5dp stroke, and a 180-degree arc starting at 180
 * degrees, which with Android's clockwise angles runs from the left through the top to the right.
 */
open class MyDashBoardView : View {
    lateinit var progressAnimator: ValueAnimator
    private var mTextTitle = ""
    private var mTextValue = "0"
    private var mTextUnit = ""
    var circleBgPaint: Paint
    var circlePaint: Paint
    var textPaintTitle: Paint
    var textPaintNumber: Paint
    var textPaintUnit: Paint
    private var circleWidth: Float

    /**
     * 圆弧的起始角度
     */
    var startAngle: Int

    /**
     * 圆弧的角度
     */
    private var totalAngle: Int
    /**
     * Built in onDraw before the draw helpers run, so the helpers may only be called from onDraw.
     */
    private lateinit var oval: RectF

    /**
     * 最大刻度
     */
    private var maxProgress = 100F
    /**
     * Degrees per unit of progress (totalAngle / maxProgress); it stays 0 until setMaxProgress
     * runs, so that call must come before setCurrentProgress to get a non-zero target angle.
     */
    private var section = 0f

    /**
     * 当前圆的处理进度
     */
    private var currentProgress = 0f
    private var duration = 1500
    private var centre = 0
    private var radius = 0
    private var textTitleSize = 0f

    var textNumberSize = 0f
    var textUnitSize = 0f



    /**
     * Written by the animator on every frame; the next setCurrentProgress starts its animation
     * from this value, even if the previous animation was cut short.
     */
    private var currentAngle // 当前的角度
            = 0f
    private var lastAngle // 上次的角度
            = 0f


    constructor(context: Context) : super(context) {
        circleWidth = dp2px(5f, context)
        startAngle = 180
        totalAngle = 180
        textTitleSize = dp2px(12f, context)
        textNumberSize = dp2px(28f, context)
        textUnitSize = dp2px(10f, context)
        circleBgPaint = Paint()
        circleBgPaint.isAntiAlias = true
        circleBgPaint.style = Paint.Style.STROKE
        circleBgPaint.strokeWidth = circleWidth
        circleBgPaint.strokeCap = Paint.Cap.ROUND
        circleBgPaint.strokeJoin = Paint.Join.ROUND
        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = circleWidth
        circlePaint.strokeCap = Paint.Cap.ROUND
        circlePaint.strokeJoin = Paint.Join.ROUND
        textPaintTitle = Paint()
        textPaintNumber = Paint()
        textPaintUnit = Paint()

    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        circleWidth = dp2px(5f, context)
        startAngle = 180
        totalAngle = 180
        textTitleSize = dp2px(12f, context)
        textNumberSize = dp2px(28f, context)
        textUnitSize = dp2px(10f, context)
        circleBgPaint = Paint()
        circleBgPaint.isAntiAlias = true
        circleBgPaint.style = Paint.Style.STROKE
        circleBgPaint.strokeWidth = circleWidth
        circleBgPaint.strokeCap = Paint.Cap.ROUND
        circleBgPaint.strokeJoin = Paint.Join.ROUND
        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = circleWidth
        circlePaint.strokeCap = Paint.Cap.ROUND
        circlePaint.strokeJoin = Paint.Join.ROUND
        textPaintTitle = Paint()
        textPaintNumber = Paint()
        textPaintUnit = Paint()

    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        circleWidth = dp2px(5f, context)
        startAngle = 180
        totalAngle = 180
        textTitleSize = dp2px(12f, context)
        textNumberSize = dp2px(28f, context)
        textUnitSize = dp2px(10f, context)
        circleBgPaint = Paint()
        circleBgPaint.isAntiAlias = true
        circleBgPaint.style = Paint.Style.STROKE
        circleBgPaint.strokeWidth = circleWidth
        circleBgPaint.strokeCap = Paint.Cap.ROUND
        circleBgPaint.strokeJoin = Paint.Join.ROUND
        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.style = Paint.Style.STROKE
        circlePaint.strokeWidth = circleWidth
        circlePaint.strokeCap = Paint.Cap.ROUND
        circlePaint.strokeJoin = Paint.Join.ROUND
        textPaintTitle = Paint()
        textPaintNumber = Paint()
        textPaintUnit = Paint()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: width 400px and a 10px stroke give centre 200 and radius (200 - 5) - 2 = 193,
        // so the oval spans 6 to 394.
        centre = (width / 2.toFloat()).toInt()
        radius = (centre - circleWidth / 2).toInt() - 2
        // The oval is a square centred at (centre, centre), so the vertical centre also comes from
        // the width, not the height.
        oval =
            RectF(
                (centre - radius - 1).toFloat(),
                (centre - radius - 1).toFloat(),
                (centre + radius + 1).toFloat(),
                (centre + radius + 1).toFloat()
            )
        // Background is drawn first so the progress arc covers it, and text goes last so it sits
        // on top.
        drawProgressBarBg(canvas)
        drawProgress(canvas)
        drawText(canvas)
    }


    private fun drawProgressBarBg(canvas: Canvas) {
        circleBgPaint.color = ContextCompat.getColor(context, R.color.text_disabled)
        canvas.drawArc(oval, startAngle.toFloat(), totalAngle.toFloat(), false, circleBgPaint)
    }

    private fun drawProgress(canvas: Canvas) {
        val colors = intArrayOf(
            Color.parseColor("#00ff33"),
            Color.parseColor("#ccff33"),
            Color.parseColor("#ccffcc"),
            Color.parseColor("#cc3300")
        )
        val positions = floatArrayOf(0.05f, 0.1f, 0.35f, 0.5f)
        val matrix = Matrix()
        // SweepGradient starts at 0 degrees; rotating it 178 degrees lines its start up with the
        // arc's start, and positions 0.05 to 0.5 spread the four colours over half the circle,
        // which is the arc's 180-degree span.
        matrix.setRotate(178f, oval.centerX(), oval.centerY())
        val sweepGradient =
            SweepGradient(oval.centerX(), oval.centerY(), colors, positions)
        sweepGradient.setLocalMatrix(matrix)
        circlePaint.shader = sweepGradient
        // Example: totalAngle 180, maxProgress 100 and currentProgress 50 give a 90-degree sweep,
        // reaching the top of the gauge.
        val sweepAngle = totalAngle / maxProgress * currentProgress
        canvas.drawArc(oval, startAngle.toFloat(), sweepAngle, false, circlePaint)
    }

    /**
     * 绘制文字
     */
    private fun drawText(canvas: Canvas) {
        //draw title
        textPaintTitle.isAntiAlias = true
        textPaintTitle.color = ContextCompat.getColor(context, R.color.black)
        textPaintTitle.textSize = textTitleSize
        val titleWidth = textPaintTitle.measureText(mTextTitle)
        // The title baseline is set just below the centre line, under the number and unit row.
        canvas.drawText(
            mTextTitle,
            centre - titleWidth / 2, centre + (textTitleSize / 2) - dp2px(5f, context), textPaintTitle
        )

        //draw number
        textPaintNumber.isAntiAlias = true
        textPaintNumber.color = ContextCompat.getColor(context, R.color.black)
        textPaintNumber.textSize = textNumberSize
        val numberWidth = textPaintNumber.measureText(mTextValue)

        //draw unit
        textPaintUnit.isAntiAlias = true
        textPaintUnit.color = ContextCompat.getColor(context, R.color.black)
        textPaintUnit.textSize = textUnitSize
        val unitWidth = textPaintUnit.measureText(mTextUnit)

        // Number and unit share one baseline and are centred as a pair: with centre 200,
        // numberWidth 60 and unitWidth 20, the number spans 160 to 220 and the unit 220 to 240.
        canvas.drawText(
            mTextValue,
            centre - numberWidth / 2 - unitWidth / 2,
            centre - textTitleSize - dp2px(5f, context),
            textPaintNumber
        )
        canvas.drawText(
            mTextUnit,
            centre - unitWidth / 2 + numberWidth / 2,
            centre - textTitleSize - dp2px(5f, context),
            textPaintUnit
        )

    }


    /**
     * 设置当前的进度值
     */
    fun setCurrentProgress(progress: Float) {
        // Negative values are ignored and leave the current progress and animation untouched.
        if (progress < 0) {
            return
        }
        // The raw value is stored, but the target angle uses a value clamped to maxProgress: with
        // maxProgress 100 and section 1.8, a value of 150 animates to 180 degrees.
        currentProgress = progress
        val progressFinal = if (progress > maxProgress) maxProgress else progress
        lastAngle = currentAngle
        setAnimation(lastAngle, progressFinal * section)
    }

    /**
     * 设置动画
     *
     * @param last 起始角度
     * @param current 目标角度
     */
    private fun setAnimation(last: Float, current: Float) {
        progressAnimator = ValueAnimator.ofFloat(last, current)
        progressAnimator.duration = duration.toLong()
        progressAnimator.setTarget(currentAngle)
        // Each frame converts the angle back to progress, so drawProgress's sweep matches the
        // animated angle, and invalidate triggers onDraw.
        progressAnimator.addUpdateListener { animation ->
            currentAngle = animation.animatedValue as Float
            currentProgress = currentAngle / section
            invalidate()
        }
        progressAnimator.start()
    }

    fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()

    /**
     * Example: maxProgress 100 gives section 180 / 100 = 1.8 degrees per unit.
     */
    fun setMaxProgress(maxProgress: Float) {
        this.maxProgress = maxProgress
        // 刷新section角度
        section = totalAngle / maxProgress
    }

    /**
     * The text setters only store the string without calling invalidate, so the new text appears
     * on the next redraw, such as an animation frame.
     */
    fun setTitleText(text: String){
        mTextTitle = text
    }

    fun setUnitText(text: String){
        mTextUnit = text
    }

    fun setValueText(text: String){
        mTextValue = text
    }
}
