/*
 * Lets the user edit the list of job sub-categories on a community profile. onCreate loads the
 * current expert profile and resolves its category ids, falling back to the local cache when the
 * profile has none. It then fetches the matching sub-categories into the in-memory
 * jobSubCategories list. Add, edit and delete actions each replace or trim that list and then push
 * it to showJobCategories. Saving either caches the ids locally when no profile was loaded, or
 * asks for confirmation and sends an update to the profile service.
 */
package kr.co.lantadex.ui.community.profile.job

import android.app.Activity
import com.lantadex.util.add
import com.lantadex.util.safeRemoveAt
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.log.community.CommunityJobCategoryIdsPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillFragment
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class CommunityJobCategoryPresenter(
  private val scheduler: SchedulerProvider,
  private val downloader: ExpertOptionsSource,
  private val expertInteractor: ExpertProfileService,
  subscription: CompositeSubscription,
  private val view: CommunityJobCategoryPresenter.CommunityJobCategoryView,
) : BasePresenter(subscription, view) {

  // The profile loaded on entry, replaced by the saved one
  private var selectedProfile: ExpertProfile? = null

  private val logger = CommunityLogger("cmjobsetting")
  /**
   * Working list shown on screen. Its ids are what saving, logging and the picker navigation pass
   * on.
   */
  private val jobSubCategories = mutableListOf<JobSubCategory>()

  /**
   * The toolbar is set up right away, while the other views are initialized only in the profile
   * load's success path.
   */
  fun onCreate() {
    view.initToolbar()
    loadProfile()
  }

  fun onClickSave() {
    // Without an expert profile the selected categories are only cached locally
    if (selectedProfile == null) {
      val ids = jobSubCategories.map { it.id }
      logEvent("complete", CommunityJobCategoryIdsPayload(ids))
      // These cached ids are what resolveJobCategoryIds falls back to on a later entry when the
      // profile has no categories.
      CommunityJobCategoryCache.cacheJobCategories(ids)
      view.showToast(R.string.community_job_categories_saved)
      view.setResult()
      view.onFinish()
    } else {
      // With a profile, nothing is saved until the dialog's positive button reaches
      // onClickPositiveFromConfirmDialog.
      view.showConfirmDialog()
    }
  }

  fun onClickAddCategory() {
    // Adding opens the picker at a position one past the last item (3 categories → position 3)
    // with request code 7004. The flag is true only when the loaded profile already has
    // categories.
    view.goToExpertSearchJobCategoryActivity(
      jobSubCategories.size,
      selectedProfile?.id,
      jobSubCategories.map { it.id },
      !selectedProfile?.jobCategories.isNullOrEmpty(),
      7004
    )
  }

  fun onClickDeleteCategory(jobSubCategory: JobSubCategory) {
    // Matches by id, so a different instance with the same id is still removed. When no id
    // matches, the index is -1.
    val index = jobSubCategories.indexOfFirst { it.id == jobSubCategory.id }
    jobSubCategories.safeRemoveAt(index)
    view.showJobCategories(jobSubCategories)
  }

  fun onClickCategory(position: Int, category: JobSubCategory?) {
    // Editing passes the ids of every other category, so list [1,2,3] tapped on 2 gives [1,3]. A
    // null category passes an empty list.
    val jobSubCategoryIds = if (category == null) {
      listOf()
    } else {
      jobSubCategories.map { it.id }
        .filter { it != category.id }
    }

    view.goToExpertSearchJobCategoryActivity(
      position,
      selectedProfile?.id,
      jobSubCategoryIds,
      !selectedProfile?.jobCategories.isNullOrEmpty(),
      7003
    )
  }

  fun onClickPositiveFromConfirmDialog() {
    val ids = jobSubCategories.map { it.id }
    // saveProfile does nothing when no profile id is known.
    saveProfile(selectedProfile?.id, ids)
  }

  fun onActivityResult(requestCode: Int, resultCode: Int, result: ExpertSearchSkillFragment.Result?) {
    if (resultCode != Activity.RESULT_OK) {
      return
    }

    // Both picker request codes are handled the same way: the returned list replaces the current
    // one entirely. A cancelled or null result leaves the list unchanged.
    if ((requestCode == 7003 || requestCode == 7004) && result != null) {
      replaceJobSubCategories(result.jobSubCategories)
    }
  }

  private fun loadProfile() {
    // The view stays off until the load ends: onView on success, while on failure the screen
    // finishes.
    view.offView()

    val source = Observable.fromCallable { downloader.me(true) }
    val subscriber = source.toNetworkObservable(scheduler)
      .subscribe({ profile ->
        this.selectedProfile = profile
        view.onView()
        // The sub-categories arrive asynchronously, so initViews runs before they are shown.
        loadJobSubCategories(resolveJobCategoryIds(profile))
        view.initViews()

        logEvent("entry", CommunityJobCategoryIdsPayload(resolveJobCategoryIds(profile)))
      }, {
        fail(it)
        view.onFinish()
      })

    subscriber.add(subscriptions)
  }

  private fun resolveJobCategoryIds(profile: ExpertProfile?): List<Long> {
    val jobCategoryIds = profile?.jobCategories
    // Profile ids win over the cache. A null or empty profile list falls back, so profile [] with
    // cache [5] gives [5].
    return if (jobCategoryIds.isNullOrEmpty()) {
      CommunityJobCategoryCache.getCachedJobCategories()
    } else {
      jobCategoryIds
    }
  }

  private fun loadJobSubCategories(jobSubCategoryIds: List<Long>?) {
    // Null ids skip the request and keep the current list. An empty list is still sent to the
    // downloader, and a null response becomes an empty list.
    if (jobSubCategoryIds == null) return

    val source = Observable.fromCallable { downloader.getJobSubCategories(jobSubCategoryIds) }
    val subscriber = source.toNetworkObservable(scheduler)
      .subscribe({ replaceJobSubCategories(it.orEmpty()) }, this::fail)

    subscriber.add(subscriptions)
  }

  private fun logEvent(event: String, payload: CommunityJobCategoryIdsPayload) {
    // Every event carries a fresh CommunityProfilePayload ahead of the ids payload.
    logger.log(event, payloads = listOf(CommunityProfilePayload(), payload))
  }

  private fun replaceJobSubCategories(jobSubCategories: List<JobSubCategory>) {
    this.jobSubCategories.clear()
    this.jobSubCategories.addAll(jobSubCategories)

    // The view receives the presenter's own mutable list.
    view.showJobCategories(this.jobSubCategories)
  }

  private fun saveProfile(id: Long?, jobCategoryIds: List<Long>) {
    if (id == null) {
      return
    }

    // The update carries only the id and the category ids. The returned profile replaces
    // selectedProfile and is announced on DataBus.
    val update = ExpertProfile()
    update.id = id
    update.jobCategories = jobCategoryIds

    view.offView()
    val source = Observable.fromCallable { expertInteractor.updateProfile(id, update) }
    val subscriber = source.toNetworkObservable(scheduler)
      .subscribe({ profile ->
        DataBus.get().notify(DataResult.updated(profile))

        this.selectedProfile = profile
        view.onView()
        view.showToast(R.string.expert_skill_bottom_sheet_updated)

        // Logs the ids that were sent, not those in the returned profile.
        logEvent("complete", CommunityJobCategoryIdsPayload(jobCategoryIds))
        view.setResult()
        view.onFinish()
      }, this::fail)

    subscriber.add(subscriptions)
  }

  interface CommunityJobCategoryView : BasePresenter.BaseView2 {
    fun initToolbar()
    fun initViews()
    fun showConfirmDialog()
    fun showJobCategories(jobSubCategories: List<JobSubCategory>)
    fun setResult()
    fun goToExpertSearchJobCategoryActivity(
      position: Int,
      id: Long?,
      jobCategoryIds: List<Long>,
      hasJobCategories: Boolean,
      requestCode: Int
    )
  }
}
