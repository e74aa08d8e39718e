/*
 * Drives the screen that edits one career entry of an expert profile, on top of the base
 * presenter's careerRequest, career, analytics and subscription. onCreate reads the save-confirm
 * popup config, and setDescriptionGuide fetches a job-specific writing guide in the background.
 * Save, delete and main-career choices often first load the current profile through
 * loadProfileThen. They then decide which requests must go together, marking or clearing main and
 * destroy on them. saveCareers sends that list in one update, and onCareersSaved broadcasts the
 * result, logs it and closes the screen.
 */
package kr.co.lantadex.ui.expert.update.career

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.api.request.CareerEditRequest
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileDescriptionInduce
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.entity.expert.ExpertCareerDescriptionGuide
import kr.co.lantadex.domain.usecase.expert.GetExpertCareerDescriptionGuide
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CareerEditPresenter2
constructor(
  subscription: CompositeSubscription,
  view: CareerEditView,
  private val resources: ResourceProvider,
  private val schedulers: SchedulerProvider,
  private val expertDownloadInteractor: ExpertOptionsSource,
  private val expertInteractor: ExpertProfileService,
  private val getCareerDescriptionGuideUseCase: GetExpertCareerDescriptionGuide
) : CareerEditPresenter(view, subscription, resources) {
  // Kept as the subtype so the dialogs and guide setters declared below can be called; the base
  // class receives the same object.
  private val view: CareerEditView = view

  // Read once in onCreate; when it or its career.saveConfirm is null, an empty description saves
  // without a popup.
  private var inducePopupConfig: RemoteConfigProfileDescriptionInduce? = null
  // Set once the induce popup is shown and reported in the careerSave payload; nothing here resets
  // it.
  private var afterInducePopup = false

  override fun onCreate(
    profileId: Long,
    career: Career?,
    jobCategoryId: Long?,
    referrer: String?
  ) {
    super.onCreate(profileId, career, jobCategoryId, referrer)

    inducePopupConfig = RemoteConfigManager.getConfigByType(RemoteConfigProfileDescriptionInduce::class.java, "profileDescriptionInduceConfig")
    // A new entry starts with the guide hidden; setDescriptionGuide can show it later.
    if (career == null) view.setDescriptionGuideVisibility(false)
  }

  override fun setDescriptionGuide(jobCategoryId: Long?) {
    // Without a job category there is no guide to fetch, so only the plain placeholder is set.
    if (jobCategoryId == null) {
      view.setDescriptionGuideVisibility(false)
      view.setDescriptionPlaceholder(resources.getString(R.string.expert_profile_career_description_placeholder_without_guide))
      return
    }
    // On success the guide is applied; any error hides it and falls back to the plain placeholder.
    val s = Observable.fromCallable { getCareerDescriptionGuideUseCase(jobCategoryId) }.toNetworkObservable(schedulers, false)
      .subscribe({ applyDescriptionGuide(it) }, { showDescriptionGuideError(it) })

    SubscriptionUtils.add(s, subscription)
  }

  private fun applyDescriptionGuide(guide: ExpertCareerDescriptionGuide) {
    view.setDescriptionGuideVisibility(true)
    view.setDescriptionGuideTitle(updateDescriptionHelper(guide.jobCategoryName))
    view.setDescriptionGuideContents(guide.description)
    view.setDescriptionPlaceholder(resources.getString(R.string.expert_profile_career_description_placeholder_with_guide))

    // Mirrors the branch in updateDescriptionHelper: a blank job name means the generic title was
    // shown.
    if (guide.jobCategoryName.isNullOrBlank()) logCareerEvent("careerGuideStatus", "default")
    else logCareerEvent("careerGuideStatus", "custom")
  }

  private fun showDescriptionGuideError(e: Throwable) {
    e.printStackTrace()
    view.setDescriptionGuideVisibility(false)
    view.setDescriptionPlaceholder(resources.getString(R.string.expert_profile_career_description_placeholder_without_guide))
  }

  override fun onClickSave() {
    // A first-level address without a second level is checked first and returns on both paths, so
    // the description and popup checks below are skipped. Saving goes ahead only when the store
    // has no second-level options for that first level.
    if (StringUtils.isNotNullNorEmpty(careerRequest.addressLevel1) && careerRequest.addressLevel2.isNullOrEmpty()) {
      val addressLevel2 = ExpertProfileStore.loadAddressLevel2(careerRequest.addressLevel1)

      if (!addressLevel2.isNullOrEmpty()) {
        // The one first-level value compared here picks the country hint, and every other value
        // picks the district hint.
        val targetName = resources.getString(
          if (careerRequest.addressLevel1 != "해외") R.string.expert_hint_address_level2_district
          else R.string.expert_hint_address_level2_country
        )
        val errorMessage = resources.getString(R.string.expert_career_address2_error)
        view.showAddressLevel2RequiredError(String.format(errorMessage, targetName))
      } else {
        saveCareerRequest(careerRequest)
      }
      return
    }

    if (StringUtils.isNotNullNorBlank(careerRequest.description)) {
      saveCareerRequest(careerRequest)
    } else {
      // showSaveConfirmDialog returns Unit, so the let result is non-null exactly when saveConfirm
      // exists. In that case saving waits for the dialog's negative button.
      val inducePopupShown = inducePopupConfig?.career?.saveConfirm?.let { saveConfirm ->
        afterInducePopup = true
        logCareerEvent("inducePopup", "exposure")
        view.showSaveConfirmDialog(saveConfirm)
      } != null

      if (!inducePopupShown) {
        saveCareerRequest(careerRequest)
      }
    }
  }

  override fun onClickDelete() {
    // Local copy of the base property so the null and main checks smart-cast.
    val career = career
    if (career == null || career.main != true) {
      showDeleteConfirm(careerRequest)
      return
    }

    // Input stays disabled while the profile loads and is re-enabled in the callback.
    view.offView()
    view.enableBtnSave(false)
    loadProfileThen { profile ->
      view.onView()
      view.enableBtnSave(true)

      // If the profile holds A (this one) and B, [B] is left and deletion may proceed. If it holds
      // only A, the main career cannot be deleted.
      val careers = profile?.careers?.filter { it.id != careerRequest.id }
      if (!careers.isNullOrEmpty()) {
        showDeleteConfirm(careerRequest)
        return@loadProfileThen
      }

      view.showDeleteUnavailableDialog(R.string.expert_career_delete_unavailable_message)
    }
  }

  // Receives the request that showDeleteConfirm handed to the dialog and marks it for removal in
  // the next update.
  fun onClickPositiveFromDeleteConfirmDialog(careerRequest: CareerEditRequest) {
    analytics?.log("delete")
    careerRequest.destroy = true

    if (careerRequest.main != true) {
      saveCareers(listOf(careerRequest))
      return
    }

    view.offView()
    view.enableBtnSave(false)
    loadProfileThen { profile ->
      view.onView()
      view.enableBtnSave(true)

      val careers = profile?.careers?.filter { it.id != careerRequest.id }
      // A new main is picked from the remaining present careers, taking the highest id. Failing
      // that, the career with the latest leftDate wins, with id breaking ties. For present ids 3
      // and 7, id 7 wins.
      var newMain = careers?.filter { it.present == true }?.sortedWith(CareerIdComparator())?.lastOrNull()

      if (newMain == null && careers != null) {
        newMain = careers.sortedWith(compareBy(Career::leftDate, Career::id)).lastOrNull()
      }

      if (newMain != null) {
        // The loaded Career is flagged before conversion so the new request carries main.
        newMain.main = true
        val newMainRequest = CareerEditRequest(newMain)
        // Cleared so the removed career and its replacement are not both main in the same update.
        careerRequest.main = false
        saveCareers(listOf(newMainRequest, careerRequest))
        return@loadProfileThen
      }

      view.showDeleteUnavailableDialog(R.string.expert_career_delete_unavailable_message)
    }
  }

  override fun isBackPressHandled(): Boolean {
    // Sent only when an existing career that originally had no description is left by back press.
    if (careerRequest.isEditRequest && careerRequest.originalCareer.description.isNullOrEmpty()) {
      AnalyticsTracker.sendEvent("save_careerDetail_noContent")
    }
    logCareerEvent("back") {
      it.put("hasContent", StringUtils.isNotNullNorEmpty(careerRequest.description))
    }
    return super.isBackPressHandled()
  }

  fun onClickPositiveFromSaveConfirmDialog() {
    // Only logs; the user returns to editing and nothing is saved.
    logCareerEvent("inducePopup", "back")
  }

  fun onClickNegativeFromSaveConfirmDialog() {
    logCareerEvent("inducePopup", "exit")
    // Leaving the popup saves the career even with its empty description.
    saveCareerRequest(careerRequest)
  }

  fun onSelectMainCareer(career: Career) {
    view.offView()
    view.enableBtnSave(false)
    // Picking this same career just marks it main. Picking another sends this request with the
    // chosen one marked main.
    if (career.id == careerRequest.id) {
      careerRequest.main = true
      saveCareers(listOf(careerRequest))
    } else {
      val mainCareer = CareerEditRequest(career)
      mainCareer.main = true
      saveCareers(listOf(careerRequest, mainCareer))
    }
  }

  private fun showDeleteConfirm(request: CareerEditRequest) {
    view.showDeleteConfirmDialog(R.string.expert_delete_career_confirm_message, R.string.word_delete, R.color.accent100, request)
  }

  private fun saveCareerRequest(request: CareerEditRequest) {
    view.offView()
    view.enableBtnSave(false)
    when (request.present) {
      true -> loadProfileThen { profile ->
        val newProfileCareers = listOf(request.toCareer()) + (profile?.careers ?: emptyList())
        val presentCareers = newProfileCareers.filter { it.present == true }.distinctBy { it.id }

        if (presentCareers.size == 1) {
          request.main = true
          saveCareers(listOf(request))
        } else {
          // The choice comes back through onSelectMainCareer, so input is re-enabled while the
          // dialog is open.
          view.showSelectMainCareerDialog(presentCareers)
          view.onView()
          view.enableBtnSave(true)
        }
      }
      else -> when (true) {
        // A main career that is no longer present hands main to another career when one fits.
        request.main -> loadProfileThen { profile ->
          var saved = false
          val profileCareers: List<Career> = profile?.careers ?: emptyList()

          // One other present career becomes main automatically, several go to the user to pick,
          // and none falls through to the left-date search.
          val presentCareers = profileCareers.filter { it.present == true && it.id != request.id }.distinctBy { it.id }
          if (presentCareers.size == 1) {
            val presentCareer = presentCareers.first()
            val mainCareer = CareerEditRequest(presentCareer)
            mainCareer.main = true
            saveCareers(listOf(request, mainCareer))
            saved = true
          } else if (presentCareers.size > 1) {
            view.showSelectMainCareerDialog(presentCareers)
            view.onView()
            view.enableBtnSave(true)
            saved = true
          } else {
            // Scanning from the end, the first career that left after this one wins. With left
            // ranks 1, 4, 3 in profile order and the request at 2, the one at 3 wins.
            val lastLeftCareer = profile?.careers?.filter { it.id != request.id }
              ?.asReversed()
              ?.firstOrNull { it.leftDate?.after(request.leftDate) == true }

            if (lastLeftCareer != null) {
              val mainCareer = CareerEditRequest(lastLeftCareer)
              mainCareer.main = true
              saveCareers(listOf(request, mainCareer))
              saved = true
            }
          }

          if (!saved) {
            // With no candidate the career is saved as-is and stays main.
            saveCareers(listOf(request))
          }
        }
        else -> saveCareers(listOf(request))
      }
    }
  }

  private fun fetchCurrentProfile() = expertDownloadInteractor.me(false)

  // The profile is fetched on the io scheduler and the callback runs on the main thread with a
  // possibly null profile. Errors go to fail, and the subscription is tracked for disposal.
  private fun loadProfileThen(callback: (ExpertProfile?) -> Unit) {
    this.subscription.add(
      Observable.fromCallable { fetchCurrentProfile() }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          { callback(it) },
          { fail(it) }
        )
    )
  }

  private fun saveCareers(careers: List<CareerEditRequest>) {
    view.offView()
    view.enableBtnSave(false)
    // All requests go in one update so a main switch and the save or delete of this career land
    // together.
    val s = Observable.fromCallable { updateProfileCareers(careers) }
      .toNetworkObservable(schedulers)
      .subscribe({ onCareersSaved(it) }, { onSaveError(it) })
    SubscriptionUtils.add(s, subscription)
  }

  private fun updateProfileCareers(careers: List<CareerEditRequest>): ExpertProfile {
    return expertInteractor.updateProfile(careerId, careers, "careers_attributes")
  }

  private fun onCareersSaved(profile: ExpertProfile) {
    // Broadcast before the UI closes so listeners get the new profile.
    DataBus.get().notify(DataResult.updated(profile))

    if (careerRequest.isCreateRequest) AnalyticsTracker.sendEvent("save_profileCareer")
    // The detailed event needs a description and a joined date on a non-delete request.
    if (!careerRequest.isDeleteRequest && StringUtils.isNotNullNorEmpty(careerRequest.description) && careerRequest.joinedDate != null) AnalyticsTracker.sendEvent("save_profileCareer_detailed")
    if (!careerRequest.isDeleteRequest && !StringUtils.isNotNullNorEmpty(careerRequest.description)) {
      AnalyticsTracker.sendEvent("save_careerDetail_noContent")
    }

    logCareerEvent("careerSave", logReferrer, LogPayloadBuilder()
        .add("hasContent", StringUtils.isNotNullNorEmpty(careerRequest.description))
        .add("afterInducePopup", afterInducePopup)
        .add("career_description_length", careerRequest.description?.length ?: 0)
        .add("show_career_description_with_50_guide", isCurrentStatusValid())
        .build()
    )

    view.onView()
    view.enableBtnSave(true)
    // The toast text depends on whether the request was a delete.
    view.showToast(if (careerRequest.isDeleteRequest) R.string.expert_career_delete_complete else R.string.expert_career_save_complete)
    view.onProfileUpdated(profile)
    view.onFinish()
  }

  private fun onSaveError(e: Throwable) {
    fail(e)
    // fail handles the error; only the save button is re-enabled here.
    view.enableBtnSave(true)
  }

  // A job name becomes a coloured prefix with a trailing space before the shared guide title.
  // "Designer" colours span 0 to 9, and the exclusive end keeps the appended title uncoloured.
  private fun updateDescriptionHelper(jobName: String?): SpannableStringBuilder {
    if (jobName.isNullOrBlank()) {
      return SpannableStringBuilder(resources.getString(R.string.expert_profile_career_description_guide_title))
    }
    val title = SpannableStringBuilder()

    val color = resources.getColor(R.color.secondary100)
    val colorSpan = ForegroundColorSpan(color)

    val start = title.length
    title.append(jobName)
    title.append(" ")
    title.setSpan(colorSpan, start, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return title.append(resources.getString(R.string.expert_profile_career_description_guide_title))
  }

  private fun logCareerEvent(action: String, value: String? = null, payload: Payload? = null) {
    // analytics may be null, in which case events are dropped.
    analytics?.log(action, value, payload)
  }

  // Adds the dialogs, guide setters and profile callback this presenter needs beyond the base
  // view.
  interface CareerEditView : CareerEditPresenter.CareerEditView {
    fun showDeleteUnavailableDialog(message: Int)
    fun showSaveConfirmDialog(message: String)
    fun showSelectMainCareerDialog(presentCareers: List<Career>)
    fun showDeleteConfirmDialog(title: Int, positiveString: Int, positiveStringColor: Int, request: CareerEditRequest)
    fun setDescriptionGuideContents(contents: String?)
    fun setDescriptionGuideVisibility(isShow: Boolean)
    fun setDescriptionGuideTitle(description: SpannableStringBuilder)
    fun setDescriptionPlaceholder(description: String)
    fun onProfileUpdated(profile: ExpertProfile)
  }
}
