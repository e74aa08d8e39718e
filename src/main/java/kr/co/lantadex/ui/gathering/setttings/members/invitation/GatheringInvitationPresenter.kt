/*
 * Turns a gathering's name and invite code into an invitation sent through one channel. issue
 * checks connectivity, locks the view and asks BranchUtil for an invite link. When the link
 * arrives, the view is unlocked and sendByChannel picks the sender for the channel key. The Band,
 * SMS, other-apps and clipboard senders build identical text from string resources: title,
 * message, a line about the link and a URL guide. Email adds a heading line above that text. Kakao
 * ends with a button prompt and passes the URL separately.
 */
package kr.co.lantadex.ui.gathering.setttings.members.invitation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import kr.co.lantadex.R
import kr.co.lantadex.third.branch.BranchUtil
import kr.co.lantadex.ui.base.presenter.BasePresenter
import kr.co.lantadex.ui.social.KakaoShare
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.InviteShareUtil
import kr.co.lantadex.util.validation.NetworkUtils
import rx.subscriptions.CompositeSubscription

/**
 * kakaoSender is used only for the Kakao channel; invitationView receives the toast and lock calls
 * directly.
 */
class GatheringInvitationPresenter(
    private val kakaoSender: KakaoShare,
    subscription: CompositeSubscription,
    private val invitationView: BasePresenter.BaseView2
) : BasePresenter(subscription, invitationView) {

    fun issue(context: Context, channel: String, gatheringName: String, invitationCode: String) {
        // When offline, only a toast is shown; the view has not been locked yet, so nothing needs
        // unlocking.
        if (!NetworkUtils.isOnline()) {
            invitationView.showToast(R.string.alert_offline_mode)
            return
        }

        // Stays locked until onInvitationLinkReady runs; errors go to the inherited fail.
        invitationView.offView()
        subscriptions.add(
            BranchUtil.createGatheringInvitationLink(
                null,
                channel,
                gatheringName,
                invitationCode,
            ).subscribe(
                { onInvitationLinkReady(context, channel, gatheringName, it) },
                { onInvitationLinkError(it) }
            )
        )
    }

    private fun onInvitationLinkReady(
        context: Context,
        channel: String,
        gatheringName: String,
        url: String
    ) {
        // Unlocks the view before sending, since the senders may hand off to other apps or show a
        // toast.
        invitationView.onView()
        sendByChannel(context, channel, gatheringName, url)
    }

    private fun onInvitationLinkError(error: Throwable) {
        fail(error)
    }

    /**
     * An unknown channel yields Unit and sends nothing, leaving the view already unlocked.
     */
    private fun sendByChannel(
        context: Context,
        channel: String,
        gatheringName: String,
        url: String
    ) = when (channel) {
        "kakao" -> sendByKakao(gatheringName, url)
        "band" -> sendByBand(context, gatheringName, url)
        "sms" -> sendBySms(context, gatheringName, url)
        "email" -> sendByEmail(context, gatheringName, url)
        "copyLink" -> copyInvitationLink(context, gatheringName, url)
        "etc" -> sendByOtherApps(context, gatheringName, url)

        else -> Unit
    }

    /**
     * Email alone gets an extra heading from gathering_invitation_message_title above the body,
     * while buildMessageTitle becomes the subject.
     */
    private fun sendByEmail(context: Context, gatheringName: String, url: String) {
        val title = String.format(
            ResourceUtil.getString(R.string.gathering_invitation_message_title),
            gatheringName,
        )

        // For a gathering named Runners, the body is the formatted heading, a blank line, the
        // message, a blank line, the link line, a blank line and the URL guide with the link
        // filled in.
        val content = StringBuilder(title).appendLine()
            .appendLine()
            .appendLine(getInvitationMessage())
            .appendLine()
            .appendLine(getInvitationMessageWithLink())
            .appendLine()
            .append(buildUrlGuide(url))
            .toString()
        InviteShareUtil.sendToEmail(context, null, buildMessageTitle(gatheringName), content)
    }

    private fun sendByKakao(gatheringName: String, url: String) {
        val buttonText = ResourceUtil.getString(R.string.gathering_join)
        // Kakao text ends with the button prompt instead of the URL guide; the URL goes to
        // kakaoSender separately along with the button label.
        val content = StringBuilder(buildMessageTitle(gatheringName)).appendLine()
            .appendLine()
            .appendLine(getInvitationMessage())
            .appendLine()
            .append(getInvitationMessageWithButton())
            .toString()
        kakaoSender.send(content, buttonText, url)
    }

    private fun sendByBand(context: Context, gatheringName: String, url: String) {
        val content = StringBuilder(buildMessageTitle(gatheringName)).appendLine()
            .appendLine()
            .appendLine(getInvitationMessage())
            .appendLine()
            .appendLine(getInvitationMessageWithLink())
            .appendLine()
            .append(buildUrlGuide(url))
            .toString()
        InviteShareUtil.sendToBand(context, content)
    }

    private fun sendBySms(context: Context, gatheringName: String, url: String) {
        val content = StringBuilder(buildMessageTitle(gatheringName)).appendLine()
            .appendLine()
            .appendLine(getInvitationMessage())
            .appendLine()
            .appendLine(getInvitationMessageWithLink())
            .appendLine()
            .append(buildUrlGuide(url))
            .toString()
        InviteShareUtil.sendToSms(context, emptyArray(), content)
    }

    private fun sendByOtherApps(context: Context, gatheringName: String, url: String) {
        val content = StringBuilder(buildMessageTitle(gatheringName)).appendLine()
            .appendLine()
            .appendLine(getInvitationMessage())
            .appendLine()
            .appendLine(getInvitationMessageWithLink())
            .appendLine()
            .append(buildUrlGuide(url))
            .toString()
        InviteShareUtil.sendTo(context, content)
    }

    private fun copyInvitationLink(context: Context, gatheringName: String, url: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val content = StringBuilder(buildMessageTitle(gatheringName)).appendLine()
            .appendLine()
            .appendLine(getInvitationMessage())
            .appendLine()
            .appendLine(getInvitationMessageWithLink())
            .appendLine()
            .append(buildUrlGuide(url))
            .toString()
        // Copies the full invitation text, not just the URL, under a fixed label; the toast then
        // confirms the copy.
        clipboard.setPrimaryClip(ClipData.newPlainText("label", content))

        invitationView.showToast(
            ResourceUtil.getString(R.string.gathering_invitation_url_copy_completed)
        )
    }

    /**
     * Fills the gathering name into the invite_gathering template; every sender uses the result as
     * a title or subject.
     */
    private fun buildMessageTitle(gatheringName: String): String {
        return String.format(
            ResourceUtil.getString(R.string.invite_gathering),
            gatheringName,
        )
    }

    private fun getInvitationMessage(): String {
        return ResourceUtil.getString(R.string.gathering_invitation_message)
    }

    private fun getInvitationMessageWithLink(): String {
        return ResourceUtil.getString(R.string.gathering_invitation_message_with_link)
    }

    private fun getInvitationMessageWithButton(): String {
        return ResourceUtil.getString(R.string.gathering_invitation_message_with_button)
    }

    /**
     * Inserts the Branch link into the format slot of the guide template.
     */
    private fun buildUrlGuide(url: String): String {
        return String.format(ResourceUtil.getString(R.string.gathering_invitation_url_guide), url)
    }
}
