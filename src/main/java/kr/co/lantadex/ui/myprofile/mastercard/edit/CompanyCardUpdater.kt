/*
 * Declares the contract for changing a card's company, department and position by comparing the
 * original and edited inputs and emitting the resulting card.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import kr.co.lantadex.data.entity.card.Card
import rx.Observable

interface CompanyCardUpdater {

  data class Input(
    val stackId: Long,
    val cardId: Long,
    val company: String?,
    val department: String?,
    val position: String?
  )

  data class Output(val card: Card?)

  fun update(
    originalInput: Input,
    updatedInput: Input
  ): Observable<Output>
}
