/*
 * Drives a career tab screen by loading the user's expert profile, recommended job postings, job
 * posting categories and paged search results, and by pushing separate banner, recommendation and
 * job posting lists to a passive view. Control runs from onViewCreated through loadContent to
 * requestExpertProfile, then loadRecommendationJobPostings, then either loadJobPostingCategories
 * on the first load or loadNextPage on later loads. Every list lives in a mutable field that the
 * presenter changes and then copies to the view through one of the submit methods. Bookmark taps
 * from both lists pass through one debounced subject into toggleBookmark. Exposure logging runs
 * only between startViewTracking and stopViewTracking, and it remembers what it has already logged
 * until tracking stops.
 */
package kr.co.lantadex.ui.career.main

import com.lantadex.domain.career.usecase.SearchJobPostings
import com.lantadex.domain.entity.career.JobPosting
import com.lantadex.domain.entity.career.JobPostingSearch
import com.lantadex.domain.entity.career.JobPostingSortType
import com.lantadex.util.add
import com.lantadex.util.isNotNullNorBlank
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.analytics.EntryPointHolder
import kr.co.lantadex.data.analytics.InAppEntryPointHolder
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.career.CareerBanner
import kr.co.lantadex.data.entity.career.JobPostingCategory
import kr.co.lantadex.data.entity.career.JobPostingStatus
import kr.co.lantadex.data.entity.career.RemoteCareerBanners
import kr.co.lantadex.data.entity.career.response.JobPostingCategoriesResponse
import kr.co.lantadex.data.entity.career.response.toEntity
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.third.firebase.JobPostingParam
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCareerRecommendedJobPostings
import kr.co.lantadex.data.helper.career.JobPostingCategorySource
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.json.GsonHolder
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.domain.usecase.bookmark.JobPostingPageUseCase
import kr.co.lantadex.domain.usecase.bookmark.RecommendationTraceUseCase
import kr.co.lantadex.domain.usecase.bookmark.ToggleBookmarkUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.career.jobposting.JobPostingDetailIntentBuilder
import kr.co.lantadex.ui.career.main.item.CareerMainItem
import kr.co.lantadex.ui.career.main.item.RecommendationJobPostingUIModel
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.util.DateUtils
import kr.co.lantadex.util.DeviceInfo
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Gets its collaborators through the constructor and passes the shared subscription to
 * BasePresenter, which later Rx subscriptions are added to; recommendedJobPostingsConfig may be
 * null, in which case the recommendation count and maximum fall back to the defaults used below.
 */
