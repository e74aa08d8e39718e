/*
 * Dagger factory that supplies the CardValidationPresenter<RequestCard> binding by passing a
 * RequestCardEditPresenter from its provider through the module's provideBaseCardEdit method.
 */
package kr.co.lantadex.ui.cards.request.edit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.ui.base.presenter.CardValidationPresenter;

public final class ProvideBaseCardEditFactory
    implements Factory<CardValidationPresenter<RequestCard>> {
  private final RequestCardEditModule module;

  private final Provider<RequestCardEditPresenter> presenterProvider;

  public ProvideBaseCardEditFactory(RequestCardEditModule module,
      Provider<RequestCardEditPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Pulls a presenter from the provider on each call and hands it to the module; the factory keeps
   * no result between calls.
   */
  @Override public CardValidationPresenter<RequestCard> get() {
    return provideBaseCardEdit(module, presenterProvider.get());
  }

  public static ProvideBaseCardEditFactory create(RequestCardEditModule module,
      Provider<RequestCardEditPresenter> presenterProvider) {
    return new ProvideBaseCardEditFactory(module, presenterProvider);
  }

  /**
   * Proxies {@link RequestCardEditModule#provideBaseCardEdit(RequestCardEditPresenter)}.
   */
  public static CardValidationPresenter<RequestCard> provideBaseCardEdit(
      RequestCardEditModule instance, RequestCardEditPresenter presenter) {
    // Throws NullPointerException if the module method returns null, so injection cannot receive a
    // null presenter from here.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseCardEdit(presenter));
  }
}
