package kr.co.lantadex.ui.settings

import kr.co.lantadex.R
import kr.co.lantadex.data.downloader.ExpertProfileStore
import kr.co.lantadex.data.entity.expert.ExpertProfile
import kr.co.lantadex.data.entity.user.Setting
import kr.co.lantadex.data.helper.user.AccountHelper
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.RxThreadUtils
import kr.co.lantadex.util.validation.NetworkUtils
import rx.subscriptions.CompositeSubscription
import rx.functions.Func0

class SettingsPresenter(
    subscription: CompositeSubscription, private val view: SettingsView,
    private val userHelper: AccountHelper
) : BasePresenter(subscription, view) {

    /**
     * 환경설정 항목 수정
     * @param tag tag
     * @param value value
     */
    fun putSettings(tag: String, value: String) {
        // While offline no request is sent. The item for tag is only refreshed and a toast is
        // shown.
        if (!NetworkUtils.isOnline()) {
            view.setSettings(tag)
            view.showToast(R.string.alert_offline_mode)
            return
        }

        // The item is disabled while the request runs, so it cannot be changed again before a
        // result arrives.
        view.offView()
        view.setClickableSettings(tag, false)

        subscriptions.add(
            userHelper.putSetting(tag, value).subscribe(
                { setting -> onPutSettingsSuccess(tag, setting) },
                { e -> onPutSettingsError(tag, e) }
            )
        )
    }

    /**
     * 환경설정 항목 수정 성공
     *
     * @param tag tag
     * @param value 수정된 설정
     */
    private fun onPutSettingsSuccess(tag: String, value: Setting) {
        view.onView()
        view.setClickableSettings(tag, true)
        view.setSettings(tag)

        //  유저 정보 변경을 통해 Settings 데이터가 변경된 이벤트를 전달합니다.
        view.onSettingsSuccess(tag)
    }

    /**
     * 환경설정 항목 수정 에러
     *
     * @param tag tag
     * @param e error
     */
    private fun onPutSettingsError(tag: String, e: Throwable?) {
        // On failure the item is re-enabled and refreshed as on success, but onSettingsSuccess is
        // not sent and no message is shown.
        view.onView()
        view.setClickableSettings(tag, true)
        view.setSettings(tag)
    }

    /**
     * 내 경력증명서 프로필 카드 정보 생성하기
     */
    fun getMyProfile() {
        view.offView()

        subscriptions.add(RxThreadUtils
            .runOnIOThreadObservable(Func0 { loadProfile() })
            .subscribe(
                { e -> onProfileLoaded(e) },
                { e -> onProfileLoadError(e) }
            )
        )
    }

    /**
     * 저장된 나의 경력증명서 프로필 카드가 있는지 가져옵니다.
     */
    private fun loadProfile(): ExpertProfile? {
        return ExpertProfileStore.me(false)
    }

    /**
     * The loaded profile is not used here. Only the "career" item is refreshed.
     */
    private fun onProfileLoaded(expertProfile: ExpertProfile?) {
        view.onView()
        view.setSettings("career")
    }

    /**
     * 에러 발생했을때 처리
     */
    private fun onProfileLoadError(e: Throwable) {
        view.onView()
        e.printStackTrace()
    }

    /**
     * 생일알림 수신 여부 설정
     * @param isEnable 수신여부
     */
    fun onBirthdayToggleChanged(isEnable: Boolean) {
        // The server value is the string "true" or "false".
        putSettings("birthday_subscription", isEnable.toString())
    }

    interface SettingsView : BasePresenter.BaseView2 {
        fun setClickableSettings(tag: String, clickable: Boolean)

        /**
         * 생일친구, 내 경력 정보를 업데이트 하기위해 호출됩니다.
         *
         * @param tag 북키핑 태그
         */
        fun setSettings(tag: String)

        fun onSettingsSuccess(tag: String)
    }
}
