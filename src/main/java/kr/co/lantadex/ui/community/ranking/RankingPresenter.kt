/*
 * Drives the community ranking screen. On creation it reads a remote ranking config for the
 * toolbar and sets up the list and buttons. It then loads the member's own rankings, and only
 * after that attempt ends, whether it succeeds or fails, does it log the entry event and load the
 * full list. The member's entries are kept in rankingItems, which feeds the entry log, the
 * pinned-row clicks and the number of spacer rows. Row clicks log a profile-click event and open
 * the profile dialog, and every subscription joins the shared composite.
 */
package kr.co.lantadex.ui.community.ranking

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.dranotra.designsystem.component.community.RankingListItem
import com.lantadex.util.add
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.ProfileVisibility
import kr.co.lantadex.data.entity.log.community.CommunityMyRankingPayload
import kr.co.lantadex.data.entity.log.community.CommunityPostPayload
import kr.co.lantadex.data.entity.log.community.CommunityRankCampaignPayload
import kr.co.lantadex.data.entity.log.community.CommunityRankingPayload
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityRankingConfig
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.domain.usecase.community.MemberRankingUseCase
import kr.co.lantadex.domain.usecase.community.MemberRankingUseCase.MemberRankingResult
import kr.co.lantadex.domain.usecase.community.RankingListUseCase
import kr.co.lantadex.domain.usecase.community.RankingListUseCase.RankingListResult
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.community.log.CommunityLogger
import kr.co.lantadex.ui.community.member.MemberProfileItem
import kr.co.lantadex.ui.community.ranking.item.CommunityRankingUiModel
import kr.co.lantadex.ui.community.ranking.item.RankingItem
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class RankingPresenter(
    private val scheduler: SchedulerProvider,
    private val rankingsUseCaseInteractor: RankingListUseCase,
    private val myRankingUseCaseInteractor: MemberRankingUseCase,
    private val expertDownloader: ExpertOptionsSource,
    private val nicknameInteractor: NicknameContract,
    private val resourceManager: ResourceProvider,
    subscription: CompositeSubscription,
    private val view: RankingView
) : BasePresenter(subscription, view) {
    private val logger = CommunityLogger("cmRankBoard")
    /**
     * Stays null until onCreate; each reader copes with null, with the toolbar falling back to
     * string resources and the logs sending a null campaign.
     */
    private var rankingConfig: RemoteConfigCommunityRankingConfig? = null
    /**
     * Set only by a successful member-ranking load; while empty, the pinned-row clicks do nothing,
     * the entry log gets null counts and no spacer rows are added.
     */
    private var rankingItems: List<RankingItem> = emptyList()
    /**
     * Cleared and refilled on each list load, and this same instance is handed to submitList.
     */
    private val adapterItems = ArrayList<CommunityRankingUiModel>()

    interface RankingView : BasePresenter.BaseView2 {
        fun submitList(items: List<CommunityRankingUiModel>)
        fun setButtonClickListener()

        fun setMyPublicRakingVisibility(visibility: Boolean)
        fun setMyPartialRakingVisibility(visibility: Boolean)
        fun setMyPublicRankingArgument(argument: RankingListItem.Argument)
        fun setMyPartialRankingArgument(argument: RankingListItem.Argument)
        fun showMemberProfileDialog(memberProfileItem: MemberProfileItem)
        fun initList()
        fun initToolbar(title: String, subTitle: String)
    }

    fun onCreate() {
        // Must run before bindToolbar and before the entry log, which both read rankingConfig.
        rankingConfig = RemoteConfigManager.getConfigByType(
            RemoteConfigCommunityRankingConfig::class.java,
            "communityRankingConfig"
        )
        bindToolbar(rankingConfig)
        view.initList()
        view.setButtonClickListener()
        // The callback runs on both success and error, so the list always loads, and rankingItems
        // is already set when the entry log and spacer count read it.
        loadMyRanking {
            logger.log("entry", payloads = listOf(
                CommunityMyRankingPayload(
                    findMonthlyReactionCount(ProfileVisibility.PUBLIC),
                    findMonthlyReactionCount(ProfileVisibility.PARTIAL)
                ),
                CommunityRankCampaignPayload(rankingConfig?.campaign)
            ))
            loadRankingList()
        }
    }

    private fun bindToolbar(config: RemoteConfigCommunityRankingConfig?) {
        view.initToolbar(
            title = config?.title ?: resourceManager.getString(R.string.community_like_rank),
            subTitle = config?.subTitle ?: resourceManager.getString(R.string.community_like_rank_sub_title)
        )
    }

    private fun loadMyRanking(postAction: () -> Unit) {
        // Both rows stay hidden until a success result shows them, so an error leaves them hidden.
        setMyRankingVisible(false)
        Observable.zip(
            Observable.fromCallable {
                expertDownloader.loadJobCategories().orEmpty()
            },
            Observable.fromCallable {
                nicknameInteractor.me()
            },
            { data1, data2 -> myRankingUseCaseInteractor.me(data2?.id, data1) }
        ).toNetworkObservable(scheduler)
            .subscribe(
                { myRankingResult: MemberRankingResult ->
                    applyMyRanking(myRankingResult)
                    postAction()
                },
                { postAction() }
            )
            .add(subscription)
    }

    private fun applyMyRanking(myRankingResult: MemberRankingResult) {
        when (myRankingResult) {
            // These cases hide both rows but leave rankingItems as it was.
            MemberRankingResult.MemberRankingEmpty, is MemberRankingResult.MemberRankingError -> setMyRankingVisible(false)

            is MemberRankingResult.MemberRankingSuccess -> {
                val myRankings = myRankingResult.list
                rankingItems = myRankings
                // The shown row takes the first PUBLIC entry, as onClickFromPublic and the entry
                // log do.
                val myPublicRanking = myRankings.firstOrNull {
                    it.memberProfileItem?.profileVisibility == ProfileVisibility.PUBLIC
                }
                if (myPublicRanking != null) {
                    view.setMyPublicRakingVisibility(true)
                    view.setMyPublicRankingArgument(
                        buildRankingArgument(
                            myPublicRanking.memberProfileItem?.profileVisibility,
                            myPublicRanking
                        )
                    )
                } else
                    view.setMyPublicRakingVisibility(false)

                val myPartialRanking = myRankings.firstOrNull {
                    it.memberProfileItem?.profileVisibility == ProfileVisibility.PARTIAL
                }
                if (myPartialRanking != null) {
                    view.setMyPartialRakingVisibility(true)
                    view.setMyPartialRankingArgument(
                        buildRankingArgument(
                            myPartialRanking.memberProfileItem?.profileVisibility,
                            myPartialRanking
                        )
                    )
                } else
                    view.setMyPartialRakingVisibility(false)
            }
        }
    }

    /**
     * PRIVATE and null give empty text, so the row's description is blank.
     */
    private fun buildVisibilityLabel(visibility: ProfileVisibility?, text: String?) =
        when (visibility) {
            ProfileVisibility.PUBLIC -> buildLabel(R.string.word_real_name, text)
            ProfileVisibility.PARTIAL -> buildLabel(R.string.word_anonymous, text)
            ProfileVisibility.PRIVATE -> SpannableStringBuilder("")
            null -> SpannableStringBuilder("")
        }

    private fun buildLabel(@StringRes visibilityText: Int, text: String?): SpannableStringBuilder {
        val spannable = SpannableStringBuilder()
        val blackColorSpan = ForegroundColorSpan(resourceManager.getColor(R.color.contents100))
        val startPos = spannable.length
        val endPos: Int
        spannable.append(resourceManager.getString(visibilityText))
        endPos = spannable.length
        // Only the visibility word is colored; with an exclusive end, the appended " | " and
        // description stay uncolored. For a four-character word, the span covers 0 to 4.
        spannable.setSpan(blackColorSpan, startPos, endPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable.append(" | ").append(text)
    }

    /**
     * Always accented; the reaction count goes through the unit_number format string.
     */
    private fun buildRankingArgument(profileVisibility: ProfileVisibility?, myRanking: RankingItem): RankingListItem.Argument = RankingListItem.Argument(
        rank = myRanking.ranking,
        name = myRanking.name,
        description = buildVisibilityLabel(
            profileVisibility,
            myRanking.description
        ),
        badgeUrl = myRanking.badgeUrl,
        reactionCount = resourceManager.getString(R.string.unit_number).format(myRanking.monthlyReactionCount),
        showAccent = true
    )

    /**
     * Sets both pinned rows to the same visibility at once.
     */
    private fun setMyRankingVisible(visibility: Boolean) {
        view.setMyPublicRakingVisibility(visibility)
        view.setMyPartialRakingVisibility(visibility)
    }

    private fun loadRankingList() {
        Observable
            .fromCallable { expertDownloader.loadJobCategories().orEmpty() }
            .map { rankingsUseCaseInteractor.list(it) }
            .toNetworkObservable(scheduler)
            .subscribe(
                {
                    when (it) {
                        is RankingListResult.RankingListSuccess -> {
                            adapterItems.clear()
                            it.list.forEach {
                                adapterItems.add(CommunityRankingUiModel.RankingUiModel(it))
                            }
                            // One spacer per own-ranking entry, capped at two: public and partial
                            // entries give 2, one entry gives 1, and none gives 0.
                            val space = Math.min(rankingItems.size, 2)
                            for (i in 0 until space)
                                adapterItems.add(CommunityRankingUiModel.SpaceUiModel)
                            view.submitList(adapterItems)
                        }
                        // An empty ranking list closes the screen with no message.
                        RankingListResult.RankingListEmpty -> view.onFinish()
                        is RankingListResult.RankingListError -> {
                            // An error result shows its message before the screen closes.
                            view.showToast(it.message)
                            view.onFinish()
                        }
                    }
                },
                {
                    // A failed stream goes to fail() and then closes the screen as well.
                    fail(it)
                    view.onFinish()
                }
            ).add(subscription)
    }

    /**
     * Returns null when no entry has that visibility or when rankingItems is still empty.
     */
    private fun findMonthlyReactionCount(profileVisibility: ProfileVisibility): Long? = rankingItems.firstOrNull {
        it.memberProfileItem?.profileVisibility == profileVisibility
    }?.monthlyReactionCount

    private fun logProfileClick(item: RankingItem) {
        // An item without a profile produces neither a log entry nor a dialog.
        val profile = item.memberProfileItem ?: return
        // "12" becomes 12L; any text that isn't a number is logged as a null rank.
        val rankLong = item.ranking.toLongOrNull()
        logger.log("profileClick", payloads = listOf(
            CommunityPostPayload(
                profileVisibility = profile.profileVisibility
            ),
            CommunityRankingPayload(rank = rankLong, badge = profile.profileBadgeGrade),
            CommunityRankCampaignPayload(rankingConfig?.campaign)
        ))
        view.showMemberProfileDialog(profile)
    }

    fun onClickFromRankingItem(rankingItem: RankingItem) {
        // Members marked as left are ignored, but an item with no profile passes this check and
        // then stops inside logProfileClick.
        if (rankingItem.memberProfileItem?.isLeave == true) return
        logProfileClick(rankingItem)
    }

    fun onClickFromPublic() {
        // Takes the first PUBLIC entry, the same one shown in the public pinned row.
        val item = rankingItems.firstOrNull { it.memberProfileItem?.profileVisibility == ProfileVisibility.PUBLIC }
            ?: return
        logProfileClick(item)
    }

    fun onClickFromPartial() {
        // Takes the first PARTIAL entry, matching the partial pinned row.
        val item = rankingItems.firstOrNull { it.memberProfileItem?.profileVisibility == ProfileVisibility.PARTIAL }
            ?: return
        logProfileClick(item)
    }
}
