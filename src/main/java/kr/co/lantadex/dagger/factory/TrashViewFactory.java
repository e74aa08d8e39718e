/*
 * Supplies the TrashedCardListView by passing the InjectionFragment from its provider to
 * FragmentModule.provideTrashView. It uses FragmentModule, not FragmentModule2.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.TrashedCardListPresenter;

public final class TrashViewFactory implements Factory<TrashedCardListPresenter.TrashedCardListView> {
  private final FragmentModule component;

  private final Provider<InjectionFragment> fragmentProvider;

  public TrashViewFactory(FragmentModule component,
      Provider<InjectionFragment> fragmentProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TrashedCardListPresenter.TrashedCardListView get() {
    // The fragment and the module result are obtained afresh on each get(), with nothing cached
    // here.
    return provideTrashView(component, fragmentProvider.get());
  }

  public static TrashViewFactory create(FragmentModule component,
      Provider<InjectionFragment> fragmentProvider) {
    return new TrashViewFactory(component, fragmentProvider);
  }

  public static TrashedCardListPresenter.TrashedCardListView provideTrashView(FragmentModule component, InjectionFragment fragment) {
    // A null view from the module becomes a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(component.provideTrashView(fragment));
  }
}
