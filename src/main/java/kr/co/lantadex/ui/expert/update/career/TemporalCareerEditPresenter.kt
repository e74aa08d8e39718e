/*
 * Variant of CareerEditPresenter that on save logs the event and hands careerRequest, converted to
 * a Career, to the view; delete and the description guide do nothing.
 */
package kr.co.lantadex.ui.expert.update.career

import kr.co.lantadex.data.entity.expert.Career
import kr.co.lantadex.util.resource.ResourceProvider

class TemporalCareerEditPresenter(
	private val view: TemporalCareerEditView,
	subscriptions: rx.subscriptions.CompositeSubscription,
	resources: ResourceProvider
) : CareerEditPresenter(view, subscriptions, resources) {

	override fun onClickSave() {
		analytics?.log("careerSave", logReferrer)
		view.onCareerSave(careerRequest.toCareer())
	}

	override fun onClickDelete() {
	}

	interface TemporalCareerEditView : CareerEditPresenter.CareerEditView {

		fun onCareerSave(career: Career)
	}

	override fun setDescriptionGuide(careerId: Long?) {
	}
}
