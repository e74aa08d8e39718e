/*
 * Wires a SwipeRefreshLayout pull gesture to a nullable action and drives its spinner from a bound
 * boolean.
 */
@file:JvmName("SwipeRefreshBindingAdaptersKt")

package kr.co.lantadex.common.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * With a null action, a pull to refresh does nothing.
 */
private fun runAction(action: (() -> Unit)?) = action?.invoke()

@BindingAdapter("onRefresh")
fun SwipeRefreshLayout.setOnRefreshListener(
    action: (() -> Unit)?,
) {
    setOnRefreshListener { runAction(action) }
}

@BindingAdapter("isRefreshing")
fun SwipeRefreshLayout.setRefreshing(
    refreshing: Boolean = false,
) {
    // The layout keeps spinning after a refresh until this is bound back to false.
    isRefreshing = refreshing
}
