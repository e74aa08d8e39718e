/*
 * Supplies the view interfaces of the stack-detail presenters by casting the injected
 * InjectionFragment to each of them, so one fragment serves as whichever view a presenter asks
 * for.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import dagger.Module;
import dagger.Provides;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.base.presenter.CardAddressPresenter;
import kr.co.lantadex.ui.cards.request.detail.RequestCardCertificationPresenter;
import kr.co.lantadex.ui.cards.request.detail.RequestCardPresenter;

@Module
public class StackDetailModule {

    @Provides
    public CardAddressPresenter.AddressView provideBaseCardDataView(InjectionFragment injectionFragment) {
        // This is an unchecked cast. If the injected fragment does not implement the requested
        // view, a ClassCastException is thrown when the view is provided.
        return (CardAddressPresenter.AddressView) injectionFragment;
    }

    @Provides
    public CardDetailPresenter.CardDetailView provideCardDataView(InjectionFragment injectionFragment) {
        return (CardDetailPresenter.CardDetailView) injectionFragment;
    }

    @Provides
    public RequestCardPresenter.RequestCardView provideRequestCardView(InjectionFragment injectionFragment) {
        return (RequestCardPresenter.RequestCardView) injectionFragment;
    }

    @Provides
    public RequestCardCertificationPresenter.RequestCardCertificationView provideRequestCardUncertificatedView(InjectionFragment injectionFragment) {
        return (RequestCardCertificationPresenter.RequestCardCertificationView) injectionFragment;
    }
}
