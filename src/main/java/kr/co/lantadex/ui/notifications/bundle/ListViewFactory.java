/*
 * Supplies the bundle screen's list view to dependency injection by passing the injected fragment
 * to NotificationBundleModule.provideView, which casts it. get() reads the fragment provider on
 * every call, and both get() and the static proxy reject a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package kr.co.lantadex.ui.notifications.bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class ListViewFactory implements Factory<NotificationBundlePresenter.StackListView> {
  private final NotificationBundleModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ListViewFactory(NotificationBundleModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public NotificationBundlePresenter.StackListView get() {
    // Because provideView casts, a fragment that does not implement StackListView fails here with
    // a ClassCastException, at provision time rather than when the view is first used.
    return Preconditions.checkNotNullFromProvides(module.provideView(fragmentProvider.get()));
  }

  public static ListViewFactory create(NotificationBundleModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ListViewFactory(module, fragmentProvider);
  }

  /**
   * A static method proxy for {@link NotificationBundleModule#provideView(InjectionFragment)}.
   */
  public static NotificationBundlePresenter.StackListView provideView(NotificationBundleModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
