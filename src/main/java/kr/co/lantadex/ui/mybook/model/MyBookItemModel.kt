/*
 * A closed set of list rows: a renewal row whose callback takes its Renewal, and a footer with a
 * no-argument callback.
 */
package kr.co.lantadex.ui.mybook.model

import kr.co.lantadex.domain.entity.renewal.Renewal

sealed class MyBookItemModel {

    data class RenewalModel(
            val renewal: Renewal,
            val onClick: (Renewal) -> Unit
    ) : MyBookItemModel()

    data class FooterModel(
        val onClick: () -> Unit
    ): MyBookItemModel()

}
