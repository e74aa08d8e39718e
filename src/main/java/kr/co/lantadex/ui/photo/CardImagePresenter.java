/*
 * Saves changes to a card's image or avatar and then tells the view how it went. Each public
 * update first disables the view with offView. It then subscribes to a helper observable in the
 * shared CompositeSubscription and ends in showUpdateResult on success, or in the inherited fail
 * handler on error. The paths that finish early or succeed call onView again. Shared-book saves
 * use a team id and book id that setTeamId must store beforehand. After a shared-book save, the
 * expert profile is reloaded off the main thread and posted on DataBus before the screen finishes.
 */
package kr.co.lantadex.ui.photo;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.ExpertProfileStore;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.card.holder.CardHolder;
import kr.co.lantadex.data.entity.card.holder.SharebookCardHolder;
import kr.co.lantadex.data.entity.expert.ExpertProfile;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class CardImagePresenter extends BasePresenter {
    private final CardImageView view;
    private final CardHelper cardHelper;
    private final SharebookCardHelper sharebookCardHelper;
    private final OauthHelper userHelper;
    private final ExpertProfileStore downloader;

    /**
     * Both start at 0 and change only when setTeamId gets a SharebookCardHolder.
     */
    private long teamId;
    private long sharebookId;

    /**
     * Other holder types leave both ids as they were, so a later shared-book save can still send 0
     * or old ids.
     */
    public void setTeamId(CardHolder holder) {
        if (holder instanceof SharebookCardHolder) {
            teamId = ((SharebookCardHolder) holder).getTeamId();
            sharebookId = ((SharebookCardHolder) holder).getSharebookId();
        }
    }

    public CardImagePresenter(CompositeSubscription subscriptions,
                              CardImagePresenter.CardImageView view,
                              CardHelper cardHelper,
                              SharebookCardHelper sharebookCardHelper,
                              OauthHelper userHelper,
                              ExpertProfileStore downloader) {
        super(subscriptions, view);
        this.view = view;
        this.cardHelper = cardHelper;
        this.sharebookCardHelper = sharebookCardHelper;
        this.userHelper = userHelper;
        this.downloader = downloader;
    }

    /**
     * The Oauth record is saved first, and its result is dropped; only success goes on to
     * updateAvatar. No observeOn is applied, so that callback runs on whatever scheduler
     * createOrUpdate emits on.
     */
    public void connectOauthAndUpdateAvatar(Oauth oauth, Card card, boolean isSharebook) {
        view.offView();
        subscriptions.add(userHelper.createOrUpdate(oauth)
                .subscribe(userOauth -> updateAvatar(card, isSharebook), this::fail));
    }

    /**
     * Results are moved to the main thread before showUpdateResult touches the view. The
     * changeLiveImage flag is passed through unchanged.
     */
    public void updateCardImage(Card card, boolean isSharebook, boolean changeLiveImage) {
        view.offView();
        subscriptions.add(cardHelper.updateCard(card, isSharebook)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updatedCard -> showUpdateResult(isSharebook, changeLiveImage), this::fail));
    }

    /**
     * teamId and sharebookId come from setTeamId, so it must run first. changeLiveImage is always
     * false on this path.
     */
    public void updateSharebookCardImage(SharebookCard card, boolean isSharebook) {
        view.offView();
        subscriptions.add(sharebookCardHelper.updateCard(teamId, sharebookId, card)
                .subscribe(updatedCard -> showUpdateResult(isSharebook, false), this::fail));
    }

    /**
     * With an empty avatar URL, onView re-enables the view, since connectOauthAndUpdateAvatar has
     * already disabled it, and nothing is saved. Otherwise the card is saved with changeLiveImage
     * set to false.
     */
    public void updateAvatar(Card card, boolean isSharebook) {
        if (Oauth.isEmptyAvatarUrl(card.getImage().getAvatar().getOriginal())) {
            view.onView();
            view.showToast(R.string.avatar_sns_empty);
            return;
        }

        updateCardImage(card, isSharebook, false);
    }

    /**
     * Does the same empty-avatar check as updateAvatar, but saves through the shared-book helper.
     */
    public void updateSharebookAvatar(SharebookCard card, boolean isSharebook) {
        if (Oauth.isEmptyAvatarUrl(card.getImage().getAvatar().getOriginal())) {
            view.onView();
            view.showToast(R.string.avatar_sns_empty);
            return;
        }

        updateSharebookCardImage(card, isSharebook);
    }

    // Reloads the expert profile before finishing when the flag is set; its failure still finishes.
    private void showUpdateResult(boolean isSharebook, boolean changeLiveImage) {
        view.onView();
        // The branch order puts changeLiveImage first. For example, changeLiveImage=true with
        // isSharebook=true shows the dialog and never reloads the profile; the screen closes only
        // when the dialog is dismissed.
        if (changeLiveImage) {
            view.showConfirmDialog(R.string.card_change_live_image_complete_guide,
                    R.string.card_change_live_image_complete)
                    .setOnDismissListener(dialog -> view.onFinish());
        } else if (isSharebook) {
            // fromCallable runs loadExpertProfile on the io scheduler, and both callbacks run on
            // the main thread.
            subscriptions.add(Observable.fromCallable(this::loadExpertProfile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(expertProfile -> {
                        // Only success posts the reloaded profile to DataBus; the error path skips
                        // it.
                        DataBus.get().notify(DataResult.updated(expertProfile));
                        // Inside this branch isSharebook is true, so the ternary always picks
                        // update_avatar_complete.
                        view.showToast(isSharebook ? R.string.update_avatar_complete : R.string.card_modify_complete);
                        view.onFinish();
                    }, throwable -> {
                        view.showToast(isSharebook ? R.string.update_avatar_complete : R.string.card_modify_complete);
                        view.onFinish();
                    }));
        } else {
            view.showToast(R.string.card_modify_complete);
            view.onFinish();
        }
    }

    /**
     * Runs on the io thread through fromCallable, and any exception it throws reaches the error
     * callback in showUpdateResult.
     */
    private ExpertProfile loadExpertProfile() throws Exception {
        return downloader.me(true);
    }

    /**
     * Adds no methods. The offView, onView, showToast, showConfirmDialog and onFinish calls made
     * on the view must therefore come from BaseView2 or its own supertypes.
     */
    public interface CardImageView extends BasePresenter.BaseView2 {

    }
}
