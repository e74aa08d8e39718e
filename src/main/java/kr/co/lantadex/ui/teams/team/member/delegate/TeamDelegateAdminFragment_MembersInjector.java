/*
 * Fills a TeamDelegateAdminFragment's injected fields from three Dagger providers. injectMembers
 * calls get once on each provider and hands the search model, the presenter and the adapter to the
 * fragment. The static inject methods set one field each, so other injectors can reuse them
 * without an instance of this class.
 */
package kr.co.lantadex.ui.teams.team.member.delegate;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

public final class TeamDelegateAdminFragment_MembersInjector implements MembersInjector<TeamDelegateAdminFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<TeamDelegatePresenter> presenterProvider;

  private final Provider<TeamDelegateAdapter> adapterProvider;

  public TeamDelegateAdminFragment_MembersInjector(
      Provider<SearchModel> searchModelProvider, Provider<TeamDelegatePresenter> presenterProvider, Provider<TeamDelegateAdapter> adapterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<TeamDelegateAdminFragment> create(
      Provider<SearchModel> searchModelProvider, Provider<TeamDelegatePresenter> presenterProvider, Provider<TeamDelegateAdapter> adapterProvider) {
    return new TeamDelegateAdminFragment_MembersInjector(searchModelProvider, presenterProvider, adapterProvider);}



  @Override
  public void injectMembers(TeamDelegateAdminFragment instance) {
    // The search model field belongs to the base check-list fragment, so it goes through that
    // class's injector rather than a direct field write like the two below.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter field must stay visible to this
   * package.
   */
  public static void injectPresenter(TeamDelegateAdminFragment instance, TeamDelegatePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(TeamDelegateAdminFragment instance, TeamDelegateAdapter adapter) {
    instance.adapter = adapter;
  }
}
