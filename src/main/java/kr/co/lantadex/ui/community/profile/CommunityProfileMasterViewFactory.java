/*
 * Supplies a SelectCompanyView from CommunityProfileSelectCompanyWithMasterModule, built from the
 * current InjectionFragment. get resolves the fragment through its Provider each time and forwards
 * it with the module to the static provideView. The static provideView rejects a null result.
 * create is a static equivalent of the constructor.
 */
package kr.co.lantadex.ui.community.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.create.master.SelectCompanyPresenter.SelectCompanyView;

public final class CommunityProfileMasterViewFactory implements Factory<SelectCompanyView> {
  private final CommunityProfileSelectCompanyWithMasterModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public CommunityProfileMasterViewFactory(CommunityProfileSelectCompanyWithMasterModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SelectCompanyView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static CommunityProfileMasterViewFactory create(
      CommunityProfileSelectCompanyWithMasterModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new CommunityProfileMasterViewFactory(module, fragmentProvider);
  }

  public static SelectCompanyView provideView(CommunityProfileSelectCompanyWithMasterModule instance,
      InjectionFragment fragment) {
    // If the module returns null, checkNotNullFromProvides throws instead of returning, so callers
    // of get never receive a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
