/*
 * Drives the community main screen. onViewCreated sets up the view and picks a starting tab, then
 * initialize fetches the profile and calls loadMain, which loads communities and best previews,
 * builds the tab row and best strip, and calls loadList to fill the body of the selected tab: news
 * feed, recommendations, my communities or insight. The presenter owns mutable item lists and
 * hands copies of them to the view through the submit methods, and caches the community list and
 * cursor paging state between calls. Body loads go into listSubscription, which is cleared on
 * every tab switch, while screen-wide work goes into the base subscription. Scroll depth, ad
 * banner exposure and click, and navigation events are logged along the way.
 */
package kr.co.lantadex.ui.community.list

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import com.dranotra.designsystem.component.community.CommunityListItem.LeftArgument
import com.dranotra.designsystem.component.community.CommunityListItem.RightArgument
import com.dranotra.designsystem.component.community.CommunityListTitle
import com.lantadex.util.add
import com.lantadex.util.format
import com.lantadex.util.isNotNullNorBlank

import java.util.Date

import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource as ExpertDownloader
import kr.co.lantadex.data.entity.clientconfig.CommunityNoticeConfig
import kr.co.lantadex.data.entity.clientconfig.CommunityRecommendationConfig
import kr.co.lantadex.data.entity.clientconfig.CommunityRecommendationInduceBannerConfig
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityBestPreview
import kr.co.lantadex.data.entity.community.CommunityListEntity
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.entity.community.CommunityType
import kr.co.lantadex.data.entity.community.LatestPostList
import kr.co.lantadex.data.entity.community.Member
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.JobCategory
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.community.BaseCommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityFeedPosition
import kr.co.lantadex.data.entity.log.community.CommunityFeedPositionPayload
import kr.co.lantadex.data.entity.log.community.CommunityJobCategoriesIdPayload
import kr.co.lantadex.data.entity.log.community.CommunityLocation
import kr.co.lantadex.data.entity.log.community.CommunityLocationPayload
import kr.co.lantadex.data.entity.log.community.CommunityMainFeedCampaignPayload
import kr.co.lantadex.data.entity.log.community.CommunityPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityProfilePayload
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocation
import kr.co.lantadex.data.entity.log.community.CommunityWriteLocationPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityMainFeedConfig
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunitySelectJobCategoryView
import kr.co.lantadex.data.helper.CursorPageRequest
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.CommunityMemberRepository
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.data.preferences.AppPreferences
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.domain.entity.ad.AdBanner
import kr.co.lantadex.domain.entity.ad.AdBannerEffectType
import kr.co.lantadex.domain.entity.ad.AdBannerSpace
import kr.co.lantadex.domain.entity.ad.AdVideoEventType
import kr.co.lantadex.domain.interactor.ad.AdBannerClickReporter
import kr.co.lantadex.domain.interactor.ad.AdBannerExposeReporter
import kr.co.lantadex.domain.interactor.ad.AdVideoEventReporter
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader
import kr.co.lantadex.domain.usecase.ad.AdBannerSource
import kr.co.lantadex.domain.usecase.community.BestPreviewListUseCase
import kr.co.lantadex.domain.usecase.community.LatestPostListUseCase
import kr.co.lantadex.domain.usecase.community.LatestPostListSource
import kr.co.lantadex.domain.usecase.community.CommunityListQuery
import kr.co.lantadex.domain.usecase.community.NewPostCountQuery
import kr.co.lantadex.third.analytics2.AnalyticsTracker as EventTracker
import kr.co.lantadex.ui.ads.tooltip.TooltipLogger
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.common.tracking.ViewTracker
import kr.co.lantadex.ui.common.tracking.VisibleState
import kr.co.lantadex.ui.community.common.InsightChecker
import kr.co.lantadex.ui.community.common.CommunityDateFormatter
import kr.co.lantadex.ui.community.list.adapter.CommunityBestUIModel
import kr.co.lantadex.ui.community.list.adapter.CommunityLatestUIModel
import kr.co.lantadex.ui.community.list.adapter.CommunityRecommendationUIModel
import kr.co.lantadex.ui.community.list.adapter.CommunityUIModel
import kr.co.lantadex.ui.community.list.item.CommunityBestPreviewItem
import kr.co.lantadex.ui.community.list.item.CategoryTitleItem
import kr.co.lantadex.ui.community.list.item.CommunityNameItem
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationItem
import kr.co.lantadex.ui.community.list.item.CommunityTabItem
import kr.co.lantadex.ui.community.list.item.ListType
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationGuideItem
import kr.co.lantadex.ui.community.list.item.CommunityRecommendationInduceBannerItem
import kr.co.lantadex.ui.community.list.item.SelectJobCategoryItem
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.post.menu.CommunityMenuBottomSheet
import kr.co.lantadex.ui.community.viewholder.LatestPostItem
import kr.co.lantadex.ui.community.viewholder.LatestPostItemMapper
import kr.co.lantadex.ui.community.viewholder.NoticeItem
import kr.co.lantadex.util.resource.ResourceManager
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.text.ellipsis

import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * Takes two ExpertDownloader instances: downloader only supplies the profile through me(false),
 * and expertDownloader only supplies the job category list. The nullable remote configs fall back
 * to string resources or built-in defaults wherever they are read. isHideRecommendationPosts
 * removes the recommendation tab and the induce banner, and it picks the value of the A/B payload
 * attached to many log events.
 */
