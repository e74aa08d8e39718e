/*
 * Supplies a PayloadLogger by calling the module's provideClientLogger on every get(), with no
 * caching here, and fails on a null result via checkNotNullFromProvides.
 */
package kr.co.lantadex.ui.cardbook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kr.co.lantadex.data.analytics.PayloadLogger;

public final class CardBookModule_ProvideClientLoggerFactory implements Factory<PayloadLogger> {
  private final CardBookModule module;

  public CardBookModule_ProvideClientLoggerFactory(CardBookModule module) {
    this.module = module;
  }

  @Override
  public PayloadLogger get() {
    return provideClientLogger(module);
  }

  public static CardBookModule_ProvideClientLoggerFactory create(CardBookModule module) {
    return new CardBookModule_ProvideClientLoggerFactory(module);
  }

  /**
   * Static, so a caller that holds the module can get a logger without a factory instance.
   */
  public static PayloadLogger provideClientLogger(CardBookModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideClientLogger());
  }
}
