/*
 * Supplies the StackView for stack screens. get takes the current InjectionFragment from the
 * provider and passes it to ViewModule.provideStackView, which casts it, so a fragment that does
 * not implement StackView fails with ClassCastException. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null, and the static provideStackView does the same
 * work without a factory instance.
 */
package kr.co.lantadex.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.cards.stack.detail.StackPresenter;

public final class StackViewFactory implements Factory<StackPresenter.StackView> {
  private final ViewModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public StackViewFactory(ViewModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StackPresenter.StackView get() {
    return provideStackView(module, fragmentProvider.get());
  }

  public static StackViewFactory create(ViewModule module, Provider<InjectionFragment> fragmentProvider) {
    return new StackViewFactory(module, fragmentProvider);
  }

  public static StackPresenter.StackView provideStackView(ViewModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideStackView(fragment));
  }
}
