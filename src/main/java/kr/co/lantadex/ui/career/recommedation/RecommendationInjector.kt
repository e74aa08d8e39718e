/*
 * Declares how dependencies are injected into a RecommendationListActivity instance.
 */
package kr.co.lantadex.ui.career.recommedation

interface RecommendationInjector {

    fun inject(activity: RecommendationListActivity)
}
