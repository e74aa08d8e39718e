/*
 * Fills a GroupListFragment's injected fields from two providers. injectMembers gets a value from
 * each provider, passes the adapter to BaseGroupListFragmentInjector and writes the group helper
 * straight into the fragment's field.
 */
package kr.co.lantadex.ui.group.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.GroupHelper;
import kr.co.lantadex.ui.base.fragment.list.BaseGroupListFragmentInjector;

public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  private final Provider<GroupListAdapter> adapterProvider;

  private final Provider<GroupHelper> groupHelperProvider;

  public GroupListFragment_MembersInjector(Provider<GroupListAdapter> adapterProvider,
      Provider<GroupHelper> groupHelperProvider) {
    this.adapterProvider = adapterProvider;
    this.groupHelperProvider = groupHelperProvider;
  }

  public static MembersInjector<GroupListFragment> create(Provider<GroupListAdapter> adapterProvider,
      Provider<GroupHelper> groupHelperProvider) {
    return new GroupListFragment_MembersInjector(adapterProvider, groupHelperProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // The adapter is set before the group helper. Each injectMembers call invokes get() on both
    // providers again, so whether instances are shared depends on how those providers are scoped.
    BaseGroupListFragmentInjector.injectAdapter(instance, adapterProvider.get());
    injectGroupHelper(instance, groupHelperProvider.get());
  }

  public static void injectGroupHelper(GroupListFragment instance, GroupHelper groupHelper) {
    instance.groupHelper = groupHelper;
  }
}
