/*
 * Assigns the adapter, presenter and resources fields of a TeamMapCardListFragment from three
 * Provider instances. injectMembers calls get on each provider and passes the value to a static
 * setter. Each setter can also be used alone to set one field.
 */
package kr.co.lantadex.ui.teams.teambook.map.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.util.resource.ResourceProvider;

public final class TeamMapCardListFragmentMembersInjector
    implements MembersInjector<TeamMapCardListFragment> {
  private final Provider<TeamMapCardListAdapter> adapterProvider;
  private final Provider<TeamMapCardListPresenter> presenterProvider;
  private final Provider<ResourceProvider> resourcesProvider;

  public TeamMapCardListFragmentMembersInjector(
      Provider<TeamMapCardListAdapter> adapterProvider,
      Provider<TeamMapCardListPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<TeamMapCardListFragment> create(
      Provider<TeamMapCardListAdapter> adapterProvider,
      Provider<TeamMapCardListPresenter> presenterProvider,
      Provider<ResourceProvider> resourcesProvider) {
    return new TeamMapCardListFragmentMembersInjector(
        adapterProvider, presenterProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(TeamMapCardListFragment instance) {
    // The order is adapter, presenter, resources. get runs on every injection, so each provider
    // decides whether fragments share an instance.
    injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectAdapter(
      TeamMapCardListFragment instance, TeamMapCardListAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(
      TeamMapCardListFragment instance, TeamMapCardListPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResources(
      TeamMapCardListFragment instance, ResourceProvider resources) {
    instance.resources = resources;
  }
}
