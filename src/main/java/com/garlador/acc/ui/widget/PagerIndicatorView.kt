/*
 * A ConstraintLayout that shows a sheet holding a three-column grid of tappable titles over a
 * mask, and slides that grid in and out. setIndicators stores the titles and the click callback,
 * and both it and setCurrentItem rebuild the Epoxy models from that stored list, so setCurrentItem
 * draws nothing until setIndicators has run. toggle, show and hide share isExpanded and
 * isAnimating: isExpanded flips as soon as a slide is asked for, while isAnimating makes toggle
 * ignore calls until the running slide ends. Tapping the mask hides the sheet.
 */
package com.garlador.acc.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garlador.igmp6ble.R
import com.garlador.igmp6ble.databinding.ViewTopSheetBinding

class PagerIndicatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * First read in init after inflate, so the views it binds already exist when it is used.
     */
    private val vb by viewBinding(ViewTopSheetBinding::bind)

    /**
     * Read by both model builders; an empty list gives an empty grid.
     */
    private var titles: List<String> = listOf()

    private var callback: ((Int) -> Unit)? = null
    private var isExpanded = false
    private var isAnimating = false

    init {
        inflate(context, R.layout.view_top_sheet, this)

        with(vb) {
            mask.setOnClickListener { hide() }

            epoxyRecyclerView.layoutManager = GridLayoutManager(context, 3)
        }
    }

    fun setIndicators(list: List<String>, l: (Int) -> Unit) {
        this.titles = list
        this.callback = l

        // Marks only the first title as checked; the click lambda reads callback when tapped, so a
        // later setIndicators call swaps the handler for every item.
        vb.epoxyRecyclerView.withModels {
            this@PagerIndicatorView.titles.forEachIndexed { index, s ->
                pagerIndicator {
                    id("tab_$index")
                    string(s)
                    checked(index == 0)
                    listener { this@PagerIndicatorView.callback?.invoke(index) }
                }
            }
        }
    }

    /**
     * Uses the same ids as setIndicators so Epoxy keeps the same items and only the checked state
     * changes; an index outside the list leaves no title checked.
     */
    fun setCurrentItem(i: Int) {
        vb.epoxyRecyclerView.withModels {
            this@PagerIndicatorView.titles.forEachIndexed { index, s ->
                pagerIndicator {
                    id("tab_$index")
                    string(s)
                    checked(i == index)
                    listener { this@PagerIndicatorView.callback?.invoke(index) }
                }
            }
        }
    }

    fun toggle() {
        // Drops calls while a slide is running, so repeated taps within the 250 ms do not start a
        // second animation.
        if (isAnimating) return
        if (isExpanded) {
            hide()
        } else {
            show()
        }
    }

    private fun show() {
        if (isExpanded) return
        isExpanded = true

        // The height is read now, so the grid starts one full height above its place, e.g. a grid
        // 300 px tall slides from -300 to 0.
        val animator = ObjectAnimator.ofFloat(
                vb.epoxyRecyclerView,
                "translationY",
                -vb.epoxyRecyclerView.height.toFloat(),
                0f
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    isAnimating = true
                    // This visibility belongs to the whole view, which becomes visible only when
                    // the slide starts.
                    visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    isAnimating = false
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addUpdateListener {
                // The mask fades in with the same fraction as the slide, going from 0 to 1.
                vb.mask.alpha = it.animatedFraction
            }
            duration = 250
            start()
        }
    }

    fun hide() {
        if (isExpanded.not()) return
        isExpanded = false

        // The reverse of show: the grid slides up by its own height while the mask fades from 1 to
        // 0.
        val animator = ObjectAnimator.ofFloat(
                vb.epoxyRecyclerView,
                "translationY",
                0f,
                -vb.epoxyRecyclerView.height.toFloat()
        ).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    isAnimating = true
                }

                override fun onAnimationEnd(animator: Animator) {}
                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    isAnimating = false
                    // Rechecks the flag so that a show started during this slide leaves the view
                    // visible.
                    if (!isExpanded) visibility = View.GONE
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })
            addUpdateListener {
                vb.mask.alpha = 1f - it.animatedFraction
            }
            duration = 250
            start()
        }
    }
}
