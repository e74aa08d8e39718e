/*
 * Extends the card data screen with stack context, forwarding the card by SMS, Kakao or other
 * channels, a registration date row, and social account linking. setData records the stack and the
 * flags derived from it before handing the card to the parent's binding. onViewCreated subscribes
 * the three forward buttons and creates the IntegrationManager, which onStart, onStop and
 * onActivityResult then forward to. A forward click logs an event when logCategory is set and asks
 * ForwardCardUtil for a code, which reaches the subclass through onForwardTypeSelected; forward
 * then sends the card using the injected KakaoShare.
 */
package kr.co.lantadex.ui.base.fragment.card;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.ui.common.listener.OauthCallback;
import kr.co.lantadex.ui.social.KakaoShare;
import kr.co.lantadex.ui.social.integration.IntegrationManager;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.decoration.ViewUtils;

public abstract class BaseStackCardDataFragment<S extends BaseStack, C extends BaseStackCard> extends BaseCardDataFragment<C> implements OauthCallback {

    @Inject
    KakaoShare kakao;

    protected S stack;
    protected boolean isMainCard;

    /**
     * Created in onViewCreated and null until then, so the lifecycle calls that forward to it
     * would throw a NullPointerException if they ran earlier.
     */
    private IntegrationManager socialIntegration;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findToolbarConfiguration(view);
        setupMapAction();
    }

    /**
     * When the stack is null, profileId, isMaster and isMainCard keep their previous values and
     * only the card is passed on. hasCard then still returns false, because it also requires a
     * stack.
     */
    public void setData(S stack, C card) {
        this.stack = stack;

        if (stack != null) {
            this.profileId = stack.getUserId();
            this.isMaster = stack.isMaster();
            this.isMainCard = stack.isMain(card);
        }

        setData(card);
    }

    @Override
    public void onStart() {
        super.onStart();
        socialIntegration.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        socialIntegration.onActivityStop();
    }

    protected void initCopyViews() {
        AvatarUtil.showEditPopup(this, boxAvatar, isMaster, socialIntegration, false, null);
    }

    protected abstract void onForwardTypeSelected(ForwardCardUtil.Type type);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        socialIntegration.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After a failed OAuth link, onView runs first and the message toast is shown afterwards.
     */
    @Override
    public void onFail(Oauth oauth, String message) {
        onView();
        showToast(message);
    }

    /**
     * Each forward button accepts only its first click per second, so a double tap starts one
     * forward. All three subscriptions join the fragment's subscription holder.
     */
    private void findToolbarConfiguration(View view) {
        subscription.add(RxView.clicks(view.findViewById(R.id.txt_forward_sms))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onForwardSms, Throwable::printStackTrace));

        subscription.add(RxView.clicks(view.findViewById(R.id.txt_forward_kakao))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onForwardKakao, Throwable::printStackTrace));

        subscription.add(RxView.clicks(view.findViewById(R.id.txt_forward_etc))
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(this::onForwardEtc, Throwable::printStackTrace));
    }

    /**
     * The analytics event is skipped when logCategory is null, but the forward request runs either
     * way.
     */
    private void onForwardSms(Void v) {
        if (logCategory != null) {
            new PayloadLogger(logCategory).log("forward", "sms", null);
        }

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.SMS, this::onForwardTypeSelected);
    }

    private void onForwardKakao(Void v) {
        if (logCategory != null) {
            new PayloadLogger(logCategory).log("forward", "kakao", null);
        }

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.KAKAO, this::onForwardTypeSelected);
    }

    private void onForwardEtc(Void v) {
        if (logCategory != null) {
            new PayloadLogger(logCategory).log("forward", "more", null);
        }

        ForwardCardUtil.getForwardCode(ForwardCardUtil.Type.ETC, this::onForwardTypeSelected);
    }

    private void setupMapAction() {
        socialIntegration = new IntegrationManager(this, this);
    }

    @Override
    protected boolean hasCard() {
        return super.hasCard() && stack != null;
    }

    @Override
    protected void bindCardInfo() {
        super.bindCardInfo();
        bindAddress();
    }

    /**
     * 등록일을 화면에 바인딩합니다.
     */
    private void bindAddress() {
        // The row is filled only when a registration date exists; otherwise it is cleared and hidden.
        Date registeredAt = card.getRegisteredAt();
        if (registeredAt != null) {
            ViewUtils.loadTextView(boxRegisteredAt, txtRegisteredAt, DateUtils.convertDefaultFormat(registeredAt));
        } else {
            txtRegisteredAt.setText(null);
            boxRegisteredAt.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the current card with the given invite code through ForwardCardUtil, passing the
     * success and fail callbacks through unchanged.
     */
    @Override
    public void forward(ForwardCardUtil.Type type, InviteCode ic, Function0<Unit> success, Function0<Unit> fail) {
        ForwardCardUtil.forward(this, kakao, success, fail, type, card, ic);
    }
}
