/*
 * Produces a SearchModel by calling GreetingCandidateModule.provideSearchModel, which takes no
 * arguments. Each get() calls the module again, and a null result throws a NullPointerException.
 */
package kr.co.lantadex.ui.greeting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class SearchModelProvider implements Factory<SearchModel> {
  private final GreetingCandidateModule module;

  public SearchModelProvider(GreetingCandidateModule module) {
    this.module = module;
  }

  @Override
  public SearchModel get() {
    return provideSearchModel(module);
  }

  public static SearchModelProvider create(GreetingCandidateModule module) {
    return new SearchModelProvider(module);
  }

  /** Proxies {@link GreetingCandidateModule#provideSearchModel()}. */
  public static SearchModel provideSearchModel(GreetingCandidateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchModel());
  }
}
