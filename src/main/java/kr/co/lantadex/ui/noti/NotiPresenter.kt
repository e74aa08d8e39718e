/*
 * Handles a tapped notification. onCreate drops it from NotiStore, logs analytics and starts a
 * server status check. Most outcomes of that check lead to a zipped startup step, and when it
 * finishes, fails or times out, the team-terms check runs and the notification is routed. A
 * multiple notification opens the list. A single one is marked read on the server and then sent by
 * action to a master-card sync, a stack fetch-and-save, or straight to the view's intent. Every Rx
 * subscription goes into the CompositeSubscription given to BasePresenter.
 */
package kr.co.lantadex.ui.noti

import com.lantadex.util.StringUtils
import com.lantadex.util.SubscriptionUtils
import kr.co.lantadex.common.network.toNetworkObservable
import kr.co.lantadex.data.entity.noti.Noti
import kr.co.lantadex.data.entity.stack.Stack
import kr.co.lantadex.data.entity.third.firebase.NotificationParam
import kr.co.lantadex.data.event.Event
import kr.co.lantadex.data.event.EventBus
import kr.co.lantadex.data.helper.HandshakeHelper
import kr.co.lantadex.data.helper.MasterCardHelper
import kr.co.lantadex.data.helper.logging.AnalyticsLogger
import kr.co.lantadex.data.helper.stack.StackApiHelper
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.data.helper.user.DeviceHelper
import kr.co.lantadex.data.preferences.SessionPreferences
import kr.co.lantadex.data.repository.live.StackService
import kr.co.lantadex.data.store.NotiStore
import kr.co.lantadex.data.store.RequestCardStore
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker
import kr.co.lantadex.domain.usecase.home.IsHomeAvailableUseCase
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.AnalyticsTracker
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.main.MainTabStore
import kr.co.lantadex.util.ToastQueue
import kr.co.lantadex.util.intent.noti.NotiIntentRouter
import kr.co.lantadex.util.scheduler.SchedulerProvider
import kr.co.lantadex.util.validation.NetworkUtils
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class NotiPresenter(
    private val scheduler: SchedulerProvider,
    private val userHelper: AccountHelper,
    private val masterCardHelper: MasterCardHelper,
    private val stackHelper: StackApiHelper,
    private val statusHelper: HandshakeHelper,
    private val deviceHelper: DeviceHelper,
    private val statusCheckUseCase: ServerStatusChecker,
    private val checkHomeUsableUseCase: IsHomeAvailableUseCase,
    subscription: CompositeSubscription,
    private val view: NotiView
) : BasePresenter(subscription, view) {

    /**
     * A null noti clears every stored notification and closes the screen. Otherwise only this
     * notification is removed from NotiStore before it is tracked and checked.
     */
    fun onCreate(noti: Noti?) {
        if (noti == null) {
            NotiStore.clear()
            view.onFinish()
        } else {
            NotiStore.removeNoti(noti)
            trackNotification(noti)
            checkServerStatus(noti)
        }
    }

    /**
     * Only the status checker is released here; the Rx subscriptions belong to the
     * CompositeSubscription passed to BasePresenter.
     */
    fun onDestroy() {
        statusCheckUseCase.destroy()
    }

    private fun trackNotification(noti: Noti) {
        AnalyticsTracker.sendEvent(
            "view_notification",
            NotificationParam(noti.category, noti.action)
        )
        // view_notification is sent for every notification, but the tap log is sent only when the
        // args carry a non-empty campaign.
        if (StringUtils.isNotNullNorEmpty(noti.args?.campaign)) {
            AnalyticsLogger.log("pushNotification", "tap", noti.args?.campaign)
        }
    }

    private fun checkServerStatus(noti: Noti) {
        statusCheckUseCase.checkServerStatus(object : ServerStatusChecker.ServerStatusListener {
            override fun onStatusChecked() {
                view.onStatusChecked()
                prepareNotification(noti)
            }

            // Neither update callback calls prepareNotification, so routing stops once a dialog is
            // shown. Required passes false and recommended passes true.
            override fun onUpdateRequired() {
                view.showAppUpdateDialog(false)
            }

            override fun onUpdateRecommended() {
                view.showAppUpdateDialog(true)
            }

            // Maintenance still continues to routing after toasting its message, as a server error
            // does.
            override fun onServerMaintenance(message: String?) {
                ToastQueue.show(message)
                prepareNotification(noti)
            }

            override fun onServerError() {
                prepareNotification(noti)
            }

            override fun onComplete() {
            }
        })
    }

    // Runs the startup tasks together and routes the notification once they finish or time out
    private fun prepareNotification(noti: Noti) {
        // zip emits only after all four sources have each emitted once, and it discards their
        // values. If the whole step takes longer than 3000 ms, timeout raises an error and
        // onPrepareError runs, which routes exactly as success does.
        val subs = Observable
            .zip(
                RemoteConfigManager.initialize(),
                deviceHelper.register(),
                checkHomeUsableUseCase()
                    .doOnNext { isHomeUsable -> onHomeUsableChecked(isHomeUsable) },
                statusHelper.basicHandshake()
            ) { _: Boolean, _: Boolean, _: Boolean, _: Boolean -> true }
            .timeout(3000L, TimeUnit.MILLISECONDS, scheduler.computation())
            .toNetworkObservable(scheduler, false)
            .subscribe({ onPrepared(noti, it) }) { onPrepareError(noti, it) }

        SubscriptionUtils.add(subs, subscriptions)
    }

    private fun onHomeUsableChecked(isHomeUsable: Boolean) {
        // This is written as soon as the home check emits, so it keeps its value even when the zip
        // later times out or fails.
        MainTabStore.isHomeUsed = isHomeUsable
    }

    /**
     * isSuccess is not read, so success and error both lead to the same two steps.
     */
    private fun onPrepared(noti: Noti, isSuccess: Boolean) {
        checkTeamPolicy(noti)
        routeNotification(noti)
    }

    private fun onPrepareError(noti: Noti, throwable: Throwable) {
        throwable.printStackTrace()
        checkTeamPolicy(noti)
        routeNotification(noti)
    }

    /**
     * The dialog appears only for team actions that have not yet been agreed to. Its callback
     * rechecks the preference and closes the screen only if the user still has not agreed.
     * routeNotification is called right after this method and does not wait for the dialog.
     */
    private fun checkTeamPolicy(noti: Noti) {
        if (NotiIntentRouter.isTeamAction(noti) && !SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            view.showTeamTermsDialog {
                if (!SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
                    view.onFinish()
                }
            }
        }
    }

    private fun routeNotification(noti: Noti) {
        if (noti.isMultiple) {
            view.goToNotificationList()
        } else {
            // A longId of 0 or no connection skips the read call and opens the intent at once.
            // Otherwise the Noti returned by the server, not the tapped one, drives routing.
            if (noti.longId != 0L && NetworkUtils.isConnected()) {
                val subs = userHelper.readNotification(noti.longId)
                    .subscribe({ routeByAction(it) }) { onReadNotiError(noti, it) }
                SubscriptionUtils.add(subs, subscriptions)
            } else {
                view.goToNotiIntent(noti)
            }
        }
    }

    private fun routeByAction(noti: Noti?) {
        // A null result from readNotification is still handed to the view as null.
        if (noti == null) {
            view.goToNotiIntent(noti)
            return
        }
        when (noti.action) {
            "stack" -> routeStack(noti)
            "defer_card" -> routeDeferCard(noti)
            "message" -> loadStacks(noti)
            else -> view.goToNotiIntent(noti)
        }
    }

    private fun onReadNotiError(noti: Noti, throwable: Throwable) {
        throwable.printStackTrace()
        view.goToNotiIntent(noti)
    }

    private fun routeStack(noti: Noti) {
        if (noti.category == "card_processed_complete") {
            // Only the card_processed_complete category posts event 4000 here, while
            // routeDeferCard always posts it.
            EventBus.get().send(Event<Any>(4000))
        }

        val selectedStack = StackService.getMaster()
        val stackIds = noti.args?.stackIds

        // A sync runs only if stackIds is non-empty and either no master stack is selected or the
        // selected one is listed. For example, with stackIds [5, 7], master id 7 syncs, while
        // master id 9 opens the intent directly.
        if (!stackIds.isNullOrEmpty() && (selectedStack == null || stackIds.contains(selectedStack.id))) {
            syncMasterCards(noti)
        } else {
            view.goToNotiIntent(noti)
        }
    }

    private fun routeDeferCard(noti: Noti) {
        EventBus.get().send(Event<Any>(4000))

        val selectedRequestCard = RequestCardStore.get().getRequestCard()
        val requestCardIds = noti.args?.requestCardIds

        // The same rule as routeStack is applied, using the selected request card and
        // requestCardIds instead.
        if (!requestCardIds.isNullOrEmpty() &&
            (selectedRequestCard == null || requestCardIds.contains(selectedRequestCard.id))
        ) {
            syncMasterCards(noti)
        } else {
            view.goToNotiIntent(noti)
        }
    }

    /**
     * Both the result and the error of the sync end in goToNotiIntent. Navigation waits for the
     * sync to end, but not for it to succeed.
     */
    private fun syncMasterCards(noti: Noti) {
        val subs = masterCardHelper
            .syncObservable()
            .subscribe({ onSyncDone(noti, it) }) { onSyncError(noti, it) }

        SubscriptionUtils.add(subs, subscriptions)
    }

    private fun onSyncDone(noti: Noti, isSuccess: Boolean) {
        view.goToNotiIntent(noti)
    }

    private fun onSyncError(noti: Noti, throwable: Throwable) {
        throwable.printStackTrace()
        view.goToNotiIntent(noti)
    }

    private fun loadStacks(noti: Noti) {
        val stackIds = noti.args?.stackIds
        if (stackIds.isNullOrEmpty()) {
            view.goToNotiIntent(noti)
        } else {
            // The stacks are saved through doOnNext on the io scheduler. The second observeOn
            // moves back to ui so the view callbacks run on that thread.
            val subs = stackHelper
                .getStacks(stackIds)
                .observeOn(scheduler.io())
                .doOnNext { saveStacks(it) }
                .observeOn(scheduler.ui())
                .subscribe({ onStacksLoaded(noti, it) }) { onStacksError(noti, it) }

            SubscriptionUtils.add(subs, subscriptions)
        }
    }

    private fun saveStacks(stacks: List<Stack>) {
        stackHelper.saveStacksToDB(stacks, false)
    }

    private fun onStacksLoaded(noti: Noti, stacks: List<Stack>) {
        // Event 2000 is posted only after the stacks have been saved, just before navigation. An
        // error skips both the event and the save.
        EventBus.get().send(Event<Any>(2000))
        view.goToNotiIntent(noti)
    }

    private fun onStacksError(noti: Noti, throwable: Throwable) {
        throwable.printStackTrace()
        view.goToNotiIntent(noti)
    }

    /**
     * These are the callbacks the presenter drives. goToNotiIntent takes a nullable Noti because
     * routeByAction can pass null.
     */
    interface NotiView : BasePresenter.BaseView2 {
        fun showTeamTermsDialog(onComplete: () -> Unit)
        fun showAppUpdateDialog(isRecommendation: Boolean)
        fun onStatusChecked()
        fun goToNotiIntent(noti: Noti?)
        fun goToNotificationList()
    }
}
