/*
 * Sets the Glide RequestManager on an AbstractSubCardItemView. It follows Dagger's MembersInjector
 * contract: create wraps a provider, and injectMembers takes one RequestManager from that provider
 * per call. The static injectGlide does the field assignment, so it can also be called without an
 * injector instance.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.card.BaseStackCard;

public final class AbstractSubCardItemViewMembersInjector<C extends BaseStackCard> implements MembersInjector<AbstractSubCardItemView<C>> {
  private final Provider<RequestManager> provider;

  public AbstractSubCardItemViewMembersInjector(Provider<RequestManager> provider) {
    this.provider = provider;
  }

  public static <C extends BaseStackCard> MembersInjector<AbstractSubCardItemView<C>> create(Provider<RequestManager> provider) {
    return new AbstractSubCardItemViewMembersInjector<>(provider);
  }

  @Override
  public void injectMembers(AbstractSubCardItemView<C> instance) {
    // Calls provider.get() once for each view it injects.
    injectGlide(instance, provider.get());
  }

  public static <C extends BaseStackCard> void injectGlide(AbstractSubCardItemView<C> instance, RequestManager glide) {
    instance.glide = glide;
  }
}
