/*
 * Runs a fixed, ordered list of popup handlers against an entry intent and stops at the first one
 * that reports it consumed the entry. Each handler's show runs on an io thread, where it may read
 * preferences or call use cases, and returns a PopupResult. Its consume step then runs on the main
 * thread, so listener UI calls happen there. Handlers are evaluated one at a time, so a later
 * handler's show is not called until every earlier consume has returned false.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.downloader.SharebookDownloader
import kr.co.lantadex.data.entity.Promotion
import kr.co.lantadex.data.entity.career.JobOffer
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.Post
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.expert.Skill
import kr.co.lantadex.data.entity.team.Team
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfig
import kr.co.lantadex.data.helper.JobCategoryRepository
import kr.co.lantadex.data.helper.PromotionRepository
import kr.co.lantadex.data.helper.career.JobOfferDataSource
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.domain.entity.expert.ExpertCareerJobOfferReportGuide
import kr.co.lantadex.domain.usecase.expert.GetCareerJobOfferReportGuide
import kr.co.lantadex.domain.usecase.expert.GetMyExpertProfile
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.util.resource.ResourceProvider
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PopupManager(
    resourceManager: ResourceProvider,
    promotionHelper: PromotionRepository,
    teamDownloader: SharebookDownloader,
    communityHelper: CommunityRepository,
    postHelper: PostContract,
    jobOfferHelper: JobOfferDataSource,
    expertDownloader: ExpertOptionsSource,
    estimatedJobCategoryInteractor: JobCategoryRepository,
    getCachedProfileUseCase: GetMyExpertProfile,
    getCareerJobOfferReportGuideUseCase: GetCareerJobOfferReportGuide
) {
    /**
     * Order is priority: an earlier handler that consumes pre-empts all later ones, so moving or
     * inserting a handler changes which prompts can appear. Constructor dependencies are passed
     * through to the handlers that need them.
     */
    private val popups = arrayListOf<PopupHandler>(
        InvitationPopup(),
        PromotionPopupHandler(promotionHelper),
        SharebookInvitePopupHandler(),
        InviteCodePopup(),
        GatheringInvitePopup(),
        PasswordOutdatedPopup(),
        UnreadJobOfferPopup(jobOfferHelper, expertDownloader),
        TeamFreeTrialCounterPopup(teamDownloader),
        AppLaunchDeepLinkPopup(),
        AppNoticePopup(),
        CommunityInducePopup(communityHelper, postHelper, expertDownloader, estimatedJobCategoryInteractor),
        JobOfferReportGuidePopup(getCachedProfileUseCase, getCareerJobOfferReportGuideUseCase),
        DailyPopupHandler(expertDownloader),
        CommunityTooltipPopup(resourceManager, expertDownloader, estimatedJobCategoryInteractor, communityHelper),
        MarketingAgreePopup()
    )

    // Runs the popups in order until one of them reports that it consumed the entry
    fun show(intent: Intent, listener: PopupListener) {
        // concatMap subscribes to each handler's observable only after the previous one completes,
        // which keeps evaluation sequential. takeWhile drops the first true and unsubscribes, so
        // no later handler's show is called. An exception thrown from consume reaches
        // printStackTrace and ends the run.
        Observable
            .from(popups)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .concatMap { popup -> createPopupObservable(intent, listener, popup) }
            .takeWhile(Boolean::not)
            .subscribe(::onPopupResult, Throwable::printStackTrace)
    }

    private fun runPopup(
        popup: PopupHandler,
        intent: Intent,
        listener: PopupListener
    ) = popup.show(intent, listener)

    /**
     * fromCallable defers show until concatMap subscribes, which keeps the handlers from all
     * running at once.
     */
    private fun createPopupObservable(intent: Intent, listener: PopupListener, popup: PopupHandler) =
        Observable
            .fromCallable { runPopup(popup, intent, listener) }
            .onErrorReturn {
                // A show that throws, for example because a use case fails, counts as not
                // consumed, so the remaining handlers still get a turn.
                PopupHandler.PopupResult.NOT_CONSUMED
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.consume() }

    private fun onPopupResult(consumed: Boolean) {

    }

    /**
     * Implemented by the host screen. isAtHomeTab and isAtMybookTab are queried from handlers'
     * show, which runs on an io thread, so they must not rely on being called on the main thread.
     */
    interface PopupListener {
        fun isAtHomeTab(): Boolean
        fun isAtMybookTab(): Boolean
        fun showMarketingAgree()
        fun showPromotionPopup(promotion: Promotion)
        fun showCommunityInducePopup(community: Community, post: Post)
        fun showCommunityTooltip(message: String)
        fun showJobCategoryBottomSheet(profile: ExpertProfile, showAgainArgument: ShowAgainArgument?, isEditMode: Boolean)
        fun showSkillBottomSheet(profile: ExpertProfile, skills: List<Skill>?, showAgainArgument: ShowAgainArgument?, isEditMode: Boolean)
        fun showCareerBottomSheet(profile: ExpertProfile, showAgainArgument: ShowAgainArgument?, isEditMode: Boolean)
        fun showCareerDescriptionBottomSheet(
            profile: ExpertProfile,
            showAgainArgument: ShowAgainArgument?,
            description: CharSequence,
            minLength: Int,
            maxLength: Int,
            isEditMode: Boolean
        )

        fun showAcademicHistoryBottomSheet(profile: ExpertProfile, showAgainArgument: ShowAgainArgument?, isEditMode: Boolean)
        fun showIntroductionBottomSheet(profile: ExpertProfile, introductions: List<String>?, showAgainArgument: ShowAgainArgument?, isEditMode: Boolean)
        fun showCareerYearBottomSheet(profile: ExpertProfile, showAgainArgument: ShowAgainArgument?, isEditMode: Boolean)
        fun showPasswordOutdatedPopup()
        fun showUnreadJobOffer(profile: ExpertProfile, jobOffer: JobOffer)
        fun showAppNotice(remoteConfig: RemoteConfig)
        fun handleTeambookInvite(inviteCode: String)
        fun handleGatheringInvite(inviteCode: String)
        fun handleAppLaunchDeepLink(deepLink: String)
        fun showSharebookDialog()
        fun showFreeTrialCounterDialog(team: Team)
        fun showExpertCareerJobOfferReportGuideDialog(guide: ExpertCareerJobOfferReportGuide)
        fun showJobOfferReportGuideWithNoneJobCategoriesDialog()
    }
}
