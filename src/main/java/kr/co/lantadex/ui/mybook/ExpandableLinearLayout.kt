/*
 * A vertical LinearLayout that animates its own height between collapsedHeight and the summed
 * height of its visible children. onMeasure works out that expanded height once and keeps it until
 * initLayout clears the flag and remeasures. toggle picks collapse or expand from the current
 * height, and both run a ValueAnimator that writes layoutParams.height on each frame. The
 * animating flag makes calls during a running animation return with no effect, and the listener is
 * told before opening, before closing and on every frame.
 */
package kr.co.lantadex.ui.mybook

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import kr.co.lantadex.util.DebugLog

class ExpandableLinearLayout : LinearLayout {
    constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
        orientation = VERTICAL
    }

    constructor(context: Context) : this(context, null) {}


    private var expandedHeight: Int = 0
    private var collapsedHeight: Int = 0
    private var childrenMeasured: Boolean = false


    private var animating: Boolean = false


    var listener: Listener? = null
    private var duration: Long = 200L
    private var interpolator: LinearInterpolator = LinearInterpolator()
    var defaultExpanded = true

    private var initialized: Boolean = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Skipping here keeps expandedHeight fixed while animated height changes trigger new
        // measure passes.
        if (childrenMeasured) {
            return
        }

        expandedHeight = 0
        var cp: LinearLayout.LayoutParams

        if (childCount > 0) {
            val vg = this as ViewGroup
            for (i in 0 until vg.childCount) {
                cp = vg.getChildAt(i).layoutParams as LinearLayout.LayoutParams

                if (vg.getChildAt(i).visibility != View.VISIBLE) {
                    continue
                }

                // An UNSPECIFIED height lets each child report its full natural height whatever
                // the layout's current height is. For example, visible children of 40 and 60 with
                // 5+5 margins each and padding 10 total give 40+10+60+10+10 = 130.
                vg.getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                expandedHeight += vg.getChildAt(i).measuredHeight + cp.topMargin + cp.bottomMargin
            }

            expandedHeight += paddingTop + paddingBottom

            childrenMeasured = true
        }

        if (collapsedHeight < height) {
            layoutParams.height = expandedHeight
        }

        // This runs only on the first measure pass, so defaultExpanded must be set before then for
        // the layout to start collapsed.
        if (!initialized) {
            if (!defaultExpanded) {
                layoutParams.height = collapsedHeight
            }
            initialized = true
        }
    }

    /**
     * Call after children change so that expandedHeight is summed again.
     */
    fun initLayout() {
        childrenMeasured = false
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.UNSPECIFIED))
    }

    fun toggle() {
        if (collapsedHeight < height) {
            collapse()
        } else {
            expand()
        }
    }

    /**
     * 닫기
     */
    private fun collapse() {
        //애니메이션 동작중이면 걍 리턴
        if (animating) {
            return
        }

        createAnimator(expandedHeight, collapsedHeight).start()

        // Clears the flag after the animation's duration, in addition to the end listener below.
        Handler().postDelayed({ animating = false }, duration)
    }


    /**
     * 열기
     */
    private fun expand() {
        //애니메이션 동작중이면 걍 리턴
        if (animating) {
            return
        }

        // Expanding always starts from 0, not from collapsedHeight.
        createAnimator(0, expandedHeight).start()

        Handler().postDelayed({ animating = false }, duration)
    }


    private fun createAnimator(start: Int, end: Int): ValueAnimator {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = duration
        animator.interpolator = interpolator
        //애니메이터 update listener
        animator.addUpdateListener { valueAnimator -> applyAnimatedHeight(valueAnimator) }
        //애니메이터 리스너
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animating = true

                //정해진 애니메이션 구간
                if (expandedHeight == end) {
                    listener?.onPreOpen()
                } else if (collapsedHeight == end) {
                    listener?.onPreClose()
                }
            }

            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                animating = false
            }
        })
        return animator
    }


    private fun applyAnimatedHeight(animator: ValueAnimator) {
        // With the linear interpolator, halfway through a 200 ms expand to 130 this sets about 65.
        this.layoutParams.height = animator.animatedValue as Int
        this.requestLayout()

        if (this.listener != null) {
            this.listener!!.onUpdate()
        }
        //테스트 밸류 값 확인
        DebugLog.d("animatedValue: " + animator.animatedValue)
    }


    //애니메이션 진행 상황 리스너 등록
    interface Listener {
        fun onPreOpen()

        fun onPreClose()

        /**
         * Called on every animation frame, after the new height has been set.
         */
        fun onUpdate()
    }

}
