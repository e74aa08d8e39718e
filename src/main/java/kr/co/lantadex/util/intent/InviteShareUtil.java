/*
 * Shares invite messages and card forwards through SMS, email, the system chooser and the
 * clipboard. It also offers direct helpers for dialing, maps and a navigation deep link. The
 * invite and forward entry points subscribe to a link source from BranchUtil and do the actual
 * send in the success callback. Every forward send is launched for a result with REQUEST_FORWARD,
 * so the caller's host can react when the share screen returns. Intents come from IntentFactory,
 * and launching plus not-installed messages are handled by ActivityLauncher.
 */
package kr.co.lantadex.util.intent;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;

import java.util.ArrayList;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.third.remoteconfig.RemoteConfigInvite;
import kr.co.lantadex.third.RemoteConfigManager;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.third.branch.BranchUtil;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.ActivityLauncher;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.media.FileUtil;
import kr.co.lantadex.util.text.StringUtils;

/**
 * Invites and card forwarding. Each public method first builds a share link asynchronously, then
 * shares the message on success. Forward, invite and copy failures are recorded and shown as a
 * toast.
 */
public class InviteShareUtil {

    /**
     * This is the request code the host receives for each forward send and for both DialogHost SMS
     * helpers, whatever request it started from.
     */
    private static final int REQUEST_FORWARD = 10017;

    /**
     * Passes the channel tag "sms" to link creation. On success, the message gets the configured
     * invite prefix and opens in the SMS app with no recipients.
     */
    public static void inviteBySms(Context context, BasePresenter.BaseView2 view, String shareText) {
        BranchUtil.createRecommendLink(view, "sms", shareText)
                .subscribe(message -> sendInviteSms(context, message), error -> reportForwardError(view, error));
    }

    /**
     * Null recipients leave the choice of recipients to the user in the messaging app.
     */
    private static void sendInviteSms(Context context, String inviteMessage) {
        sendToSms(context, null, buildInviteMessage(inviteMessage));
    }

    public static void inviteByEmail(Context context, BasePresenter.BaseView2 view, String shareText) {
        BranchUtil.createRecommendLink(view, "email", shareText)
                .subscribe(message -> sendInviteEmail(context, message), error -> reportForwardError(view, error));
    }

    /**
     * The subject is empty and the invite text goes in the body.
     */
    private static void sendInviteEmail(Context context, String inviteMessage) {
        sendToEmail(context, null, "", buildInviteMessage(inviteMessage));
    }

    /**
     * With the "etc" tag, the success path opens the system chooser with a plain-text intent
     * instead of a specific app.
     */
    public static void inviteByEtc(Context context, BasePresenter.BaseView2 view, String shareText) {
        BranchUtil.createRecommendLink(view, "etc", shareText)
                .subscribe(message -> sendInviteEtc(context, message), error -> reportForwardError(view, error));
    }

    private static void sendInviteEtc(Context context, String inviteMessage) {
        sendTo(context, buildInviteMessage(inviteMessage));
    }

    /**
     * When a config exists under invite_link_config, its message and a blank line are put first;
     * otherwise the message is returned unchanged. For example, config "Join us" and message
     * "link" give "Join us\n\nlink".
     */
    private static String buildInviteMessage(String inviteMessage) {
        RemoteConfigInvite remoteConfigInvite = RemoteConfigManager.getConfigByType(RemoteConfigInvite.class, "invite_link_config");
        return (remoteConfigInvite != null ? remoteConfigInvite.getData().getMessage() + "\n\n" : "") + inviteMessage;
    }

    /**
     * The link is built from the invite code and the card. Only this forward variant takes its
     * error view as a separate argument; the email, etc and copy variants use dialogHost.view().
     */
    public static void forwardToSms(DialogHost dialogHost, BasePresenter.BaseView2 view, BaseStackCard card, InviteCode inviteCode, ArrayList<Uri> forwardUris) {
        BranchUtil.createForwardLink(view, "sms", inviteCode, card)
                .subscribe(
                        branchUrl -> sendForwardSms(card, forwardUris, dialogHost, branchUrl),
                        error -> reportForwardError(view, error)
                );
    }

    /**
     * The message is the card's forward text, a blank line, then the link. With attachments it is
     * sent as a multi-stream chooser intent; without them it becomes an smsto intent with the text
     * as sms_body.
     */
    private static void sendForwardSms(BaseStackCard card, ArrayList forwardUris, DialogHost dialogHost, String branchUrl) {
        String message = card.toForwardMessage(false) + "\n\n" + branchUrl;
        if (forwardUris != null && !forwardUris.isEmpty()) {
            sendToSms(dialogHost, message, forwardUris);
        } else {
            sendToSms(dialogHost, null, message);
        }
    }

    /**
     * Used for both invite failures and SMS-forward failures.
     */
    private static void reportForwardError(BasePresenter.BaseView2 view, Throwable error) {
        error.printStackTrace();
        CrashReporter.recordException(error);
        view.showToast(R.string.alert_branch_link_generation_network_error);
    }

