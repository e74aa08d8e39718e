/*
 * Populates three fields of ExpertCreateSelectCompanyFragment, a SearchModel, an
 * ExpertCompanyPresenter and a CompanyAdapter, each pulled from its own provider when
 * injectMembers runs. The search model goes through BaseCheckFragmentInjector, while the presenter
 * and adapter are written by the static helpers below.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class ExpertCreateSelectCompanyFragmentMembersInjector implements MembersInjector<ExpertCreateSelectCompanyFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<ExpertCompanyPresenter> presenterProvider;

  private final Provider<CompanyAdapter> adapterProvider;

  public ExpertCreateSelectCompanyFragmentMembersInjector(Provider<SearchModel> searchModelProvider,
      Provider<ExpertCompanyPresenter> presenterProvider, Provider<CompanyAdapter> adapterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExpertCreateSelectCompanyFragment> create(Provider<SearchModel> searchModelProvider,
      Provider<ExpertCompanyPresenter> presenterProvider, Provider<CompanyAdapter> adapterProvider) {
    return new ExpertCreateSelectCompanyFragmentMembersInjector(searchModelProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExpertCreateSelectCompanyFragment instance) {
    // The search-model field is set via BaseCheckFragmentInjector first, so it is in place before
    // the fragment's own presenter and adapter fields are assigned.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(ExpertCreateSelectCompanyFragment instance,
      ExpertCompanyPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static so a component can inject an adapter it has already resolved without building this
   * injector.
   */
  public static void injectAdapter(ExpertCreateSelectCompanyFragment instance,
      CompanyAdapter adapter) {
    instance.adapter = adapter;
  }
}
