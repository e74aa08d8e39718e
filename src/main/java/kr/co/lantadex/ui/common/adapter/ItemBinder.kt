package kr.co.lantadex.ui.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * One section of a BinderAdapter: it says how many rows it has, creates their holders and binds
 * them. Positions passed to bind are relative to the first row of this binder.
 */
interface ItemBinder {

    /**
     * BinderAdapter hands over a function that returns the adapter position of this binder's first
     * row. Binders that don't need it keep this default.
     */
    fun setStartIndexHolder(startIndex: () -> Int) = Unit

    fun itemCount(): Int

    fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    fun bind(holder: RecyclerView.ViewHolder, position: Int)
}
