/*
 * Drives a searchable, expandable picker in which the user chooses one job sub-category. List
 * state (search text, selected id, items) lives in a JobCategoryPresenter. This class forwards the
 * JobCategoryView members to it and adds grouped getters for JobCategoryListAdapter. On completion
 * the chosen id is written to the given profile through the profile service or, without a profile,
 * optionally cached. The view is then told through onJobCategoryUpdated.
 */
package kr.co.lantadex.ui.community.profile.job

import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.expert.JobSubCategory
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.CommunityFeedPosition
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.helper.expert.ExpertProfileService
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.profile.CommunityJobCategoryCache
import kr.co.lantadex.ui.expert.common.JobCategoryPresenter
import kr.co.lantadex.ui.expert.common.JobCategoryView
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class JobCategorySearchPresenter(
  private val scheduler: SchedulerProvider,
  private val downloader: ExpertOptionsSource,
  private val interactor: ExpertProfileService,
  subscription: CompositeSubscription,
  private val view: JobCategorySearchPresenter.JobCategorySearchView,
) : BasePresenter(subscription, view), JobCategoryView {

  /**
   * Uses the same view and CompositeSubscription, so its subscriptions sit alongside this
   * presenter's.
   */
  private val listPresenter = JobCategoryPresenter(scheduler, downloader, view, subscription)

  // Arguments
  //   1. Profile : when present, the selected category is saved to it; otherwise it is only cached
  //   2. isSaveJobCategory : whether the selected category is cached when there is no profile
  //   3. Log label and campaign payload : for logging
  private var profile: ExpertProfile? = null
  /**
   * Defaults to true, and onCreate resets it to true when the argument or its flag is null.
   */
  private var saveJobCategory = true
  private var logLabel: String? = null
  private var campaignPayload: CampaignPayload? = null
  /**
   * Stays null without a log argument, so logEvent then sends a null label and an empty payload
   * list.
   */
  private var payloads: List<Payload>? = null

  private var position: CommunityFeedPosition? = null

  private val logger = CommunityLogger("cmjobreg")

  fun onCreate(argument: CommunityProfileSearchJobCategoryActivity.Argument?) {
    this.profile = argument?.profile
    this.saveJobCategory = argument?.isSaveJobCategory ?: true
    this.position = argument?.position

    argument?.logArgument?.let { logArgument ->
      logLabel = logArgument.logLabel
      campaignPayload = logArgument.campaignPayload
      payloads = buildPayloads()
    }
  }

  fun onStart() {
    // Runs on every onStart, so returning to the screen logs another entry.
    logEvent("entry")
  }

  fun observeSearch(search: Observable<String>) {
    subscriptions.add(search.subscribe({ text ->
      view.setBtnClearVisibility(!text.isNullOrEmpty())
      searchText = text
      // Errors are only printed. In RxJava an error ends the stream, so later typing would no
      // longer trigger reloads.
      list()
    }, Throwable::printStackTrace))
  }

  fun onJobCategorySelected() {
    // Logged before the check, so completion is logged even when nothing is selected.
    logEvent("complete")

    // A negative id stops here with no save, cache or view callback.
    if (selectedCategoryId < 0) return

    val profile = profile
    if (profile == null) {
      cacheSelectedCategory()
      view.onJobCategoryUpdated(selectedCategoryId, position)
    } else {
      val update = ExpertProfile()
      // Only the single chosen id goes into the update; the profile id is passed separately to
      // updateProfile.
      update.jobCategories = listOf(selectedCategoryId)

      val source = Observable.fromCallable { interactor.updateProfile(profile.id, update) }
      subscriptions.add(source.toNetworkObservable(scheduler)
        .subscribe({ updatedProfile ->
          DataBus.broadcast(DataResult.updated(updatedProfile))
          view.onView()
          view.onJobCategoryUpdated(selectedCategoryId, position)
        }, this::fail))
    }
  }

  private fun cacheSelectedCategory() {
    if (saveJobCategory) {
      // Replaces the cached list with just the chosen id, e.g. 12 → [12].
      CommunityJobCategoryCache.cacheJobCategories(listOf(selectedCategoryId))
    }
  }

  private fun logEvent(event: String) {
    logger.log(event, logLabel, payloads ?: emptyList())
  }

  private fun buildPayloads(): List<Payload> {
    // listOfNotNull drops the campaign payload when it is null.
    return listOfNotNull(CommunityProfilePayload(), campaignPayload)
  }

  fun getCategory(position: Int): JobCategory = getItem(position)

  fun getCategoryCount(): Int = getItemCount()

  fun getSubCategory(groupPosition: Int, childPosition: Int): JobSubCategory {
    // Sub-categories are indexed directly, so an out-of-range child position throws.
    return getItem(groupPosition).subCategories[childPosition]
  }

  fun getSubCategoryCount(groupPosition: Int): Int {
    return getItem(groupPosition).subCategories.size
  }

  fun getSubCategoryItemArgumentt(groupPosition: Int, childPosition: Int): CommunityProfileSearchJobCategoryRadioItemView.Argument {
    val subCategory = getSubCategory(groupPosition, childPosition)
    // Compared by id, so only the row matching selectedCategoryId is marked selected.
    val isSelected = selectedCategoryId == subCategory.id
    return CommunityProfileSearchJobCategoryRadioItemView.Argument(subCategory, isSelected)
  }

  /**
   * Delegating keeps one selection shared by the adapter, this presenter and the list logic.
   */
  override var selectedCategoryId: Long
    get() = listPresenter.selectedCategoryId
    set(value) {
      listPresenter.selectedCategoryId = value
    }

  override var searchText: String?
    get() = listPresenter.searchText
    set(value) {
      listPresenter.searchText = value
    }

  override fun getItem(position: Int): JobCategory = listPresenter.getItem(position)

  override fun getItemCount(): Int = listPresenter.getItemCount()

  override fun list() {
    listPresenter.list()
  }

  override fun updateSelectedItem(groupPosition: Int, childPosition: Int) {
    listPresenter.updateSelectedItem(groupPosition, childPosition)
  }

  interface JobCategorySearchView : JobCategoryView.Callback {
    fun setBtnClearVisibility(visibility: Boolean)
    fun onJobCategoryUpdated(id: Long, position: CommunityFeedPosition?)
  }
}
