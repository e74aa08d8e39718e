/*
 * Sends a card to a chosen sharing channel. getForwardCode records a forward_card analytics event
 * carrying the type's label, then passes the type straight to the callback. forward branches on
 * the type: ETC, SMS and EMAIL first download the card's images and hand them to the matching
 * InviteShareUtil method. COPY_LINK copies a link, KAKAO delegates to the KakaoShare instance, and
 * LINE and QR_CODE do nothing here.
 */
package kr.co.lantadex.util;

import android.content.Context;

import java.util.ArrayList;

import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.core.image.ImageDownloader;
import kr.co.lantadex.data.entity.third.firebase.MethodParam;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.util.intent.InviteShareUtil;

import rx.functions.Action1;

public class ForwardCardUtil {

    /**
     * Each label is the value sent with the analytics event.
     */
    public enum Type {
        SMS("sms"),
        EMAIL("email"),
        KAKAO("kakao"),
        QR_CODE("qrcode"),
        COPY_LINK("copy_link"),
        LINE("line"),
        ETC("etc");

        private final String label;

        Type(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }
    }

    public static void getForwardCode(Type type, Action1<Type> callback) {

        sendAnalytics(type);
        // The callback runs synchronously on the caller's thread, after the event is sent.
        callback.call(type);
    }

    private static void sendAnalytics(Type type) {
        AnalyticsTracker.INSTANCE.sendEvent("forward_card", new MethodParam(type.getLabel()));
    }

    public static void forward(DialogHost host, KakaoShare share, kotlin.jvm.functions.Function0<kotlin.Unit> onSuccess, kotlin.jvm.functions.Function0<kotlin.Unit> onFailure, Type type, BaseStackCard card, InviteCode inviteCode) {

        Context context = host.context();
        final BasePresenter.BaseView2 view = host.view();
        switch (type) {

            // Placing default beside ETC sends any constant without its own case down the ETC
            // path.
            default:
            case ETC: {
                // ETC and EMAIL pass true here and SMS passes false. If the download fails, the
                // error is shown, onFailure is called and nothing is sent.
                ImageDownloader downloader = new ImageDownloader(context, true);
                downloader.download(card)
                        .subscribe(images -> {
                            sendEtc(host, card, inviteCode, images);
                        }, error -> onDownloadFailed(view, error, onFailure));
            }
            break;
            // LINE and QR_CODE return without calling onSuccess or onFailure.
            case LINE:
                break;
            case QR_CODE:
                break;
            case COPY_LINK: {
                // Copying the link reports through neither callback.
                InviteShareUtil.copyLink(host, card, inviteCode);
            }
            break;
            case KAKAO: {
                // Only KAKAO reports back through onSuccess. The download channels call onFailure
                // only when the image download fails.
                share.forward(view, card, inviteCode, onSuccess, onFailure);
            }
            break;
            case SMS: {
                // SMS passes false as the downloader flag, and its sender is the only one that
                // also receives the view.
                ImageDownloader downloader = new ImageDownloader(context, false);
                downloader.download(card)
                        .subscribe(images -> {
                            sendSms(host, view, card, inviteCode, images);
                        }, error -> onDownloadFailed(view, error, onFailure));
            }
            break;
            case EMAIL: {
                ImageDownloader downloader = new ImageDownloader(context, true);
                downloader.download(card)
                        .subscribe(images -> {
                            sendEmail(host, card, inviteCode, images);
                        }, error -> onDownloadFailed(view, error, onFailure));
            }
        }
    }

    private static void onDownloadFailed(BasePresenter.BaseView2 view, Throwable error, kotlin.jvm.functions.Function0<kotlin.Unit> onFailure) {
        ErrorHandler.failToast(error, view);
        // The error toast is always shown; onFailure may be null, in which case it is skipped.
        if (onFailure != null) {
            onFailure.invoke();
        }
    }

    private static void sendSms(DialogHost host, BasePresenter.BaseView2 view, BaseStackCard card, InviteCode inviteCode, ArrayList images) {
        InviteShareUtil.forwardToSms(host, view, card, inviteCode, images);
    }

    private static void sendEmail(DialogHost host, BaseStackCard card, InviteCode inviteCode, ArrayList images) {
        InviteShareUtil.forwardToEmail(host, card, inviteCode, images);
    }

    private static void sendEtc(DialogHost host, BaseStackCard card, InviteCode inviteCode, ArrayList images) {
        InviteShareUtil.forwardToEtc(host, card, inviteCode, images);
    }
}
