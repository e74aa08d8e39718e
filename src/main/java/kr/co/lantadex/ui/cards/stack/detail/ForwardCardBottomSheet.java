/*
 * Shows a bottom sheet for forwarding one card by SMS, KakaoTalk, LINE or a generic share target.
 * Each button closes the activity's bottom sheet and hands its channel type to
 * ForwardCardUtil.getForwardCode, whose callback starts requestForwardCode. That method fetches a
 * forward code from the helper, choosing the request by whether sharebookId names the personal
 * book or a shared book. On success the card and code go to ForwardCardUtil.forward; on failure an
 * error toast is shown. teamId, sharebookId and card are fixed at construction and read by every
 * request.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.helper.stack.ForwardCardHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class ForwardCardBottomSheet extends BaseView {

    KakaoShare socialShareHelper;
    ForwardCardHelper forwardCodeRepository;
    com.bumptech.glide.RequestManager requestManager;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_kakao)
    View btnKakao;
    @BindView(R.id.btn_line)
    View btnLine;

    private BaseStackCard card;

    private com.tbruyelle.rxpermissions.RxPermissions offlineDialog;

    private long teamId;
    private long sharebookId;

    /**
     * Views are bound into this view's inflated layout before updateViews runs; reversing the two
     * would leave txtTitle null.
     */
    public ForwardCardBottomSheet(Context context, BaseActivity activity, long teamId, long sharebookId, BaseStackCard card) {
        super(context, activity);

        this.teamId = teamId;
        this.sharebookId = sharebookId;

        this.card = card;

        offlineDialog = new com.tbruyelle.rxpermissions.RxPermissions(activity);

        ButterKnife.bind(this, inflate(context, R.layout.view_forward_card_bottom_sheet, this));
        updateViews();
    }

    private void updateViews() {
        // The title is a format string with the card's full name substituted.
        txtTitle.setText(String.format(ResourceUtil.getString(R.string.forward_card_title), card.getFullName()));

        // Kakao is shown and LINE is hidden here, so the LINE handler cannot fire unless something
        // later makes that button visible.
        btnKakao.setVisibility(View.VISIBLE);
        btnLine.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_sms)
    void onClickBtnSms() {
        // Each handler closes the sheet first, then routes its channel type into
        // requestForwardCode through the callback.
        activity.getBottomSheet().dismissSheet();

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.SMS, type -> {
            requestForwardCode(type);
        });
    }

    @OnClick(R.id.btn_kakao)
    void onClickBtnKakao() {
        activity.getBottomSheet().dismissSheet();

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.KAKAO, type -> {
            requestForwardCode(type);
        });
    }

    @OnClick(R.id.btn_line)
    void onClickBtnLine() {
        activity.getBottomSheet().dismissSheet();

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.LINE, type -> {
            requestForwardCode(type);
        });
    }

    @OnClick(R.id.btn_more)
    void onClickBtnMore() {
        activity.getBottomSheet().dismissSheet();

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.ETC, type -> {
            requestForwardCode(type);
        });
    }

    private void requestForwardCode(ForwardCardUtil.Type type) {
        // When offline, the method shows a toast and returns without building any request.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        Observable<InviteCode> forwardCodeObservable = null;

        // The personal book needs only the card id, while a shared book also needs the team and
        // sharebook ids. If sharebookId passes neither check, the observable stays null and the
        // method returns without any message.
        if (Sharebook.isMybook(sharebookId)) {
            forwardCodeObservable = forwardCodeRepository.getForwardCode(card.getId());
        } else if (Sharebook.isSharebook(sharebookId)) {
            forwardCodeObservable = forwardCodeRepository.getForwardCode(teamId, sharebookId, card.getId());
        }

        if (forwardCodeObservable == null) {
            return;
        }

        view.offView();
        // Supplying an error handler means a failed request reaches the toast, instead of RxJava 1
        // raising OnErrorNotImplementedException.
        forwardCodeObservable.subscribe(code -> {
            forwardCard(type, code);
        }, error -> {
            showError2(error);
        });
    }

    private void forwardCard(final ForwardCardUtil.Type type, InviteCode code) {
        // Forwarding combines the card captured at construction with the chosen channel and the
        // fetched code.
        ForwardCardUtil.forward(environment(), socialShareHelper, null, null, type, card, code);
    }

    private void showError2(Throwable error) {
        ErrorHandler.failToast(error, view);
    }
}