    public static void forwardToEmail(DialogHost dialogHost, BaseStackCard card, InviteCode inviteCode, ArrayList<Uri> forwardUris) {
        BranchUtil.createForwardLink(dialogHost.view(), "email", inviteCode, card)
                .subscribe(
                        branchUrl -> sendForwardEmail(card, forwardUris, dialogHost, branchUrl),
                        error -> reportForwardEmailError(dialogHost, error)
                );
    }

    /**
     * The subject is the card's host title. With attachments this uses an rfc822 multi-stream
     * chooser; otherwise it uses a mailto intent. Both are launched for REQUEST_FORWARD.
     */
    private static void sendForwardEmail(BaseStackCard card, ArrayList forwardUris, DialogHost dialogHost, String branchUrl) {
        String title = card.toHostCardTitle();
        String message = card.toForwardMessage(false) + "\n\n" + branchUrl;
        if (forwardUris != null && !forwardUris.isEmpty()) {
            sendToEmail(dialogHost, REQUEST_FORWARD, null, title, message, forwardUris);
        } else {
            sendToEmailForResult(dialogHost, REQUEST_FORWARD, null, title, message);
        }
    }

    private static void reportForwardEmailError(DialogHost dialogHost, Throwable error) {
        error.printStackTrace();
        CrashReporter.recordException(error);
        dialogHost.view().showToast(R.string.alert_branch_link_generation_network_error);
    }

    public static void forwardToEtc(DialogHost dialogHost, BaseStackCard card, InviteCode inviteCode, ArrayList<Uri> forwardUris) {
        BranchUtil.createForwardLink(dialogHost.view(), "etc", inviteCode, card)
                .subscribe(
                        branchUrl -> sendForwardEtc(card, forwardUris, dialogHost, branchUrl),
                        error -> reportForwardEtcError(dialogHost, error)
                );
    }

    private static void sendForwardEtc(BaseStackCard card, ArrayList forwardUris, DialogHost dialogHost, String branchUrl) {
        String message = card.toForwardMessage(false) + "\n\n" + branchUrl;
        if (forwardUris != null && !forwardUris.isEmpty()) {
            sendToEtcForResult(dialogHost, message, forwardUris, "image/*", REQUEST_FORWARD);
        } else {
            sendToEtcForResult(dialogHost, message, REQUEST_FORWARD);
        }
    }

    private static void reportForwardEtcError(DialogHost dialogHost, Throwable error) {
        error.printStackTrace();
        CrashReporter.recordException(error);
        dialogHost.view().showToast(R.string.alert_branch_link_generation_network_error);
    }

    public static void copyLink(DialogHost dialogHost, BaseStackCard card, InviteCode inviteCode) {
        BranchUtil.createForwardLink(dialogHost.view(), "copyLink", inviteCode, card)
                .subscribe(
                        branchUrl -> copyForwardMessage(card, dialogHost, branchUrl),
                        error -> reportCopyLinkError(dialogHost, error)
                );
    }

    /**
     * Copies the full forward message, not just the link, to the primary clipboard, then confirms
     * with a toast.
     */
    private static void copyForwardMessage(BaseStackCard card, DialogHost dialogHost, String branchUrl) {
        String message = card.toForwardMessage(false) + "\n\n" + branchUrl;
        ClipboardManager clipboard = (ClipboardManager) dialogHost.context().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", message);
        clipboard.setPrimaryClip(clip);

        dialogHost.view().showToast(R.string.forward_card_copy_link_completed);
    }

    private static void reportCopyLinkError(DialogHost dialogHost, Throwable error) {
        error.printStackTrace();
        CrashReporter.recordException(error);
        dialogHost.view().showToast(R.string.alert_branch_link_generation_network_error);
    }

