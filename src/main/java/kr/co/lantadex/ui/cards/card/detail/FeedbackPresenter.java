/*
 * Sends card feedback to one of two back ends, chosen by the card's runtime type. A Card goes
 * through CardHelper.feedback by card id; a SharebookCard goes through
 * SharebookCardHelper.feedback, which also needs the team and sharebook ids. The view is disabled
 * before the request and re-enabled by every success and error handler. Success calls
 * onSucessFeedback, and errors go to BasePresenter.fail.
 */
package kr.co.lantadex.ui.cards.card.detail;

import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.helper.sharebook.SharebookCardHelper;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

public class FeedbackPresenter extends BasePresenter {

    private final FeedbackView view;
    private final CardHelper cardHelper;
    private final SharebookCardHelper sharebookHelper;
    /**
     * The same CompositeSubscription given to the base class; each feedback request's subscription
     * is added to it.
     */
    private final rx.subscriptions.CompositeSubscription compositeSubscription;

    public FeedbackPresenter(rx.subscriptions.CompositeSubscription subscription, FeedbackView view, CardHelper cardHelper, SharebookCardHelper sharebookHelper) {
        super(subscription, view);

        this.view = view;
        this.cardHelper = cardHelper;
        this.sharebookHelper = sharebookHelper;
        this.compositeSubscription = subscription;
    }

    public interface FeedbackView extends BasePresenter.BaseView2 {

        void onSucessFeedback();
    }

    public void sendFeedback(BaseStackCard card, String reason, long teamId, long sharebookId) {
        view.offView();
        if (card instanceof Card) {
            compositeSubscription.add(cardHelper.feedback(card.getId(), reason)
                    .subscribe(this::onCardFeedbackSuccess, this::onCardFeedbackError));
        } else if (card instanceof SharebookCard) {
            compositeSubscription.add(sharebookHelper.feedback(teamId, sharebookId, card.getId(), reason)
                    .subscribe(this::onSharebookFeedbackSuccess, this::onSharebookFeedbackError));
        } else {
            // A null card fails both instanceof checks and also reaches this throw.
            throw new IllegalStateException("Card must be either Card or SharebookCard type.");
        }
    }

    /**
     * The emitted Card is not used; only the arrival of a result matters.
     */
    private void onCardFeedbackSuccess(Card empty) {
        view.onView();
        view.onSucessFeedback();
    }

    private void onCardFeedbackError(Throwable t) {
        view.onView();
        fail(t);
    }

    private void onSharebookFeedbackSuccess(SharebookStack empty) {
        view.onView();
        view.onSucessFeedback();
    }

    private void onSharebookFeedbackError(Throwable t) {
        view.onView();
        fail(t);
    }
}
