/*
 * Dagger factory for MyBookPresenter.MyBookView. Its get() fetches the current InjectionFragment
 * from its provider and lets MybookModule cast that fragment to the view type.
 */
package kr.co.lantadex.ui.mybook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;

public final class MybookModule_ProvideViewFactory implements Factory<MyBookPresenter.MyBookView> {
  private final MybookModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public MybookModule_ProvideViewFactory(
      MybookModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MyBookPresenter.MyBookView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static MybookModule_ProvideViewFactory create(
      MybookModule module, Provider<InjectionFragment> fragmentProvider) {
    return new MybookModule_ProvideViewFactory(module, fragmentProvider);
  }

  public static MyBookPresenter.MyBookView provideView(
      MybookModule instance, InjectionFragment fragment) {
    // Two failures surface here. A fragment that does not implement MyBookView fails in the
    // module's cast, and a null fragment casts to null and then fails this null check.
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
