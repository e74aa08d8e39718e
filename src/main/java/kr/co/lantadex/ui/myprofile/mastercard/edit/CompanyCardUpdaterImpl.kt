/*
 * Validates edited company fields, sends only the changed ones as a card update, then fetches the
 * profile through me(true) and publishes it on DataBus. update chains the steps: validation runs
 * inside fromCallable, so a thrown Invalid*Exception becomes the stream's error and stops the
 * chain. Otherwise the validated input flows into updateCardIfChanged, and each emitted Output
 * triggers refreshProfile. buildCardUpdate decides what is sent by diffing the original input
 * against the updated one. An update with no params short-circuits to an Output with a null card,
 * which also suppresses the profile reload.
 */
package kr.co.lantadex.ui.myprofile.mastercard.edit

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.data.entity.card.CardData
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.stack.CardHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.url.UrlUtils
import rx.Observable

class CompanyCardUpdaterImpl(
  private val resources: ResourceProvider,
  private val scheduler: SchedulerProvider,
  private val cardHelper: CardHelper,
  private val expertDownloadInteractor: ExpertOptionsSource
) : CompanyCardUpdater {

  override fun update(
    originalInput: CompanyCardUpdater.Input,
    updatedInput: CompanyCardUpdater.Input
  ): Observable<CompanyCardUpdater.Output> {
    // doOnNext comes after toNetworkObservable, so refreshProfile receives each Output only after
    // that transformation. A validation failure skips both the update and the refresh.
    return Observable.fromCallable { validateInput(updatedInput) }
        .flatMap { updateCardIfChanged(originalInput, updatedInput, it) }
        .toNetworkObservable(scheduler)
        .doOnNext { refreshProfile(it) }
  }


  private fun validateInput(updatedInput: CompanyCardUpdater.Input): Boolean {
    return validateCardInformation(updatedInput)
  }

  @Throws(InvalidCompanyException::class, InvalidDepartmentException::class, InvalidPositionException::class)
  internal fun validateCardInformation(updatedInput: CompanyCardUpdater.Input): Boolean {
    updatedInput.company.let { company ->
      if (company.containsEmoji()) {
        throw InvalidCompanyException(resources.getString(R.string.alert_not_accepted_emoji))
      }
    }

    updatedInput.department.let { department ->
      if (department.containsEmoji()) {
        throw InvalidDepartmentException(resources.getString(R.string.alert_not_accepted_emoji))
      }
    }

    updatedInput.position.let { position ->
      if (position.containsEmoji()) {
        throw InvalidPositionException(resources.getString(R.string.alert_not_accepted_emoji))
      }
    }

    return true
  }

  private fun updateCardIfChanged(
    originalInput: CompanyCardUpdater.Input,
    updatedInput: CompanyCardUpdater.Input,
    @Suppress("UNUSED_PARAMETER") isValidated: Boolean
  ): Observable<CompanyCardUpdater.Output> {
    return buildCardUpdate(originalInput, updatedInput)
        .let {
          // No multipart params means buildCardUpdate found nothing to send, so no request is made
          // and the Output carries a null card.
          if (it.toParamsMultipart().isEmpty()) {
            Observable.fromCallable { emptyResult() }
          } else {
            cardHelper.updateCard(it, null, true)
                .map { resultFor(it) }
          }
        }
  }

  private fun emptyResult() = CompanyCardUpdater.Output(null)

  private fun resultFor(card: Card) = CompanyCardUpdater.Output(card)

  private fun refreshProfile(result: CompanyCardUpdater.Output) {
    if (result.card == null) return

    // Runs as its own subscription on the io scheduler, so a failed fetch is only printed and
    // never errors the update stream.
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

  private fun String?.containsEmoji(): Boolean {
    if (this != null && this.isNotEmpty()) {
      if (UrlUtils.hasEmoji(this)) {
        return true
      }
    }

    return false
  }

  private fun buildCardUpdate(oldInfo: CompanyCardUpdater.Input,
                              newInfo: CompanyCardUpdater.Input): Card {
    // Only differing fields are copied. For example, original company A and updated company B,
    // with department and position equal, sets just company. Two nulls compare equal, while
    // clearing a field to null assigns null.
    return Card().apply {
      id = oldInfo.cardId
      cardStackId = oldInfo.stackId
      data = CardData().apply {
        if (oldInfo.company != newInfo.company) {
          company = newInfo.company
        }

        if (oldInfo.department != newInfo.department) {
          department = newInfo.department
        }

        if (oldInfo.position != newInfo.position) {
          position = newInfo.position
        }
      }
    }
  }
}
