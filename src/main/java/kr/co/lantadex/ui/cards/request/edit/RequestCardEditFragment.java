/*
 * Edit screen for a RequestCard that serves as the view RequestCardEditPresenter drives. The card
 * and an optional field to focus arrive as arguments, and the fragment builds the card to save
 * from its inputs and checks the contact fields. Presenter callbacks lead to dialogs,
 * certification or empty-phone activities, logging, event posts or finishing. Results from those
 * activities come back through onActivityResult by request code and go to the presenter or to
 * saveCard, so the two call each other in turn.
 */
package kr.co.lantadex.ui.cards.request.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.MasterCardPayload;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.ui.base.fragment.edit.BaseCardEditFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.cards.request.detail.EmptyMobileCardActivity;
import kr.co.lantadex.ui.cards.request.detail.EmptyMobileCardFragment;
import kr.co.lantadex.ui.certification.email.ConfirmEmailActivity;
import kr.co.lantadex.ui.certification.mobile.CertificatePhoneActivity;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.AppDialog;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

public class RequestCardEditFragment extends BaseCardEditFragment
    implements RequestCardEditPresenter.RequestCardEditView {

  /**
   * Set by RequestCardEditMembersInjector; receives the certification and empty-phone results.
   */
  RequestCardEditPresenter presenter;
  PhoneAuthHelper phoneHelper;

  private String fieldKey;

  /**
   * Packs the arguments under the same keys bindCardData reads back; fromKey is stored under
   * FROM_KEY.
   */
  public static RequestCardEditFragment newInstance(RequestCard card, String fieldKey,
      String fromKey) {
    Bundle arg = new Bundle();
    arg.putParcelable("REQUEST_CARD_INTENT_KEY", card);
    arg.putString("FIELD_KEY", fieldKey);
    arg.putString("FROM_KEY", fromKey);
    RequestCardEditFragment fragment = new RequestCardEditFragment();
    fragment.setArguments(arg);
    return fragment;
  }

  /**
   * Supplies the card to save: a fresh RequestCard built from the current inputs.
   */
  @Override protected BaseCard unregisterEventBus() {
    return setupScrollListener();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Arguments are read before the base view is created, so card and fieldKey are already set
    // when super.onCreateView runs.
    bindCardData();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setupClickListeners();
    setupViews();
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The empty check keeps a null key out of the string switch, which would throw; keys other
    // than the two cases do nothing.
    if (!StringUtils.isEmpty(fieldKey)) {
      switch (fieldKey) {
        case "FIELD_MOBILE":
          // Posted to the scroll view's queue so the scroll and keyboard run after the pending
          // layout, when the content height is known.
          binding.scrollview.post(this::scrollToPhoneInput);
          break;
        case "FIELD_EMAIL":
          binding.scrollview.post(this::scrollToEmailInput);
          break;
      }
    }
  }

  private void scrollToPhoneInput() {
    binding.scrollview.fullScroll(View.FOCUS_DOWN);
    KeyboardUtils.showKeyboard(binding.inputPhone);
  }

  private void scrollToEmailInput() {
    binding.scrollview.fullScroll(View.FOCUS_DOWN);
    KeyboardUtils.showKeyboard(binding.inputEmail);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Canceled results are ignored, so the data intent is only read after RESULT_OK.
    if (resultCode != Activity.RESULT_OK) return;

    switch (requestCode) {
      // Result of CertificatePhoneActivity, started from onCertificationRequired.
      case 10005:
        Certification certification = data.getParcelableExtra("CERTIFICATION_INTENT_KEY");
        presenter.confirmMobileCertification(certification);
        break;
      // Result of ConfirmEmailActivity, started from startConfirmEmail; the returned certification
      // is used to save again.
      case 10009:
        Certification cert = data.getParcelableExtra("CERTIFICATION_INTENT_KEY");
        saveCard(cert);
        // fall through
      case 10019:
        EmptyMobileCardFragment.EmptyMobileResult emptyResult =
            (EmptyMobileCardFragment.EmptyMobileResult) data.getSerializableExtra(
                "EMPTY_MOBILE_CARD_FRAGMENT");
        presenter.onEmptyMobileActivityResult(emptyResult, (RequestCard) card);
        break;
    }
  }

  private void bindCardData() {
    card = getArguments().getParcelable("REQUEST_CARD_INTENT_KEY");
    fieldKey = getArguments().getString("FIELD_KEY");
  }

  private void setupClickListeners() {
    // Marks the edit as a new card and not saving; these base fields are reset each time the view
    // is created.
    isNewCard = true;
    isSaving = false;
  }

  /**
   * Puts the card's images into the header container through an image pager fragment.
   */
  @Override protected void initFields() {
    replaceFragment(R.id.box_header,
        CardImagePagerFragment.newInstance(((RequestCard) card).getImage(), true), false);
  }

  @Override protected void loadAvatar() {
    super.loadAvatar();
    binding.btnEditAvatar.setVisibility(View.GONE);
  }

  /**
   * Copies only the current card's state and the collected field data onto a new RequestCard;
   * every other field is left as a new RequestCard sets it.
   */
  protected RequestCard setupScrollListener() {
    RequestCard requestCard = new RequestCard();
    requestCard.setState(((RequestCard) card).getState());
    requestCard.setData(collectCardData());
    return requestCard;
  }

  /**
   * A mobile-certified user always sends the phone input and sends email only when edited.
   * Otherwise the phone is sent only when edited and email is required, so an empty email shows a
   * toast and returns false.
   */
  @Override protected boolean fillContactFields(CardData cardData) {
    if (UserSession.isCertificatedByMobile()) {
      if (binding.inputEmail.isChanged()) cardData.setEmail(binding.inputEmail.getText());
      cardData.getMobile().setNormalizedNumber(binding.inputPhone.getText());
    } else {
      if (binding.inputPhone.isChanged()) {
        cardData.getMobile().setNormalizedNumber(binding.inputPhone.getText());
      }
      if (StringUtils.isEmpty(binding.inputEmail.getText())) {
        inputEmailToast(R.string.alert_empty_email);
        return false;
      }
      cardData.setEmail(binding.inputEmail.getText());
    }
    return true;
  }

  @Override public void finishMobileAddition() {
    logUncertificatedCard("addPhone", null);
    onFinish();
  }

  /**
   * A mobile-certified user with no national number only sees a guide dialog and stays here. With
   * a number, phone certification starts under 10005 and returns to confirmMobileCertification.
   * Any other user gets RESULT_OK with CERTIFICATION_REQUIRE_KEY set, and the screen closes so the
   * caller handles certification.
   */
  @Override public void onCertificationRequired(CardData cardData) {
    if (UserSession.isCertificatedByMobile()) {
      if (StringUtils.isEmpty(cardData.getMobile().getNationalNumber())) {
        showDialog(AppDialog.create(context, R.string.request_card_uncertificated_no_phone_guide,
            RequestCardEditFragment::onConfirmClick, R.string.word_confirm, false,
            R.string.request_card_uncertificated_no_phone_title));
      } else {
        logUncertificatedCard("certify", null);
        Intent intent = new Intent(context, CertificatePhoneActivity.class).putExtra(
            "TELEPHONE_INTENT_KEY", cardData.getMobile());
        ActivityStarter.startActivityForResult(compatible, intent, 10005);
      }
    } else {
      activity.setResult(Activity.RESULT_OK,
          new Intent().putExtra("CERTIFICATION_REQUIRE_KEY", true));
      onFinish();
    }
  }

  private static void onConfirmClick(DialogInterface dialogInterface, int i) {
  }

  private void logUncertificatedCard(String action, String object) {
    // Each log goes under uncertificatedCard with the given action and object, plus the fromKey
    // entry and a MasterCardPayload.
    LoggerData data = new LoggerData("uncertificatedCard", action, object);
    data.getData().addPayload(this::addEntryPayload);
    data.getData().addPayload(new MasterCardPayload());
    LogHelper.log(data);
  }

  private void addEntryPayload(Map data) {
    data.put("entry", fromKey);
  }

  @Override public void showEmptyMobileCardView() {
    // Started under 10019, so the user's choice comes back to the EmptyMobileResult branch of
    // onActivityResult.
    startActivityForResult(
        new Intent(context, EmptyMobileCardActivity.class).addFlags(
            Intent.FLAG_ACTIVITY_NO_USER_ACTION)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 10019);
  }

  @Override public void onEmailCertificationFailed(Certification certification) {
    startConfirmEmail(certification);
  }

  private void startConfirmEmail(Certification certification) {
    // Started under 10009; on success the returned certification is passed to saveCard.
    ActivityStarter.startActivityForResult(compatible,
        new Intent(context, ConfirmEmailActivity.class).putExtra("PURPOSE_KEY", "master_card")
            .putExtra("CERTIFICATION_INTENT_KEY", certification), 10009);
  }

  @Override public void onUnchanged() {
    onFinish();
  }

  @Override public void onMasterUpdated() {
    // Sets RESULT_OK with no data before finishing, unlike onRequestCardUpdated, which posts event
    // 102 with the card and sets no result.
    activity.setResult(Activity.RESULT_OK);
    onFinish();
  }

  @Override public void onRequestCardUpdated(RequestCard card) {
    EventBus.get().send(new Event<>(102, card));
    onFinish();
  }

  @Override public void logDeleteCardOnEmptyMobile() {
    logUncertificatedCard("delete", "emptyPhone");
  }
}
