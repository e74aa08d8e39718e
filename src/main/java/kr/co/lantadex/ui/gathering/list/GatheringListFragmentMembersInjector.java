/*
 * Supplies a GatheringListFragment with its presenter and adapter from two providers held since
 * construction. injectMembers fetches each provider once per call, presenter first and then
 * adapter. It writes them through the static setters below, which can also be called on their own.
 */
package kr.co.lantadex.ui.gathering.list;

public final class GatheringListFragmentMembersInjector implements dagger.MembersInjector<GatheringListFragment> {
  private final javax.inject.Provider<GatheringListPresenter> presenterProvider;
  private final javax.inject.Provider<GatheringListAdapter> adapterProvider;

  public GatheringListFragmentMembersInjector(
      javax.inject.Provider<GatheringListPresenter> presenterProvider, 
      javax.inject.Provider<GatheringListAdapter> adapterProvider) {  
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static dagger.MembersInjector<GatheringListFragment> create(
      javax.inject.Provider<GatheringListPresenter> presenterProvider, 
      javax.inject.Provider<GatheringListAdapter> adapterProvider) {  
    return new GatheringListFragmentMembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(GatheringListFragment instance) {  
    // Each field is written independently, so the order only decides which provider's get() runs
    // first.
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  /**
   * Stores the presenter as given, with no null check.
   */
  public static void injectPresenter(GatheringListFragment instance, GatheringListPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the adapter as given; a null from the provider ends up in the field.
   */
  public static void injectAdapter(GatheringListFragment instance, GatheringListAdapter adapter) {
    instance.adapter = adapter;
  }
}
