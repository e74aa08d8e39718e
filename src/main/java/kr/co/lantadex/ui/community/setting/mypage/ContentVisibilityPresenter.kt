/*
 * Drives a settings screen with two toggles, one for public and one for partial content
 * visibility, each backed by a cached flag. onCreate sets up the toolbar, both toggle rows with
 * their titles and change callbacks, and the guide text, then loads the stored setting in the
 * background. Until that load succeeds, a toggle change is undone and the load is retried. After
 * it succeeds, a change sends both flags together: the changed one with its new value and the
 * other from the cache. A reply updates the cache and the toggle, an error rolls the toggle back,
 * and every request is added to the shared subscription.
 */
package kr.co.lantadex.ui.community.setting.mypage

import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.R
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.domain.usecase.community.ContentVisibilityQuery
import kr.co.lantadex.domain.usecase.community.ContentVisibilityUseCase
import kr.co.lantadex.domain.usecase.community.ContentVisibilityUseCase.Result.ContentVisibilityEmpty
import kr.co.lantadex.domain.usecase.community.ContentVisibilityUseCase.Result.ContentVisibilitySuccess
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.resource.ResourceProvider
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.Observable
import rx.subscriptions.CompositeSubscription

class ContentVisibilityPresenter(
    private val getContentVisibilitySettingUseCase: ContentVisibilityQuery,
    private val setContentVisibilitySettingUseCase: ContentVisibilityUseCase,
    private val resourceManager: ResourceProvider,
    private val scheduler: SchedulerProvider,
    private val view: ContentVisibilityView,
    subscription: CompositeSubscription
) : BasePresenter(subscription, view) {

    interface ContentVisibilityView : BasePresenter.BaseView2 {
        fun initToolbar()
        fun setPublicContentArgument(leftArgument: ListMenuItem.LeftArgument, rightArgument: ListMenuItem.RightArgument)
        fun setPartialContentArgument(leftArgument: ListMenuItem.LeftArgument, rightArgument: ListMenuItem.RightArgument)
        fun setPublicContentStatus(isPublic: Boolean)
        fun setPartialContentStatus(isPartial: Boolean)
        fun setDescriptionText(stringRes: Int)
    }

    /**
     * Last known server values, used to fill in the flag that did not change when saving. They
     * start as true so the toggles have a state before the load finishes.
     */
    private var publicChecked = true
    private var partialChecked = true
    /**
     * Set only after a successful load and checked by both change handlers, so a save never sends
     * a default flag that the server did not supply.
     */
    private var settingLoaded = false

    fun onCreate() {
        view.initToolbar()
        view.setPublicContentArgument(
            leftArgument = ListMenuItem.LeftArgument.Title(resourceManager.getString(R.string.community_content_public_visibility)),
            rightArgument = ListMenuItem.RightArgument.Toggle(publicChecked, true, ::onPublicCheckChanged),
        )
        view.setPartialContentArgument(
            leftArgument = ListMenuItem.LeftArgument.Title(resourceManager.getString(R.string.community_content_partial_visibility)),
            rightArgument = ListMenuItem.RightArgument.Toggle(partialChecked, true, ::onPartialCheckChanged),
        )
        view.setDescriptionText(R.string.community_content_visibility_guide)
        loadContentVisibilitySetting()
    }

    private fun loadContentVisibilitySetting() {
        // Wrapping the query in fromCallable defers it until subscription instead of running it
        // while the Observable is built.
        val shareObservable = Observable.fromCallable {
            getContentVisibilitySettingUseCase()
        }.toNetworkObservable(scheduler)
            .subscribe({
                publicChecked = it.isPublicPost
                partialChecked = it.isPartialPost
                settingLoaded = true
                view.setPublicContentStatus(it.isPublicPost)
                view.setPartialContentStatus(it.isPartialPost)
            }, {
                it.printStackTrace()
            })
        SubscriptionUtils.add(shareObservable, subscription)
    }

    private fun onPublicCheckChanged(visible: Boolean) {
        // Before the setting has loaded, the change is undone by restoring the cached value and
        // the load is retried instead of saving.
        if (!settingLoaded) {
            view.setPublicContentStatus(publicChecked)
            loadContentVisibilitySetting()
            return
        }
        // offView before the request is paired with onView in both the success and the error
        // branch.
        view.offView()
        val shareObservable = Observable.fromCallable {
            // Sends the new public value with the cached partial value; with partial cached as
            // true, turning public off sends (false, true).
            setContentVisibilitySettingUseCase(visible, partialChecked)
        }.toNetworkObservable(scheduler)
            .subscribe({
                view.onView()
                when (it) {
                    // An empty result leaves the cached flag as it was.
                    ContentVisibilityEmpty -> { }
                    is ContentVisibilitySuccess -> {
                        publicChecked = it.contentVisibilitySetting.isPublicPost
                        view.setPublicContentStatus(it.contentVisibilitySetting.isPublicPost)
                    }
                }
            }, {
                view.onView()
                // On failure the toggle goes back to the cached value, which undoes the user's
                // change.
                view.setPublicContentStatus(publicChecked)
                it.printStackTrace()
            })
        SubscriptionUtils.add(shareObservable, subscription)
    }

    private fun onPartialCheckChanged(visible: Boolean) {
        if (!settingLoaded) {
            view.setPartialContentStatus(partialChecked)
            loadContentVisibilitySetting()
            return
        }
        view.offView()
        val shareObservable = Observable.fromCallable {
            // Mirrors the public handler: with public cached as true, turning partial off sends
            // (true, false).
            setContentVisibilitySettingUseCase(publicChecked, visible)
        }.toNetworkObservable(scheduler)
            .subscribe({
                view.onView()
                when (it) {
                    ContentVisibilityEmpty -> { }
                    is ContentVisibilitySuccess -> {
                        partialChecked = it.contentVisibilitySetting.isPartialPost
                        view.setPartialContentStatus(it.contentVisibilitySetting.isPartialPost)
                    }
                }
            }, {
                view.onView()
                view.setPartialContentStatus(partialChecked)
                it.printStackTrace()
            })
        SubscriptionUtils.add(shareObservable, subscription)
    }
}
