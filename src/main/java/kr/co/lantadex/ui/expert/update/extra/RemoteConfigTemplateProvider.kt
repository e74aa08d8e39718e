/*
 * Supplies introduction templates, a campaign name and placeholder text from one optional
 * remote-config template. When that template or its parts are missing, it returns an empty list or
 * null.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileTemplate

class RemoteConfigTemplateProvider(
  private val template: RemoteConfigProfileTemplate?
) : TemplateProvider {

  override fun getTemplates(jobCategories: List<Long>?): List<RemoteConfigProfileTemplate.Content> {
    return getJobCategoryTemplates(template, jobCategories)
  }

  override fun getTemplateCampaign(): String? {
    return template?.campaign
  }

  override fun getPlaceholderText() = template?.introduction?.placeholder

  // Uses the matching job category templates, else falls back to the global template.
  fun getJobCategoryTemplates(
    template: RemoteConfigProfileTemplate?,
    jobCategories: List<Long>?
  ): List<RemoteConfigProfileTemplate.Content> {
    // For example, categories [3] with category templates for ids 3 and 5 return only the contents
    // for id 3. Categories [7] match nothing, so the global contents are used. A null template or
    // an empty global list gives an empty list.
    return template?.let {
      it.introduction?.jobCategoryTemplates?.filter {
        jobCategories?.contains(it.id) == true
      }.let {
        if (it?.isNotEmpty() == true) {
          it.flatMap { it.contents }
        } else {
          null
        }
      } ?: it.introduction?.globalTemplate?.contents?.takeIf { it.isNotEmpty() }
    } ?: listOf()
  }
}
