/*
 * Dagger members injector for BaseCheckFragment. injectMembers asks the provider for a SearchModel
 * on each call and assigns it to the fragment's searchModel field through the static helper, which
 * subclass injectors can also call directly.
 */
package kr.co.lantadex.ui.base.fragment.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong;
import kr.co.lantadex.data.entity.model.SearchModel;

public final class BaseCheckFragmentInjector<M extends IdentifiableLong> implements MembersInjector<BaseCheckFragment<M>>
{
	private final Provider<SearchModel> searchModelProvider;

	public BaseCheckFragmentInjector(final Provider<SearchModel> searchModelProvider)
	{
		this.searchModelProvider = searchModelProvider;
	}

	public static <M extends IdentifiableLong> MembersInjector<BaseCheckFragment<M>> create(final Provider<SearchModel> searchModelProvider)
	{
		return new BaseCheckFragmentInjector<M>(searchModelProvider);
	}

	@Override
	public void injectMembers(final BaseCheckFragment<M> instance)
	{
		injectSearchModel(instance, this.searchModelProvider.get());
	}

	/**
	 * The method is static so another injector can set this inherited field without building this
	 * injector. It writes the field directly, so the field has to stay visible to this package.
	 */
	public static <M extends IdentifiableLong> void injectSearchModel(final BaseCheckFragment<M> instance, final SearchModel searchModel)
	{
		instance.searchModel = searchModel;
	}
}
