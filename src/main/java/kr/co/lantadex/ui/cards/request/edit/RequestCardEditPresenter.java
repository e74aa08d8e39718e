/*
 * Drives the request-card edit screen: it validates an edited RequestCard, sends it through
 * RequestCardApiHelper, and turns each response or error into a RequestCardEditView callback. It
 * also completes phone certification and the empty-phone choice, then calls MasterCardHelper's
 * sync. Every request is added to the base class's CompositeSubscription.
 */
package kr.co.lantadex.ui.cards.request.edit;

import java.util.Collections;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.exception.TelephoneParseException;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;
import kr.co.lantadex.ui.cards.request.RequestCardRemover;
import kr.co.lantadex.ui.cards.request.detail.EmptyMobileCardFragment;
import kr.co.lantadex.ui.common.progress.ProgressResult;
import kr.co.lantadex.util.text.StringUtils;

public class RequestCardEditPresenter extends CardValidationPresenter<RequestCard> {

  private final RequestCardApiHelper repository;
  private final MasterCardHelper syncHelper;
  /**
   * Kept with its full type so the request-card callbacks can be called; the base class receives
   * the same object as a ValidationView.
   */
  private final RequestCardEditView view;

  public interface RequestCardEditView extends CardValidationPresenter.ValidationView, DialogHost {
    void onRequestCardUpdated(RequestCard card);

    void onCertificationRequired(CardData data);

    void showEmptyMobileCardView();

    void onMasterUpdated();

    void onEmailCertificationFailed(Certification cert);

    void finishMobileAddition();

    void logDeleteCardOnEmptyMobile();

    void onUnchanged();
  }

  public RequestCardEditPresenter(rx.subscriptions.CompositeSubscription subscriptions, RequestCardEditView view,
      RequestCardApiHelper repository, MasterCardHelper masterHelper) {
    super(subscriptions, view);
    this.view = view;
    this.repository = repository;
    this.syncHelper = masterHelper;
  }

  /**
   * The checks run in order and each stops the update: failed validation, then an empty normalized
   * phone (empty-phone screen for uncertificated cards, a toast otherwise), then no multipart
   * params, meaning nothing to send. Only then does offView disable the view and the request go
   * out; both the result and error handlers call onView again.
   */
  @Override public void updateCardData(RequestCard card, Certification cert, boolean isNewCard) {
    if (!validateCardData(card.getData())) return;
    if (StringUtils.isEmpty(card.getData().getMobile().getNormalizedNumber())) {
      if (card.isUncertificated()) {
        view.showEmptyMobileCardView();
      } else {
        view.inputPhoneToast(R.string.alert_empty_phone);
      }
      return;
    }
    if (card.toParamsMultipart().isEmpty()) {
      view.onUnchanged();
      return;
    }
    view.offView();
    subscriptions.add(repository.requestMaster(card, cert)
        .subscribe(this::handleUpdateResult, t -> handleUpdateError(cert, t)));
  }

  /**
   * A null card means the master card itself was updated; an uncertificated card is refreshed in
   * the store and sent to certification; any other card is reported as updated.
   */
  private void handleUpdateResult(RequestCard card) {
    view.onView();
    if (card == null) {
      view.showToast(R.string.card_modify_complete);
      view.onMasterUpdated();
      return;
    }
    if (card.isUncertificated()) {
      RequestCardStore.get().refreshRequestCard(card);
      view.onCertificationRequired(card.getData());
    } else {
      view.showToast(R.string.card_modify_complete);
      view.onRequestCardUpdated(card);
    }
  }

  private void handleUpdateError(Certification cert, Throwable t) {
    handleError(t, cert);
  }

  /**
   * The error toast always shows. An invalid_params error naming certification.email as
   * precondition_required also opens email confirmation with the same certification, and its
   * result is saved again through the fragment's saveCard.
   */
  private void handleError(Throwable t, Certification cert) {
    t.printStackTrace();
    view.onView();
    if (t instanceof ResponseException) {
      ResponseException ex = (ResponseException) t;
      if (ex.equalCode("invalid_params")
          && ex.findError("certification.email", "precondition_required")) {
        view.onEmailCertificationFailed(cert);
      }
    }
    view.showToast(ErrorHandler.getMessage(t));
  }

  public void confirmMobileCertification(Certification cert) {
    try {
      // Builds the phone from the certification. A TelephoneParseException ends the call with no
      // request and shows the error toast.
      Telephone telephone = new Telephone(cert.getNationalNumber(),
          Integer.parseInt(cert.getInternationalCode()));
      // Success goes to handleMobileCertificationResult and failures to the base fail handler.
      subscriptions.add(repository.requestMaster(telephone, cert)
          .subscribe(this::handleMobileCertificationResult, this::fail));
    } catch (TelephoneParseException e) {
      e.printStackTrace();
      view.showToast(R.string.alert_invalid_phone);
    }
  }

  /**
   * A returned card is only posted as event 102 and the screen stays open; null calls sync, shows
   * a toast and finishes.
   */
  private void handleMobileCertificationResult(RequestCard card) {
    if (card != null) {
      EventBus.get().send(new Event<>(102, card));
    } else {
      syncHelper.sync();
      view.showToast(R.string.card_modify_certificate_complete);
      view.onFinish();
    }
  }

  public void onEmptyMobileActivityResult(EmptyMobileCardFragment.EmptyMobileResult emptyResult,
      RequestCard card) {
    // Identity check against ADD; any other value, including null, logs and deletes the card.
    if (emptyResult == EmptyMobileCardFragment.EmptyMobileResult.ADD) {
      subscriptions.add(repository.updatePhoneNumber(UserSession.getTelephone())
          .subscribe(this::handlePhoneAdded, this::fail));
    } else {
      view.logDeleteCardOnEmptyMobile();
      deleteCardOnEmptyMobile(card);
    }
  }

  /**
   * Same split as handleMobileCertificationResult, but a null result finishes through
   * finishMobileAddition, which also logs addPhone.
   */
  private void handlePhoneAdded(RequestCard requestCard) {
    if (requestCard != null) {
      EventBus.get().send(new Event<>(102, requestCard));
    } else {
      syncHelper.sync();
      view.showToast(R.string.card_modify_certificate_complete);
      view.finishMobileAddition();
    }
  }

  private void deleteCardOnEmptyMobile(RequestCard card) {
    RequestCardRemover remover =
        new RequestCardRemover(repository, view, createProcessingListener());
    // Removes just this card, by id, as a one-element list.
    remover.startProcessing(
        new RequestCardRemover.RemoveArgument(Collections.singletonList(card.getId())));
  }

  /**
   * Both completion callbacks call sync and report the master update, so the screen ends the same
   * way whether the remover processed by chunks or once.
   */
  private RequestCardRemover.RemoveListener createProcessingListener() {
    return new RequestCardRemover.RemoveListener() {
      @Override public void onProcessingByChunkCompleted(ProgressResult result) {
        syncHelper.sync();
        view.onMasterUpdated();
      }

      @Override public void onProcessingOnceCompleted(ProgressResult result) {
        syncHelper.sync();
        view.onMasterUpdated();
      }
    };
  }
}
