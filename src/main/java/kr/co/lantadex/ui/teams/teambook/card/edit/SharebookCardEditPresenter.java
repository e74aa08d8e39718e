/*
 * Sends sharebook card edits to SharebookCardHelper and reports the outcome to the edit view. Each
 * request disables the view with offView and adds its subscription to the shared
 * CompositeSubscription. On success it re-enables the view, shows a toast and calls onCardUpdated,
 * and errors go to the inherited fail. Plain edits close the screen, while the OAuth avatar flow
 * first saves the login through OauthHelper and then keeps the screen open with the returned card.
 * setTeamId must come before any request, since every helper call takes teamId and sharebookId.
 */
package kr.co.lantadex.ui.teams.teambook.card.edit;

import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

import rx.subscriptions.CompositeSubscription;

public class SharebookCardEditPresenter extends CardValidationPresenter<SharebookCard> {

    private final CardEditView view;

    private final OauthHelper userHelper;
    private final SharebookCardHelper repository;

    /**
     * Both stay 0 until setTeamId is called.
     */
    private long teamId;
    private long sharebookId;

    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public SharebookCardEditPresenter(CompositeSubscription subscriptions, CardEditView view, SharebookCardHelper repository, OauthHelper userHelper) {
        super(subscriptions, view);

        this.view = view;
        this.repository = repository;
        this.userHelper = userHelper;
    }

    @Override
    public void updateCardData(SharebookCard card, Certification certification, boolean isMaster) {

        // Failed validation returns before offView, so the view never needs to be re-enabled on
        // this path.
        if(!validateCardData(card.getData()))
            return;

        // Nothing changed, so there is nothing to upload
        if(card.toParamsMultipart().isEmpty()) {
            // The completion toast is still shown and the screen closes, but no network call is
            // made.
            showUpdateResult(card, isMaster, false);
            return;
        }

        view.offView();
        subscriptions.add(repository.updateCard(teamId, sharebookId, card)
                .subscribe(card1 -> finishCardUpdate(isMaster, card1), this::fail));
    }

    private void finishCardUpdate(boolean isMaster, SharebookCard card) {
        showUpdateResult(card, isMaster, false);
    }

    public void connectOauthAndUpdateAvatar(Oauth oauth, SharebookCard card, boolean isMaster) {
        view.offView();

        subscriptions.add(userHelper.createOrUpdate(oauth)
                .subscribe(it -> saveCardFromOauth(card, isMaster, it) , this::fail));
    }

    private void saveCardFromOauth(SharebookCard card, boolean isMaster, Oauth it) {
        saveCard(card, isMaster);
    }

    private void saveCard(SharebookCard card, boolean isMaster) {

        // connectOauthAndUpdateAvatar has already called offView, so a failed validation must turn
        // the view back on here.
        if(!validateCardData(card.getData())) {
            view.onView();
            return;
        }

        view.offView();
        subscriptions.add(repository.updateCard(teamId, sharebookId,card)
                .subscribe(card1 -> refreshCardUpdate(isMaster, card1), this::fail));
    }

    private void refreshCardUpdate(boolean isMaster, SharebookCard card) {
        // updateLocal true keeps the screen open with the saved card, unlike finishCardUpdate.
        showUpdateResult(card, isMaster, true);
    }

    public void deleteCard(long cardId, long stackId) {
        view.offView();
        // One card and one stack are sent as single-element lists. The helper's result string is
        // shown as a toast before the screen closes.
        subscriptions.add(repository.delete(teamId, sharebookId, Arrays.asList(cardId), Arrays.asList(stackId))
                .subscribe(it -> showErrorAndFinish(it), this::fail));
    }

    private void showErrorAndFinish(String message) {
        view.onView();
        view.showToast(message);
        view.onFinish();
    }

    private void showUpdateResult(SharebookCard card, boolean isMaster, boolean updateLocal) {
        view.onView();
        // The toast text depends on isMaster. For example, true shows master_card_update_complete.
        view.showToast(isMaster? R.string.master_card_update_complete: R.string.card_modify_complete);
        view.onCardUpdated(card, updateLocal);
    }

    public interface CardEditView extends CardValidationPresenter.ValidationView {
        void onCardUpdated(SharebookCard card, boolean updateLocal);
    }
}
