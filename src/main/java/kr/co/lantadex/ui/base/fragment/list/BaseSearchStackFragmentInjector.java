/*
 * Dagger members injector for BaseSearchStackFragment that fills both model fields. It first sets
 * the inherited searchModel through BaseCheckFragmentInjector's static helper, then sets
 * searchModel2 from a separate StackSearchModel provider.
 */
package kr.co.lantadex.ui.base.fragment.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.data.entity.model.StackSearchModel;

public final class BaseSearchStackFragmentInjector implements MembersInjector<BaseSearchStackFragment>
{
	private final Provider<SearchModel> searchModelProvider;
	private final Provider<StackSearchModel> stackSearchModelProvider;

	public BaseSearchStackFragmentInjector(final Provider<SearchModel> searchModelProvider, final Provider<StackSearchModel> stackSearchModelProvider)
	{
		this.searchModelProvider = searchModelProvider;
		this.stackSearchModelProvider = stackSearchModelProvider;
	}

	public static MembersInjector<BaseSearchStackFragment> create(final Provider<SearchModel> searchModelProvider, final Provider<StackSearchModel> stackSearchModelProvider)
	{
		return new BaseSearchStackFragmentInjector(searchModelProvider, stackSearchModelProvider);
	}

	@Override
	public void injectMembers(BaseSearchStackFragment instance)
	{
		// Sets the field declared in BaseCheckFragment, so this injector also covers the inherited
		// member.
		BaseCheckFragmentInjector.injectSearchModel(instance, this.searchModelProvider.get());
		injectSearchModel(instance, this.stackSearchModelProvider.get());
	}

	/**
	 * Writes searchModel2, not the inherited searchModel, even though it shares the base helper's
	 * name.
	 */
	public static void injectSearchModel(final BaseSearchStackFragment instance, final StackSearchModel searchModel)
	{
		instance.searchModel2 = searchModel;
	}
}
