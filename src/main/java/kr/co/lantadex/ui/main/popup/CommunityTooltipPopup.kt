/*
 * Chooses the community tooltip text while the Mybook tab is active. show runs a chain of guards:
 * both earlier tooltips already shown, Mybook tab active, at least one stack, and the hide flag
 * unset. It then resolves the user's job category ids. Without ids or a usable sub-category name,
 * it falls back to a general message. If the user already joined any community in those
 * categories, nothing is shown. Otherwise the message is built from the stack-set name and the
 * first sub-category name.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.helper.JobCategoryRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.preferences.SessionPreferences2
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.text.StringUtils

class CommunityTooltipPopup(
    private val resourceManager: ResourceProvider,
    private val expertDownloader: ExpertOptionsSource,
    private val estimatedJobCategoryInteractor: JobCategoryRepository,
    private val communityInteractor: CommunityRepository
) : PopupHandler {

    override fun show(
        intent: Intent,
        listener: PopupManager.PopupListener
    ): PopupHandler.PopupResult {
        // Both the team-list tab tooltip and the Mybook map tooltip must already be marked shown.
        // A flag that was never written reads as false and blocks this tooltip.
        if (SessionPreferences2.getBoolean("TEAM_LIST_TAB_TOOLTIP_SHOWN", false).not() ||
            SessionPreferences2.getBoolean("MY_BOOK_MAP_TOOLTIP_SHOWN", false).not()
        ) {
            return notConsumed()
        }

        if (listener.isAtMybookTab().not()) {
            return notConsumed()
        }

        // A zero count from StackService.countHasStacks blocks the tooltip.
        if (StackService.countHasStacks() == 0) {
            return notConsumed()
        }

        if (shouldHideCommunityTooltip()) {
            return notConsumed()
        }

        val jobCategoryIds = getJobCategoryIds(expertDownloader)
        // A null list and an empty list both lead to the general message, not to NOT_CONSUMED.
        if (jobCategoryIds.isNullOrEmpty()) {
            return createGeneralTooltip(resourceManager, listener)
        }

        val firstName = firstSubCategoryName(jobCategoryIds, expertDownloader, resourceManager)

        if (firstName.isNullOrEmpty()) {
            return createGeneralTooltip(resourceManager, listener)
        }

        // If any community returned for these categories is already joined, the tooltip is
        // suppressed entirely rather than falling back to the general message.
        val communities = communityInteractor.list(jobCategoryIds)
        if (communities.any { it.joined }) {
            return notConsumed()
        }

        return createMessageTooltip(jobCategoryIds, expertDownloader, listener)
    }

    private fun shouldHideCommunityTooltip(): Boolean {
        return SessionPreferences2.getBoolean("COMMUNITY_TOOLTIP_SHOULD_HIDE", false)
    }

    /**
     * Profile categories are used as they are, so they may be null or empty. The preset path takes
     * only the position-based id, with no department-based fallback, and gives a one-element list
     * or null.
     */
    private fun getJobCategoryIds(expertDownloader: ExpertOptionsSource): List<Long>? {
        val profile = expertDownloader.me(false)
        return if (profile != null) {
            profile.jobCategories
        } else if (expertDownloader.loadPreset(false).company != null) {
            estimatedJobCategoryInteractor.jobCategory()
                ?.keywordBasedJobCategory
                ?.positionBasedJobCategoryId
                ?.let { listOf(it) }
        } else {
            null
        }
    }

    /**
     * Drops names equal to the localized word_etc string and keeps the first remaining one. For
     * example, ["etc", "Backend"] gives "Backend", while ["etc"] or no sub-categories give null.
     */
    private fun firstSubCategoryName(
        jobCategoryIds: List<Long>,
        expertDownloader: ExpertOptionsSource,
        resourceManager: ResourceProvider
    ) = expertDownloader.getJobSubCategories(jobCategoryIds).orEmpty()
        .map { it.name }
        .filter { it != resourceManager.getString(R.string.word_etc) }
        .firstOrNull()

    private fun createGeneralTooltip(
        resourceManager: ResourceProvider,
        listener: PopupManager.PopupListener
    ): PopupHandler.PopupResult {
        val message = resourceManager.getString(R.string.community_tooltip_general_message)
        return PopupHandler.PopupResult({
            listener.showCommunityTooltip(message)
            // The action returns false, unlike the induce, notice and deep-link popups, whose
            // actions return true. It writes no preference.
            false
        })
    }

    private fun createMessageTooltip(
        jobCategoryIds: List<Long>,
        expertDownloader: ExpertOptionsSource,
        listener: PopupManager.PopupListener
    ): PopupHandler.PopupResult {
        // The profile name is preferred over the preset name. If both are null, NOT_CONSUMED is
        // returned even though every earlier check passed.
        val techStackSetName = expertDownloader.me(false)?.name
            ?: expertDownloader.loadPreset(false).name
            ?: return notConsumed()
        // The name is shortened by StringUtils.ellipsis with a limit of 5 before it goes into the
        // message.
        val ellipsizedName = StringUtils.ellipsis(techStackSetName, 5)
        // Like firstSubCategoryName, this takes the first sub-category after dropping the
        // "etc" entry.
        val jobSubCategoryName = expertDownloader.getJobSubCategories(jobCategoryIds).orEmpty()
            .map { it.name }
            .filter { it != resourceManager.getString(R.string.word_etc) }
            .firstOrNull() ?: return notConsumed()
        // The format string receives the shortened name first and the sub-category name second.
        val message = String.format(
            resourceManager.getString(R.string.community_tooltip_message),
            ellipsizedName,
            jobSubCategoryName
        )
        return PopupHandler.PopupResult({
            listener.showCommunityTooltip(message)
            false
        })
    }

    private fun notConsumed(): PopupHandler.PopupResult = PopupHandler.PopupResult.NOT_CONSUMED
}
