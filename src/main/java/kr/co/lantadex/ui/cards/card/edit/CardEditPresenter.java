/*
 * Drives card saving, deletion and certification for the edit view. Network operations call
 * offView, run a helper observable, and end with onView either through finishCardUpdate,
 * onDeleted, showResponseMessage or fail. Saves of a master card first reload the user's profile
 * on the io scheduler and publish it on DataBus, and a failed reload still finishes the update.
 * Server errors that ask for certification become view callbacks that start phone or email
 * certification.
 */
package kr.co.lantadex.ui.cards.card.edit;

import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.expert.ExpertProfile;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.user.EmailAuthHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;
import kr.co.lantadex.util.scheduler.SchedulerProvider;

import rx.Observable;

public class CardEditPresenter extends CardValidationPresenter<Card> {
    private final CardEditView view;
    private final CardHelper cardHelper;
    private final OauthHelper oauthHelper;
    private final PhoneAuthHelper phoneHelper;
    private final EmailAuthHelper certificationHelper;
    private final ExpertOptionsSource downloader;
    private final SchedulerProvider schedulers;

    public CardEditPresenter(rx.subscriptions.CompositeSubscription subscriptions, CardEditView view, CardHelper cardHelper, OauthHelper oauthHelper, PhoneAuthHelper phoneHelper, EmailAuthHelper certificationHelper, SchedulerProvider schedulers, ExpertOptionsSource downloader) {
        super(subscriptions, view);
        this.view = view;
        this.cardHelper = cardHelper;
        this.oauthHelper = oauthHelper;
        this.phoneHelper = phoneHelper;
        this.certificationHelper = certificationHelper;
        this.downloader = downloader;
        this.schedulers = schedulers;
    }

    public interface CardEditView extends CardValidationPresenter.ValidationView {
        /**
         * The second value is the isReload flag from finishCardUpdate, not the card's master flag.
         */
        void onCardUpdated(long id, boolean isMaster);

        void onCertificationRequired(CardData data);

        void onEmailCertificationFailed(Certification certification);
    }

    @Override
    public void updateCardData(Card card, Certification certification, boolean isMaster) {
        CardData data = card.getData();
        // A validation failure returns before offView, so the view stays enabled.
        if (!validateCardData(data)) return;

        /* No changes to upload */
        if (card.toParamsMultipart().isEmpty()) {
            // An empty multipart means nothing changed. The update then finishes with a completion
            // toast, with no request and no profile reload.
            finishCardUpdate(card.getId(), isMaster, false);
            return;
        }

        view.offView();
        subscriptions.add(
                cardHelper.updateCard(card, certification, isMaster).subscribe(
                        updatedCard -> onUpdateSuccess(isMaster, updatedCard),
                        throwable -> onUpdateError(data, certification, throwable))
        );
    }

    private void onUpdateSuccess(boolean isMaster, Card card) {
        // An update that carries a certification finishes with isReload false, so the fragment
        // closes instead of reloading.
        refreshProfileThenFinish(card.getId(), isMaster, false);
    }

    private void onUpdateError(CardData data, Certification certification, Throwable throwable) {
        handleCardError(throwable, data, certification);
    }

    /**
     * Links the oauth account first, then saves the card that carries the new avatar. An error in
     * either step goes to fail.
     */
    public void connectOauthAndUpdateAvatar(Oauth oauth, Card card, boolean isMaster) {
        view.offView();
        subscriptions.add(
                oauthHelper.createOrUpdate(oauth)
                        .subscribe(connected -> onOauthConnected(card, isMaster, connected),
                                this::fail)
        );
    }

    private void onOauthConnected(Card card, boolean isMaster, Oauth oauth) {
        saveCard(card, isMaster);
    }

    private void saveCard(Card card, boolean isMaster) {
        // checkAvatar can stop the save before the view is disabled.
        if (!checkAvatar(card)) return;

        view.offView();
        subscriptions.add(
                cardHelper.updateCard(card, isMaster)
                        .subscribe(savedCard -> onCardSaved(isMaster, savedCard),
                                this::fail)
        );
    }

    private void onCardSaved(boolean isMaster, Card card) {
        // isReload true makes the fragment re-read the card and rebuild its views.
        refreshProfileThenFinish(card.getId(), isMaster, true);
    }