    /**
     * Recipients are joined with ";" into the smsto URI. ActivityLauncher shows the not-installed
     * message if no SMS app handles the intent.
     */
    public static void sendToSms(Context context, String[] phoneNumbers, String body) {
        Uri uri = Uri.parse("smsto:" + StringUtils.join(";", phoneNumbers));
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri).putExtra("sms_body", body);
        ActivityLauncher.startUriActivity(
                context,
                intent,
                String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_sms))
        );
    }

    /**
     * Builds the same smsto intent, but launches it for a result with REQUEST_FORWARD through the
     * dialog host.
     */
    public static void sendToSms(DialogHost dialogHost, String[] phoneNumbers, String body) {
        Uri uri = Uri.parse("smsto:" + StringUtils.join(";", phoneNumbers));
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri).putExtra("sms_body", body);
        ActivityLauncher.startUriActivityForResult(
                dialogHost,
                intent,
                REQUEST_FORWARD,
                String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_sms))
        );
    }

    /**
     * setPackage narrows the intent to the default SMS app. The URI grants were already made
     * inside the builder, though, so they went to every matching handler. On API 24 and above, a
     * RuntimeException from the launch triggers one retry with the URIs converted by
     * FileUtil.convertUriForFile.
     */
    public static void sendToSms(DialogHost dialogHost, String msg, ArrayList<Uri> uris) {
        String smsApp = Telephony.Sms.getDefaultSmsPackage(dialogHost.context());
        Intent intent = IntentFactory.getSendBySmsIntent(msg, uris, "image/*").setPackage(smsApp);

        String title = String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_sms));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                ActivityLauncher.startChooserActivityForResult(dialogHost, intent, REQUEST_FORWARD, title);
            } catch (RuntimeException e) {
                e.printStackTrace();
                ActivityLauncher.startChooserActivityForResult(dialogHost, IntentFactory.getSendBySmsIntent(msg, FileUtil.convertUriForFile(uris), "image/*").setPackage(smsApp), REQUEST_FORWARD, title);
            }
        } else {
            ActivityLauncher.startChooserActivityForResult(dialogHost, intent, REQUEST_FORWARD, title);
        }
    }

    /**
     * Launches the mailto intent directly; the not-installed message appears when no email app
     * resolves it.
     */
    public static void sendToEmail(Context context, String[] emails, String titleText, String contentText) {
        String title = String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_email));
        ActivityLauncher.startUriActivity(context, buildEmailIntent(emails, titleText, contentText), title);
    }

    public static void sendToEmailForResult(DialogHost dialogHost, int requestCode, String[] emails, String titleText, String contentText) {
        String title = String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_email));
        ActivityLauncher.startUriActivityForResult(dialogHost, buildEmailIntent(emails, titleText, contentText), requestCode, title);
    }

    /**
     * Recipients are joined with ";" into the mailto URI, and the subject and body are set as
     * extras.
     */
    private static Intent buildEmailIntent(String[] emails, String titleText, String contentText) {
        Uri uri = Uri.parse("mailto:" + StringUtils.join(";", emails));
        return new Intent(Intent.ACTION_SENDTO, uri)
                .putExtra(Intent.EXTRA_SUBJECT, titleText)
                .putExtra(Intent.EXTRA_TEXT, contentText);
    }

    /**
     * The message/rfc822 type steers the chooser toward mail apps, and attachments go as granted
     * stream URIs.
     */
    public static void sendToEmail(DialogHost dialogHost, int requestCode, String[] emails, String titleText, String contentText, ArrayList<Uri> uris) {
        Intent intent = IntentFactory.getSendByEmailIntent(emails, titleText, contentText, uris, "message/rfc822");
        String title = String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_email));
        ActivityLauncher.startChooserActivityForResult(dialogHost, intent, requestCode, title);
    }

    /**
     * Opens the posting deep link built by IntentFactory, with a not-installed message if nothing
     * handles it.
     */
    public static void sendToBand(Context context, String shareText) {
        ActivityLauncher.startUriActivity(
                context,
                IntentFactory.getBandCreatePostIntent(shareText),
                String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_band))
        );
    }

    /**
     * Opens a plain-text chooser and passes no not-installed message.
     */
    public static void sendTo(Context context, String shareText) {
        ActivityLauncher.startChooserActivity(context, IntentFactory.getSendTextByIntent(shareText));
    }

    /**
     * Because the URIs are null, the plain ACTION_SEND text intent is chosen, and the "text/plain"
     * argument is not used on that path.
     */
    public static void sendToEtcForResult(DialogHost dialogHost, String message, int requestCode) {
        sendToEtcForResult(dialogHost, message, null, "text/plain", requestCode);
    }

    /**
     * With URIs, this reuses the multi-stream builder with the given MIME type; the launch for a
     * result goes through dialogHost.compatible().
     */
    public static void sendToEtcForResult(DialogHost dialogHost, String message, ArrayList<Uri> uris, String mimeType, int requestCode) {
        Intent intent = uris == null ? IntentFactory.getSendTextByIntent(message) : IntentFactory.getSendBySmsIntent(message, uris, mimeType);
        ActivityLauncher.startChooserActivityForResult(dialogHost.compatible(), intent, requestCode);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    public static void call(Context context, String phoneNumber) {
        ActivityLauncher.startUriActivity(
                context,
                new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + phoneNumber)),
                String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_phone))
        );
    }

    /**
     * Goes through a chooser so that any app handling geo: URIs can open the location.
     */
    public static void gotoMap(Context context, String title, double latitude, double longitude) {
        ActivityLauncher.startChooserActivity(
                context,
                IntentFactory.getMapIntent(title, latitude, longitude),
                String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(R.string.word_map))
        );
    }

    /**
     * Passes the target app's package name to ActivityLauncher together with the navigation deep
     * link.
     */
    public static void gotoNaverNavi(Context context, double latitude, double longitude) {
        ActivityLauncher.startAppUriActivity(
                context,
                IntentFactory.getNaverNaviIntent(latitude, longitude),
                "com.nhn.android.nmap"
        );
    }
}
