/*
 * Supplies the CommunityMainView from an InjectionFragment rather than an activity. Each get()
 * fetches the fragment from its provider and passes it to CommunityMainViewModule.provideView.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.community.list.CommunityMainPresenter.CommunityMainView;

public final class ListViewFactory implements Factory<CommunityMainView> {
  private final CommunityMainViewModule module;
  private final Provider<InjectionFragment> fragmentProvider;

  public ListViewFactory(
      CommunityMainViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CommunityMainView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static ListViewFactory create(
      CommunityMainViewModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ListViewFactory(module, fragmentProvider);
  }

  public static CommunityMainView provideView(CommunityMainViewModule instance,
      InjectionFragment fragment) {
    // The static form lets a caller that holds a module and a fragment run the same null-checked
    // step, and a null view throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
