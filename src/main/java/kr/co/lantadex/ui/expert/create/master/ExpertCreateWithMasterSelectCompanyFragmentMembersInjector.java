/*
 * Fills two fields of ExpertCreateWithMasterSelectCompanyFragment: the SearchModel, set through
 * BaseCheckFragmentInjector, and a SelectCompanyPresenter written directly. Unlike the
 * select-company injector in the parent package, no adapter is injected.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class ExpertCreateWithMasterSelectCompanyFragmentMembersInjector implements MembersInjector<ExpertCreateWithMasterSelectCompanyFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<SelectCompanyPresenter> presenterProvider;

  public ExpertCreateWithMasterSelectCompanyFragmentMembersInjector(
      Provider<SearchModel> searchModelProvider, Provider<SelectCompanyPresenter> presenterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertCreateWithMasterSelectCompanyFragment> create(
      Provider<SearchModel> searchModelProvider, Provider<SelectCompanyPresenter> presenterProvider) {
    return new ExpertCreateWithMasterSelectCompanyFragmentMembersInjector(searchModelProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExpertCreateWithMasterSelectCompanyFragment instance) {
    // The search model is assigned before the presenter, so it is already set when the presenter
    // field is written.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpertCreateWithMasterSelectCompanyFragment instance,
      SelectCompanyPresenter presenter) {
    // Plain field assignment; presenter must be reachable from this package.
    instance.presenter = presenter;
  }
}
