/*
 * Declares the contract for changing a card's phone, email, fax and address fields, taking an
 * optional certification with the update and emitting the resulting card.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.user.Certification
import rx.Observable

interface ContactCardUpdater {

  data class Input(
    val stackId: Long,
    val cardId: Long,
    val mobile: String?,
    val telephone: String?,
    val email: String?,
    val fax: String?,
    val address: String?,
    val addressDetail: String?
  )

  data class Output(val card: Card?)

  fun update(
    originalInput: Input,
    updatedInput: Input,
    certification: Certification?
  ): Observable<Output>
}
