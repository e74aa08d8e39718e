/*
 * List rows: empty and loading markers, and a job offer row with its checked flag and check
 * callback.
 */
package kr.co.lantadex.ui.career.offer.reward.bottomsheet

import kr.co.lantadex.data.entity.career.JobOffer

sealed class BottomSheetItem {
    object EmptyItem : BottomSheetItem()
    object LoadingItem : BottomSheetItem()
    data class PositionModel(
        val jobOffer: JobOffer,
        val checked: Boolean,
        val onCheckedPosition: (JobOffer) -> Unit
    ) : BottomSheetItem()
}