class CommunityMainPresenter(
  private val scheduler: SchedulerProvider,
  private val downloader: ExpertDownloader,
  private val communityInteractor: CommunityRepository,
  private val memberInteractor: CommunityMemberRepository,
  private val bestPreviewUseCase: BestPreviewListUseCase,
  private val feedPostsUseCase: LatestPostListUseCase,
  private val latestPostsUseCase: LatestPostListSource,
  private val getRecommendationsUseCase: CommunityListQuery,
  private val getCachedUserJobCategoriesInteractor: CachedJobCategoryReader,
  private val expertDownloader: ExpertDownloader,
  private val resourceManager: ResourceManager,
  private val adBannerLinesUseCase: AdBannerSource,
  private val sendAdBannerExposureEvent: AdBannerExposeReporter,
  private val sendAdBannerClickEvent: AdBannerClickReporter,
  private val sendAdBannerVideoEventUseCase: AdVideoEventReporter,
  private val getNewPostCountListUseCase: NewPostCountQuery,
  private val mainFeedConfig: RemoteConfigCommunityMainFeedConfig?,
  private val selectJobCategoryViewConfig: RemoteConfigCommunitySelectJobCategoryView?,
  private val remoteConfigInsightCommunityIds: List<Long>,
  private val isHideRecommendationPosts: Boolean,
  private val noticeConfig: CommunityNoticeConfig?,
  private val recommendationConfig: CommunityRecommendationConfig?,
  private val recommendationInduceBannerConfig: CommunityRecommendationInduceBannerConfig?,
  subscription: CompositeSubscription,
  internal val view: CommunityMainView
) : BasePresenter(subscription, view) {

  // Each logger tags its events with a fixed category. listLogger covers main-feed actions.
  // jobSubjectLogger covers job-category and community actions started from the my-community tab.
  // insightLogger covers the insight tab, openApplyLogger covers join completion, and writeLogger
  // covers the choice of post type.
  private val listLogger = CommunityLogger("cmlist")

  private val recommendationLogger = CommunityLogger("cmRecommendation")

  private val jobSubjectLogger = CommunityLogger("cmJobSubject")

  internal val noticeBannerLogger = CommunityLogger("cmNoticeBanner")

  private val insightLogger = CommunityLogger("cmInsight")

  private val openApplyLogger = CommunityLogger("cmopenapply")

  private val writeLogger = CommunityLogger("cmwrite")

  // Holds only the body loads for the current tab, including paging. loadList clears it before
  // each load, so a slow response for the tab being left cannot write into the lists of the new
  // tab. onDestroyView also clears it.
  private val listSubscription = CompositeSubscription()

  // Working copies of each adapter's contents. Methods mutate these in place, then call the
  // matching submit method, which hands the view a fresh copy.
  private val bestItems = ArrayList<CommunityBestUIModel>()

  private val tabItems = ArrayList<CommunityTabItem>()

  private val latestBodyItems = ArrayList<CommunityLatestUIModel>()

  private val insightItems = ArrayList<CommunityUIModel>()

  private val communityItems = ArrayList<CommunityUIModel>()

  private val recommendationItems = ArrayList<CommunityRecommendationUIModel>()

  // Snapshot of the first 15 posts of the last fetched feed page, passed back to
  // latestPostsUseCase when the next page is requested.
  private var latestPosts: List<Post> = emptyList()

  // Last community list from the server. loadCommunities reuses it whenever it is non-empty, and
  // search and my-page navigation do nothing while it is empty.
  private var communities: List<Community> = emptyList()

  // Makes the exposurePost event fire once per presenter instance. refresh and tab switches do not
  // reset it.
  private var isExposurePostLogged = false

  // Becomes true only after the first loadMain started by initialize completes, so onFragmentShown
  // does not log an entry before any data exists.
  private var isInitialized = false

  // Set once logEntryAndSendListEvent has logged the entry.
  internal var shouldLogEntry = false

  // Null means the user has no community profile. Writing and joining then send the user to
  // profile registration instead.
  private var profile: ExpertProfile? = null

  // Starts with no end cursor and page size 15. createLatestItems replaces it with the server's
  // nextCursor after each feed load, and a null cursor there stops further paging in
  // loadMoreLatestPosts.
  private var latestPostOption = CursorPageRequest(null, "0", 15)

  // The first recommendation page asks for 30 items. loadRecommendations then switches to the
  // returned cursor with a page size of 15.
  private var recommendationOption = CursorPageRequest(null, "0", 30)

  private var latestItemCount = 15

  // Makes the job-select exposure from feed scrolling fire once per presenter. refresh does not
  // reset it.
  private var isJobSelectExposureLogged = false

  // Prevents the first visible onResume from refreshing the ad banner, because the initial feed
  // load has just fetched one.
  private var isFirstResume = true

  // Set to false by onAdAvPlayerActivityResult when the player reports no refresh is needed. The
  // next visible onResume then skips both the ad refresh and the tracking bus setup once, and sets
  // it back to true.
  private var shouldRefreshOnResume = true

  private var isTrackingBusInitialized = false

  // Created in initializeTrackingBus and unsubscribed on pause or hide. isTrackingBusInitialized
  // guards against creating a second tracker while one is live.
  private var trackingBus: ViewTracker<VisibleState>? = null

  private var listType: ListType = ListType.NEWSFEED

  // Scroll depths already logged for the news feed
  private var feedScrollLogFlags: MutableMap<Int, Boolean> =
    mutableMapOf(
      2 to false,
      4 to false,
      6 to false,
      8 to false,
      10 to false,
      12 to false,
      14 to false,
      16 to false,
      18 to false,
      20 to false,
      30 to false,
      40 to false,
      50 to false
    )

  // Scroll depths already logged for the recommendation list
  private var recommendationScrollLogFlags: MutableMap<Int, Boolean> =
    mutableMapOf(
      6 to false,
      8 to false,
      10 to false,
      12 to false,
      14 to false,
      16 to false,
      18 to false,
      20 to false,
      22 to false,
      24 to false,
      26 to false,
      28 to false,
      30 to false,
      40 to false,
      50 to false
    )

  // Id of the ad banner most recently bound by the adapter, or -1 when none is waiting.
  // onTrackViewResponse sends an exposure only for a visible banner whose id matches, and then
  // resets this value, so each bind yields at most one exposure event.
  private var boundAdBannerId: Long = -1

  // The three values below come from onOffsetChangedListener. logRecommendationScroll logs only
  // while appBarOffset plus toolbarOffset equals zero, and canPostViewEvent compares listHeight
  // with the item heights plus that sum.
  private var appBarOffset = 0

  private var toolbarOffset = 0

  private var listHeight = 0

  private var lastRecommendationScrollPosition = 0

  // Remembers the chosen post type across profile registration or update (request codes 8011 and
  // 8012), so onActivityResult reopens post creation with the same type.
  private var isVotePost = false

  // A requested RECOMMENDATION tab falls back to NEWSFEED when recommendations are hidden, and a
  // null type also means NEWSFEED. The view's adapters and lists are set up before initialize,
  // because the loads submit to those adapters.
  fun onViewCreated(type: ListType?) {
    if (isHideRecommendationPosts && type == ListType.RECOMMENDATION) {
      listType = ListType.NEWSFEED
    } else {
      listType = type ?: ListType.NEWSFEED
    }

    view.initAppbar()
    view.initToolbar()
    view.initBestAdapter()
    view.initLatestAdapter()
    view.initRecommendationAdapter()
    view.initCommunityAdapter()
    view.initInsightAdapter()
    view.initBestListView()
    view.initListView()
    view.initEvent()
    view.initCreatePostButton()
    // The top notice uses the mainTop section of the notice config, and each of its three fields
    // may be null.
    initTopNotice(noticeConfig?.mainTop?.noticeTitle, noticeConfig?.mainTop?.badgeText, noticeConfig?.mainTop?.action)

    initialize()
  }

  fun onPause() {
    unsubscribeTrackingBus()
  }

  // Works only while the fragment is visible and not hidden. The first such resume just clears
  // isFirstResume, and later ones refresh the ad banner unless the ad player asked to skip. For
  // example, after the player returns with shouldRefresh false, one resume skips both the refresh
  // and the tracker, and the next resume behaves normally again.
  fun onResume(
    isVisible: Boolean,
    isHidden: Boolean,
    visibleState: VisibleState
  ) {
    if (isVisible && !isHidden) {
      if (!isFirstResume && shouldRefreshOnResume) {
        refreshAdBanner()
      } else {
        isFirstResume = false
      }

      if (shouldRefreshOnResume) {
        initializeTrackingBus(visibleState)
      } else {
        shouldRefreshOnResume = true
      }
    }
  }

  // Showing the fragment always refreshes the ad banner and restarts view tracking. Hiding it only
  // stops the tracking.
  fun onHiddenChanged(
    hidden: Boolean,
    visibleState: VisibleState
  ) {
    if (!hidden) {
      refreshAdBanner()
    }
    if (hidden) {
      unsubscribeTrackingBus()
    } else {
      initializeTrackingBus(visibleState)
    }
  }

  // Logs the entry event each time the fragment is shown once data has loaded. Before that,
  // initialize logs it itself after its first load.
  fun onFragmentShown() {
    if (isInitialized) logEntry()
  }

  // Only the body loads are cancelled here. Work in the base subscription is left to
  // BasePresenter.
  fun onDestroyView() {
    listSubscription.clear()
  }

  // Reloads the profile, then the whole screen. It also runs again after a job category selection
  // (8001) and after my-page reports a change (8010), so each of those sends the community_list
  // event again and logs entry again unless the fragment is hidden. A failure to load the profile
  // goes to fail, and loadMain is not called.
  fun initialize() {
    subscription.add(
      Observable.fromCallable { downloader.me(false) }
        .toNetworkObservable(scheduler)
        .subscribe(
          {
            profile = it
            loadMain {
              isInitialized = true
              sendCommunityListEvent()
              if (!view.isFragmentHidden()) logEntry()
            }
          },
          {
            fail(it)
          }
        )
    )
  }

  // Does nothing if a tracker is already live. Otherwise it routes tracker responses to
  // onTrackViewResponse and errors to doOnError, and posts the current visible state at once so a
  // banner already on screen is checked without waiting for a scroll.
  fun initializeTrackingBus(visibleState: VisibleState) {
    if (isTrackingBusInitialized) return

    trackingBus = ViewTracker(
      { onTrackViewResponse(it) },
      { doOnError(it) }
    )

    postViewEvent(visibleState)

    isTrackingBusInitialized = true
  }

  // Drops states with no fully visible item (either position negative) and states where the items
  // down to the first ad banner do not fit in the list height. In both cases no exposure check
  // runs.
  fun postViewEvent(visibleState: VisibleState) {
    if (visibleState.firstCompletelyVisiblePosition < 0 || visibleState.lastCompletelyVisiblePosition < 0) return
    if (!canPostViewEvent()) return

    trackingBus?.postViewEvent(visibleState)
  }

  // Stores the new profile and rebuilds the screen, because job category IDs come from the profile
  // and every query depends on them.
  fun updateProfile(profile: ExpertProfile) {
    this.profile = profile
    loadMain()
  }

  // Clears every scroll-depth flag, so depths are logged again after a pull-to-refresh. The
  // job-select and post-exposure flags stay set.
  fun refresh() {
    for (key in feedScrollLogFlags.keys) {
      feedScrollLogFlags[key] = false
    }
    for (key in recommendationScrollLogFlags.keys) {
      recommendationScrollLogFlags[key] = false
    }

    loadMain()
  }

  // A join for a community already in the cached list needs no reload, and neither does a join
  // while there is no profile. Leaving, or joining an unknown community with a profile present,
  // reloads the whole screen.
  fun memberChanged(
    member: Member,
    isJoin: Boolean
  ) {
    if (isJoin && communities.firstOrNull { it.id == member.communityId } != null) return
    if (isJoin && profile == null) return
    loadMain()
  }

  // An added post rebuilds the feed with that post pinned on top, a deleted post reloads the
  // current tab, and an updated post is patched in place.
  fun postChanged(result: DataResult<Post>) {
    if (result.added()) {
      addPost(result.data)
    } else if (result.deleted()) {
      reloadList()
    } else if (result.updated()) {
      updatePost(result.data)
    }
  }

  // Clearing the profile changes which job category IDs are used (the cached ones), so the whole
  // screen is reloaded.
  fun profileDeleted() {
    profile = null
    loadMain()
  }

  // Only RESULT_OK results are handled. The request codes match the ones this presenter passes to
  // the view: 8001 job selection, 8010 my page, and 8011 or 8012 profile register or update before
  // writing.
  fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    intent: Intent?
  ) {
    // Cancelled results are ignored.
    if (resultCode != Activity.RESULT_OK) return
    when (requestCode) {
      // A missing extra reads as 0 and a null intent reads as null, and both end the handler
      // without logging or reloading.
      8001 -> {
        val jobCategoryId = intent?.getLongExtra("JOB_CATEGORY_ID_KEY", 0L)
        val positionName = intent?.getStringExtra("COMMUNITY_FEED_POSITION_INTENT_KEY")

        if (jobCategoryId == null) return
        if (jobCategoryId <= 0L) return

        // Recovers the feed position from its enum name. An unknown or missing name gives null and
        // takes the job-subject branch below.
        val position = CommunityFeedPosition.values().firstOrNull { it.name == positionName }

        if (position == CommunityFeedPosition.FEED) {
          listLogger.log(
            action =  "jobselect",
            label =  "complete",
            payloads = listOf<Payload>(
              CommunityProfilePayload(),
              CommunityJobCategoriesIdPayload(
                jobCategoryId = jobCategoryId
              ),
              CampaignPayload(
                campaign = selectJobCategoryViewConfig?.campaign
              ),
              CommunityFeedPositionPayload(
                position = CommunityFeedPosition.FEED
              ),
              CommunityMainFeedCampaignPayload(
                campaign = mainFeedConfig?.campaign
              )
            )
          )
        } else {
          jobSubjectLogger.log("jobselect", "complete", listOf(CommunityProfilePayload()))
        }

        initialize()
      }

      // Reloads only when my-page reports that the job categories changed.
      8010 -> {
        val heldChanged = intent?.getBooleanExtra("JOB_CATEGORY_UPDATED_INTENT_KEY", false) ?: false
        if (heldChanged) initialize()
      }

      // Both codes come from goToCreatePost and share one path: after the profile is created or
      // updated, post creation opens with the returned profile. A missing profile extra does
      // nothing.
      8011,
      8012 -> {
        val profile = intent?.getParcelableExtra<ExpertProfile>(ExpertProfile.EXPERT_PROFILE_INTENT_KEY)
        profile?.let { view.goToCommunityPostCreateActivity(profile, isVotePost) }
      }
    }
  }

  fun onCommunityPostDetailActivityResult(isChanged: Boolean) {
    if (isChanged) refresh()
  }

  fun onCommunityBestPreviewListActivityResult(isChanged: Boolean) {
    if (isChanged) refresh()
  }

  // Only the news feed and recommendation lists log scroll depth, and the position is the last
  // visible adapter position of the current list.
  fun onScrolled(position: Int) {
    when (listType) {
      ListType.NEWSFEED -> logFeedScroll(position)
      ListType.RECOMMENDATION -> {
        lastRecommendationScrollPosition = position
        logRecommendationScroll(position)
      }
      else -> {
      }
    }
  }

  // Only the news feed and recommendation lists page. The community and insight tabs are loaded in
  // full.
  fun onScrollBottom() {
    when (listType) {
      ListType.NEWSFEED -> loadMoreLatestPosts()
      ListType.RECOMMENDATION -> loadMoreRecommendations()
      else -> {
      }
    }
  }

  // Arms the exposure check for this banner. The exposure is actually sent once the tracker sees
  // the banner fully visible.
  fun onBindAdBanner(adBanner: AdBanner) {
    boundAdBannerId = adBanner.id
  }

  // The click report runs in the background and its errors are only printed. Navigation happens at
  // once, whether or not the report succeeds. The tooltip log is written only after the report
  // emits.
  fun onClickAdBanner(adBanner: AdBanner) {
    sendAdBannerClickEvent.send(adBanner.id, AdBannerSpace.COMMUNITY_MAIN.rawText)
      .doOnNext {
        if (adBanner.effect == AdBannerEffectType.TOOLTIP) {
          TooltipLogger().log("click", adBanner, AdBannerSpace.COMMUNITY_MAIN.rawText)
        }
      }
      .subscribe(
        { },
        { it.printStackTrace() }
      )
      .add(subscription)

    view.goToDeepLink(adBanner.action)
  }

  // Needs both a video URL and a video ad id, otherwise nothing is reported or opened. The banner
  // click and the video CLICK event are reported separately before the player opens.
  fun onClickAdBannerPlayVideo(
    cell: AdBanner.Cell,
    adBannerId: Long,
    action: String
  ) {
    if (cell.information?.url == null) return
    if (cell.information.videoAdId == null) return

    sendAdBannerClickEvent.send(adBannerId, AdBannerSpace.COMMUNITY_MAIN.rawText)
      .subscribe(
        { },
        { it.printStackTrace() }
      )
      .add(subscription)

    sendAdBannerVideoEventUseCase.invoke(
      cell.information.videoAdId,
      AdVideoEventType.CLICK,
      AdBannerSpace.COMMUNITY_MAIN.rawText
    )
      .subscribe(
        { },
        { it.printStackTrace() }
      )
      .add(subscription)

    view.goToAdAVPlayerActivity(
      adBannerId = adBannerId,
      videoUrl = cell.information.url,
      action = action,
      adVideoId = cell.information.videoAdId,
      ratio = cell.information.aspectRatio,
      adBannerSpace = AdBannerSpace.COMMUNITY_MAIN.rawText
    )
  }

  fun onClickAdBannerCell(cellAction: String) {
    view.goToDeepLink(cellAction)
  }

  // Lets the user choose between a text post and a poll post. Both paths log the choice and then
  // go through goToCreatePost.
  fun onClickCreatePostButton() {
    val itemList = listOf(
      CommunityMenuBottomSheet.Argument(
        title =  R.string.community_create_post,
        icon =  R.drawable.icon_edit_m,
        clickListener =  { onClickCreateTextPost() }
      ),
      CommunityMenuBottomSheet.Argument(
        title =  R.string.community_create_poll_post,
        icon =  R.drawable.icon_barchart_m,
        clickListener =  { onClickCreatePollPost() }
      )
    )

    view.showCreatePostSelectBottomSheet(itemList)
  }

  private fun onClickCreateTextPost() {
    writeLogger.log(
      action =  "selectType",
      label =  "text",
      payloads = listOf(
        CommunityWriteLocationPayload(
          location = CommunityWriteLocation.MAIN_FEED
        )
      )
    )

    goToCreatePost(isVote = false)
  }

  internal fun onClickCreatePollPost() {
    writeLogger.log(
      action =  "selectType",
      label =  "poll",
      payloads = listOf(
        CommunityWriteLocationPayload(
          location = CommunityWriteLocation.MAIN_FEED
        )
      )
    )

    goToCreatePost(isVote = true)
  }

  // Has three outcomes. With no profile, registration opens with request code 8011. With a profile
  // but no job categories (including cached ones), the profile update screen opens with 8012.
  // Otherwise post creation opens directly. isVotePost is set first so the 8011 and 8012 results
  // can reuse it.
  private fun goToCreatePost(isVote: Boolean) {
    isVotePost = isVote
    listLogger.log(
      "writebutton",
      null,
      listOf(
        CommunityProfilePayload()
      )
    )
    val profile = profile
    if (profile == null) {
      view.goToCommunityProfileRegisterActivity(
        8011,
        listOf(
          CommunityLocationPayload(CommunityLocation.MAIN_FEED)
        )
      )
      return
    } else {
      val categoryIds = getJobCategoryIds(profile)
      if (categoryIds.isEmpty()) {
        view.goToCommunityProfileUpdateActivity(8012, profile)
      } else {
        view.goToCommunityPostCreateActivity(profile, isVote)
      }
    }
  }

  // The feed-position payloads here match those logged on completion under request code 8001, so a
  // click and its completion can be paired.
  fun onClickSelectJobCategoriesFromFeed() {
    val log = listOf<Payload>(
      CommunityProfilePayload(),
      CampaignPayload(
        campaign = selectJobCategoryViewConfig?.campaign
      ),
      CommunityFeedPositionPayload(
        position = CommunityFeedPosition.FEED
      ),
      CommunityMainFeedCampaignPayload(
        campaign = mainFeedConfig?.campaign
      )
    )

    goToSelectJobCategory(listLogger, CommunityFeedPosition.FEED, log)
  }

  fun onClickSelectJobCategoryFromJob() {
    goToSelectJobCategory(jobSubjectLogger, CommunityFeedPosition.JOB, listOf(CommunityProfilePayload()))
  }

  fun onClickSearch() {
    goToSearch()
  }

  fun onClickMyPage() {
    goToMyPage()
  }

  // Logs the click against the preview's own community and active state, then opens the post
  // detail with the preview's last viewed time.
  fun onClickBestPreviewBox(communityBestPreviewItem: CommunityBestPreviewItem) {
    listLogger.log(
      action =  "bestpost",
      label =  "postclick",
      payloads = listOf<Payload>(
        CommunityPayload(
          communityId = communityBestPreviewItem.community.id,
          isActive =  communityBestPreviewItem.isActive
        ),
        CommunityPostPayload(
          postId = communityBestPreviewItem.postId
        ),
        CommunityProfilePayload(),
        CommunityMainFeedCampaignPayload(
          campaign = mainFeedConfig?.campaign
        ),
        getRecommendationTestPayload()
      )
    )

    view.startPostDetailActivity(
      community = communityBestPreviewItem.community,
      communityId = communityBestPreviewItem.community.id,
      boardId = communityBestPreviewItem.boardId,
      postId = communityBestPreviewItem.postId,
      viewedAt = communityBestPreviewItem.viewedAt
    )
  }

  // Hands the full preview list to the see-all screen, including items beyond the two shown
  // inline.
  fun onClickBestSeeAll(communityBestPreviewItems: List<CommunityBestPreviewItem>) {
    listLogger.log(
      action =  "bestpost",
      label =  "morepost",
      payloads = listOf<Payload>(
        CommunityProfilePayload(),
        CommunityMainFeedCampaignPayload(
          campaign = mainFeedConfig?.campaign
        ),
        getRecommendationTestPayload()
      )
    )

    view.goToCommunityBestPreviewListActivity(communities, communityBestPreviewItems)
  }

  // The label index counts only post rows, from zero, so banners, notices and dividers do not
  // shift it. For example, the third post gives "2thPost" even if an ad sits above it, and a post
  // no longer in the list gives "-1thPost". A community missing from the cache is logged as
  // inactive and passed as null.
  fun onClickLatestPostItem(latestPostItem: LatestPostItem) {
    val community = communities.firstOrNull { it.id == latestPostItem.communityId }
    val payload = listOf<Payload>(
      CommunityPayload(
        communityId = latestPostItem.communityId,
        isActive =  community?.joined ?: false
      ),
      CommunityProfilePayload(),
      CommunityPostPayload(
        postId = latestPostItem.postId
      ),
      CommunityMainFeedCampaignPayload(
        campaign = mainFeedConfig?.campaign
      ),
      getRecommendationTestPayload()
    )
    val index = latestBodyItems.filterIsInstance<CommunityLatestUIModel.LatestPostModel>()
      .indexOfFirst { it.latestPostItem == latestPostItem }
    listLogger.log("postclick", "${index}thPost", payload)
    view.startPostDetailActivity(
      community = community,
      communityId = latestPostItem.communityId,
      boardId = latestPostItem.boardId,
      postId = latestPostItem.postId,
      viewedAt = latestPostItem.viewedAt
    )
  }

  // Marks exactly the tapped tab as active before switching. selectTab ignores a tap on the tab
  // that is already shown.
  fun onClickCommunityTabItem(position: Int) {
    tabItems.forEachIndexed { index, tabItem -> tabItem.active = position == index }
    selectTab(position)
  }

  // A negative position is ignored. For a name row, any new-post badge is cleared locally: a
  // BadgeIcon keeps its icon with the count set to 0, and a plain Badge becomes Default.
  // Navigation and logging below run even when the row at that position is not a name row.
  fun onClickCommunityNameFromInsight(
    position: Int,
    communityNameItem: CommunityNameItem
  ) {
    if (position < 0) return

    val item = insightItems[position]
    if (item is CommunityUIModel.NameModel) {
      val leftArgument: LeftArgument = when (val arg = communityNameItem.leftArgument) {
        is LeftArgument.BadgeIcon -> LeftArgument.BadgeIcon(0, arg.title, arg.body, arg.icon)
        is LeftArgument.Badge -> LeftArgument.Default(arg.title, arg.body)
        is LeftArgument.Default -> arg
        is LeftArgument.Icon -> arg
      }
      insightItems[position] = CommunityUIModel.NameModel(
        CommunityNameItem(
          communityNameItem.communityId,
          communityNameItem.communityType,
          leftArgument,
          communityNameItem.rightArgument
        )
      )
      submitInsightItems()
    }

    view.goToCommunityActivity(communityNameItem.communityId)
    val payload = listOf<BaseCommunityPayload>(
      CommunityProfilePayload(),
      CommunityPayload(
        communityId = communityNameItem.communityId
      )
    )
    insightLogger.log(
      action =  "cmname",
      label =  getApplyEventType(communityNameItem.communityId),
      payloads = payload
    )
  }

  // Same badge clearing as the insight version, applied to the my-community list, with the click
  // logged under the job-subject category.
  fun onClickCommunityNameFromCommunity(
    position: Int,
    communityNameItem: CommunityNameItem
  ) {
    if (position < 0) return

    val item = communityItems[position]
    if (item is CommunityUIModel.NameModel) {
      val leftArgument: LeftArgument = when (val arg = communityNameItem.leftArgument) {
        is LeftArgument.BadgeIcon -> LeftArgument.BadgeIcon(0, arg.title, arg.body, arg.icon)
        is LeftArgument.Badge -> LeftArgument.Default(arg.title, arg.body)
        is LeftArgument.Default -> arg
        is LeftArgument.Icon -> arg
      }
      communityItems[position] = CommunityUIModel.NameModel(
        CommunityNameItem(
          communityNameItem.communityId,
          communityNameItem.communityType,
          leftArgument,
          communityNameItem.rightArgument
        )
      )
      submitCommunityItems()
    }

    view.goToCommunityActivity(communityNameItem.communityId)
    val payload = listOf<BaseCommunityPayload>(
      CommunityProfilePayload(),
      CommunityPayload(
        communityId = communityNameItem.communityId
      )
    )
    jobSubjectLogger.log(
      action =  "cmname",
      label =  getApplyEventType(communityNameItem.communityId),
      payloads = payload
    )
  }

  // The inner button toggles membership. The flag only decides which logger and location payload
  // are used.
  fun onClickCommunityNameInnerButtonFromCommunities(communityNameItem: CommunityNameItem) {
    onClickCommunityJoinButton(communityNameItem, false)
  }

  fun onClickCommunityNameInnerButtonFromInsight(communityNameItem: CommunityNameItem) {
    onClickCommunityJoinButton(communityNameItem, true)
  }

  // Notice rows without an action do nothing and log nothing. The three notice handlers differ
  // only in their log label.
  fun onClickNoticeFromFeed(noticeItem: NoticeItem) {
    noticeItem.action?.let {
      noticeBannerLogger.log(
        action =  "click",
        label =  "newfeed",
        payloads = emptyList()
      )
      view.goToDeepLink(it)
    }
  }

  fun onClickNoticeFromCommunity(noticeItem: NoticeItem) {
    noticeItem.action?.let {
      noticeBannerLogger.log(
        action =  "click",
        label =  "myCommunity",
        payloads = emptyList()
      )
      view.goToDeepLink(it)
    }
  }

  fun onClickNoticeFromInsight(noticeItem: NoticeItem) {
    noticeItem.action?.let {
      noticeBannerLogger.log(
        action =  "click",
        label =  "insight",
        payloads = emptyList()
      )
      view.goToDeepLink(it)
    }
  }

  // Stores the current config key so later feed loads hide the banner (it shows only while a
  // stored key exists and differs from the config key). The list type is changed directly rather
  // than through selectTab, so no tab event is logged, and only the active flags are resubmitted.
  fun onClickRecommendationInduceBanner() {
    AppPreferences.put("COMMUNITY_MAIN_RECOMMENDATION_INDUCE_BANNER_KEY", recommendationInduceBannerConfig?.key)

    listType = ListType.RECOMMENDATION

    tabItems.forEach { tabItem -> tabItem.active = tabItem.listType == listType }
    submitTabItems()
    updateCreatePostButton(listType)
    loadList(listType)
    listLogger.log(
      action =  "bannerClick",
      label =  "recommendation",
      payloads = listOf(
        getRecommendationTestPayload()
      )
    )
  }

  // Recommendation items carry no viewed time, so null is passed. The community may also be null
  // if it is missing from the cache.
  fun onClickFromRecommendationPost(communityRecommendationItem: CommunityRecommendationItem) {
    view.startPostDetailActivity(
      communities.firstOrNull { it.id == communityRecommendationItem.communityId },
      communityRecommendationItem.communityId,
      communityRecommendationItem.boardId,
      communityRecommendationItem.postId,
      null
    )

    recommendationLogger.log(
      "postClick",
      payloads = listOf(
        LogPayloadBuilder()
          .add("post_id", communityRecommendationItem.postId)
          .add("community_id", communityRecommendationItem.communityId)
          .build(),
        getRecommendationTestPayload()
      )
    )
  }

  // App bar movement can reveal new rows without a scroll callback, so recommendation depth is
  // checked here too. It uses the default position 0, which looks only at the first item.
  fun onOffsetChangedListener(
    appBarOffset: Int,
    toolbarOffset: Int,
    listHeight: Int
  ) {
    this.toolbarOffset = toolbarOffset
    this.listHeight = listHeight
    this.appBarOffset = appBarOffset
    if (listType == ListType.RECOMMENDATION) logRecommendationScroll()
  }

  fun onAdAvPlayerActivityResult(shouldRefresh: Boolean) {
    shouldRefreshOnResume = shouldRefresh
  }

  // Counts post rows among items 0 through position and logs each depth key the count reaches for
  // the first time. For example, with the guide row first and position 6, the rows give counts 0
  // to 6, so only "cm6th" is logged. It stops once 50 is logged, and it runs only while the
  // offsets sum to zero.
  private fun logRecommendationScroll(position: Int = 0) {
    if (recommendationScrollLogFlags[50] == true) return

    val isBottom = appBarOffset + toolbarOffset == 0
    if (!isBottom) return

    var index = 0
    recommendationItems.take(position + 1).forEach { listItem ->
      if (listItem is CommunityRecommendationUIModel.PostModel) {
        index += 1
      }
      if (recommendationScrollLogFlags.containsKey(index) && recommendationScrollLogFlags[index] == false) {
        recommendationScrollLogFlags[index] = true
        recommendationLogger.log("scrolldown", "cm${index}th", emptyList())
      }
    }
  }

  // Walks items 0 through position, logging the job-select exposure the first time its row falls
  // inside that range. At each post row that reaches an unlogged depth key it logs "cm{n}th"; up
  // to 20 the event also carries the ids of the last two posts counted. For example, a position
  // covering four posts logs cm2th with posts 1 and 2, then cm4th with posts 3 and 4.
  private fun logFeedScroll(position: Int) {
    if (feedScrollLogFlags[50] == true) return

    val postIds = arrayListOf<Long>()
    var index = 0
    latestBodyItems.take(position + 1).forEach { listItem ->
      if (!isJobSelectExposureLogged && listItem is CommunityLatestUIModel.SelectJobCategoryModel) {
        logJobSelectExposure(CommunityFeedPosition.FEED)
        isJobSelectExposureLogged = true
      }
      if (listItem is CommunityLatestUIModel.LatestPostModel) {
        postIds.add(listItem.latestPostItem.postId)
        index += 1
      }
      if (feedScrollLogFlags.containsKey(index) && feedScrollLogFlags[index] == false) {
        feedScrollLogFlags[index] = true
        val idLog = if (index <= 20) LogPayloadBuilder().add("post_id", postIds.takeLast(2)).build() else null
        val payload =
          listOfNotNull<Payload>(
            CommunityProfilePayload(),
            CommunityMainFeedCampaignPayload(
              campaign = mainFeedConfig?.campaign
            ),
            idLog
          )
        listLogger.log("scrolldown", "cm${index}th", payload)
      }
    }
  }

  private fun loadMoreRecommendations() {
    loadRecommendations(true)
  }

  // Stops when there is no next cursor, or when a loading row is already last (a page load is
  // still running). The next page and the job categories are fetched together.
  // setLatestLoading(false) removes the last row, so it must run before the new items are
  // appended. The new posts are added without ad or job-select rows.
  private fun loadMoreLatestPosts() {
    if (latestPostOption.endCursor == null) return
    if (latestBodyItems.last() is CommunityLatestUIModel.LatestLoadingModel) return

    setLatestLoading(true)

    Observable.zip(
      latestPostsUseCase.get(getJobCategoryIds(profile), latestPostOption, latestPosts),
      Observable.fromCallable { expertDownloader.loadJobCategories().orEmpty() }.subscribeOn(scheduler.io())
    ) { latestPostList, jobCategories ->
      latestPostList to jobCategories
    }.observeOn(scheduler.ui())
      .subscribe(
        { (latestPostList, jobCategories) ->
          setLatestLoading(false)
          latestBodyItems.addAll(createLatestItems(communities, latestPostList, jobCategories))
          submitLatestItems()
        },
        {
          setLatestLoading(false)
          fail(it)
        }
      )
      .add(listSubscription)
  }

  // A blank title hides the notice entirely. The badge is set only when non-blank, and tapping the
  // notice without an action does nothing.
  private fun initTopNotice(
    noticeTitle: String?,
    badgeText: String?,
    action: String?
  ) {
    if (noticeTitle.isNullOrBlank()) {
      view.setTopNoticeVisibility(false)
    } else {
      view.setTopNoticeVisibility(true)
      if (badgeText != null && badgeText.isNotNullNorBlank()) view.setTopNoticeBadgeText(badgeText)
      view.setTopNoticeText(noticeTitle) { action?.let { view.goToDeepLink(it) } }
    }
  }

  // Ids not in the cached community list are ignored. An active (joined) community asks to confirm
  // leaving, with its name shortened to 15 characters by ellipsis; any other community starts the
  // join flow.
  private fun onClickCommunityJoinButton(
    communityNameItem: CommunityNameItem,
    isFromInsight: Boolean
  ) {
    val community = communities.firstOrNull { it.id == communityNameItem.communityId } ?: return

    if (community.isActive) {
      val title = community.name.ellipsis(15)
      val confirmMessage = String.format(
        resourceManager.getString(R.string.community_member_leave_dialog_title),
        title
      )
      view.showLeaveConfirmDialog(confirmMessage, community) {
        leaveCommunity(it)

        val payload = listOf<BaseCommunityPayload>(
          CommunityPayload(
            communityId = it.id
          ),
          CommunityProfilePayload()
        )
        if (isFromInsight) {
          insightLogger.log("leave", "complete", payload)
        } else {
          jobSubjectLogger.log("leave", "complete", payload)
        }
      }
    } else {
      requestJoinCommunity(community, isFromInsight)
    }
  }

  // Gives the membership label for name-click logs, judged from the cached list at click time. For
  // example, an id not in the cache gives "applyUnKnown".
  private fun getApplyEventType(communityId: Long): String {
    val community = communities.firstOrNull { it.id == communityId }
    return if (community == null) {
      "applyUnKnown"
    } else {
      if (community.isActive) "applyYes" else "applyNo"
    }
  }

  // With no profile, registration opens and joining completes through its callback. With a profile
  // but no job categories, the profile update opens instead. Only a complete profile joins
  // directly. Both redirect paths log "afterprofile" with the community the callback returns.
  private fun requestJoinCommunity(
    community: Community,
    isFromInsight: Boolean
  ) {
    val profile = profile
    if (profile == null) {
      val message = String.format(
        resourceManager.getString(R.string.community_join_complete),
        community.name
      )
      view.goToCommunityProfileRegisterActivity(community, message) {
        onCommunityUpdated(it)
        openApplyLogger.log(
          "complete",
          "afterprofile",
          listOf<BaseCommunityPayload>(
            CommunityPayload(
              communityId = it.id
            ),
            CommunityLocationPayload(
              location = if (isFromInsight) CommunityLocation.INSIGHT else CommunityLocation.JOB_SUBJECT
            )
          )
        )
      }
      return
    }

    val categoryIds = getJobCategoryIds(profile)
    if (categoryIds.isEmpty()) {
      val message = String.format(
        resourceManager.getString(R.string.community_join_complete),
        community.name
      )
      view.goToCommunityProfileUpdateActivity(profile, community, message) {
        onCommunityUpdated(it)
        openApplyLogger.log(
          "complete",
          "afterprofile",
          listOf<BaseCommunityPayload>(
            CommunityPayload(
              communityId = it.id
            ),
            CommunityLocationPayload(
              location = if (isFromInsight) CommunityLocation.INSIGHT else CommunityLocation.JOB_SUBJECT
            )
          )
        )
      }
    } else {
      joinCommunity(community, isFromInsight)
    }
  }

  // After joining, the community is fetched again so its membership and counts reflect the join. A
  // null re-fetch stops after onView, with no toast, list update or log. Errors go to fail.
  private fun joinCommunity(
    community: Community,
    isFromInsight: Boolean
  ) {
    view.offView()

    Observable.fromCallable { memberInteractor.join(community) }
      .map { communityInteractor.get(community.id) }
      .toNetworkObservable(scheduler)
      .subscribe(
        { joinedCommunity ->
          view.onView()
          joinedCommunity ?: return@subscribe
          view.showToast(
            String.format(resourceManager.getString(R.string.community_join_complete), community.name)
          )
          onCommunityUpdated(joinedCommunity)
          openApplyLogger.log(
            "complete",
            "justcomplete",
            listOf<BaseCommunityPayload>(
              CommunityPayload(
                communityId = joinedCommunity.id
              ),
              CommunityLocationPayload(
                location = if (isFromInsight) CommunityLocation.INSIGHT else CommunityLocation.JOB_SUBJECT
              )
            )
          )
        },
        {
          fail(it)
        }
      )
      .add(subscription)
  }

  // The caller's own membership is looked up first, because leave needs it together with the
  // community. The community is then re-fetched, and that result, which may be null, goes to
  // onCommunityUpdated.
  private fun leaveCommunity(community: Community) {
    view.offView()

    Observable.fromCallable { memberInteractor.me(community) }
      .map { memberInteractor.leave(it, community) }
      .map { communityInteractor.get(community.id) }
      .toNetworkObservable(scheduler)
      .subscribe(
        { updatedCommunity ->
          view.onView()
          onCommunityUpdated(updatedCommunity)
        },
        { fail(it) }
      )
      .add(subscription)
  }

  // Only the my-community and insight tabs are rebuilt. The updated entry is swapped into the
  // cache, and because the cache is then non-empty, loadCommunities rebuilds from it without
  // another list request.
  private fun onCommunityUpdated(community: Community?) {
    community ?: return

    when (listType) {
      ListType.COMMUNITIES -> {
        replaceCommunity(community)
        loadCommunities { communities ->
          loadCommunityList(communities)
          hideLoading()
        }
      }
      ListType.INSIGHT -> {
        replaceCommunity(community)
        loadCommunities { communities ->
          loadInsightList(communities)
          hideLoading()
        }
      }
      else -> {
      }
    }
  }

  // Works on a copy and assigns it back, so lists already handed elsewhere keep their contents. An
  // id not in the list leaves the cache unchanged.
  private fun replaceCommunity(community: Community) {
    val newValue = communities.toMutableList()
    val oldValue = newValue.firstOrNull { it.id == community.id } ?: return
    val index = newValue.indexOf(oldValue)
    newValue[index] = community
    communities = newValue
  }

  // Re-selecting the current tab does nothing. Entering the recommendation tab also stores the
  // induce-banner key, which hides that banner on later feed loads.
  private fun selectTab(position: Int) {
    if (listType == tabItems[position].listType) return
    listType = tabItems[position].listType

    updateCreatePostButton(listType)
    loadList(listType)

    if (listType == ListType.RECOMMENDATION) {
      AppPreferences.put("COMMUNITY_MAIN_RECOMMENDATION_INDUCE_BANNER_KEY", recommendationInduceBannerConfig?.key)
    }

    // The tab event label is the lowercase enum name, for example "insight" for ListType.INSIGHT.
    val eventType = listType.name.lowercase()
    listLogger.log("tab", eventType, listOf<Payload>(CommunityProfilePayload(), getRecommendationTestPayload()))
  }

  // Attaches the recommendation A/B arm to a log: "hide" when recommendations are hidden,
  // "exposure" otherwise.
  private fun getRecommendationTestPayload() =
    LogPayloadBuilder().add("community_hide_recommendation_posts_test", if (isHideRecommendationPosts) "hide" else "exposure").build()

  private fun updateCreatePostButton(type: ListType) {
    when (type) {
      ListType.NEWSFEED -> view.setBtnCreatePostVisibility(true)
      ListType.RECOMMENDATION,
      ListType.COMMUNITIES,
      ListType.INSIGHT -> view.setBtnCreatePostVisibility(false)
      else -> {
      }
    }
  }

  // Clearing listSubscription first cancels any in-flight load for the tab being left. Each tab
  // shows its loading row before loading, except the feed, whose loadLatestPosts calls showLoading
  // itself.
  private fun loadList(type: ListType) {
    listSubscription.clear()
    when (type) {
      ListType.NEWSFEED -> loadLatestPosts(null) {
        hideLoading()

        // Logs the first two best post ids and the first two feed post ids once per presenter,
        // after the first feed load finishes.
        if (!isExposurePostLogged) {
          isExposurePostLogged = true
          logExposurePost(
            bestItems.filterIsInstance<CommunityBestUIModel.BestPreviewModel>().take(2).map { it.communityBestPreviewItem.postId },
            latestBodyItems.filterIsInstance<CommunityLatestUIModel.LatestPostModel>().take(2).map { it.latestPostItem.postId }
          )
        }
      }
      ListType.RECOMMENDATION -> {
        showLoading(type)
        loadRecommendations()
      }
      ListType.COMMUNITIES -> {
        showLoading(type)

        loadCommunities { communities ->
          loadCommunityList(communities)
          hideLoading()
        }
      }
      ListType.INSIGHT -> {
        showLoading(type)

        loadCommunities { communities ->
          loadInsightList(communities)
          hideLoading()
        }
      }
      else -> {
      }
    }
  }

  private fun hideLoading() {
    view.setPostLoadingVisibility(false)
    view.setBoxCommunityLoad(false)
  }

  // Resets paging, then waits for communities, the first feed page, job categories and the ad
  // banner together; zip emits only when all four arrive. Any single failure goes to fail, and the
  // loading row stays. A non-null post is pinned to the top of the feed.
  private fun loadLatestPosts(
    post: Post? = null,
    postAction: () -> Unit = {}
  ) {
    showLoading(listType)
    latestPostOption = CursorPageRequest(null, "0", 15)

    val jobCategoryIds = getJobCategoryIds(profile)
    val communitiesObservable = Observable.fromCallable { communityInteractor.list(jobCategoryIds) }
      .subscribeOn(scheduler.io())
    val jobCategoriesObservable = Observable.fromCallable { expertDownloader.loadJobCategories().orEmpty() }
      .subscribeOn(scheduler.io())
    val adBannerObservable = adBannerLinesUseCase.get()
      .toObservable()
      .subscribeOn(scheduler.io())

    Observable.zip(
      communitiesObservable,
      feedPostsUseCase.get(jobCategoryIds, latestPostOption),
      jobCategoriesObservable,
      adBannerObservable
    ) { communities, latestPostList, jobCategories, adBanner ->
      CommunityLatestArgument(communities, latestPostList, jobCategories, adBanner)
    }.observeOn(scheduler.ui())
      .subscribe(
        { argument ->
          onLatestPostsLoaded(argument, post, postAction)
        },
        {
          fail(it)
        }
      )
      .add(listSubscription)
  }

  // Builds the feed in this order: recommendation induce banner, feed notice, then posts. The ad
  // banner goes before post number campaignBannerOrder (default 2), and the job-select prompt goes
  // before post number jobCategoryInduceOrder (default 4), each followed by a divider. The remote
  // config can move both slots.
  private fun onLatestPostsLoaded(
    argument: CommunityLatestArgument,
    post: Post?,
    postAction: () -> Unit
  ) {
    val communities = argument.communities
    val latestPostList = argument.latestPostList
    val jobCategories = argument.jobCategories
    val adBanner = argument.adBanner

    val index = mainFeedConfig?.campaignBannerOrder ?: 2
    val jobInduceIndex = mainFeedConfig?.jobCategoryInduceOrder ?: 4

    this.communities = communities
    // Clearing here also removes the loading row that showLoading added.
    latestBodyItems.clear()
    // The induce banner shows only when a key was stored before and it differs from the configured
    // key. A missing config key, or no stored key, means no banner.
    val key = AppPreferences.getString("COMMUNITY_MAIN_RECOMMENDATION_INDUCE_BANNER_KEY")
    val isRecommendationInduceShow =
      recommendationInduceBannerConfig?.key != null && key != null && recommendationInduceBannerConfig?.key != key
    if (!isHideRecommendationPosts && isRecommendationInduceShow) {
      val tabName = recommendationConfig?.tabName ?: resourceManager.getString(R.string.community_recommendation)
      val description = recommendationInduceBannerConfig?.description
        ?: resourceManager.getString(R.string.community_recommendation_guide_description)
      latestBodyItems.add(
        CommunityLatestUIModel.RecommendationInduceBannerModel(
          CommunityRecommendationInduceBannerItem(tabName, description)
        )
      )
    }
    val feedNotice = noticeConfig?.subTabFeed
    val feedNoticeTitle = feedNotice?.noticeTitle
    if (feedNoticeTitle != null && feedNoticeTitle.isNotNullNorBlank()) {
      latestBodyItems.add(
        CommunityLatestUIModel.NoticeModel(
          NoticeItem(feedNoticeTitle, feedNotice?.action, feedNotice?.badgeText)
        )
      )
    }
    var i = 0
    // Counts posts from zero. With the defaults, the order is post0, post1, ad, divider, post2,
    // post3, prompt, divider, post4. A feed with two or fewer posts never reaches the ad slot, so
    // that case logs no non-exposure either. The prompt appears only when the user has no job
    // categories.
    createLatestItems(communities, latestPostList, jobCategories, post).forEach { latestItem ->
      if (i == index) addAdBanner(adBanner)
      if (isJobCategoryEmpty() && i == jobInduceIndex) {
        latestBodyItems.add(createSelectJobCategoryItem())
        latestBodyItems.add(CommunityLatestUIModel.LatestDividerModel())
      }
      latestBodyItems.add(latestItem)
      i++
    }
    submitLatestItems()

    latestItemCount = latestBodyItems.size

    updateCreatePostButton(listType)

    // Runs after the list is submitted, so callbacks such as the exposure log can read the final
    // items.
    postAction()
  }

  private fun clearBodyItems() {
    latestBodyItems.clear()
    communityItems.clear()
    insightItems.clear()
    recommendationItems.clear()
  }

  // Clears all four body lists, not only the target one, and resubmits all four. The tabs not
  // being loaded show empty lists and the target shows one loading row.
  private fun showLoading(type: ListType) {
    view.onView()
    when (type) {
      ListType.NEWSFEED -> {
        clearBodyItems()
        latestBodyItems.add(CommunityLatestUIModel.LatestLoadingModel())
      }
      ListType.RECOMMENDATION -> {
        clearBodyItems()
        recommendationItems.add(CommunityRecommendationUIModel.RecommendationLoadingModel())
      }
      ListType.COMMUNITIES -> {
        clearBodyItems()
        communityItems.add(CommunityUIModel.CommunityLoadingModel())
      }
      ListType.INSIGHT -> {
        clearBodyItems()
        insightItems.add(CommunityUIModel.CommunityLoadingModel())
      }
      else -> {
      }
    }
    submitLatestItems()
    submitCommunityItems()
    submitInsightItems()
    submitRecommendationItems()
  }

  // A load-more call stops without a cursor or while a loading row is already last. A fresh load
  // resets the cursor and replaces the list with a guide row followed by the posts.
  private fun loadRecommendations(isMore: Boolean = false) {
    if (isMore) {
      if (recommendationOption.endCursor == null) return
      if (recommendationItems.last() is CommunityRecommendationUIModel.RecommendationLoadingModel) return

      setRecommendationLoading(true)
    } else {
      recommendationOption = CursorPageRequest(null, "0", 30)
    }

    val jobCategoryIds = getJobCategoryIds(profile)
    getRecommendationsUseCase.invoke(jobCategoryIds, recommendationOption)
      .toNetworkObservable(scheduler)
      .subscribe(
        { communityList: CommunityListEntity<CommunityRecommendationItem> ->
          if (isMore) {
            setRecommendationLoading(false)
          } else {
            hideLoading()

            recommendationItems.clear()

            val description = recommendationConfig?.guideDescription
              ?: resourceManager.getString(R.string.community_recommendation_guide_description)
            recommendationItems.add(CommunityRecommendationUIModel.GuideModel(CommunityRecommendationGuideItem(description)))
          }

          // After the first page of 30, later pages ask for 15 from the returned cursor. A null
          // next cursor stops loadMore.
          recommendationOption = CursorPageRequest(endCursor = communityList.metaInfo.nextCursor, per = 15)

          val recommendationItemList = communityList.list.map { CommunityRecommendationUIModel.PostModel(it) }
          recommendationItems.addAll(recommendationItemList)

          submitRecommendationItems()
        },
        {
          fail(it)
        }
      )
      .add(listSubscription)
  }

  // Builds the insight tab in this order: optional notice, title, joined insight communities,
  // joined subject communities listed as insight ids in remote config, then the joinable ones in
  // the same two groups. Every row is drawn with the INSIGHT type, so all rows use the insight
  // accent color, and the joined flag is fixed per group instead of read from the community.
  private fun loadInsightList(list: List<Community>) {
    getNewPostCountListUseCase.invoke()
      .toNetworkObservable(scheduler)
      .subscribe(
        { newPostCountList ->
          insightItems.clear()

          val insightNotice = noticeConfig?.subTabInsight
          val insightNoticeTitle = insightNotice?.noticeTitle
          if (insightNoticeTitle != null && insightNoticeTitle.isNotNullNorBlank()) {
            insightItems.add(
              CommunityUIModel.CommunityNoticeModel(
                NoticeItem(insightNoticeTitle, insightNotice?.action, insightNotice?.badgeText)
              )
            )
          }

          val titleItem = CategoryTitleItem(
            CommunityListTitle.LeftArgument.IconTitle(
              R.drawable.icon_insight,
              R.string.word_insight
            ),
            CommunityListTitle.RightArgument.None
          )
          insightItems.add(CommunityUIModel.CategoryTitleModel(titleItem))

          // New-post counts are matched by community id. A community with no count entry gets a
          // null badge and shows an arrow icon instead of a badge.
          list.filter { it.isActive && it.type == CommunityType.INSIGHT }
            .forEach { community ->
              val count = newPostCountList.firstOrNull { it.communityId == community.id }
              val nameItem = createCommunityNameItem(
                community.id,
                community.name,
                CommunityType.INSIGHT,
                true,
                community.memberCount,
                count?.newPostCount
              )
              insightItems.add(CommunityUIModel.NameModel(nameItem))
            }

          list.filter {
            InsightChecker().isInsight(remoteConfigInsightCommunityIds, it.id) && it.isActive &&
              it.type == CommunityType.SUBJECT
          }
            .forEach { community ->
              val count = newPostCountList.firstOrNull { it.communityId == community.id }
              val nameItem = createCommunityNameItem(
                community.id,
                community.name,
                CommunityType.INSIGHT,
                true,
                community.memberCount,
                count?.newPostCount
              )

              insightItems.add(CommunityUIModel.NameModel(nameItem))
            }

          list.filter { it.isJoinable && it.type == CommunityType.INSIGHT }
            .forEach { community ->
              val count = newPostCountList.firstOrNull { it.communityId == community.id }
              val nameItem = createCommunityNameItem(
                community.id,
                community.name,
                CommunityType.INSIGHT,
                false,
                community.memberCount,
                count?.newPostCount
              )

              insightItems.add(CommunityUIModel.NameModel(nameItem))
            }

          list.filter {
            InsightChecker().isInsight(remoteConfigInsightCommunityIds, it.id) && it.isJoinable &&
              it.type == CommunityType.SUBJECT
          }
            .forEach { community ->
              val count = newPostCountList.firstOrNull { it.communityId == community.id }
              val nameItem = createCommunityNameItem(
                community.id,
                community.name,
                CommunityType.INSIGHT,
                false,
                community.memberCount,
                count?.newPostCount
              )

              insightItems.add(CommunityUIModel.NameModel(nameItem))
            }

          submitInsightItems()
        },
        {
          fail(it)
        }
      )
      .add(listSubscription)
  }

  // Builds two sections. Job communities come first; without job categories this section shows a
  // select prompt instead and logs its exposure each time it is built. Opened subject communities
  // follow, excluding ids that remote config treats as insight. In each section joined communities
  // come before joinable ones, and a trailing space row ends the list.
  private fun loadCommunityList(list: List<Community>) {
    getNewPostCountListUseCase.invoke()
      .toNetworkObservable(scheduler)
      .subscribe(
        { newPostCountList ->
          communityItems.clear()

          val communityNotice = noticeConfig?.subTabCommunity
          val communityNoticeTitle = communityNotice?.noticeTitle
          if (communityNoticeTitle != null && communityNoticeTitle.isNotNullNorBlank()) {
            communityItems.add(
              CommunityUIModel.CommunityNoticeModel(
                NoticeItem(communityNoticeTitle, communityNotice?.action, communityNotice?.badgeText)
              )
            )
          }

          val jobCommunity = CategoryTitleItem(
            CommunityListTitle.LeftArgument.IconTitle(
              R.drawable.icon_job,
              R.string.word_job_community
            ),
            CommunityListTitle.RightArgument.None
          )
          communityItems.add(CommunityUIModel.CategoryTitleModel(jobCommunity))

          if (getJobCategoryIds(profile).isEmpty()) {
            val argument = getSelectJobArgument()
            val selectJobItem = SelectJobCategoryItem(argument.title, argument.subTitle, argument.buttonText)
            communityItems.add(CommunityUIModel.CommunitySelectJobCategoryModel(selectJobItem))
            jobSubjectLogger.log("jobselect", "exposure", listOf(CommunityProfilePayload()))
          } else {
            list.filter { it.type == CommunityType.JOB && it.status == CommunityStatus.OPENED && it.isActive }
              .forEach { community ->
                val count = newPostCountList.firstOrNull { it.communityId == community.id }
                val nameItem = createCommunityNameItem(
                  community.id,
                  community.name,
                  community.type,
                  community.isActive,
                  community.memberCount,
                  count?.newPostCount
                )

                communityItems.add(CommunityUIModel.NameModel(nameItem))
              }

            list.filter { it.type == CommunityType.JOB && it.status == CommunityStatus.OPENED && it.isJoinable }
              .forEach { community ->
                val count = newPostCountList.firstOrNull { it.communityId == community.id }
                val nameItem = createCommunityNameItem(
                  community.id,
                  community.name,
                  community.type,
                  community.isActive,
                  community.memberCount,
                  count?.newPostCount
                )

                communityItems.add(CommunityUIModel.NameModel(nameItem))
              }
          }

          val subjectCommunity = CategoryTitleItem(
            CommunityListTitle.LeftArgument.IconTitle(
              R.drawable.icon_subject,
              R.string.word_interest_community
            ),
            CommunityListTitle.RightArgument.None
          )
          communityItems.add(CommunityUIModel.CategoryTitleModel(subjectCommunity))

          list.filter {
            it.type == CommunityType.SUBJECT && it.status == CommunityStatus.OPENED &&
              !InsightChecker().isInsight(remoteConfigInsightCommunityIds, it.id) && it.isActive
          }
            .forEach { community ->
              val count = newPostCountList.firstOrNull { it.communityId == community.id }
              val nameItem = createCommunityNameItem(
                community.id,
                community.name,
                community.type,
                community.isActive,
                community.memberCount,
                count?.newPostCount
              )

              communityItems.add(CommunityUIModel.NameModel(nameItem))
            }

          list.filter {
            it.type == CommunityType.SUBJECT && it.status == CommunityStatus.OPENED &&
              !InsightChecker().isInsight(remoteConfigInsightCommunityIds, it.id) && it.isJoinable
          }
            .forEach { community ->
              val count = newPostCountList.firstOrNull { it.communityId == community.id }
              val nameItem = createCommunityNameItem(
                community.id,
                community.name,
                community.type,
                community.isActive,
                community.memberCount,
                count?.newPostCount
              )

              communityItems.add(CommunityUIModel.NameModel(nameItem))
            }

          communityItems.add(CommunityUIModel.SpaceModel())

          submitCommunityItems()
        },
        {
          fail(it)
        }
      )
      .add(listSubscription)
  }

  // An unjoined community gets a plain title, a member-count body and a join button. A joined
  // community gets a body made of a colored "joined" word followed by a grey " · " and the member
  // count, plus an arrow on the right. The new-post count becomes a badge when known.
  private fun createCommunityNameItem(
    communityId: Long,
    communityName: String,
    communityType: CommunityType,
    isJoined: Boolean,
    memberCount: Int,
    newPost: Int?
  ): CommunityNameItem {
    val memberCountText = String.format(
      resourceManager.getString(R.string.community_preview_info_member_count),
      memberCount
    )
    var leftArgument: LeftArgument = LeftArgument.Default(
      title = communityName,
      body = SpannableStringBuilder(memberCountText)
    )
    var rightArgument: RightArgument = RightArgument.Button(
      text = R.string.word_join_community,
      background = R.drawable.bg_rect_fill_contents200_radius_6
    )

    if (isJoined) {
      // The when has no else branch, so it covers every CommunityType value. Each type gets its
      // own accent color for the "joined" word.
      val colorId = when (communityType) {
        CommunityType.JOB -> R.color.community_accent100
        CommunityType.SUBJECT -> R.color.community_accent300
        CommunityType.INSIGHT -> R.color.community_accent200
      }

      val community = SpannableStringBuilder().apply {
        var span: Any = ForegroundColorSpan(resourceManager.getColor(colorId))
        var start = length
        append(resourceManager.getString(R.string.word_joined))
        // The span covers exactly the text appended since start. SPAN_INCLUSIVE_EXCLUSIVE extends
        // it to text inserted at its start but not at its end.
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        span = ForegroundColorSpan(resourceManager.getColor(R.color.contents200))
        start = length
        append(" · ")
        append(memberCountText)
        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }

      leftArgument = if (newPost != null) {
        LeftArgument.BadgeIcon(badge = newPost, title = communityName, body = community, icon = null)
      } else {
        LeftArgument.Icon(title = communityName, body = community)
      }

      rightArgument = RightArgument.Icon(icon = R.drawable.icon_arrow_right_s)
    }

    return CommunityNameItem(communityId, communityType, leftArgument, rightArgument)
  }

  // A user whose job categories give an empty community list gets a single "all" tab. Everyone
  // else gets feed, then recommendation unless hidden, then my communities. An insight tab is
  // added when any INSIGHT community exists or remote config lists insight ids. When the current
  // type matches no tab, no tab is active.
  private fun addTabItems(
    profile: ExpertProfile?,
    list: List<Community>,
    type: ListType
  ) {
    if (getJobCategoryIds(profile).isNotEmpty() && list.isEmpty()) {
      tabItems.add(CommunityTabItem(resourceManager.getString(R.string.word_all), ListType.NEWSFEED, ListType.NEWSFEED == type))
    } else {
      tabItems.add(
        CommunityTabItem(
          resourceManager.getString(R.string.community_new_feed),
          ListType.NEWSFEED,
          ListType.NEWSFEED == type
        )
      )
      if (!isHideRecommendationPosts) {
        val tabName = recommendationConfig?.tabName ?: resourceManager.getString(R.string.community_recommendation)
        tabItems.add(
          CommunityTabItem(
            tabName,
            ListType.RECOMMENDATION,
            ListType.RECOMMENDATION == type
          )
        )
      }
      tabItems.add(
        CommunityTabItem(
          resourceManager.getString(R.string.word_my_community),
          ListType.COMMUNITIES,
          ListType.COMMUNITIES == type
        )
      )
    }
    if (list.firstOrNull { it.type == CommunityType.INSIGHT } != null || remoteConfigInsightCommunityIds.isNotEmpty()) {
      tabItems.add(CommunityTabItem(resourceManager.getString(R.string.word_insight), ListType.INSIGHT, ListType.INSIGHT == type))
    }
  }

  // Reloads only the banner slot that is already in the feed, replacing it at the same index. A
  // null banner, or a feed with no banner slot, logs non-exposure instead. Errors are only
  // printed.
  private fun refreshAdBanner() {
    val adItem = latestBodyItems.firstOrNull { it is CommunityLatestUIModel.AdBannerModel }
    if (adItem != null) {
      if (adItem is CommunityLatestUIModel.AdBannerModel) {
        val index = latestBodyItems.indexOf(adItem)
        adBannerLinesUseCase.get()
          .subscribe(
            { adBanner ->
              if (adBanner == null) {
                logAdNotExposure(AdBannerSpace.COMMUNITY_MAIN.rawText)
              } else {
                latestBodyItems[index] = CommunityLatestUIModel.AdBannerModel(adBanner, AdBannerSpace.COMMUNITY_MAIN.rawText)
                submitLatestItems()
              }
            },
            {
              it.printStackTrace()
            }
          )
          .add(subscription)
      }
    } else {
      logAdNotExposure(AdBannerSpace.COMMUNITY_MAIN.rawText)
    }
  }

  // Takes the name from the profile, then from StackService's master, then the generic member
  // word. A name longer than four characters, for example one with six letters, is replaced by the
  // member word. The "{name}" placeholder is then filled in the title, subtitle and button text.
  private fun getSelectJobArgument(): CommunitySelectJobArgument {
    var name =
      profile?.name ?: StackService.getMaster()?.name ?: resourceManager.getString(R.string.word_member)
    if (name.length > 4) name = resourceManager.getString(R.string.word_member)

    val title = (selectJobCategoryViewConfig?.title ?: resourceManager.getString(R.string.community_select_job_title))
      .replace("{name}", name)
    val subTitle = (selectJobCategoryViewConfig?.subtitle ?: resourceManager.getString(R.string.community_select_job_subtitle))
      .replace("{name}", name)
    val buttonText = (selectJobCategoryViewConfig?.buttonText ?: resourceManager.getString(R.string.community_select_job_cta))
      .replace("{name}", name)

    return CommunitySelectJobArgument(title, subTitle, buttonText)
  }

  // Logs the click with the caller's logger and payloads, then opens job selection with request
  // code 8001, which onActivityResult handles.
  private fun goToSelectJobCategory(
    logger: CommunityLogger,
    position: CommunityFeedPosition,
    log: List<Payload>
  ) {
    logger.log("jobselect", "click", log)
    view.showSearchJobCategoryActivity(profile, position, 8001, "null", CampaignPayload(selectJobCategoryViewConfig?.campaign))
  }

  // Needs the cached communities because the search screen receives them. Before the first load it
  // does nothing and logs nothing.
  private fun goToSearch() {
    if (communities.isEmpty()) return

    val log = listOf(CommunityProfilePayload())
    listLogger.log("search", payloads = log)
    view.goToCommunitySearchActivity(communities)
  }

  private fun goToMyPage() {
    if (communities.isEmpty()) return

    listLogger.log("setting", payloads = emptyList())
    view.showMyPage(communities, 8010)
  }

  private fun isJobCategoryEmpty(): Boolean {
    return getJobCategoryIds(profile).isEmpty()
  }

  private fun formatCount(count: Int): String {
    return String.format(resourceManager.getString(R.string.community_preview_view_count), count)
  }

  // Reuses the cache when it is non-empty. Otherwise it fetches the list and caches it. A failure
  // still calls the action with an empty list, so the tab finishes loading with empty sections
  // instead of an error.
  private fun loadCommunities(action: (List<Community>) -> Unit) {
    if (communities.isNotEmpty()) {
      action(communities)
      return
    }

    val jobCategoryIds = getJobCategoryIds(profile)
    Observable.fromCallable { communityInteractor.list(jobCategoryIds) }
      .toNetworkObservable(scheduler)
      .subscribe(
        {
          communities = it
          action(it)
        },
        { action(emptyList()) }
      )
      .add(listSubscription)
  }

  // Rebuilds the toolbar menu, resets feed paging, and loads communities and best previews
  // together. On success it rebuilds tabs and the best strip, then loads the current tab's body
  // and runs postAction. It uses the base subscription, so switching tabs does not cancel it.
  private fun loadMain(postAction: () -> Unit = {}) {
    view.clearMenu()
    view.appendSearchMenu()
    view.appendMyPageMenu()
    view.appendNotificationMenu()
    view.appendMoreMenu {
      listLogger.log("navClick", "more", emptyList())
      view.goToMoreActivity()
    }
    latestPostOption = CursorPageRequest(null, "0", 15)

    val jobCategoryIds = getJobCategoryIds(profile)
    Observable.zip(
      Observable.fromCallable { communityInteractor.list(jobCategoryIds) }.subscribeOn(scheduler.io()),
      bestPreviewUseCase.list(jobCategoryIds).subscribeOn(scheduler.io())
    ) { communities, communityBestPreviews ->
      CommunityBestArgument(communities, communityBestPreviews)
    }.observeOn(scheduler.ui())
      .subscribe(
        { (communities, communityBestPreviews) ->
          this.communities = communities
          // Tabs and best items are rebuilt from scratch, so repeated loads never stack
          // duplicates.
          clearItems(bestItems, tabItems)
          addTabItems(profile, communities, listType)
          submitTabItems()
          view.setTabLoadingVisibility(false)
          addBestItems(bestItems, communities, communityBestPreviews)
          submitBestItems()
          view.setBestLoadingVisibility(false)
          latestItemCount = latestBodyItems.size
          updateCreatePostButton(listType)
          loadList(listType)
          postAction()
        },
        {
          fail(it)
        }
      )
      .add(subscription)
  }

  private fun clearItems(
    bestItems: ArrayList<CommunityBestUIModel>,
    tabItems: ArrayList<CommunityTabItem>
  ) {
    bestItems.clear()
    tabItems.clear()
  }

  // A null banner means no ad for this slot: only a non-exposure event is logged and no divider is
  // added.
  private fun addAdBanner(adBanner: AdBanner?) {
    if (adBanner == null) {
      logAdNotExposure(AdBannerSpace.COMMUNITY_MAIN.rawText)
      return
    }
    latestBodyItems.add(CommunityLatestUIModel.AdBannerModel(adBanner, AdBannerSpace.COMMUNITY_MAIN.rawText))
    latestBodyItems.add(CommunityLatestUIModel.LatestDividerModel())
  }

  private fun createSelectJobCategoryItem(): CommunityLatestUIModel.SelectJobCategoryModel {
    val argument = getSelectJobArgument()
    return CommunityLatestUIModel.SelectJobCategoryModel(
      SelectJobCategoryItem(argument.title, argument.subTitle, argument.buttonText)
    )
  }

  // Maps feed posts to rows, dropping posts whose community is not in the given list. A pinned
  // post goes first, and rows are then deduplicated by post id, keeping the first occurrence. This
  // function also saves the page snapshot and the next cursor, so every feed load and page passes
  // through it.
  private fun createLatestItems(
    communities: List<Community>,
    latestPostList: LatestPostList,
    jobCategories: List<JobCategory>,
    post: Post? = null
  ): List<CommunityLatestUIModel> {
    val latestPostItems = ArrayList<LatestPostItem>()

    val helper = CommunityDateFormatter()

    if (post != null) {
      val community = communities.firstOrNull { it.id == post.communityId }
      community?.isActive
      community?.let {
        // A post counts as insight when its community has the INSIGHT type or remote config lists
        // its id. That one flag fills both insight arguments of the mapper.
        val isInsight: Boolean = community.type == CommunityType.INSIGHT ||
          InsightChecker().isInsight(remoteConfigInsightCommunityIds, post.communityId)

        val postItem = LatestPostItemMapper().get(
          community.id,
          community.name,
          community.type,
          post,
          jobCategories,
          helper,
          resourceManager,
          isInsight,
          isInsight,
          post.member.labels.firstOrNull()
        )
        latestPostItems.add(postItem)
      }
    }

    latestPosts = latestPostList.latestPosts.take(15)

    val itemList = latestPostList.latestPosts.map { latestPost ->
      val community = communities.firstOrNull {
        it.id == latestPost.communityId
      } ?: return@map null

      val isInsight: Boolean = community.type == CommunityType.INSIGHT ||
        InsightChecker().isInsight(remoteConfigInsightCommunityIds, latestPost.communityId)

      LatestPostItemMapper().get(
        community.id,
        community.name,
        community.type,
        latestPost,
        jobCategories,
        helper,
        resourceManager,
        isInsight,
        isInsight,
        latestPost.member.labels.firstOrNull()
      )
    }.filterNotNull()
    latestPostItems.addAll(itemList)

    latestPostOption = CursorPageRequest(endCursor = latestPostList.metaInfo.nextCursor, per = 15)

    // HashSet.add returns false for an id already seen, so the filter keeps only first
    // occurrences. For example, a new post with id 42 pinned on top and also present in the page
    // stays once, at the top.
    val ids =
      HashSet<Long>()
    return latestPostItems.filter { item ->
      ids.add(item.postId)
    }.map { item ->
      CommunityLatestUIModel.LatestPostModel(item)
    }
  }

  // Skips previews whose community is missing from the list. The title row carries every remaining
  // item and whether there are more than two, for the see-all action. Only the first two are shown
  // inline, with their titles flattened to one line.
  private fun addBestItems(
    bestItems: ArrayList<CommunityBestUIModel>,
    list: List<Community>,
    bestPreviews: List<CommunityBestPreview>?
  ) {
    if (bestPreviews.isNullOrEmpty()) return

    val items = bestPreviews.mapNotNull { bestPreview ->
      val community = list.firstOrNull { it.id == bestPreview.communityId } ?: return@mapNotNull null
      CommunityBestPreviewItem(
        community,
        bestPreview,
        formatCount(bestPreview.post.viewCount),
        formatCount(bestPreview.post.commentCount),
        formatCount(bestPreview.post.reaction.count.totalCount)
      )
    }

    bestItems.add(CommunityBestUIModel.BestPreviewGroupTitleModel(items.size > 2, items))
    items.take(2)
      .forEachIndexed { index, item ->
        val text = item.title.trim().replace("\n", " ")
        item.title = text
        item.previewIndex = index
        // isShowLine(2, size, index) draws a separator below every shown preview but the last. For
        // example, with three items only index 0 gets a line, and with one item none does.
        item.showLine = isShowLine(2, items.size, index)
        bestItems.add(CommunityBestUIModel.BestPreviewModel(item))
      }
    bestItems.add(CommunityBestUIModel.SpaceModel())
  }

  // Falls back to the cached job categories when the profile has none
  private fun getJobCategoryIds(profile: ExpertProfile?): List<Long> =
    profile?.jobCategories?.takeIf { it.isNotEmpty() }
      ?: getCachedUserJobCategoriesInteractor.getCachedJobCategoryIds()

  internal fun sendCommunityListEvent() {
    EventTracker.sendEvent("community_list")
  }

  // Ending a load removes whatever row is last, so callers must stop loading while the loading row
  // is still at the end.
  private fun setLatestLoading(isProgress: Boolean) {
    if (isProgress) {
      latestBodyItems.add(CommunityLatestUIModel.LatestLoadingModel())
    } else {
      if (latestBodyItems.isNotEmpty()) {
        latestBodyItems.remove(latestBodyItems.last())
      }
    }
    submitLatestItems()
  }

  private fun setRecommendationLoading(isProgress: Boolean) {
    if (isProgress) {
      recommendationItems.add(CommunityRecommendationUIModel.RecommendationLoadingModel())
    } else {
      if (recommendationItems.isNotEmpty()) {
        recommendationItems.remove(recommendationItems.last())
      }
    }
    submitRecommendationItems()
  }

  // Each submit sends a new list copy, so later in-place edits to the working list do not change
  // what the view already holds.
  private fun submitLatestItems() {
    val newValue = latestBodyItems.toMutableList()
    view.submitLatestList(newValue)
  }

  private fun submitRecommendationItems() {
    val newValue = recommendationItems.toMutableList()
    view.submitRecommendationList(newValue)
  }

  private fun submitInsightItems() {
    val newValue = insightItems.toMutableList()
    view.submitInsightList(newValue)
  }

  private fun submitCommunityItems() {
    val newValue = communityItems.toMutableList()
    view.submitCommunityList(newValue)
  }

  private fun submitBestItems() {
    val newValue = bestItems.toMutableList()
    view.submitBestList(newValue)
  }

  // Sends tab titles and the index of the first active tab, or -1 when none is active.
  private fun submitTabItems() {
    view.submitTabList(
      tabItems.map { it.title }.toMutableList(),
      tabItems.indexOfFirst { it.active }
    )
  }

  private fun unsubscribeTrackingBus() {
    if (!isTrackingBusInitialized) return
    trackingBus?.unsubscribe()
    isTrackingBusInitialized = false
  }

  // True when the items up to the first ad banner fit in the visible list height
  private fun canPostViewEvent(): Boolean {
    // Adds row heights from the top, stopping after the first ad banner, or after the last row
    // when there is none. For example, rows of 100 and 200 then an ad of 150 give 450, which fits
    // a list height of 500 when the offsets sum to zero.
    var size = 0
    if (latestBodyItems.size > 0) {
      var index = 0
      do {
        val cnt = index++
        val listItem = latestBodyItems[cnt]
        size += view.getLatestItemHeight(cnt)
        if (listItem is CommunityLatestUIModel.AdBannerModel) break
      } while (index < latestBodyItems.size)
    }

    return listHeight >= size + (toolbarOffset + appBarOffset)
  }

  // Runs only on the news feed. It walks the fully visible range and sends one exposure for a
  // visible banner matching the bound id, then disarms it. The loop returns after the last
  // position. A negative first position is treated as an empty row.
  internal fun onTrackViewResponse(visibleState: VisibleState) {
    if (listType != ListType.NEWSFEED) return

    var firstPosition = visibleState.firstCompletelyVisiblePosition
    val lastPosition = visibleState.lastCompletelyVisiblePosition

    while (firstPosition <= lastPosition) {
      val listItem = if (firstPosition < 0) null else latestBodyItems[firstPosition]
      val adItem = listItem as? CommunityLatestUIModel.AdBannerModel
      if (adItem != null && boundAdBannerId == adItem.adBanner.id) {
        boundAdBannerId = -1
        sendAdBannerExposureEvent.send(adItem.adBanner.id, AdBannerSpace.COMMUNITY_MAIN.rawText)
          .doOnNext {
            if (adItem.adBanner.effect == AdBannerEffectType.TOOLTIP) {
              TooltipLogger().log("exposure", adItem.adBanner, AdBannerSpace.COMMUNITY_MAIN.rawText)
            }
          }
          .subscribe(
            { },
            { it.printStackTrace() }
          )
          .add(subscription)
      }
      if (firstPosition == lastPosition) return
      firstPosition += 1
    }
  }

  internal fun doOnError(e: Throwable) {
    e.printStackTrace()
  }

  // Both id lists may hold fewer than two ids, or none, when the lists are short.
  private fun logExposurePost(
    bestPostIds: List<Long>,
    postIds: List<Long>
  ) {
    val log = listOf(
      LogPayloadBuilder()
        .add("best_post_id", bestPostIds)
        .add("post_id", postIds)
        .build()
    )

    listLogger.log("exposurePost", payloads = log)
  }

  internal fun logEntry() {
    val log = listOf<Payload>(
      CommunityProfilePayload(),
      CommunityMainFeedCampaignPayload(
        campaign = mainFeedConfig?.campaign
      ),
      getRecommendationTestPayload()
    )

    listLogger.log("entry", payloads = log)
  }

  private fun logJobSelectExposure(position: CommunityFeedPosition) {
    val log = listOf<Payload>(
      CommunityProfilePayload(),
      CommunityFeedPositionPayload(
        position = position
      ),
      CampaignPayload(
        campaign = selectJobCategoryViewConfig?.campaign
      ),
      CommunityMainFeedCampaignPayload(
        campaign = mainFeedConfig?.campaign
      )
    )

    listLogger.log("jobselect", "exposure", log)
  }

  // Rebuilds the matching best preview from the updated post, keeping its community, preview id
  // and display index, so counts stay current after returning from the detail screen.
  private fun updateBestPost(post: Post) {
    val bestPreview = bestItems.firstOrNull {
      it is CommunityBestUIModel.BestPreviewModel && it.communityBestPreviewItem.postId == post.id
    } ?: return
    val index = bestItems.indexOf(bestPreview)
    if (bestPreview is CommunityBestUIModel.BestPreviewModel) {
      val updatedPreview = CommunityBestPreview(
        bestPreview.communityBestPreviewItem.communityBestPreviewId,
        bestPreview.communityBestPreviewItem.communityId,
        post
      )
      bestItems[index] = CommunityBestUIModel.BestPreviewModel(
        CommunityBestPreviewItem(
          bestPreview.communityBestPreviewItem.community,
          updatedPreview,
          formatCount(updatedPreview.post.viewCount),
          formatCount(updatedPreview.post.commentCount),
          formatCount(updatedPreview.post.reaction.count.totalCount)
        ).apply {
          previewIndex = bestPreview.communityBestPreviewItem.previewIndex
        }
      )
      submitBestItems()
    }
  }

  // Patches the matching feed row through LatestPostItemMapper.update. Posts not currently in the
  // feed are ignored.
  private fun updateLatestPost(post: Post) {
    val latestPostItem = latestBodyItems.firstOrNull {
      it is CommunityLatestUIModel.LatestPostModel && it.latestPostItem.postId == post.id
    } ?: return
    val index = latestBodyItems.indexOf(latestPostItem)
    if (latestPostItem is CommunityLatestUIModel.LatestPostModel) {
      latestBodyItems[index] = CommunityLatestUIModel.LatestPostModel(
        LatestPostItemMapper().update(latestPostItem.latestPostItem, post, resourceManager)
      )
      submitLatestItems()
    }
  }

  // Copies only the title, board name and the three counters into the existing recommendation
  // item, leaving its other fields as they were.
  private fun updateRecommendationPost(post: Post) {
    val recommendationItem = recommendationItems.firstOrNull {
      it is CommunityRecommendationUIModel.PostModel && it.communityRecommendationItem.postId == post.id
    } ?: return
    val index = recommendationItems.indexOf(recommendationItem)
    if (recommendationItem is CommunityRecommendationUIModel.PostModel) {
      recommendationItems[index] = CommunityRecommendationUIModel.PostModel(
        recommendationItem.communityRecommendationItem.copy(
          title = post.title,
          boardName = post.boardName,
          viewCount = post.viewCount.format(),
          commentCount = post.commentCount.format(),
          likeCount = post.reaction.count.likeCount.format()
        )
      )
      submitRecommendationItems()
    }
  }

  // The best strip sits above every tab, so it is always patched. The body is patched only for the
  // feed or recommendation tab.
  private fun updatePost(post: Post) {
    updateBestPost(post)
    when (listType) {
      ListType.NEWSFEED -> updateLatestPost(post)
      ListType.RECOMMENDATION -> updateRecommendationPost(post)
      else -> {
      }
    }
  }

  // Only the feed shows new posts. The feed is reloaded with the post pinned, so it appears even
  // if the first page does not yet include it.
  private fun addPost(post: Post) {
    if (listType == ListType.NEWSFEED) loadLatestPosts(post)
  }

  private fun reloadList() {
    loadList(listType)
  }

  // Logged whenever the community main slot has no banner to show, during feed loading or during a
  // refresh.
  private fun logAdNotExposure(adSpace: String) {
    val payload = LogPayloadBuilder().add("frame", "line").add("ad_space", adSpace).build()
    val data = LoggerData("adsNotExposure", "exposure", null)
    data.data.addPayload(payload)
    LogHelper.log(data)
  }

  // For example, with maxCount 2 and size 1 the result is index < 0, so no line; with size 5 it is
  // index < 1, so only the first shows a line.
  private fun isShowLine(maxCount: Int, size: Int, index: Int): Boolean {
    return if (size >= maxCount) (index < maxCount - 1) else (index < size - 1)
  }

  companion object

  // Pairs the two loadMain results so the success callback can destructure them.
  private data class CommunityBestArgument(
    val communities: List<Community>,
    val communityBestPreviews: List<CommunityBestPreview>
  )

  // Bundles the four feed sources that loadLatestPosts zips, and the ad banner in it may be null.
  private data class CommunityLatestArgument(
    val communities: List<Community>,
    val latestPostList: LatestPostList,
    val jobCategories: List<JobCategory>,
    val adBanner: AdBanner?
  )

  private data class CommunitySelectJobArgument(val title: String, val subTitle: String, val buttonText: String)

  // Everything the presenter needs from its fragment. The submit methods receive snapshot copies,
  // and getLatestItemHeight must return the laid-out height of a feed row for canPostViewEvent.
  interface CommunityMainView : BasePresenter.BaseView2 {
    fun initAppbar()

    fun initBestAdapter()

    fun initBestListView()

    fun initCommunityAdapter()

    fun initCreatePostButton()

    fun initEvent()

    fun initInsightAdapter()

    fun initLatestAdapter()

    fun initListView()

    fun initRecommendationAdapter()

    fun initToolbar()

    fun isFragmentHidden(): Boolean

    fun setCurrentTab(position: Int)

    fun setPostLoadingVisibility(isVisible: Boolean)

    fun setBtnCreatePostVisibility(isVisible: Boolean)

    fun setTabLoadingVisibility(isVisible: Boolean)

    fun setBestLoadingVisibility(isVisible: Boolean)

    fun setBoxCommunityLoad(isHide: Boolean)

    fun submitLatestList(newValue: List<CommunityLatestUIModel>)

    fun submitRecommendationList(newValue: List<CommunityRecommendationUIModel>)

    fun submitInsightList(newValue: List<CommunityUIModel>)

    fun submitCommunityList(newValue: List<CommunityUIModel>)

    fun submitBestList(newValue: List<CommunityBestUIModel>)

    fun submitTabList(
      newValue: List<String>,
      index: Int
    )

    fun goToDeepLink(action: String)

    fun startPostDetailActivity(
      community: Community?,
      communityId: Long,
      boardId: Long,
      postId: Long,
      viewedAt: Date?
    )

    fun showLeaveConfirmDialog(
      message: String,
      community: Community,
      action: (Community) -> Unit
    )

    fun goToCommunityProfileRegisterActivity(
      community: Community,
      message: String,
      action: (Community) -> Unit
    )

    fun goToCommunityProfileUpdateActivity(
      profile: ExpertProfile,
      community: Community,
      message: String,
      action: (Community) -> Unit
    )

    fun goToCommunityProfileRegisterActivity(
      intentKey: Int,
      log: List<CommunityLocationPayload>
    )

    fun goToCommunityProfileUpdateActivity(
      intentKey: Int,
      profile: ExpertProfile
    )

    fun goToCommunityPostCreateActivity(
      profile: ExpertProfile?,
      isVote: Boolean
    )

    fun showMyPage(
      communities: List<Community>,
      intentKey: Int
    )

    fun goToCommunitySearchActivity(communities: List<Community>)

    fun appendSearchMenu()

    fun appendNotificationMenu()

    fun appendMyPageMenu()

    fun appendMoreMenu(action: () -> Unit)

    fun clearMenu()

    fun closeStackDialog()

    fun showCommunityStackDialog(
      minorContent: String,
      dialogIconResItem: Int,
      dialogMajorText: String,
      dialogMinorText: String,
      layoutType: Int
    )

    fun goToCommunityActivity(id: Long)

    fun goToAdAVPlayerActivity(
      adBannerId: Long,
      videoUrl: String,
      action: String,
      adVideoId: Long,
      ratio: String?,
      adBannerSpace: String
    )

    fun goToMoreActivity()

    fun startCommunityActivity(community: Community)

    fun goToCommunityBestPreviewListActivity(
      communities: List<Community>,
      communityBestPreviewItems: List<CommunityBestPreviewItem>
    )

    fun showCreatePostSelectBottomSheet(itemList: List<CommunityMenuBottomSheet.Argument>)

    fun showSearchJobCategoryActivity(
      profile: ExpertProfile?,
      position: CommunityFeedPosition,
      intentKey: Int,
      type: String,
      log: CampaignPayload?
    )

    fun getLatestItemHeight(position: Int): Int

    fun setTopNoticeText(
      newText: String,
      action: () -> Unit
    )

    fun setTopNoticeBadgeText(newText: String)

    fun setTopNoticeVisibility(isShow: Boolean)
  }
}
