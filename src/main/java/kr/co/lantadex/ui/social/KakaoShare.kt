package kr.co.lantadex.ui.social

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.InviteCode
import kr.co.lantadex.data.entity.card.BaseStackCard
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigInvite
import kr.co.lantadex.third.RemoteConfigManager
import kr.co.lantadex.third.analytics2.CrashReporter
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.util.intent.ActivityStarter
import kr.co.lantadex.util.intent.IntentFactory

/**
 * Sends messages to KakaoTalk: invites, forwarded cards, shared addresses. A message goes to the
 * KakaoTalk app as shared text; without the app its store page opens instead and nothing is sent.
 */
class KakaoShare @Inject constructor(private val context: Context) {

    /**
     * The link goes under the button text at the end of the message.
     */
    fun send(text: String, buttonText: String, url: String) {
        share(text + "\n\n" + buttonText + "\n" + url)
    }

    /**
     * Builds the recommend link for the kakao channel and sends it after the configured invite
     * message, as the other invite channels do.
     */
    fun invite(view: BasePresenter.BaseView2, source: String) {
        BranchUtil.createRecommendLink(view, "kakao", source)
            .subscribe({ link ->
                val remoteConfig = RemoteConfigManager.getConfigByType(RemoteConfigInvite::class.java, "invite_link_config")
                share((if (remoteConfig != null) remoteConfig.data.message + "\n\n" else "") + link)
            }, { error ->
                error.printStackTrace()
                CrashReporter.recordException(error)
                view.showToast(R.string.alert_branch_link_generation_network_error)
            })
    }

    /**
     * Sends the card's forward message with its link. onSuccess runs once KakaoTalk got the
     * message; a failed link or a missing KakaoTalk runs onFailure.
     */
    fun forward(
        view: BasePresenter.BaseView2,
        card: BaseStackCard,
        inviteCode: InviteCode,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        BranchUtil.createForwardLink(view, "kakao", inviteCode, card)
            .subscribe({ branchUrl ->
                if (share(card.toForwardMessage(false) + "\n\n" + branchUrl)) {
                    onSuccess()
                } else {
                    onFailure()
                }
            }, { error ->
                error.printStackTrace()
                CrashReporter.recordException(error)
                view.showToast(R.string.alert_branch_link_generation_network_error)
                onFailure()
            })
    }

    /**
     * The address goes with a link that opens it in Naver Map.
     */
    fun sendAddressToNaverMap(title: String, message: String, address: String) {
        share(title + "\n" + message + "\n\n" + address + "\n" + NAVER_MAP_SEARCH_URL + Uri.encode(address))
    }

    /**
     * True when KakaoTalk was opened with the text.
     */
    private fun share(text: String): Boolean {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
            .setPackage(KAKAO_TALK_PACKAGE)
        if (!IntentFactory.hasPackageIntent(intent)) {
            ActivityStarter.startActivity(context, IntentFactory.getMarketIntent(KAKAO_TALK_PACKAGE))
            return false
        }
        ActivityStarter.startActivity(context, intent)
        return true
    }

    companion object {
        private const val KAKAO_TALK_PACKAGE = "com.kakao.talk"
        private const val NAVER_MAP_SEARCH_URL = "https://map.naver.com/v5/search/"
    }
}
