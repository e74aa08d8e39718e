/*
 * Lets a layout run an action whenever ScrollListener calls onScrollBottom on a RecyclerView.
 */
@file:JvmName("RecyclerViewBindingAdaptersKt")

package kr.co.lantadex.common.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import kr.co.lantadex.ui.common.listener.ScrollListener

@BindingAdapter("onScrollBottom")
fun RecyclerView.setOnScrollBottom(
    action: () -> Unit,
) {
    // addOnScrollListener adds rather than replaces, so each rebinding registers one more
    // listener.
    addOnScrollListener(object : ScrollListener() {
        override fun onScrollBottom() {
            action.invoke()
        }
    })
}
