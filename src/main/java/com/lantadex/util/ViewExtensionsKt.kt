/*
 * Adds View helpers for throttled clicks, press-aware backgrounds, on-screen visibility checks and
 * summing a view's offset inside an ancestor. The click and background helpers install listeners.
 * The visibility checks read the view's global visible rectangle at the moment of the call, so
 * they give meaningful answers only after layout.
 */
package com.lantadex.util

import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import com.jakewharton.rxbinding.view.RxView
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

/**
 * Lets through only the first click in each one-second window. For example, taps at 0, 400 and
 * 1200 ms run action at 0 and 1200 ms.
 */
fun View.throttleClick(
    subscriptions: CompositeSubscription? = null,
    action: () -> Any
) {
    val subscription = RxView.clicks(this).throttleFirst(1000L, TimeUnit.MILLISECONDS)
        .subscribe({ action() }, { it.printStackTrace() })
    // Adding the subscription to the given CompositeSubscription lets its owner unsubscribe later;
    // when null is passed, nothing here keeps a handle to it.
    subscriptions?.add(subscription)
}

/**
 * View에 클릭 리스너와 배경을 동시에 설정한다.
 *
 * 사용법)
 * myTextView.setOnClickListenerWithBackground(
 *     normalResId = R.drawable.background_chip_selected,
 *     pressedResId = R.drawable.background_chip_normal
 * ) {
 *     // ...
 * }
 *
 * @param normalResId 기본 상태의 drawable
 * @param pressedResId 눌렀을 때 상태의 drawable
 * @param action 클릭했을 때 동작할 액션
 */
fun View.setOnClickListenerWithBackground(
    @DrawableRes normalResId: Int,
    @DrawableRes pressedResId: Int,
    action: (View) -> Unit
) {
    // 눌려있는 상태의 drawable, 포커스를 받는 상태의 drawable
    val pressedDrawable = AppCompatResources.getDrawable(context, pressedResId)
    // 기본 상태의 drawable
    val defaultDrawable = AppCompatResources.getDrawable(context, normalResId)
    // 상태에 따른 drawable 설정
    val backgroundSelector = StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        addState(intArrayOf(android.R.attr.state_focused), pressedDrawable)
        // StateListDrawable uses the first state set that matches, so this empty set must stay
        // last as the fallback; placed first, it would match every state.
        addState(intArrayOf(), defaultDrawable)
    }

    // 배경 변경
    background = backgroundSelector
    // 클릭 리스너 설정
    setOnClickListener(action)
}

/**
 * The view counts as fully visible only when it is VISIBLE, has some area on screen, and its
 * visible height is at most 3 px less than its full height. With a height of 100, 97 visible
 * passes and 96 fails; width is not checked.
 */
val View.isCompletelyVisible: Boolean
    get() {
        if (visibility != View.VISIBLE) return false
        val windowVisibleFrame = Rect()
        return if (!getGlobalVisibleRect(windowVisibleFrame) || windowVisibleFrame.height() < height - 3) {
            false
        } else true
    }

/**
 * Applies the same check as the property, and also rejects a view whose visible top lies above
 * from in root coordinates. For example, with from = 200, a visible top of 150 fails.
 */
fun View.isCompletelyVisible(from: Int): Boolean {
    if (visibility != View.VISIBLE) return false
    val windowVisibleFrame = Rect()
    return if (!getGlobalVisibleRect(windowVisibleFrame) || windowVisibleFrame.top < from || windowVisibleFrame.height() < height - 3) {
        false
    } else true
}

/**
 * Inside this function, width and height are the parameters, not the view's own size. The check
 * reports whether the view's global visible rect overlaps the rect from (0, 0) to (width, height).
 */
fun View.isPartiallyVisible(width: Int, height: Int): Boolean {
    if (!this.isVisible) return false
    val rect = Rect()
    val location = Point()
    getGlobalVisibleRect(rect, location)
    return rect.intersect(Rect(0, 0, width, height))
}

/**
 * Recurses up the parent chain, adding each view's left and top until mainParent is reached. A
 * child at (10, 20) inside a group at (0, 300) under mainParent gives (10, 320). Scroll offsets
 * are not included.
 */
fun View.getDeepChildOffset(mainParent: ViewGroup, accumulatedOffset: Point) {
    // The cast throws if the chain reaches a parent that is not a ViewGroup, which happens when
    // mainParent is not an ancestor.
    val parentView = parent as ViewGroup
    // Adds to the point instead of resetting it, so callers must start from (0, 0).
    accumulatedOffset.x += left
    accumulatedOffset.y += top
    if (mainParent == parentView) return
    parentView.getDeepChildOffset(mainParent, accumulatedOffset)
}
