/*
 * Fills three fields of a CommunityProfileSelectCompanyFragment: a SearchModel, a
 * PresetCompanyAdapter and an ExpertCompanyPresenter. The constructor and create just hold the
 * three providers. injectMembers pulls one value from each provider and passes it to a setter. The
 * search model goes through the static helper on BaseCheckFragmentInjector, and the adapter and
 * presenter go through the setters in this class.
 */
package kr.co.lantadex.ui.community.profile.register;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;
import kr.co.lantadex.ui.expert.create.ExpertCompanyPresenter;

public final class CommunityProfileSelectCompanyFragmentMembersInjector implements dagger.MembersInjector<CommunityProfileSelectCompanyFragment> {
  private final javax.inject.Provider<SearchModel> searchModelProvider;

  private final javax.inject.Provider<PresetCompanyAdapter> adapterProvider;

  private final javax.inject.Provider<ExpertCompanyPresenter> presenterProvider;

  public CommunityProfileSelectCompanyFragmentMembersInjector(
      javax.inject.Provider<SearchModel> searchModelProvider,
      javax.inject.Provider<PresetCompanyAdapter> adapterProvider,
      javax.inject.Provider<ExpertCompanyPresenter> presenterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<CommunityProfileSelectCompanyFragment> create(
      javax.inject.Provider<SearchModel> searchModelProvider,
      javax.inject.Provider<PresetCompanyAdapter> adapterProvider,
      javax.inject.Provider<ExpertCompanyPresenter> presenterProvider) {
    return new CommunityProfileSelectCompanyFragmentMembersInjector(searchModelProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommunityProfileSelectCompanyFragment instance) {
    // The search model is set first, then the adapter, then the presenter. Each provider is asked
    // only right before its own write, so if one throws, the fields set before it stay set and the
    // later ones are left untouched.
    BaseCheckFragmentInjector.injectSearchModel(
    instance, searchModelProvider.get()
    );
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdapter(
      CommunityProfileSelectCompanyFragment instance, PresetCompanyAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      CommunityProfileSelectCompanyFragment instance, ExpertCompanyPresenter presenter) {
    instance.presenter = presenter;
  }
}
