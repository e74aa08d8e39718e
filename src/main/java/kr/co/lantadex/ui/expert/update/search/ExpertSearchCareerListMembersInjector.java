/*
 * Fills three fields of an ExpertSearchCareerListFragment: a SearchModel, an
 * ExpertCareerUpdatePresenter and an ExpertSearchCareerAdapter, each from its own provider. The
 * presenter and adapter are assigned by this class's static methods. The search model goes through
 * BaseCheckFragmentInjector.injectSearchModel instead, so that field's assignment is defined in
 * that injector and not here.
 */
package kr.co.lantadex.ui.expert.update.search;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class ExpertSearchCareerListMembersInjector implements MembersInjector<ExpertSearchCareerListFragment> {
  /**
   * Provides the SearchModel that injectMembers hands to BaseCheckFragmentInjector rather than
   * assigning it directly.
   */
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<ExpertCareerUpdatePresenter> presenterProvider;

  private final Provider<ExpertSearchCareerAdapter> adapterProvider;

  public ExpertSearchCareerListMembersInjector(Provider<SearchModel> searchModelProvider,
      Provider<ExpertCareerUpdatePresenter> presenterProvider,
      Provider<ExpertSearchCareerAdapter> adapterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ExpertSearchCareerListFragment> create(Provider<SearchModel> searchModelProvider,
      Provider<ExpertCareerUpdatePresenter> presenterProvider,
      Provider<ExpertSearchCareerAdapter> adapterProvider) {
    return new ExpertSearchCareerListMembersInjector(searchModelProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ExpertSearchCareerListFragment instance) {
    // Order of injection is search model, then presenter, then adapter. If a provider throws
    // partway through, the fields already set keep their values and the later ones stay unset.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectPresenter(ExpertSearchCareerListFragment instance,
      ExpertCareerUpdatePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(ExpertSearchCareerListFragment instance,
      ExpertSearchCareerAdapter adapter) {
    instance.adapter = adapter;
  }
}
