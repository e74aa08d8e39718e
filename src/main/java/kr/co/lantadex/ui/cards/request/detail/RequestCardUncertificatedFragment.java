/*
 * Shows the body of a request card in the "uncertificated" state. It hides the card boxes that do
 * not apply and renders a guide with delete and resolve buttons. Those choices go to
 * RequestCardCertificationPresenter, which answers through the view callbacks (certification
 * screen, empty-mobile screen, master card, finish). Results from the certification screens come
 * back in onActivityResult and are passed to the presenter. Edit taps are only published on
 * editSubject for the parent to handle. Each analytics event carries the entry origin and a master
 * card payload. The parent supplies the card with setData right after newInstance, and
 * onViewCreated reads that card.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.EntryPointHolder;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.MasterCardPayload;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.base.fragment.card.BaseCardDataFragment;
import kr.co.lantadex.ui.cards.common.CardDetailGuideButton;
import kr.co.lantadex.ui.cards.common.CardDetailGuideView;
import kr.co.lantadex.ui.certification.mobile.CertificatePhoneActivity;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.util.ForwardCardUtil;
import kr.co.lantadex.util.decoration.DialogBuilder;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

import rx.functions.Action1;
import rx.subjects.PublishSubject;

public class RequestCardUncertificatedFragment
        extends BaseCardDataFragment<RequestCard> implements RequestCardCertificationPresenter.RequestCardCertificationView {

    /**
     * Extra key under which the tapped field name travels to the edit activity; the FIELD_ values
     * name those fields, and this class itself emits only FIELD_ELSE.
     */
    public static final String FIELD_KEY = "FIELD_KEY";
    public static final String FIELD_MOBILE = "FIELD_MOBILE";
    public static final String FIELD_EMAIL = "FIELD_EMAIL";
    public static final String FIELD_ELSE = "FIELD_ELSE";

    public static RequestCardUncertificatedFragment newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("FROM_KEY", from);

        RequestCardUncertificatedFragment fragment = new RequestCardUncertificatedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    RequestCardCertificationPresenter presenter;

    /**
     * One payload instance, shared by every event that logAction sends.
     */
    private final Payload masterPayload = new MasterCardPayload();
    /**
     * A PublishSubject does not replay, so edit taps before the parent subscribes are lost.
     * RequestCardFragment subscribes before placing this fragment.
     */
    private final PublishSubject<String> editSubject = PublishSubject.create();

    public PublishSubject<String> onClickEdit() {
        return editSubject;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hideUnusedBoxes();
        registerEventBus();

        // The entry event is labelled "emptyPhone" when the card's mobile national number is empty
        // and "differentPhone" otherwise.
        String message = StringUtils.isEmpty(card.getData().getMobile().getNationalNumber())
                ? "emptyPhone" : "differentPhone";
        logAction("entry", message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Non-OK results are dropped for every request code before the switch.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 10009: {
                presenter.checkIfEmailCertificationDone();
                break;
            }
            case 10010: {
                // Certification returned by CertificatePhoneActivity, which
                // showMobileCertificationView started under 10010.
                Certification certification = (Certification) intent.getParcelableExtra("CERTIFICATION_INTENT_KEY");
                presenter.confirmMobileCertification(certification);
                break;
            }
            case 10019: {
                // Result of EmptyMobileCardActivity, started under 10019 by
                // showEmptyMobileCardView; it is passed to the presenter together with the card.
                EmptyMobileCardFragment.EmptyMobileResult result = (EmptyMobileCardFragment.EmptyMobileResult) intent.getSerializableExtra("EMPTY_MOBILE_CARD_FRAGMENT");
                presenter.onEmptyMobileActivityResult(result, card);
                break;
            }
        }
    }

    @Override
    protected void unregisterEventBus() {
    }

    private void registerEventBus() {
        // Events reach onSyncEvent through a subject registered for this fragment; errors on the
        // stream are only printed.
        rx.subjects.Subject subject = EventBus.createSubject();
        subscription.add(
                subject.subscribe((Action1<Event>) event -> onSyncEvent(event),
                        (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, subject);
    }

    private void onSyncEvent(Event event) {
        // Only event code 103 is acted on; every other code is ignored.
        if (event.getCode() == 103) {
            presenter.onMasterStackSynced();
        }
    }

    @Override
    protected void bindCardInfo() {
        // The guide is drawn after the base class has bound the card info.
        super.bindCardInfo();
        showGuideView();
    }

    @Override
    protected void initFields() {
    }

    private void hideUnusedBoxes() {
        boxMemo.setVisibility(View.GONE);
        boxGroup.setVisibility(View.GONE);
        boxRegisteredAt.setVisibility(View.GONE);
        boxBirthday.setVisibility(View.GONE);
        boxSubCard.setVisibility(View.GONE);
        boxForward.setVisibility(View.GONE);
        boxNews.setVisibility(View.GONE);
        boxOwner.setVisibility(View.GONE);
        boxGuide.setVisibility(View.GONE);
    }

    private void showGuideView() {
        viewGuide.setVisibility(View.VISIBLE);

        List<CardDetailGuideButton.ButtonArgument> buttonArgumentList = new ArrayList<>();

        // Buttons render in list order: delete first, then resolve.
        buttonArgumentList.add(
                new CardDetailGuideButton.ButtonArgument(
                        R.string.word_delete_card,
                        R.color.community_accent100,
                        R.drawable.bg_rect_fill_master_error_btn_radius_4,
                        this::onDeleteGuideClicked)
        );
        buttonArgumentList.add(
                new CardDetailGuideButton.ButtonArgument(
                        R.string.word_resolve,
                        R.color.contents000,
                        R.drawable.bg_rect_fill_white_radius_4,
                        this::onResolveClicked)
        );

        CardDetailGuideView.ViewArgument viewArgument = new CardDetailGuideView.ViewArgument(
                R.string.request_card_uncertificated_guide_title,
                R.string.request_card_uncertificated_guide_description,
                R.drawable.bg_rect_fill_master_error_radius_6,
                R.drawable.ic_error_20_px_red,
                buttonArgumentList);

        viewGuide.render(viewArgument);
    }

    /**
     * Returns Unit to fit the Kotlin Function0 callback type that ButtonArgument takes.
     */
    private Unit onDeleteGuideClicked() {
        showDeleteConfirmDialog();
        return null;
    }

    private Unit onResolveClicked() {
        // Does the same as the btn_guide click, starting the certification flow through the
        // presenter.
        presenter.onRequestMobileCertification(card);
        return null;
    }

    private void showDeleteConfirmDialog() {
        showDialog(new DialogBuilder(context)
                .setTitle(R.string.confirm_card_delete_title)
                .setMessage(R.string.confirm_card_delete)
                .setPositiveButtonText(R.string.word_delete)
                .setPositiveButtonColor(R.color.accent100)
                .setPositiveButtonListener(this::onDeleteDialogConfirmed)
                .setNegativeEnabled(true)
                .build());
    }

    private Unit onDeleteDialogConfirmed() {
        // Always logged as "differentPhone"; the empty-phone delete is logged separately through
        // logDeleteCardOnEmptyMobile.
        logAction("delete", "differentPhone");
        presenter.onDeleteDialogPositiveButtonClicked(card);
        return null;
    }

    @Override
    public void logDeleteCardOnEmptyMobile() {
        logAction("delete", "emptyPhone");
    }

    private void logAction(String action, String state) {
        // The state may be null, as in the "certify" and "addPhone" events. The payloads add
        // "entry" from fromKey and the shared master payload.
        LoggerData data = new LoggerData("uncertificatedCard", action, state);
        data.getData().addPayload(this::addEntryPayload);
        data.getData().addPayload(masterPayload);
        LogHelper.AnalyticsLogger.log(data);
    }

    private void addEntryPayload(Map<String, Object> data) {
        data.put("entry", fromKey);
    }

    @Override
    public void showMobileCertificationView() {
        logAction("certify", null);
        ActivityStarter.startActivityForResult(
                compatible,
                new Intent(context, CertificatePhoneActivity.class)
                        .putExtra("TELEPHONE_INTENT_KEY", card.getData().getMobile()),
                10010
        );
    }

    @Override
    public void showEmptyMobileCardView() {
        // CLEAR_TOP with SINGLE_TOP reuses an existing instance of the activity instead of
        // stacking a new one. NO_USER_ACTION stops the current activity treating the switch as a
        // user leave.
        Intent intent = new Intent(context, EmptyMobileCardActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Started from the fragment itself, so request 10019 returns to this fragment's
        // onActivityResult.
        startActivityForResult(intent, 10019);
    }

    @Override
    public void replaceWithMasterCardView() {
        // When opened from "mycard" the screen only closes. From anywhere else it also sets the
        // entry point and opens the master card tab of the profile.
        if (!fromKey.equals("mycard")) {
            EntryPointHolder.point = "masterCard";
            ActivityStarter.startActivity(context,
                    MyProfileActivity.newIntent(context, MyProfileTab.MASTER_CARD));
        }
        onFinish();
    }

    @Override
    protected void loadAvatar() {
        // Always shows the no-image placeholder, whatever image the card has.
        glideManager
                .load(R.drawable.img_profile_noimage)
                .into(imgAvatar);
    }

    @Override
    public void finishMobileCertification() {
        onFinish();
    }

    @Override
    public void finishMobileAddition() {
        logAction("addPhone", null);
        onFinish();
    }

    @OnClick(R.id.btn_guide)
    void onClickSendCertification() {
        presenter.onRequestMobileCertification(card);
    }

    @OnClick(R.id.btn_contact_edit)
    void onClickContactEdit() {
        LogHelper.AnalyticsLogger.log("masterCard_Improve", "edit");
        // The parent's subscription turns this into startEditField(FIELD_ELSE), which opens the
        // editor.
        editSubject.onNext(FIELD_ELSE);
    }

    @Override
    protected void refreshGroups() {
    }

    @Override
    public void forward(ForwardCardUtil.Type type, InviteCode inviteCode, Function0<Unit> onSuccess,
            Function0<Unit> onFailure) {

    }
}
