/*
 * Registers a card typed in by hand for a team. directRegister checks connectivity, then runs
 * validation, disables the view and hands the card to CardHelper; when a card is emitted it
 * re-enables the view and shows a completion toast. validation checks the CardData fields in a
 * fixed order and stops at the first failure, sending the matching toast to the view method for
 * that field.
 */
package kr.co.lantadex.ui.cards.card.create.direct;

import androidx.annotation.NonNull;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.exception.NetworkException;
import kr.co.lantadex.data.helper.stack.CardHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.url.UrlUtils;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.Observable;

public class DirectRegisterPresenter extends BasePresenter {
    private final DirectRegisterView view;
    private final CardHelper cardHelper;

    public DirectRegisterPresenter(rx.subscriptions.CompositeSubscription subscription, DirectRegisterView view, CardHelper cardHelper) {
        super(subscription, view);
        this.view = view;
        this.cardHelper = cardHelper;
    }

    /**
     * Each early exit returns an errored Observable, so callers see the failure through onError.
     * When offline, the offline toast is shown first; a validation failure has already shown its
     * own field toast.
     */
    public Observable<Card> directRegister(long teamId, Card card) {
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return Observable.error(new NetworkException());
        }

        if (!validation(card)) {
            return Observable.error(new RuntimeException());
        }

        view.offView();
        return cardHelper.directRegister(teamId, card, false)
                .doOnNext(this::onRegisterComplete)
                .doOnError(this::fail);
    }

    private void onRegisterComplete(final Card card) {
        view.onView();
        view.showToast(R.string.card_direct_register_complete);
    }

    /**
     * Email is optional here: an empty email passes, but a non-empty one must still pass
     * UrlUtils.isEmail.
     */
    public boolean validation(@NonNull final Card card) {
        return validation(card, false);
    }

    public boolean validation(@NonNull final Card card, final boolean isEmailRequired) {
        final CardData cardData = card.getData();

        // Only the first failing check reports. For example, a card with an empty name and an
        // invalid email gets only the name toast.
        if (StringUtils.isEmpty(cardData.getFullName())) {
            view.inputNameToast(R.string.alert_empty_name);
            return false;
        } else if (isEmailRequired && StringUtils.isEmpty(cardData.getEmail())) {
            view.inputEmailToast(R.string.alert_empty_email);
            return false;
        } else if (UrlUtils.hasEmoji(cardData.getFullName())) {
            view.inputNameToast(R.string.alert_not_accepted_emoji);
            return false;
        } else if (!StringUtils.isEmpty(cardData.getEmail()) && !UrlUtils.isEmail(cardData.getEmail())) {
            view.inputEmailToast(R.string.alert_invalid_email);
            return false;
        } else if (UrlUtils.hasEmoji(cardData.getCompany())) {
            view.inputCompanyToast(R.string.alert_not_accepted_emoji);
            return false;
        } else if (UrlUtils.hasEmoji(cardData.getPosition())) {
            view.inputPositionToast(R.string.alert_not_accepted_emoji);
            return false;
        } else if (UrlUtils.hasEmoji(cardData.getDepartment())) {
            view.inputDepartmentToast(R.string.alert_not_accepted_emoji);
            return false;
        } else if (UrlUtils.hasEmoji(cardData.getAddress().getDefaultAddress())) {
            view.inputAddressToast(R.string.alert_not_accepted_emoji);
            return false;
        } else if (UrlUtils.hasEmoji(cardData.getAddress().getDetailAddress())) {
            view.inputAddressDetailToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        return true;
    }

    /**
     * Each method receives a string resource id and shows it against the input field it is named
     * for.
     */
    public interface DirectRegisterView extends BasePresenter.BaseView2 {
        void inputNameToast(int toast);

        void inputEmailToast(int toast);

        void inputCompanyToast(int toast);

        void inputPositionToast(int toast);

        void inputDepartmentToast(int toast);

        void inputAddressToast(int toast);

        void inputAddressDetailToast(int toast);
    }
}
