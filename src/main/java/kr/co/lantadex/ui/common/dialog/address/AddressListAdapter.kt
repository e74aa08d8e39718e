/*
 * Shows a list of address strings, one ExpertAddressItemView per row, and passes the adapter's
 * item click listener to every row so that a tap reports that row's address.
 */
package kr.co.lantadex.ui.common.dialog.address

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.ui.base.adapter.BaseListAdapter

/**
 * [AddressListAdapter] 전문가 주소 popup window 리싸이클러뷰의 아답터
 *
 */
class AddressListAdapter(private val context: Context) : BaseListAdapter<String>() {

    class AddressViewHolder(view: ExpertAddressItemView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AddressViewHolder(ExpertAddressItemView(context))
    }

    /**
     * The listener is set here and not in onCreateViewHolder, so every bound row, new or recycled,
     * gets the current one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ExpertAddressItemView).bind(getItem(position))
        (holder.itemView as ExpertAddressItemView).onClickItemListener = onClickItemListener
    }
}
