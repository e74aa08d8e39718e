/*
 * Dagger members injector that fills TeamListFragment's presenter, adapter and Glide request
 * manager from three providers. create wraps the providers, and injectMembers takes one value from
 * each and writes it into the fragment through the static inject methods, which can also be called
 * directly.
 */
package kr.co.lantadex.ui.teams.team.list;

import com.bumptech.glide.RequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamListFragment_MembersInjector implements MembersInjector<TeamListFragment> {
  private final Provider<TeamListPresenter> presenterProvider;

  private final Provider<TeamListAdapter> adapterProvider;

  private final Provider<RequestManager> glideProvider;

  public TeamListFragment_MembersInjector(Provider<TeamListPresenter> presenterProvider,
      Provider<TeamListAdapter> adapterProvider, Provider<RequestManager> glideProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.glideProvider = glideProvider;
  }

  public static MembersInjector<TeamListFragment> create(Provider<TeamListPresenter> presenterProvider,
      Provider<TeamListAdapter> adapterProvider, Provider<RequestManager> glideProvider) {
    return new TeamListFragment_MembersInjector(presenterProvider, adapterProvider, glideProvider);
  }

  /**
   * Fields are written in the order presenter, adapter, glide, and each provider's get() runs once
   * per injection.
   */
  @Override
  public void injectMembers(TeamListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
    injectGlide(instance, glideProvider.get());
  }

  public static void injectPresenter(TeamListFragment instance, TeamListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(TeamListFragment instance, TeamListAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The Glide field on the fragment is named glideRequestManager.
   */
  public static void injectGlide(TeamListFragment instance, RequestManager glide) {
    instance.glideRequestManager = glide;
  }
}
