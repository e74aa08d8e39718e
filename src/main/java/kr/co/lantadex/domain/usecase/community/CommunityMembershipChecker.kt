/*
 * Decides whether a community id appears among the communities listed for the current job
 * categories. The categories come from the expert profile returned by me(false) when both the
 * profile and its category list are present. Otherwise they come from the cached category ids. The
 * repository list for those ids is then searched for a matching id.
 */
package kr.co.lantadex.domain.usecase.community

import kr.co.lantadex.data.downloader.ExpertOptionsSource
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.helper.community.CommunityRepository
import kr.co.lantadex.domain.interactor.community.CachedJobCategoryReader

class CommunityMembershipChecker(
    private val getCachedUserJobCategoriesInteractor: CachedJobCategoryReader,
    private val expertDownloader: ExpertOptionsSource,
    private val communityInteractor: CommunityRepository,
) : CommunityMembershipCheck {
    override operator fun invoke(id: Long): Boolean {
        val expertProfile: ExpertProfile? = expertDownloader.me(false)
        val jobCategories: List<Long> = expertProfile?.jobCategories
            ?: getCachedUserJobCategoriesInteractor.getCachedJobCategoryIds()

        return communityInteractor
            .list(jobCategories)
            .any { community -> community.id == id }
    }
}
