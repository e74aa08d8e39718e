/*
 * Supplies a PostSearchRepository to Dagger by resolving a PostSearchService and passing it to
 * CommunityHelperModule.provideSearchPostHelper via the static helper, which rejects a null
 * return.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.PostSearchRepository;
import kr.co.lantadex.data.retrofit.service.community.PostSearchService;

public final class SearchPostHelperFactory implements Factory<PostSearchRepository> {
  private final CommunityHelperModule module;

  private final Provider<PostSearchService> provider;

  public SearchPostHelperFactory(CommunityHelperModule module,
      Provider<PostSearchService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PostSearchRepository get() {
    // Resolves the service and calls the module on each invocation; no result is kept here.
    return provideSearchPostHelper(module, provider.get());
  }

  public static SearchPostHelperFactory create(CommunityHelperModule module,
      Provider<PostSearchService> provider) {
    return new SearchPostHelperFactory(module, provider);
  }

  public static PostSearchRepository provideSearchPostHelper(CommunityHelperModule instance,
      PostSearchService PostSearchService) {
    // A null module result ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchPostHelper(PostSearchService));
  }
}
