/*
 * Fills the fragment's injected fields from Dagger providers. injectMembers first sets the search
 * model declared on BaseCheckFragment through that class's injector, then the presenter and the
 * adapter. The providers are only stored at construction and each is asked once per injectMembers
 * call. The static inject methods write straight to the package-private fields of
 * MemoNotiMembersFragment, which is why those fields cannot be private.
 */
package kr.co.lantadex.ui.teams.teambook.stack.memo;

import dagger.MembersInjector;
import javax.inject.Provider;

import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragmentInjector;

@SuppressWarnings("WeakerAccess")
public final class MemoNotiMembersFragmentMembersInjector implements MembersInjector<MemoNotiMembersFragment> {
  private final Provider<SearchModel> searchModelProvider;

  private final Provider<MemoNotiMembersPresenter> presenterProvider;

  private final Provider<MemoNotiMembersAdapter> adapterProvider;

  public MemoNotiMembersFragmentMembersInjector(Provider<SearchModel> searchModelProvider,
      Provider<MemoNotiMembersPresenter> presenterProvider,
      Provider<MemoNotiMembersAdapter> adapterProvider) {
    this.searchModelProvider = searchModelProvider;
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MemoNotiMembersFragment> create(
      Provider<SearchModel> searchModelProvider,
      Provider<MemoNotiMembersPresenter> presenterProvider,
      Provider<MemoNotiMembersAdapter> adapterProvider) {
    return new MemoNotiMembersFragmentMembersInjector(searchModelProvider, presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MemoNotiMembersFragment instance) {
    // The inherited field is filled first, ahead of the fragment's own presenter and adapter.
    BaseCheckFragmentInjector.injectSearchModel(instance, searchModelProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectPresenter(MemoNotiMembersFragment instance,
      MemoNotiMembersPresenter presenter) {
    instance.presenter = presenter;
  }

  @SuppressWarnings("WeakerAccess")
  public static void injectAdapter(MemoNotiMembersFragment instance,
      MemoNotiMembersAdapter adapter) {
    instance.adapter = adapter;
  }
}
