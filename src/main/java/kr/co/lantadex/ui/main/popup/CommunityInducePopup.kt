/*
 * Picks a community and a post to promote, and only while the Mybook tab is active. It needs a
 * showable "communityJoinInducePopup" config, a job category id for the user, a joinable opened
 * community in that category that has its own entry in the config, and the post named by that
 * entry. If any piece is missing, it returns NOT_CONSUMED. The returned action calls config.handle
 * on the entry before the listener shows the popup.
 */
package kr.co.lantadex.ui.main.popup

import android.content.Intent
import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.community.Community
import kr.co.lantadex.data.entity.community.CommunityStatus
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigCommunityInduceMainPopup
import kr.co.lantadex.data.helper.JobCategoryRepository
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.data.helper.community.PostContract
import kr.co.lantadex.third.RemoteConfigManager

class CommunityInducePopup(
    private val communityInteractor: CommunityRepository,
    private val postInteractor: PostContract,
    private val expertDownloader: ExpertOptionsSource,
    private val estimatedJobCategoryInteractor: JobCategoryRepository
) : PopupHandler {
    override fun show(intent: Intent, listener: PopupManager.PopupListener): PopupHandler.PopupResult {
        if (listener.isAtMybookTab().not()) {
            return PopupHandler.PopupResult.NOT_CONSUMED
        }
        val config = RemoteConfigManager.getConfigByType(
            RemoteConfigCommunityInduceMainPopup::class.java,
            "communityJoinInducePopup"
        )
            ?: return PopupHandler.PopupResult.NOT_CONSUMED

        if (config.canShow().not()) {
            return PopupHandler.PopupResult.NOT_CONSUMED
        }

        val jobCategoryId = getJobCategoryId() ?: return PopupHandler.PopupResult.NOT_CONSUMED

        val community = communityInteractor.list(
            listOf(jobCategoryId),
            CommunityStatus.OPENED
        )
            .filterNot { it.isJoinable.not() }
            .sortedWith(MemberCountComparator())
            .firstOrNull {
                // Communities are tried from the largest member count down, and the first one with
                // a config entry wins. For example, counts 120, 80 and 300 are tried as 300, 120
                // and 80.
                config.config(it.id) != null
            } ?: return PopupHandler.PopupResult.NOT_CONSUMED

        // Looks the entry up again to get it as a non-null value, because firstOrNull only proved
        // that one exists for this id.
        val field = config.config(community.id) ?: return PopupHandler.PopupResult.NOT_CONSUMED

        // The post must belong to one of the community's boards
        val inducePost = postInteractor.get(field.postId)
            ?.takeIf { post -> community.boards.any { it.id == post.boardId } }
            ?: return PopupHandler.PopupResult.NOT_CONSUMED

        return PopupHandler.PopupResult({
            config.handle(field)

            listener.showCommunityInducePopup(community, inducePost)

            true
        })
    }

    // Orders communities by member count, largest first
    private class MemberCountComparator : Comparator<Community> {
        /**
         * The arguments are swapped so that larger counts sort first. Ties compare as equal and
         * keep their list order, because sortedWith is stable.
         */
        override fun compare(o1: Community, o2: Community): Int = compareValues(
            o2.memberCount, o1.memberCount
        )
    }

    /**
     * When me(false) returns a profile, its first job category is used, which is null if it has
     * none. Otherwise, if the preset has a company, the estimated category's position-based id is
     * used, falling back to its department-based id. With neither, the result is null.
     */
    private fun getJobCategoryId(): Long? {
        val profile = expertDownloader.me(false)
        return if (profile != null) {
            profile.jobCategories?.firstOrNull()
        } else if (expertDownloader.loadPreset(false).company != null) {
            estimatedJobCategoryInteractor.jobCategory()?.let {
                it.keywordBasedJobCategory.positionBasedJobCategoryId
                    ?: it.keywordBasedJobCategory.departmentBasedJobCategoryId
            }
        } else {
            null
        }
    }
}