class CareerMainPresenter constructor(
  private val view: CareerMainView,
  subscription: CompositeSubscription,
  private val scheduler: SchedulerProvider,
  private val resourceManager: ResourceProvider,
  private val expertDownloadInteractor: ExpertOptionsSource,
  private val bookmarkJobPostingUseCase: ToggleBookmarkUseCase,
  private val searchJobPostingUseCase: SearchJobPostings,
  private val jobPostingCategoryInteractor: JobPostingCategorySource,
  private val getRecommendationJobPostingUseCase: JobPostingPageUseCase,
  private val traceRecommendationJobPostingUseCase: RecommendationTraceUseCase,
  private val recommendedJobPostingsConfig: RemoteConfigCareerRecommendedJobPostings?
) : BasePresenter(subscription, view) {
  /**
   * Set to true only when the profile request completes, so a resume before the first load
   * finishes does not log a profile exposure with stale or missing data.
   */
  private var loaded: Boolean = false
  /**
   * A new tracker is created on every startViewTracking; stopViewTracking only unsubscribes it and
   * does not null it out.
   */
  private var viewTracker: ViewTracker<VisibleState>? = null
  /**
   * Makes start and stop idempotent, so repeated resume or hidden-change callbacks do not create a
   * second tracker or clear the logged sets twice.
   */
  private var viewTrackingStarted = false
  /**
   * Label of the category whose exposure was last logged, shared by onChangeJobPostingCategory and
   * onTrackViewResponse so that the same category is not logged twice in a row; reset to null when
   * tracking stops.
   */
  private var lastLoggedCategoryLabel: String? = null
  /**
   * Null when the user has no profile or the request failed; this decides whether job posting rows
   * show a bookmark button and whether the profile ids are added to log payloads.
   */
  private var expertProfile: ExpertProfile? = null
  /**
   * Chosen in loadJobPostingCategories and replaced on each category change; its categoryIds are
   * the search filter, and an empty list means no category filter.
   */
  private var selectedJobPostingCategory: JobPostingCategory? = null
  /**
   * Holds only the search use case's work and is cleared in onDestroyView, separately from the
   * subscription handed to BasePresenter.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()
  private val careerTabLogger: PayloadLogger = PayloadLogger("crCareerTab")
  private val jobSearchLogger: PayloadLogger = PayloadLogger("crCareerTabJobSearch")
  private val recommendationLogger: PayloadLogger =
    PayloadLogger("crCareerTabRecommendedJobPostings")
  private val profileSignupBannerLogger: PayloadLogger =
    PayloadLogger("prBannerProfileSignupOfferAtCareer")
  /**
   * Next page to fetch for the job posting list; 1 means the list is reset and reloaded from the
   * start, and null means the last request returned fewer than 20 results or failed, so no more
   * pages are requested.
   */
  private var page: Int? = 1
  /**
   * Campaigns and recommended posting ids already logged during the current tracking session, so
   * each is logged only once per visible period; both are cleared in stopViewTracking.
   */
  private val loggedBannerCampaigns = ArrayList<String>()
  private val loggedJobPostingIds = ArrayList<Int>()
  /**
   * Filled once from remote config in loadBanners and never refilled on refresh.
   */
  private val topBanners = ArrayList<CareerBanner>()
  private val midBanners = ArrayList<CareerBanner>()
  private val bottomBanners = ArrayList<CareerBanner>()
  /**
   * Ordered rows for the lower list: a title, the category selector, then job postings, an empty
   * or error item, or a trailing LoadingModel while a later page loads.
   */
  private val jobPostingItems = ArrayList<CareerMainItem>()
  private val recommendationItems = ArrayList<RecommendationJobPostingUIModel>()
  /**
   * Receives bookmark taps from both lists; the Boolean in each event tells toggleBookmark which
   * list the tap came from.
   */
  private val bookmarkToJobPostingSubject = PublishSubject.create<BookmarkedJobPostingState>()

  /**
   * Sets up the view before any data arrives, then starts the banner and content loads with first
   * set to true, which appends the menu items and loads the categories only this once.
   */
  fun onViewCreated() {
    view.setAppbar()
    view.setAdapter()
    view.setList()
    view.setListener()
    bindBookmarkEvents()
    loadBanners()
    loadContent(true)
    AnalyticsLogger.log("bizSolutionBanner", "exposure", "jobPosting")
  }

  fun onResume(selected: Boolean, hidden: Boolean, visibleState: VisibleState) {
    handleVisibilityChange(selected, hidden, visibleState)
  }

  fun onPause() {
    stopViewTracking()
  }

  fun onHiddenChanged(selected: Boolean, hidden: Boolean, visibleState: VisibleState) {
    if (hidden) {
      stopViewTracking()
    } else {
      handleVisibilityChange(selected, hidden, visibleState)
    }
  }

  /**
   * Tracking starts only when the tab is both selected and not hidden; the profile exposure is
   * logged here only after the first load has finished, because the first load logs it itself on
   * completion.
   */
  private fun handleVisibilityChange(selected: Boolean, hidden: Boolean, visibleState: VisibleState) {
    if (selected && !hidden) {
      startViewTracking(visibleState)
      if (loaded) {
        logProfileExposure()
      }
    }
  }

  /**
   * Does nothing while there is no profile, so users without a profile never produce this exposure
   * event.
   */
  private fun logProfileExposure() {
    expertProfile?.let {
      careerTabLogger.log(
        "exposure",
        payload = LogPayloadBuilder()
          .add("open_profile_id", it.id)
          .addOrNull("job_seeking_status", it.jobSeekingStatus)
          .build()
      )
    }
  }

  /**
   * A 100 ms debounce on the computation scheduler collapses rapid taps into the last one, so for
   * example two taps 50 ms apart send a single toggle; errors are only printed.
   */
  private fun bindBookmarkEvents() {
    view.setEvent()
    bookmarkToJobPostingSubject
      .debounce(100, TimeUnit.MILLISECONDS, scheduler.computation())
      .subscribe(
        { toggleBookmark(it) },
        { it.printStackTrace() }
      ).add(subscription)
  }

  /**
   * When the config is missing, all three lists stay empty but are still submitted, so the view
   * always gets a banner state.
   */
  private fun loadBanners() {
    RemoteConfigManager.getConfigByType(RemoteCareerBanners::class.java, "careerTabBanners")?.let {
      topBanners.addAll(it.top)
      midBanners.addAll(it.mid)
      bottomBanners.addAll(it.bottom)
    }
    submitBanners()
  }

  /**
   * Hides the content, then loads the profile; both the success and the empty path rebuild the
   * recommendations before loading the job postings, and the completion callback shows the view
   * again and sets loaded.
   */
  private fun loadContent(first: Boolean) {
    view.offView()
    requestExpertProfile(
      {
        if (first) {
          view.appendBookmarkMenu()
        }
        expertProfile = it
        val profileJobCategories = it.jobCategories ?: emptyList()
        // Cleared before loading because buildRecommendationItems only appends to the list.
        recommendationItems.clear()
        loadRecommendationJobPostings({
          if (first) loadJobPostingCategories(it, profileJobCategories) else loadNextPage()
        }, profileJobCategories)
      },
      {
        expertProfile = null
        recommendationItems.clear()
        // Users without a profile see an inducement banner in place of the title, and it is
        // submitted at once without waiting for the recommendation request; recommended postings,
        // if any arrive, are appended after it.
        recommendationItems.add(RecommendationJobPostingUIModel.ProfileInducementModel(::clickProfileInducementBanner))
        submitRecommendations()
        loadRecommendationJobPostings({
          if (first) loadJobPostingCategories(it, emptyList()) else loadNextPage()
        }, emptyList())
      },
      {
        // The notification and more menus are added on the first load whether or not a profile
        // exists, after either the success or the empty callback has run.
        if (first) {
          view.appendNotificationMenu()
          view.appendMoreMenu()
        }
        view.onView()
        if (first) {
          logProfileExposure()
        }
        loaded = true
      }
    )
  }

  /**
   * Forces a fresh profile fetch; a null profile and an error both take the onEmpty path, so
   * callers treat failure like having no profile.
   */
  private fun requestExpertProfile(
    onSuccess: (ExpertProfile) -> Unit,
    onEmpty: () -> Unit,
    onCompleted: () -> Unit
  ) {
    (Observable.fromCallable { expertDownloadInteractor.me(force = true) }).toNetworkObservable(
      scheduler
    )
      .subscribe(
        {
          if (it != null) {
            onSuccess(it)
          } else {
            onEmpty()
          }
        },
        { onEmpty() },
        { onCompleted() }
      )
      .add(subscription)
  }

  /**
   * Builds the category selector: category loading errors fall back to the bundled default list,
   * an "all" entry with no ids is put first, and the title and selector rows are submitted; no job
   * postings are requested here.
   */
  private fun loadJobPostingCategories(
    hasRecommendations: Boolean,
    profileJobCategories: List<Long>,
  ) {
    jobPostingCategoryInteractor.list()
      .onErrorResumeNext { Observable.just(loadDefaultCategories()) }
      .toNetworkObservable(scheduler)
      .subscribe(
        {
          // The list is rebuilt from scratch, so only the title and the selector remain after this
          // call.
          jobPostingItems.clear()
          var selectedJobPostingCategory =
            JobPostingCategory("", resourceManager.getString(R.string.word_all), emptyList())
          val categories = ArrayList<JobPostingCategory>()
            .apply {
              add(selectedJobPostingCategory)
              addAll(it)
            }
          // Picks the first category sharing any id with the profile's job categories. For
          // example, with profile ids [12] and categories all[], A[10, 11], B[12], B is chosen;
          // the "all" entry has no ids, so it is only kept when nothing matches.
          categories.find { category ->
            profileJobCategories.any { id ->
              category.categoryIds.any { it.toLong() == id }
            }
          }?.let {
            selectedJobPostingCategory = it
          }
          this.selectedJobPostingCategory = selectedJobPostingCategory
          jobPostingItems.add(
            CareerMainItem.TitleModel(
              resourceManager.getString(R.string.word_recruiting_job_posting),
              if (hasRecommendations) R.dimen.spacing_40 else R.dimen.spacing_20,
              R.color.contents000,
              R.style.TextAppearance_DesignSystem_Title2
            )
          )
          jobPostingItems.add(
            CareerMainItem.CategoryModel(
              categories,
              selectedJobPostingCategory,
              ::onChangeJobPostingCategory
            )
          )
          submitJobPostings()
        },
        ::fail
      ).add(subscription)
  }

  /**
   * Reads the asset file named by a string resource, parses it with Gson into the same response
   * type the network uses, and maps it to entities; it runs only from the onErrorResumeNext
   * fallback.
   */
  private fun loadDefaultCategories(): List<JobPostingCategory> {
    val json = resourceManager.getAssets().open(
      resourceManager.getString(R.string.json_default_career_job_posting_category)
    ).bufferedReader().use { it.readText() }
    return GsonHolder.gson.fromJson(
      json,
      JobPostingCategoriesResponse::class.java
    ).categories.map { it.toEntity() }
  }

  /**
   * A trailing LoadingModel means a later page is already loading, so the call is ignored; a null
   * page means there is nothing more to load.
   */
  private fun loadNextPage() {
    if (jobPostingItems.lastOrNull() is CareerMainItem.LoadingModel) {
      return
    }
    val currentPage = page ?: return
    // Page 1 replaces the earlier results and empty or error item but keeps the title and
    // selector, and shows no loading row; later pages show a loading row at the end until the
    // response arrives.
    if (currentPage == 1) {
      jobPostingItems.removeAll {
        it is CareerMainItem.JobPostingModel || it is CareerMainItem.EmptyModel
      }
    } else {
      jobPostingItems.add(CareerMainItem.LoadingModel)
      submitJobPostings()
    }
    // Asks for 20 postings per page, newest start first, filtered by the selected category's ids.
    // A full page of 20 moves page to the next number and a shorter page sets it to null; for
    // example, 20 results on page 1 lead to page 2, and 7 results on page 2 end the paging.
    searchJobPostingUseCase.invoke(
      SearchJobPostings.Input(
        disposable = disposables,
        page = page,
        per = 20,
        sort = JobPostingSortType.START_AT_DESC,
        jobPostingSearch = JobPostingSearch(
          jobCategoryIds = selectedJobPostingCategory?.categoryIds ?: emptyList()
        ),
        deviceUid = DeviceInfo.getUniqueUUID(),
        logging = false
      ),
      SearchJobPostings.Output(
        onSuccess = {
          val content = it.list
          jobPostingItems.remove(CareerMainItem.LoadingModel)
          jobPostingItems.addAll(content.map { jobPosting ->
            CareerMainItem.JobPostingModel(
              jobPosting = jobPosting,
              showBookmark = expertProfile != null,
              chips = buildChips(jobPosting),
              onClick = ::onClickJobPostingItem,
              onClickBookmark = ::onClickJobPostingBookmark
            )
          })
          page = if (content.size == 20) page?.plus(1) else null
          submitJobPostings()
        },
        onEmpty = {
          jobPostingItems.remove(CareerMainItem.LoadingModel)
          if (page == 1) {
            // The empty item is shown only when the first page is empty; an empty later page just
            // stops the paging.
            jobPostingItems.add(
              CareerMainItem.EmptyModel(
                R.dimen.spacing_36,
                R.drawable.image_list_empty,
                title = resourceManager.getString(R.string.empty_job_posting_title)
              )
            )
          }
          page = null
          submitJobPostings()
        },
        onFailure = {
          jobPostingItems.remove(CareerMainItem.LoadingModel)
          if (page == 1) {
            // A failed first page shows an error item with a message, while a failed later page
            // only removes the loading row; in both cases paging stops until the list is reset to
            // page 1.
            jobPostingItems.add(
              CareerMainItem.EmptyModel(
                R.dimen.spacing_36,
                R.drawable.image_list_error,
                title = resourceManager.getString(R.string.error_job_posting_title),
                message = resourceManager.getString(R.string.error_job_posting_message)
              )
            )
          }
          page = null
          submitJobPostings()
        }
      )
    )
  }

  /**
   * Logs the category exposure only when its label differs from the last logged one, then restarts
   * the list from page 1 with the new filter.
   */
  private fun onChangeJobPostingCategory(category: JobPostingCategory) {
    if (category.label != lastLoggedCategoryLabel) {
      jobSearchLogger.log(
        "exposure",
        payload = LogPayloadBuilder()
          .addOrNull("job_category_name", category.label)
          .addOrNull("open_profile_id", expertProfile?.id)
          .build()
      )
      lastLoggedCategoryLabel = category.label
    }
    selectedJobPostingCategory = category
    page = 1
    loadNextPage()
  }

  /**
   * Loads one page of recommendations, sized by the config's requestCount (which may be null),
   * together with the job category tree, both on the io scheduler. action receives true only for a
   * Success result, even if that result is empty, and false on any other result or error; the
   * caller uses it to pick the title spacing.
   */
  private fun loadRecommendationJobPostings(
    action: (Boolean) -> Unit,
    profileJobCategories: List<Long>
  ) {
    val pageObservable = Observable.fromCallable {
      getRecommendationJobPostingUseCase.invoke(
        JobPostingPageUseCase.JobPostingPageInput(
          page = 1,
          per = recommendedJobPostingsConfig?.requestCount,
        )
      )
    }.subscribeOn(scheduler.io())
    val jobCategoriesObservable: Observable<List<JobCategory>> = Observable.fromCallable {
      expertDownloadInteractor.loadJobCategories().orEmpty()
    }.subscribeOn(scheduler.io())
    // zip waits for both sources, so the category tree is ready when the labels are built.
    Observable.zip(
      pageObservable,
      jobCategoriesObservable
    ) { result: JobPostingPageUseCase.JobPostingPageResult, jobCategories: List<JobCategory> -> result to jobCategories }
      .observeOn(scheduler.ui())
      .subscribe(
        { (result, jobCategories) ->
          val isSuccess = result is JobPostingPageUseCase.JobPostingPageResult.Success
          if (result is JobPostingPageUseCase.JobPostingPageResult.Success) {
            buildRecommendationItems(result.jobPostings, jobCategories, profileJobCategories)
          }
          action(isSuccess)
        },
        { action(false) }
      ).add(subscription)
  }

  /**
   * Shows a random selection of up to maxCount postings (5 when no config is set) under a title
   * row; an empty list adds nothing and does not resubmit, so any inducement banner already added
   * stays alone.
   */
  private fun buildRecommendationItems(
    jobPostings: List<JobPosting>,
    jobCategories: List<JobCategory>,
    profileJobCategories: List<Long>
  ) {
    if (jobPostings.isEmpty()) {
      return
    }
    val totalItemCount = jobPostings.size
    val maxCount = recommendedJobPostingsConfig?.maxCount ?: 5
    val recommendationJobPostings = jobPostings.shuffled().take(maxCount)
    val name = expertProfile?.name
    val bannerTitleConfig = RemoteConfigManager.getConfigValue("careerBannersTitle")
    // The title is the remote config text with the user's name put in place of the {name}
    // placeholder; without a profile name, or with a missing or blank config, the title is null.
    val title = if (name != null && bannerTitleConfig != null && bannerTitleConfig.isNotBlank()) {
      bannerTitleConfig.replace("{name}", name)
    } else {
      null
    }
    // Maps each profile category id to a label: when it matches a subcategory, the subcategory
    // name is used, unless that name equals the localized "etc" word, in which case the parent
    // category's name is used. Ids matching no subcategory produce no label.
    val profileJobCategoryLabels: List<String> = profileJobCategories.flatMap { categoryId ->
      jobCategories.mapNotNull { category ->
        val subCategory = category.subCategories.find { it.id == categoryId }
        when {
          subCategory == null -> null
          subCategory.name == resourceManager.getString(R.string.word_etc) -> category.name
          else -> subCategory.name
        }
      }
    }
    // The subtitle joins at most two category labels and the formatted career year with " | ",
    // dropping nulls; for example labels [Backend, Frontend, Design] with careerYear 3 give
    // "Backend | Frontend | " followed by the year text for 3.
    val profileInfoLabels = listOf(
      *profileJobCategoryLabels.take(2).toTypedArray(),
      expertProfile?.careerYear?.let {
        String.format(
          resourceManager.getString(R.string.format_year),
          it
        )
      }
    )
    recommendationItems.add(
      RecommendationJobPostingUIModel.TitleModel(
        title = title,
        subTitle = profileInfoLabels.filterNotNull().joinToString(" | ")
      )
    )
    recommendationItems.addAll(recommendationJobPostings.map { jobPosting ->
      RecommendationJobPostingUIModel.JobPostingModel(
        jobPosting = jobPosting,
        chips = buildRecommendationChips(jobPosting)
      )
    })
    // A trailing EmptyItem is added only when some postings were left out; for example, 8 postings
    // with maxCount 5 show 5 postings and the extra item.
    if (totalItemCount > maxCount) {
      recommendationItems.add(RecommendationJobPostingUIModel.EmptyItem)
    }
    submitRecommendations()
  }

  /**
   * Sends the posting's current bookmark flag to the use case; on Success it flips the posting in
   * both lists and logs the new state, which is the opposite of the flag sent. On Failure it shows
   * the error and resubmits the job posting list when the dialog is dismissed, which redraws the
   * rows from the unchanged items.
   */
  private fun toggleBookmark(state: BookmarkedJobPostingState) {
    val (jobPosting, recommendation) = state
    (Observable.fromCallable { bookmarkJobPostingUseCase.invoke(jobPosting.id, jobPosting.isBookmark) }).toNetworkObservable(
      scheduler
    ).subscribe(
      {
        when (it) {
          is ToggleBookmarkUseCase.ToggleBookmarkResult.Success -> {
            // Both lists are updated because the same posting can appear in the recommendations
            // and in the search results; the second call gets the inverted flag.
            onChangeBookmarkToJobPosting(jobPosting.id, recommendation)
            onChangeBookmarkToRecommendationJobPosting(jobPosting.id, !recommendation)
            logBookmarkClick(
              recommendation,
              jobPosting.id,
              !jobPosting.isBookmark
            )
          }

          is ToggleBookmarkUseCase.ToggleBookmarkResult.Failure -> {
            view.showBookmarkErrorDialog(it.message) {
              submitJobPostings()
            }
          }

          else -> Unit
        }
      },
      ::fail
    )
  }

  private fun logBookmarkClick(
    recommendation: Boolean,
    jobPostingId: Int,
    bookmarked: Boolean
  ) {
    // The action name is based on the state after the toggle, so bookmarking an unbookmarked
    // posting logs "save".
    val action = if (bookmarked) "save" else "unSave"
    if (recommendation) {
      recommendationLogger.log(
        "click",
        action,
        LogPayloadBuilder()
          .addOrNull("open_profile_id", expertProfile?.id)
          .addOrNull("job_seeking_status", expertProfile?.jobSeekingStatus)
          .add("job_posting_id_array", getRecommendationJobPostings().map { it.id })
          .add("job_posting_id", jobPostingId)
          .build()
      )
    } else {
      jobSearchLogger.log(
        "click",
        action,
        LogPayloadBuilder()
          .addOrNull("job_category_name", selectedJobPostingCategory?.label)
          .add("job_posting_id", jobPostingId)
          .addOrNull("open_profile_id", expertProfile?.id)
          .build()
      )
    }
  }

  /**
   * Follows the current order of the recommendation list, which is shuffled on each rebuild, so
   * the logged id array matches what is shown.
   */
  private fun getRecommendationJobPostings(): List<JobPosting> {
    return recommendationItems
      .filterIsInstance<RecommendationJobPostingUIModel.JobPostingModel>()
      .map { it.jobPosting }
  }

  /**
   * Builds the recommendation card chips in a fixed order: a deadline or regular recruitment chip,
   * then an experience chip, then a location chip when an address exists.
   */
  private fun buildRecommendationChips(jobPosting: JobPosting): List<CareerChip> {
    return mutableListOf<CareerChip>().apply {
      val endsAt = jobPosting.endsAt
      if (endsAt == null) {
        add(
          CareerChip.SolidChip(
            text = resourceManager.getString(R.string.word_regular_recruitment),
            textColorRes = R.color.secondary100,
            textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
            chipColorRes = R.color.background_accent200,
            marginHorizontalRes = R.dimen.spacing_4,
            marginVerticalRes = R.dimen.spacing_8
          )
        )
      } else {
        // A difference of 0 shows the "today" text and anything else the day count; under 7 days
        // the chip uses the accent colors, so for example 3 days is highlighted and 10 days is
        // not.
        val diffDay = DateUtils.diffDay(Date(), endsAt)
        val dueText = when (diffDay) {
          0 -> resourceManager.getString(R.string.word_today_deadline)
          else -> String.format(
            ResourceUtil.getString(R.string.format_career_job_posting_closing_day),
            diffDay
          )
        }
        val textColor = if (diffDay < 7) R.color.accent100 else R.color.secondary100
        val backgroundRes =
          if (diffDay < 7) R.color.background_accent100 else R.color.background_accent200
        add(
          CareerChip.SolidChip(
            text = dueText,
            textColorRes = textColor,
            textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
            chipColorRes = backgroundRes,
            marginHorizontalRes = R.dimen.spacing_4,
            marginVerticalRes = R.dimen.spacing_8
          )
        )
      }
      val minExperience = jobPosting.minExperience
      val maxExperience = jobPosting.maxExperience
      // Picks one of four texts depending on which experience bounds are set, with "experience
      // free" when neither is.
      val years = when {
        minExperience != null && maxExperience != null -> {
          String.format(
            resourceManager.getString(R.string.format_career_job_posting_experience),
            minExperience,
            maxExperience
          )
        }

        minExperience != null -> {
          String.format(
            resourceManager.getString(R.string.format_career_job_posting_max_experience),
            minExperience
          )
        }

        maxExperience != null -> {
          String.format(
            resourceManager.getString(R.string.format_career_job_posting_min_experience),
            maxExperience
          )
        }

        else -> {
          resourceManager.getString(R.string.word_experience_free)
        }
      }
      add(
        CareerChip.SolidChip(
          text = years,
          textColorRes = R.color.contents150,
          textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
          chipColorRes = R.color.background200,
          marginHorizontalRes = R.dimen.spacing_4,
          marginVerticalRes = R.dimen.spacing_8
        )
      )
      // Joins the non-null address parts with "/", for example two parts give "A/B" and a single
      // part has no slash; with neither part set the text is empty and no chip is added.
      val location = listOfNotNull(
        jobPosting.normalizedAddress1,
        jobPosting.normalizedAddress2,
      ).joinToString("/")
      if (location.isNotNullNorBlank()) {
        add(
          CareerChip.SolidChip(
            text = location,
            textColorRes = R.color.contents150,
            textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
            chipColorRes = R.color.background200,
            marginHorizontalRes = R.dimen.spacing_4,
            marginVerticalRes = R.dimen.spacing_8
          )
        )
      }
    }
  }

  /**
   * Creates a fresh tracker and posts the current visible state at once, so the rows already on
   * screen are logged without waiting for a scroll.
   */
  private fun startViewTracking(visibleState: VisibleState) {
    if (viewTrackingStarted) {
      return
    }
    viewTracker = ViewTracker(
      onSuccess = { onTrackViewResponse(it) },
      onError = { doOnError(it) }
    )
    postViewEvent(visibleState)
    viewTrackingStarted = true
  }

  /**
   * Clearing the logged sets lets the same banners and postings be logged again the next time the
   * tab becomes visible.
   */
  private fun stopViewTracking() {
    if (!viewTrackingStarted) {
      return
    }
    loggedBannerCampaigns.clear()
    loggedJobPostingIds.clear()
    lastLoggedCategoryLabel = null
    viewTracker?.unsubscribe()
    viewTrackingStarted = false
  }

  /**
   * Turns the completely visible positions into exposure logs by indexing a list built in the same
   * order as the view's rows. Banners are logged once per campaign and recommended postings once
   * per id during each tracking session, and the category row is logged when its label changed;
   * the logs are sent in one batch, and newly seen recommended ids are also traced.
   */
  private fun onTrackViewResponse(visibleState: VisibleState) {
    // Same order as the list: top and mid banners, recommendations, bottom banners, job postings
    val allItems = buildList<Any> {
      addAll(topBanners)
      addAll(midBanners)
      addAll(recommendationItems)
      addAll(bottomBanners)
      addAll(jobPostingItems)
    }
    val loggers = mutableListOf<LoggerData>()
    val recommendationJobPostingIds = mutableListOf<Int>()
    for (i in visibleState.firstCompletelyVisiblePosition..visibleState.lastCompletelyVisiblePosition) {
      // Negative positions are skipped, so a range such as -1..-1, where nothing is completely
      // visible, logs nothing.
      if (i < 0) {
        continue
      }
      when (val item = allItems[i]) {
        is CareerBanner -> {
          if (!loggedBannerCampaigns.contains(item.campaign)) {
            loggers.add(
              LoggerData("crCareerTab", "banner", "exposure").also { data ->
                data.data.addPayload(CampaignPayload(item.campaign))
              }
            )
            loggedBannerCampaigns.add(item.campaign)
          }
        }

        is RecommendationJobPostingUIModel.JobPostingModel -> {
          val jobPosting = item.jobPosting
          if (!loggedJobPostingIds.contains(jobPosting.id)) {
            recommendationJobPostingIds.add(jobPosting.id)
            loggedJobPostingIds.add(jobPosting.id)
            loggers.add(
              LoggerData("crCareerTabRecommendedJobPostings", "exposure", "jobPosting").also {
                it.data.addPayload(
                  LogPayloadBuilder()
                    .addOrNull("open_profile_id", expertProfile?.id)
                    .addOrNull("job_seeking_status", expertProfile?.jobSeekingStatus)
                    .add("job_posting_id_array", getRecommendationJobPostings().map { it.id })
                    .add("job_posting_id", jobPosting.id)
                    .addOrReturn("entry", EntryPointHolder.point)
                    .addOrReturn("entry_inapp", InAppEntryPointHolder.point)
                    .build()
                )
              }
            )
          }
        }

        is CareerMainItem.CategoryModel -> {
          // With no selected category this return leaves the whole method, so none of the logs
          // collected for this pass are sent.
          val category = selectedJobPostingCategory ?: return
          if (category.label != lastLoggedCategoryLabel) {
            loggers.add(
              LoggerData("crCareerTabJobSearch", "exposure").also {
                it.data.addPayload(
                  LogPayloadBuilder()
                    .addOrNull("job_category_name", selectedJobPostingCategory?.label)
                    .addOrNull("open_profile_id", expertProfile?.id)
                    .addOrReturn("entry", EntryPointHolder.point)
                    .addOrReturn("entry_inapp", InAppEntryPointHolder.point)
                    .build()
                )
              }
            )
            lastLoggedCategoryLabel = category.label
          }
        }
      }
    }
    if (loggers.isNotEmpty()) {
      AnalyticsLogger.logList(loggers)
    }
    if (recommendationJobPostingIds.isNotEmpty()) {
      traceJobPostings(recommendationJobPostingIds, "exposure")
    }
  }

  private fun doOnError(e: Throwable) {
    e.printStackTrace()
  }

  /**
   * Forwards scroll states to the tracker; before the first start the tracker is null and the call
   * does nothing.
   */
  fun postViewEvent(visibleState: VisibleState) {
    viewTracker?.postViewEvent(visibleState)
  }

  /**
   * Reports recommended posting ids with an action such as "exposure" or "click" for the "main"
   * source; a success is ignored and errors are only printed.
   */
  private fun traceJobPostings(
    jobPostingIds: List<Int>,
    traceAction: String
  ) {
    (Observable.fromCallable {
      traceRecommendationJobPostingUseCase.invoke(
        RecommendationTraceUseCase.RecommendationTraceInput(jobPostingIds, traceAction, "main")
      )
    }).toNetworkObservable(scheduler, false)
      .subscribe(
        {
        },
        { it.printStackTrace() }
      ).add(subscription)
  }

  /**
   * An added profile triggers a full reload; an update or delete is applied only when its id
   * matches the profile shown now. Update and delete change only the stored profile and do not
   * resubmit any list.
   */
  fun onExpertProfileChanged(dataResult: DataResult<ExpertProfile>) {
    if (dataResult.added()) {
      reload()
      return
    }
    val profileId = dataResult.data.id
    if (expertProfile?.id != profileId) {
      return
    }
    if (dataResult.updated()) {
      updateExpertProfile(dataResult.data)
    } else if (dataResult.deleted()) {
      clearExpertProfile()
    }
  }

  /**
   * Uses first set to false, so the menus are not appended again and the job postings continue
   * from the current page rather than rebuilding the categories.
   */
  private fun reload() {
    loadContent(false)
  }

  /**
   * A null profile leaves the current one in place.
   */
  private fun updateExpertProfile(profile: ExpertProfile?) {
    if (profile == null) {
      return
    }
    expertProfile = profile
  }

  private fun clearExpertProfile() {
    expertProfile = null
  }

  /**
   * Replaces the matching row with a copy whose bookmark flag is flipped, then tells the view
   * which index changed; an id not found in the list changes nothing.
   */
  fun onChangeBookmarkToJobPosting(jobPostingId: Int, recommendation: Boolean) {
    val item =
      jobPostingItems
        .filterIsInstance<CareerMainItem.JobPostingModel>()
        .find { it.jobPosting.id == jobPostingId }
        ?: return
    val index = jobPostingItems.indexOf(item)
    jobPostingItems[index] = item.copy(jobPosting = item.jobPosting.let {
      it.copy(isBookmark = !it.isBookmark)
    })
    view.notifyJobPostingBookmarkChanged(index, recommendation)
  }

  /**
   * The index counts every recommendation row, including the title and any inducement banner, so
   * it matches the position in the recommendation list.
   */
  fun onChangeBookmarkToRecommendationJobPosting(jobPostingId: Int, recommendation: Boolean) {
    val item = recommendationItems
      .filterIsInstance<RecommendationJobPostingUIModel.JobPostingModel>()
      .find { it.jobPosting.id == jobPostingId }
    if (item != null) {
      val index = recommendationItems.indexOf(item)
      recommendationItems[index] = item.copy(jobPosting = item.jobPosting.let {
        it.copy(isBookmark = !it.isBookmark)
      })
      view.notifyRecommendationJobPostingBookmarkChanged(index, recommendation)
    }
  }

  /**
   * Copies are sent so that the view holds snapshots while the presenter keeps changing its own
   * lists.
   */
  private fun submitBanners() {
    view.submitCareerBannerList(
      topBanners.toMutableList(),
      midBanners.toMutableList(),
      bottomBanners.toMutableList()
    )
  }

  private fun submitJobPostings() {
    view.submitJobPostingList(jobPostingItems.toMutableList())
  }

  private fun submitRecommendations() {
    view.submitRecommendationJobPostingList(recommendationItems.toMutableList())
  }

  /**
   * Clears only the search work held in disposables.
   */
  fun onDestroyView() {
    disposables.clear()
  }

  /**
   * Ignored while there is no profile, since the bookmark screen needs one.
   */
  fun onClickBookmarkMenu() {
    val profile = expertProfile ?: return
    view.goToBookmarkListActivity(profile)
  }


  fun onClickMoreMenu() {
    careerTabLogger.log("navClick", "more")
    view.goToMoreActivity()
  }

  fun onClickSearchBar() {
    view.goToJobPostingSearchActivity(expertProfile)
  }

  /**
   * Resetting page to 1 makes the reload replace the first page instead of appending the next one.
   */
  fun onRefreshListener() {
    page = 1
    loadContent(false)
  }

  /**
   * Page 1 is loaded only by a refresh or a category change, not by scrolling; a null page is
   * ignored inside loadNextPage.
   */
  fun onScrollBottom() {
    if (page != 1) {
      loadNextPage()
    }
  }

  /**
   * Only users with a profile get the bottom sheet after returning from a posting.
   */
  fun onJobPostingWebViewActivityResult() {
    val profile = expertProfile ?: return

    view.showCareerInduceProfileOpenBottomSheet(profile)
  }

  /**
   * Logs the click with the selected category, sends the tracker event, then opens the posting
   * with the career tab channel.
   */
  fun onClickJobPostingItem(jobPostingId: Int) {
    jobSearchLogger.log(
      "click",
      "jobPosting",
      LogPayloadBuilder()
        .addOrNull("job_category_name", selectedJobPostingCategory?.label)
        .add("job_posting_id", jobPostingId)
        .addOrNull("open_profile_id", expertProfile?.id)
        .build()
    )
    AnalyticsTracker.sendEvent("click_jobPosting", JobPostingParam(jobPostingId))
    view.goToJobPostingWebViewActivity(
      jobPostingId,
      JobPostingDetailIntentBuilder.ChannelType.CAREER_TAB
    )
  }

  /**
   * Sends the row's current posting, with its bookmark flag as shown, marked as coming from the
   * search list; an unknown id is dropped.
   */
  fun onClickJobPostingBookmark(jobPostingId: Int) {
    val item =
      jobPostingItems
        .filterIsInstance<CareerMainItem.JobPostingModel>()
        .find { it.jobPosting.id == jobPostingId }
        ?: return
    bookmarkToJobPostingSubject.onNext(BookmarkedJobPostingState(item.jobPosting, false))
  }

  /**
   * Traces the click, logs it with the ids shown now, then opens the posting with the recommended
   * banner channel.
   */
  fun onClickRecommendationJobPosting(jobPostingId: Int) {
    traceJobPostings(listOf(jobPostingId), "click")
    recommendationLogger.log(
      "click",
      "jobPosting",
      LogPayloadBuilder()
        .addOrNull("open_profile_id", expertProfile?.id)
        .addOrNull("job_seeking_status", expertProfile?.jobSeekingStatus)
        .add("job_posting_id_array", getRecommendationJobPostings().map { it.id })
        .add("job_posting_id", jobPostingId)
        .build()
    )
    view.goToJobPostingWebViewActivity(
      jobPostingId,
      JobPostingDetailIntentBuilder.ChannelType.RECOMMENDED_BANNER
    )
  }

  /**
   * Looks the posting up among the recommendations so the toggle uses their current bookmark flag,
   * and marks the event as coming from the recommendations.
   */
  fun onClickRecommendationBookmarkJobPosting(jobPostingId: Int) {
    val jobPosting = getRecommendationJobPostings().find { it.id == jobPostingId } ?: return
    bookmarkToJobPostingSubject.onNext(BookmarkedJobPostingState(jobPosting, true))
  }

  fun onClickRecommendationSeeAll() {
    recommendationLogger.log(
      "click",
      "seeAllBtn",
      LogPayloadBuilder()
        .addOrNull("open_profile_id", expertProfile?.id)
        .addOrNull("job_seeking_status", expertProfile?.jobSeekingStatus)
        .add("job_posting_id_array", getRecommendationJobPostings().map { it.id })
        .build()
    )
    view.goToRecommendationListActivity(expertProfile)
  }

  /**
   * Sets the in-app entry point before navigating, and later exposure payloads read it through
   * InAppEntryPointHolder.
   */
  private fun clickProfileInducementBanner() {
    profileSignupBannerLogger.log("click", "notProfileRegister")
    InAppEntryPointHolder.point = "pr_banner_career_profile_signup_offer_not_profile_register"
    view.goToExpertJobSeekingStatusChangeInducementActivity(null)
  }

  /**
   * Logs the click and then opens the fixed business page link.
   */
  fun onClickBizBanner() {
    AnalyticsLogger.log("bizSolutionBanner", "click", "jobPosting")
    view.goToDeepLink("https://corporate.app.example/?channel=app_jobposting&campaign=corpservice1012")
  }

  /**
   * Builds the search list chips: a closed posting shows only a "closed" text chip, a posting with
   * no end date shows a "regular recruitment" text chip, and any other posting gets a due chip
   * plus the deadline date with the day of week. The due chip uses the accent colors under 7 days,
   * so for example a difference of 0 shows the "today" text highlighted.
   */
  private fun buildChips(jobPosting: JobPosting): List<CareerChip> {
    return mutableListOf<CareerChip>().apply {
      val endsAt = jobPosting.endsAt
      if (jobPosting.status == JobPostingStatus.CLOSED.value) {
        add(
          CareerChip.TextChip(
            text = resourceManager.getString(R.string.word_closed_job_posting),
            textColorRes = R.color.contents300,
            textStyleRes = R.style.TextAppearance_DesignSystem_Body2
          )
        )
      } else if (endsAt == null) {
        add(
          CareerChip.TextChip(
            text = resourceManager.getString(R.string.word_regular_recruitment),
            textColorRes = R.color.contents150,
            textStyleRes = R.style.TextAppearance_DesignSystem_Body2
          )
        )
      } else {
        val diffDay = DateUtils.diffDay(Date(), endsAt)
        val dueText = when (diffDay) {
          0 -> resourceManager.getString(R.string.word_today_deadline)
          else -> String.format(
            ResourceUtil.getString(R.string.format_career_job_posting_closing_day),
            diffDay
          )
        }
        val textColor = if (diffDay < 7) R.color.accent100 else R.color.contents150
        val backgroundRes = if (diffDay < 7) R.color.background_accent100 else R.color.background200
        add(
          CareerChip.SolidChip(
            text = dueText,
            textColorRes = textColor,
            textStyleRes = R.style.TextAppearance_DesignSystem_Caption,
            chipColorRes = backgroundRes,
            marginHorizontalRes = R.dimen.spacing_2,
            marginVerticalRes = R.dimen.spacing_4
          )
        )
        val deadlineText = String.format(
          resourceManager.getString(R.string.format_career_job_posting_deadline),
          DateUtils.convertFormat(endsAt, R.string.format_print_day_of_week)
        )
        add(
          CareerChip.TextChip(
            text = deadlineText,
            textColorRes = R.color.contents150,
            textStyleRes = R.style.TextAppearance_DesignSystem_Body2
          )
        )
      }
    }
  }

  /**
   * Carries a snapshot of the tapped posting and which list it came from through the debounced
   * subject.
   */
  data class BookmarkedJobPostingState(
    val jobPosting: JobPosting,
    val isRecommendation: Boolean
  )

  companion object

  /**
   * Screen operations the presenter calls; the submit methods receive full copies of each list
   * rather than changes.
   */
  interface CareerMainView : BasePresenter.BaseView2 {
    fun setAppbar()

    fun setAdapter()

    fun setEvent()

    fun setList()

    fun setListener()

    fun appendNotificationMenu()

    fun appendMoreMenu()

    fun appendBookmarkMenu()

    fun scrollToTop()

    fun submitCareerBannerList(
      topList: List<CareerBanner>,
      midList: List<CareerBanner>,
      bottomList: List<CareerBanner>
    )

    fun submitJobPostingList(items: List<CareerMainItem>)

    fun submitRecommendationJobPostingList(items: List<RecommendationJobPostingUIModel>)

    fun goToRecommendationListActivity(expertProfile: ExpertProfile?)

    fun goToMoreActivity()

    fun goToExpertEnhancementActivity(expertProfile: ExpertProfile, viewed: Boolean)

    fun goToBookmarkListActivity(expertProfile: ExpertProfile)

    fun goToExpertJobSeekingStatusChangeInducementActivity(expertProfile: ExpertProfile?)

    fun notifyJobPostingBookmarkChanged(index: Int, recommendation: Boolean)

    fun notifyRecommendationJobPostingBookmarkChanged(index: Int, recommendation: Boolean)

    fun goToJobPostingWebViewActivity(
      jobPostingId: Int,
      channelType: JobPostingDetailIntentBuilder.ChannelType
    )

    fun goToDeepLink(url: String)

    fun goToJobPostingSearchActivity(expertProfile: ExpertProfile?)

    fun showBookmarkErrorDialog(
      message: String?,
      onDismiss: () -> Unit
    )

    fun showCareerInduceProfileOpenBottomSheet(expertProfile: ExpertProfile)

  }
}
