/*
 * Declares one inject method that takes a CommunityEditJobCategoryActivity.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.profile.job.CommunityEditJobCategoryActivity

interface CommunityEditJobCategoryInjector {
  fun inject(CommunityEditJobCategoryActivity: CommunityEditJobCategoryActivity)
}