    /**
     * The single id is wrapped in a one-element list for the bulk delete call. On success the view
     * is re-enabled, shows a toast and finishes.
     */
    public void deleteCard(long id) {
        view.offView();
        subscriptions.add(
                cardHelper.deleteCard(Arrays.asList(id))
                        .subscribe(deleted -> onDeleted(deleted),
                                throwable -> onDeleteError(throwable))
        );
    }

    private void onDeleted(Boolean deleted) {
        view.onView();
        view.showToast(R.string.card_delete_complete);
        view.onFinish();
    }

    private void onDeleteError(Throwable throwable) {
        fail(throwable);
    }

    /**
     * offView runs when this method is called, not at subscription. Each response re-enables the
     * view through showResponseMessage, and errors reach fail before the subscriber sees them. The
     * observable emits the certification taken from the API result's resource.
     */
    public Observable<Certification> requestEmailAuth(String email) {
        view.offView();
        return certificationHelper.requestEmailAuth(email, "master_card")
                .doOnNext(this::showResponseMessage)
                .doOnError(this::fail)
                .map(ApiResult::getResource);
    }

    private void showResponseMessage(ApiResult result) {
        view.onView();
        view.showToast(result.getMessage());
    }

    /**
     * Picks the master or the plain completion toast, then hands id and isReload to the view.
     * Example: a master save through oauth gives the master toast and onCardUpdated(id, true).
     */
    private void finishCardUpdate(long id, boolean isMaster, boolean isReload) {
        view.onView();
        view.showToast(isMaster ? R.string.master_card_update_complete : R.string.card_modify_complete);
        view.onCardUpdated(id, isReload);
    }

    /**
     * A master save reloads the profile with downloader.me(true) off the ui thread. Success
     * broadcasts the profile on DataBus. Success and failure both end in finishCardUpdate on the
     * ui scheduler, while non-master saves finish at once.
     */
    private void refreshProfileThenFinish(long id, boolean isMaster, boolean isReload) {
        if (isMaster) subscriptions.add(
                Observable.fromCallable(this::loadMyProfile)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .subscribe(
                                profile -> onProfileLoaded(id, isMaster, isReload, profile),
                                throwable -> onProfileLoadError(id, isMaster, isReload, throwable)));
        else finishCardUpdate(id, isMaster, isReload);
    }

    private ExpertProfile loadMyProfile() throws Exception {
        return downloader.me(true);
    }

    private void onProfileLoaded(long id, boolean isMaster, boolean isReload, ExpertProfile result) {
        DataBus.get().notify(DataResult.updated(result));
        finishCardUpdate(id, isMaster, isReload);
    }

    private void onProfileLoadError(long id, boolean isMaster, boolean isReload, Throwable throwable) {
        finishCardUpdate(id, isMaster, isReload);
    }

    /**
     * Only a ResponseException with code invalid_params gets special handling. When certification
     * is required it calls onCertificationRequired and returns without a toast; for
     * mobile-certified users the phone is denormalized first, and if that fails the original
     * error's message is shown. An email precondition_required error calls
     * onEmailCertificationFailed and still falls through to the toast.
     */
    private void handleCardError(Throwable throwable, CardData data, Certification certification) {
        throwable.printStackTrace();
        view.onView();

        /* 명함 인증 처리 필요 */
        if (throwable instanceof ResponseException) {
            ResponseException responseException = (ResponseException) throwable;
            if (responseException.equalCode("invalid_params")) {
                if (responseException.findError("certification", "required")) {
                    if (UserSession.isCertificatedByMobile()) {
                        phoneHelper.denormalize(data.getMobile().getNormalizedNumber())
                                .subscribe(
                                        telephone -> onPhoneDenormalized(data, telephone),
                                        error -> onFallbackError(throwable, error)
                                );
                    } else view.onCertificationRequired(data);
                    return;
                } else if (responseException.findError("certification.email", "precondition_required"))
                    view.onEmailCertificationFailed(certification);
            }
        }

        view.showToast(ErrorHandler.getMessage(throwable));
    }

    private void onPhoneDenormalized(CardData data, Telephone telephone) {
        // The certification screen receives the denormalized phone, which replaces the normalized
        // one in data.
        data.setMobile(telephone);
        view.onCertificationRequired(data);
    }

    private void onFallbackError(Throwable throwable, Throwable error) {
        // Shows the message of the original update error, not the error from denormalizing.
        view.showToast(ErrorHandler.getMessage(throwable));
    }
}
