/*
 * Validates edited contact fields, sends only the changed ones together with the given
 * certification as a card update, then fetches the profile and publishes it on DataBus. update
 * runs validation inside fromCallable, so any Invalid*Exception becomes the stream's error and
 * stops the chain. Otherwise updateCardIfChanged diffs the inputs via buildCardUpdate and either
 * calls cardHelper.updateCard or emits an Output with a null card. refreshProfile fetches only
 * when a card came back, and it does so on a separate subscription.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.user.Certification
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.UserSession
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.removeSpace
import kr.co.lantadex.util.url.UrlUtils
import rx.Observable

class ContactCardUpdaterImpl(
  private val resources: ResourceProvider,
  private val scheduler: SchedulerProvider,
  private val cardHelper: CardHelper,
  private val expertDownloadInteractor: ExpertOptionsSource
) : ContactCardUpdater {

  override fun update(
    originalInput: ContactCardUpdater.Input,
    updatedInput: ContactCardUpdater.Input,
    certification: Certification?
  ): Observable<ContactCardUpdater.Output> {
    return Observable.fromCallable { validateInput(updatedInput) }
        .flatMap { updateCardIfChanged(originalInput, updatedInput, certification, it) }
        .toNetworkObservable(scheduler)
        .doOnNext { refreshProfile(it) }
  }

  private fun validateInput(updatedInput: ContactCardUpdater.Input): Boolean {
    return validateCardInformation(updatedInput)
  }

  @Throws(
      InvalidMobileException::class,
      InvalidEmailException::class,
      InvalidAddressException::class,
      InvalidAddressDetailException::class
  )
  internal fun validateCardInformation(updatedInput: ContactCardUpdater.Input): Boolean {
    // Which contact field is mandatory depends on the session. With mobile certification the
    // mobile must be non-empty; otherwise the email must be. For example, an uncertified session
    // with an empty email fails with alert_empty_email even if the mobile is filled.
    val isMobileCertificated = UserSession.isCertificatedByMobile()

    if (isMobileCertificated) {
      updatedInput.mobile.let {
        if (it.isNullOrEmpty()) {
          throw InvalidMobileException(resources.getString(R.string.alert_empty_phone))
        }
      }
    }

    if (!isMobileCertificated) {
      updatedInput.email.let {
        if (it.isNullOrEmpty()) {
          throw InvalidEmailException(resources.getString(R.string.alert_empty_email))
        }
      }
    }

    // The email format and emoji checks run regardless of certification but skip null or empty
    // values, so a certified user may leave the email blank. Format is checked before emoji.
    updatedInput.email.let { email ->
      if (email.isEmailFormatNotCorrect()) {
        throw InvalidEmailException(resources.getString(R.string.alert_invalid_email))
      }
      if (email.containsEmoji()) {
        throw InvalidEmailException(resources.getString(R.string.alert_not_accepted_emoji))
      }
    }

    // Only email, address and addressDetail are checked for emoji; mobile, telephone and fax are
    // not.
    updatedInput.address.let { address ->
      if (address.containsEmoji()) {
        throw InvalidAddressException(resources.getString(R.string.alert_not_accepted_emoji))
      }
    }

    updatedInput.addressDetail.let { addressDetail ->
      if (addressDetail.containsEmoji()) {
        throw InvalidAddressDetailException(resources.getString(R.string.alert_not_accepted_emoji))
      }
    }

    return true
  }

  private fun updateCardIfChanged(
    originalInput: ContactCardUpdater.Input,
    updatedInput: ContactCardUpdater.Input,
    certification: Certification?,
    @Suppress("UNUSED_PARAMETER") isValidated: Boolean
  ): Observable<ContactCardUpdater.Output> {
    return buildCardUpdate(originalInput, updatedInput).let {
      // Empty params mean no field changed, so no request is sent and refreshProfile later returns
      // early on the null card.
      if (it.toParamsMultipart().isEmpty()) {
        Observable.fromCallable { emptyResult() }
      } else {
        // Unlike the company updater, this passes the certification received by update on to the
        // card update.
        cardHelper.updateCard(
            it,
            certification,
            true
        ).map { resultFor(it) }
      }
    }
  }

  private fun emptyResult() = ContactCardUpdater.Output(null)

  private fun resultFor(card: Card) = ContactCardUpdater.Output(card)

  private fun refreshProfile(result: ContactCardUpdater.Output) {
    // Skips the fetch when nothing was updated.
    if (result.card == null) return

    // Fetches on io and notifies on ui. Errors are only printed and never reach the caller of
    // update.
    Observable.fromCallable { fetchProfile() }
        .subscribeOn(scheduler.io())
        .observeOn(scheduler.ui())
        .subscribe({ notifyProfileUpdated(it) }, { logError(it) })
  }

  private fun fetchProfile(): ExpertProfile {
    return expertDownloadInteractor.me(true)
  }

  private fun notifyProfileUpdated(profile: ExpertProfile) {
    DataBus.get().notify(DataResult.updated(profile))
  }

  private fun logError(throwable: Throwable) {
    throwable.printStackTrace()
  }

  private fun String?.isEmailFormatNotCorrect(): Boolean {
    // Null or empty counts as correctly formatted so that a blank email passes here; whether an
    // email is required is decided earlier from the certification.
    if (this == null || this.isEmpty()) return false

    return !UrlUtils.isEmail(this)
  }

  private fun String?.containsEmoji(): Boolean {
    if (this != null && this.isNotEmpty()) {
      if (UrlUtils.hasEmoji(this)) {
        return true
      }
    }

    return false
  }

  private fun buildCardUpdate(oldInfo: ContactCardUpdater.Input,
                              newInfo: ContactCardUpdater.Input): Card {
    return Card().apply {
      id = oldInfo.cardId
      cardStackId = oldInfo.stackId
      data = CardData().apply {
        // Phone numbers and address parts are written into nested objects of CardData rather than
        // into top-level fields.
        if (oldInfo.mobile != newInfo.mobile) {
          mobile.normalizedNumber = newInfo.mobile
        }

        if (oldInfo.telephone != newInfo.telephone) {
          tel.normalizedNumber = newInfo.telephone
        }

        // The change test compares the raw strings, so an edit that only alters spacing still
        // counts as a change. The stored value is passed through removeSpace.
        if (oldInfo.email != newInfo.email) {
          email = newInfo.email.removeSpace()
        }

        if (oldInfo.fax != newInfo.fax) {
          fax.normalizedNumber = newInfo.fax
        }

        if (oldInfo.address != newInfo.address) {
          address.defaultAddress = newInfo.address
        }

        if (oldInfo.addressDetail != newInfo.addressDetail) {
          address.detailAddress = newInfo.addressDetail
        }

      }
    }
  }
}
