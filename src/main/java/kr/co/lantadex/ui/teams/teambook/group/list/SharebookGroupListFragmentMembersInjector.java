/*
 * Supplies a SharebookGroupListFragment's dependencies from two providers. Each injectMembers call
 * takes one value from each provider: the adapter goes through the base class's injector, and the
 * presenter is written straight into the fragment.
 */
package kr.co.lantadex.ui.teams.teambook.group.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.fragment.list.BaseGroupListFragmentInjector;
import kr.co.lantadex.ui.group.list.GroupListAdapter;

public final class SharebookGroupListFragmentMembersInjector implements MembersInjector<SharebookGroupListFragment> {
  private final Provider<GroupListAdapter> adapterProvider;

  private final Provider<SharebookGroupListPresenter> presenterProvider;

  public SharebookGroupListFragmentMembersInjector(
      Provider<GroupListAdapter> adapterProvider,
      Provider<SharebookGroupListPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SharebookGroupListFragment> create(
      Provider<GroupListAdapter> adapterProvider,
      Provider<SharebookGroupListPresenter> presenterProvider) {
    return new SharebookGroupListFragmentMembersInjector(adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SharebookGroupListFragment instance) {
    // The adapter is set through BaseGroupListFragmentInjector, while the presenter is assigned by
    // this class's own helper.
    BaseGroupListFragmentInjector.injectAdapter(instance, adapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SharebookGroupListFragment instance,
      SharebookGroupListPresenter presenter) {
    // A direct field write, possible because presenter is package-private and this class is in the
    // same package.
    instance.presenter = presenter;
  }
}
