/*
 * Row types for the renewal list: a wrapped Renewal or the single loading footer.
 */
package kr.co.lantadex.ui.mybook.renewal

import kr.co.lantadex.domain.entity.renewal.Renewal

sealed class RenewalsUIModel {
    data class RenewalItem(val renewal: Renewal) : RenewalsUIModel()
    object Loading : RenewalsUIModel()
}
