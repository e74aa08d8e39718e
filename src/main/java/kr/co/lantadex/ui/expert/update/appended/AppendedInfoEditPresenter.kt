/*
 * Holds the editable entries of one category and turns them into a single profile update.
 * updateList and add push rows to the view, while row edits change those same AppendedInfo
 * objects. updateInfos trims each entry and decides whether to send it, send a delete for it, or
 * drop it. It then runs the update on an IO thread and, on success, publishes the new profile on
 * DataBus. Analytics are logged only for the three known categories.
 */
package kr.co.lantadex.ui.expert.update.appended

import kr.co.lantadex.R
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.expert.AppendedInfo
import kr.co.lantadex.data.entity.log.CampaignPayload
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.entity.log.profile.ProfileCertificatePayload
import kr.co.lantadex.data.entity.log.profile.ProfileRolePayload
import kr.co.lantadex.data.entity.log.profile.ProfileUrlPayload
import kr.co.lantadex.data.helper.expert.ExpertProfileHelper
import kr.co.lantadex.data.observer.DataBus
import kr.co.lantadex.data.observer.DataResult
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.text.StringUtils
import rx.subscriptions.CompositeSubscription
import rx.functions.Func0

class AppendedInfoEditPresenter(
	subscription: CompositeSubscription,
	private val view: AppendedInfoEditView,
	private val profileId: Long,
	private val category: String,
	private val items: MutableList<AppendedInfo>,
	private val campaignKey: String?,
) : BasePresenter(subscription, view) {
	/**
	 * Blocks a second save while one is running; it is reset on every exit: nothing to send,
	 * success, or error.
	 */
	private var isSaving = false
	/**
	 * Fixed at construction from whether the incoming list was empty, so rows added later do not
	 * change it.
	 */
	val label = if (items.isEmpty()) "add" else "edit"
	private val logger = analyticsPageName()?.let { PayloadLogger(it) }

	init {
		// The entry event is logged once per presenter, with a campaign payload only when a key
		// was given.
		logger?.log("entry", label, campaignKey?.let(::CampaignPayload))
	}

	val helper = ExpertProfileHelper()

	fun updateList() {
		view.clearList()
		// An empty list starts with one blank, focused row; add already updates the add button, so
		// the return skips a second call.
		if (items.isEmpty()) {
			add(AppendedInfo(category))
			return
		}
		for (info in items) view.addItemView(info, false)
		view.showBtnAdd()
	}

	fun add(info: AppendedInfo) {
		items.add(info)
		view.addItemView(info, true)
		view.showBtnAdd()
	}

	fun updateInfos() {
		if (isSaving) return
		isSaving = true
		val requestInfos = mutableListOf<AppendedInfo>()
		for (info in items) {
			val value = info.value
			if (value != null) {
				// Trims in place, so the row objects the view holds change too.
				info.value = value.trim()
			}
			// Entries that already have an id and are now empty become delete requests, while new
			// empty entries are simply dropped. E.g. [id 5 "  ", new "A ", new ""] sends delete(5)
			// and "A".
			if (info.id != null) {
				if (StringUtils.isEmpty(info.value)) {
					requestInfos.add(AppendedInfo.deleteInstance(info.id))
				} else {
					requestInfos.add(info)
				}
			} else if (!StringUtils.isEmpty(info.value)) {
				requestInfos.add(info)
			}
		}
		// Log save event
		logger?.log("save", label, if (label == "add") buildPayload(requestInfos.size) else null)
		// With nothing to send, the screen closes without a network call.
		if (requestInfos.isEmpty()) {
			isSaving = false
			view.onFinish()
			return
		}
		view.offView()
		// The update runs on an IO thread, and its result is handled by the callbacks below.
		subscriptions.add(RxThreadUtils.runOnIOThreadObservable(Func0 {
			helper.updateProfile(profileId, requestInfos, "appended_info_attributes")
		}).subscribe({ profile ->
			view.onView()
			view.showToast(getSaveCompleteMessageId())
			// Publishes the updated profile so other observers can refresh.
			DataBus.get().notify(DataResult.updated(profile))
			view.onFinish()
			isSaving = false
		}) { e: Throwable ->
			fail(e)
			isSaving = false
		})
	}

	/**
	 * An unknown category yields 0 as the toast message id.
	 */
	private fun getSaveCompleteMessageId(): Int {
		return when (category) {
			AppendedInfo.CATEGORY_ROLE -> R.string.expert_role_save_complete
			AppendedInfo.CATEGORY_CERTIFICATE -> R.string.expert_certificate_save_complete
			AppendedInfo.CATEGORY_URL -> R.string.expert_url_save_complete
			else -> 0
		}
	}

	private fun buildPayload(count: Int): Payload? {
		return when (category) {
			AppendedInfo.CATEGORY_ROLE -> ProfileRolePayload(count)
			AppendedInfo.CATEGORY_CERTIFICATE -> ProfileCertificatePayload(count)
			AppendedInfo.CATEGORY_URL -> ProfileUrlPayload(count)
			else -> null
		}
	}

	/**
	 * A null page name leaves the logger null, which turns off all logging for this presenter.
	 */
	private fun analyticsPageName(): String? {
		return when (category) {
			AppendedInfo.CATEGORY_ROLE -> "peRole"
			AppendedInfo.CATEGORY_CERTIFICATE -> "peLicense"
			AppendedInfo.CATEGORY_URL -> "peUrl"
			else -> null
		}
	}

	interface AppendedInfoEditView : BasePresenter.BaseView2 {
		fun clearList()
		fun addItemView(appendedInfo: AppendedInfo, focus: Boolean)
		fun removeItemView(appendedInfo: AppendedInfo)
		fun showBtnAdd()
	}
}
