/*
 * Supplies the autocomplete view from ExpertAutocompleteModule, which needs an InjectionFragment
 * rather than an activity. get() takes the fragment from its provider and passes it, with the
 * stored module, to the static provide method.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.search.autocomplete.AutocompletePresenter.AutocompleteView;

public final class ExpertAutocompleteViewFactory implements Factory<AutocompleteView> {
  private final ExpertAutocompleteModule module;

  /**
   * Read on every get(), so the module receives whatever fragment the provider returns at that
   * moment.
   */
  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertAutocompleteViewFactory(ExpertAutocompleteModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public AutocompleteView get() {
    return provideExpertAutocompleteView(module, fragmentProvider.get());
  }

  public static ExpertAutocompleteViewFactory create(ExpertAutocompleteModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertAutocompleteViewFactory(module, fragmentProvider);
  }

  public static AutocompleteView provideExpertAutocompleteView(ExpertAutocompleteModule instance,
      InjectionFragment fragment) {
    // A null view is turned into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertAutocompleteView(fragment));
  }
}
