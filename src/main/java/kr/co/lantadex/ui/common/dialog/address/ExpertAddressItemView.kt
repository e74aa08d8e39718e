/*
 * Row view for one address: it shows the text and, when tapped, passes that address to
 * onClickItemListener.
 */
package kr.co.lantadex.ui.common.dialog.address

import android.content.Context
import android.view.LayoutInflater
import kr.co.lantadex.binding.ExpertAddressBinding
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.common.listener.ItemClickListener

/**
 * [ExpertAddressItemView] 전문가 주소 popup window 리싸이클러뷰 하나의 아이템 View
 *
 */
class ExpertAddressItemView(context: Context) : BaseView(context) {

    private val binding = ExpertAddressBinding.inflate(LayoutInflater.from(context), this, true)
    var onClickItemListener: ItemClickListener<String>? = null

    fun bind(address: String) {
        binding.txtAddress.text = address

        // The click handler reads onClickItemListener at tap time, so a listener assigned after
        // bind still receives the address.
        setOnClickListener {
            onClickItemListener?.onClickItem(address)
        }
    }
}
