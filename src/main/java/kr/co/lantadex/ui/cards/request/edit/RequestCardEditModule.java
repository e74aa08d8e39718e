/*
 * Maps the injected fragment to the view interfaces and exposes RequestCardEditPresenter as the
 * generic card-validation presenter.
 */
package kr.co.lantadex.ui.cards.request.edit;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public class RequestCardEditModule {
  public RequestCardEditPresenter.RequestCardEditView provideRequestCardEditView(
      InjectionFragment fragment) {
    // Casts the fragment; one that does not implement the interface throws ClassCastException.
    return (RequestCardEditPresenter.RequestCardEditView) fragment;
  }

  public CardValidationPresenter.ValidationView provideBaseCardEditView(
      InjectionFragment fragment) {
    return (CardValidationPresenter.ValidationView) fragment;
  }

  public CardValidationPresenter<RequestCard> provideBaseCardEdit(
      RequestCardEditPresenter presenter) {
    // Returns the argument itself, so this binding and the concrete presenter are one object per
    // call.
    return presenter;
  }
}
