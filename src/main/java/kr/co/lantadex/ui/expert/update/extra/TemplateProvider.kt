/*
 * Abstracts where profile templates, their campaign and the introduction placeholder come from;
 * RemoteConfigTemplateProvider implements it.
 */
package kr.co.lantadex.ui.expert.update.extra

import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigProfileTemplate

interface TemplateProvider {

  fun getTemplates(jobCategories: List<Long>?): List<RemoteConfigProfileTemplate.Content>

  fun getTemplateCampaign(): String?

  fun getPlaceholderText(): String?

}
