/*
 * Supplies a RecommendationPostRepository to Dagger by resolving a RecommendationPostService and
 * passing it to CommunityHelperModule.provideRecommendationPostsHelper; create and the constructor
 * only store references, so the service is not resolved until get().
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.RecommendationPostRepository;
import kr.co.lantadex.data.retrofit.service.community.RecommendationPostService;

public final class RecommendationPostsHelperFactory implements Factory<RecommendationPostRepository> {
  private final CommunityHelperModule module;

  private final Provider<RecommendationPostService> provider;

  public RecommendationPostsHelperFactory(CommunityHelperModule module,
      Provider<RecommendationPostService> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RecommendationPostRepository get() {
    // Each call resolves the service again and asks the module again; this factory stores no
    // result.
    return provideRecommendationPostsHelper(module, provider.get());
  }

  public static RecommendationPostsHelperFactory create(CommunityHelperModule module,
      Provider<RecommendationPostService> provider) {
    return new RecommendationPostsHelperFactory(module, provider);
  }

  public static RecommendationPostRepository provideRecommendationPostsHelper(
      CommunityHelperModule instance, RecommendationPostService RecommendationPostService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationPostsHelper(RecommendationPostService));
  }
}
