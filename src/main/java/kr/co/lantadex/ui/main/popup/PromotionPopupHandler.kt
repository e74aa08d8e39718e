/*
 * Offers the promotion popup when a promotion is available. The stored PROMOTION_INFO is used
 * first, the repository's promotionInfoBlocking only when nothing is stored, and NOT_CONSUMED when
 * both give null.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.data.entity.Promotion
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.ui.main.popup.PopupHandler.PopupResult

/**
 * 저장된 또는 새로 받아온 프로모션 정보가 있으면
 * 프로모션 팝업을 표시하는 핸들러.
 */
class PromotionPopupHandler(
    private val promotionHelper: PromotionRepository
) : PopupHandler {

    override fun show(intent: Intent, listener: PopupManager.PopupListener): PopupResult {
        val promotion: Promotion = SessionPreferences.PROMOTION_INFO()
            ?: promotionHelper.promotionInfoBlocking()
            ?: return PopupResult.NOT_CONSUMED

        // The promotion is resolved before consume, so the popup shows the value found when show
        // ran.
        return PopupResult(consume = {
            listener.showPromotionPopup(promotion)
            true
        })
    }
}
