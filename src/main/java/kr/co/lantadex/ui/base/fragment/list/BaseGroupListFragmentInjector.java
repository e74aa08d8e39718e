/*
 * Dagger members injector for BaseGroupListFragment. Each injectMembers call asks the provider for
 * a GroupListAdapter and stores it in the fragment through the static helper.
 */
package kr.co.lantadex.ui.base.fragment.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.ui.group.list.GroupListAdapter;

public final class BaseGroupListFragmentInjector<M> implements MembersInjector<BaseGroupListFragment<M>>
{
	private final Provider<GroupListAdapter> adapterProvider;

	public BaseGroupListFragmentInjector(final Provider<GroupListAdapter> adapterProvider)
	{
		this.adapterProvider = adapterProvider;
	}

	public static <M> MembersInjector<BaseGroupListFragment<M>> create(final Provider<GroupListAdapter> adapterProvider)
	{
		return new BaseGroupListFragmentInjector<M>(adapterProvider);
	}

	@Override
	public void injectMembers(final BaseGroupListFragment<M> instance)
	{
		injectAdapter(instance, this.adapterProvider.get());
	}

	/**
	 * Writes the fragment's adapter3 field. The type parameter M is only carried through and plays
	 * no part in the assignment.
	 */
	public static <M> void injectAdapter(final BaseGroupListFragment<M> instance, final GroupListAdapter adapter)
	{
		instance.adapter3 = adapter;
	}
}
