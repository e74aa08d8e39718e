/*
 * Supplies a CareerSearchContract to Dagger by calling the held ExpertModule's no-argument
 * provider method, through either get() or the static helper.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.helper.expert.CareerSearchContract;

public final class CardCareerHelperFactory implements Factory<CareerSearchContract> {
  private final ExpertModule module;

  public CardCareerHelperFactory(ExpertModule module) {
    this.module = module;
  }

  @Override
  public CareerSearchContract get() {
    return provideCardCareerHelper(module);
  }

  public static CardCareerHelperFactory create(ExpertModule module) {
    return new CardCareerHelperFactory(module);
  }

  public static CareerSearchContract provideCardCareerHelper(ExpertModule instance) {
    // A null from the module fails here with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideCardCareerHelper());
  }
}
