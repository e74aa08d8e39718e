/*
 * Resolves a card's address through MapHelper and shows it on a map, falling back to an
 * unavailable message when the lookup fails. The lookup's subscription goes into the shared
 * composite, so clearing that composite cancels a pending lookup.
 */
package kr.co.lantadex.ui.base.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.card.Address;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.helper.stack.MapHelper;
import kr.co.lantadex.util.ForwardCardUtil;

import rx.subscriptions.CompositeSubscription;

public class CardAddressPresenter extends BasePresenter {

    private final AddressView view;
    private final MapHelper addressHelper;

    public CardAddressPresenter(CompositeSubscription subscriptions, AddressView view, MapHelper addressHelper) {
        super(subscriptions, view);
        this.view = view;
        this.addressHelper = addressHelper;
    }

    public void updateAddressAndMap(BaseCard currentCard) {
        // showAddress reads the card that is emitted, not the argument, so the map reflects
        // whatever address the helper filled in.
        subscriptions.add(addressHelper.updateAddressByDramaMap(currentCard)
                .subscribe(this::showAddress, this::showAddressError));
    }

    private void showAddress(BaseCard currentCard) {
        final CardData cardData = currentCard.getData();
        view.showMap(cardData.getAddress(), cardData.getAddressName());
    }

    private void showAddressError(Throwable exception) {
        // Errors end here and are not passed to fail(), so no error toast appears; the view only
        // switches to its unavailable text.
        exception.printStackTrace();
        view.showUnavailableAddressText();
    }

    public interface AddressView extends BaseView2 {
        void showMap(Address address, String addressName);

        void showUnavailableAddressText();

        void forward(ForwardCardUtil.Type type, InviteCode checkedInviteCode, Function0<Unit> onSuccess, Function0<Unit> onFailure);
    }
}
