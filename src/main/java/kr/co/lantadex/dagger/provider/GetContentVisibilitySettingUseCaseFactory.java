/*
 * Supplies a ContentVisibilityQuery to Dagger: get() resolves a VisibilitySettingSource and passes
 * it to CommunityUseCaseModule.provideGetContentVisibilitySettingUseCase through the static
 * helper, which rejects a null result.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.VisibilitySettingSource;
import kr.co.lantadex.domain.usecase.community.ContentVisibilityQuery;

public final class GetContentVisibilitySettingUseCaseFactory implements Factory<ContentVisibilityQuery> {
  private final CommunityUseCaseModule module;

  private final Provider<VisibilitySettingSource> provider;

  public GetContentVisibilitySettingUseCaseFactory(CommunityUseCaseModule module,
      Provider<VisibilitySettingSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContentVisibilityQuery get() {
    // Resolves the source anew on each call; this factory holds no built query between calls, so
    // any sharing of instances rests with the provider and the module.
    return provideGetContentVisibilitySettingUseCase(module, provider.get());
  }

  public static GetContentVisibilitySettingUseCaseFactory create(CommunityUseCaseModule module,
      Provider<VisibilitySettingSource> provider) {
    return new GetContentVisibilitySettingUseCaseFactory(module, provider);
  }

  public static ContentVisibilityQuery provideGetContentVisibilitySettingUseCase(
      CommunityUseCaseModule instance, VisibilitySettingSource VisibilitySettingSource) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetContentVisibilitySettingUseCase(VisibilitySettingSource));
  }
}
