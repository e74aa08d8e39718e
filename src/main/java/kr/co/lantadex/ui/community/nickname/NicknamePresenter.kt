/*
 * Loads and saves the user's nickname through NicknameContract off the main thread and reports the
 * outcome to a NicknameView. loadNickname and updateNickname both hide the view with offView and
 * run the interactor call on the IO scheduler. Their subscriptions go into the
 * CompositeSubscription handed to BasePresenter. showNickname, onNicknameUpdated and
 * onUpdateFailed restore the view with onView when a result arrives.
 */
package kr.co.lantadex.ui.community.nickname

import kr.co.lantadex.R
import kr.co.lantadex.data.entity.community.Nickname
import kr.co.lantadex.data.helper.community.NicknameContract
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.scheduler.SchedulerProvider
import rx.subscriptions.CompositeSubscription

class NicknamePresenter(
    private val schedulerProvider: SchedulerProvider,
    private val interactor: NicknameContract,
    subscription: CompositeSubscription,
    private val view: NicknameView
) : BasePresenter(subscription, view) {
    fun loadNickname() {
        view.offView()
        subscriptions.add(RxThreadUtils.runOnIOThreadObservable(schedulerProvider) {
            fetchNickname()
        }.subscribe(::showNickname, ::fail))
    }

    private fun fetchNickname(): Nickname? = interactor.me()

    private fun showNickname(nickname: Nickname?) {
        view.onView()
        view.setNickname(nickname?.name)
    }

    fun updateNickname(nickname: String?) {
        // Null or one-character names are rejected before any request. For example, "a" shows the
        // invalid-input error, and offView is never called.
        if (nickname == null || nickname.length < 2) {
            view.setError(ResourceUtil.getString(R.string.community_nickname_invalid_input))
            return
        }
        view.offView()
        subscriptions.add(RxThreadUtils.runOnIOThreadObservable(schedulerProvider) {
            requestNicknameUpdate(nickname)

        }.subscribe(::onNicknameUpdated, ::onUpdateFailed))
    }

    private fun requestNicknameUpdate(name: String): Nickname? = interactor.update(name)

    private fun onNicknameUpdated(nickname: Nickname?) {
        view.onView()
        view.showToast(R.string.community_nickname_set_complete)
        // A null response still counts as success: the toast, the log and the finish all happen,
        // but no activity result is set.
        if (nickname != null) {
            view.onNicknameSetCompleted(nickname)
        }
        view.logComplete()
        view.onFinish()
    }

    private fun onUpdateFailed(throwable: Throwable) {
        throwable.printStackTrace()
        view.onView()
        // If the throwable has no message, the error text becomes an empty string.
        view.setError(throwable.message ?: "")
    }

    interface NicknameView : BasePresenter.BaseView2 {
        fun logComplete()
        fun setError(error: String)
        fun setNickname(nickName: String?)
        fun onNicknameSetCompleted(nickname: Nickname)
    }
}
