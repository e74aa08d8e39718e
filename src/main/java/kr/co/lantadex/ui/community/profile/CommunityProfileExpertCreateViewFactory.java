/*
 * Supplies an ExpertCompanyView by delegating to CommunityProfileSearchModule.provideView with the
 * current InjectionFragment. get resolves the fragment from its Provider on every call and passes
 * it with the module to the static provideView. The static provideView enforces a non-null result,
 * and create is a constructor shorthand.
 */
package kr.co.lantadex.ui.community.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.create.ExpertCompanyPresenter.ExpertCompanyView;

public final class CommunityProfileExpertCreateViewFactory implements Factory<ExpertCompanyView> {
  private final CommunityProfileSearchModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public CommunityProfileExpertCreateViewFactory(CommunityProfileSearchModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertCompanyView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static CommunityProfileExpertCreateViewFactory create(CommunityProfileSearchModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new CommunityProfileExpertCreateViewFactory(module, fragmentProvider);
  }

  public static ExpertCompanyView provideView(CommunityProfileSearchModule instance,
      InjectionFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException with a message if the module's
    // provideView returns null, because this binding does not allow null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
