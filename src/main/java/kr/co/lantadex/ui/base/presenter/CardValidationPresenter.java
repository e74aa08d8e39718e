/*
 * Base for presenters that check card data before it is saved. Subclasses implement updateCardData
 * and call checkAvatar and validateCardData. Each check reports one problem to the view and
 * returns false, so a caller stops at the first failure. Field problems go to specific input
 * callbacks on ValidationView, while connectivity and avatar problems use plain toasts.
 */
package kr.co.lantadex.ui.base.presenter;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.util.url.UrlUtils;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.subscriptions.CompositeSubscription;

public abstract class CardValidationPresenter<C extends BaseCard> extends BasePresenter {

    private final ValidationView view;

    public CardValidationPresenter(CompositeSubscription subscriptions, ValidationView view) {
        super(subscriptions, view);
        this.view = view;
    }

    public abstract void updateCardData(C baseCard, Certification certification, boolean isBusiness);

    /**
     * Reads the avatar's original URL through getImage().getAvatar(), so the card must have both
     * objects set. Unlike validateCardData, this calls onView before showing its toast.
     */
    protected boolean checkAvatar(C bizCard) {
        if (Oauth.isEmptyAvatarUrl(bizCard.getImage().getAvatar().getOriginal())) {
            view.onView();
            view.showToast(R.string.avatar_sns_empty);
            return false;
        }

        return true;
    }

    /**
     * Checks run in a fixed order and return on the first failure, so only one message shows even
     * if several fields are bad. Null card data returns false with no message. Empty fields pass
     * every check, since each test applies only to non-empty text.
     */
    protected boolean validateCardData(CardData cardData) {
        if (cardData == null)
            return false;

        // Connectivity is checked before any field, so an offline user sees only the offline
        // toast.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getFullName())
                && UrlUtils.hasEmoji(cardData.getFullName())) {
            view.inputNameToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getNameSort())
                && UrlUtils.hasEmoji(cardData.getNameSort())) {
            view.inputNameSortToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        // Format is tested before emoji, so an email that is both malformed and holds an emoji is
        // reported as invalid rather than as containing an emoji.
        if (!StringUtils.isEmpty(cardData.getEmail()) && !UrlUtils.isEmail(cardData.getEmail())) {
            view.inputEmailToast(R.string.alert_invalid_email);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getEmail()) && UrlUtils.hasEmoji(cardData.getEmail())) {
            view.inputEmailToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getPosition())
                && UrlUtils.hasEmoji(cardData.getPosition())) {
            view.inputPositionToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getDepartment())
                && UrlUtils.hasEmoji(cardData.getDepartment())) {
            view.inputDepartmentToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getCompany())
                && UrlUtils.hasEmoji(cardData.getCompany())) {
            view.inputCompanyToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getCompanySort())
                && UrlUtils.hasEmoji(cardData.getCompanySort())) {
            view.inputCompanySortToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        // getAddress() is dereferenced with no null check, so card data that reaches this point
        // must carry an address object.
        if (!StringUtils.isEmpty(cardData.getAddress().getDefaultAddress())
                && UrlUtils.hasEmoji(cardData.getAddress().getDefaultAddress())) {
            view.inputAddressToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        if (!StringUtils.isEmpty(cardData.getAddress().getDetailAddress())
                && UrlUtils.hasEmoji(cardData.getAddress().getDetailAddress())) {
            view.inputAddressDetailToast(R.string.alert_not_accepted_emoji);
            return false;
        }

        return true;
    }

    public interface ValidationView extends BaseView2 {
        void inputNameToast(int resId);

        void inputNameSortToast(int resId);

        void inputPhoneToast(int resId);

        void inputEmailToast(int resId);

        void inputPositionToast(int resId);

        void inputDepartmentToast(int resId);

        void inputCompanyToast(int resId);

        void inputCompanySortToast(int resId);

        void inputAddressToast(int resId);

        void inputAddressDetailToast(int resId);
    }
}
