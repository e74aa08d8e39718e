/*
 * Offers two ways to pass on a card's address from a check-style bottom sheet:
 * MapAppUtil.shareAddressToKakao or a clipboard copy. Each row first closes the host activity's
 * sheet.
 */
package kr.co.lantadex.ui.map

import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.card.BaseCard
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseCheckBottomSheet
import kr.co.lantadex.ui.base.view.BaseCheckBottomSheetItem
import kr.co.lantadex.util.MapAppUtil

class MapActionShareBottomSheet(
    private val env: DialogHost,
    private val card: BaseCard,
) : BaseCheckBottomSheet(env) {
    override fun initializeList() {
        itemList.add(
            BaseCheckBottomSheetItem(
                icon = R.drawable.ico_detail_map_kakaotalk,
                title = R.string.word_address_share_kakao,
                onItemClickListener = ::shareToKakao,
            )
        )

        itemList.add(
            BaseCheckBottomSheetItem(
                icon = R.drawable.icon_copy_m,
                title = R.string.word_address_share_copy_clipboard,
                onItemClickListener = ::copyToClipboard
            )
        )
    }

    /**
     * Dismisses the host activity's sheet; a null activity or sheet makes this a no-op.
     */
    private fun setUpRecyclerView() {
        val dialogView = env.activity()
        dialogView?.bottomSheet?.dismissSheet()
    }

    private fun shareToKakao(view: View) {
        setUpRecyclerView()

        // The company name goes first, and fullAddress fills both remaining arguments.
        MapAppUtil.shareAddressToKakao(env.context(), card.data.company, card.data.fullAddress, card.data.fullAddress)
    }

    private fun copyToClipboard(view: View) {
        setUpRecyclerView()

        // Unlike the share row, this call also passes the host's view from env.view().
        MapAppUtil.shareAddressToClipboard(env.context(), env.view(), card.data.fullAddress)
    }
}
