/*
 * Supplies a ContentVisibilityUseCase to Dagger by resolving a VisibilitySettingSource and passing
 * it to CommunityUseCaseModule.provideSetContentVisibilitySettingUseCase; the same source type
 * also feeds GetContentVisibilitySettingUseCaseFactory, which builds a ContentVisibilityQuery from
 * it.
 */
package kr.co.lantadex.dagger.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.helper.community.VisibilitySettingSource;
import kr.co.lantadex.domain.usecase.community.ContentVisibilityUseCase;

public final class SetContentVisibilitySettingUseCaseFactory implements Factory<ContentVisibilityUseCase> {
  private final CommunityUseCaseModule module;

  private final Provider<VisibilitySettingSource> provider;

  public SetContentVisibilitySettingUseCaseFactory(CommunityUseCaseModule module,
      Provider<VisibilitySettingSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ContentVisibilityUseCase get() {
    // Resolves the source and asks the module again on each call, holding nothing between calls.
    return provideSetContentVisibilitySettingUseCase(module, provider.get());
  }

  public static SetContentVisibilitySettingUseCaseFactory create(CommunityUseCaseModule module,
      Provider<VisibilitySettingSource> provider) {
    return new SetContentVisibilitySettingUseCaseFactory(module, provider);
  }

  public static ContentVisibilityUseCase provideSetContentVisibilitySettingUseCase(
      CommunityUseCaseModule instance, VisibilitySettingSource VisibilitySettingSource) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSetContentVisibilitySettingUseCase(VisibilitySettingSource));
  }
}
