/*
 * Supplies IndustrySearchView by calling ExpertSearchIndustryModule with the fragment from its
 * provider. create mirrors the constructor, and the static provide method can be used alone when a
 * module and a fragment are already at hand.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.search.industry.ExpertSearchIndustryPresenter.IndustrySearchView;

public final class ExpertSearchIndustryViewFactory implements Factory<IndustrySearchView> {
  private final ExpertSearchIndustryModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertSearchIndustryViewFactory(ExpertSearchIndustryModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public IndustrySearchView get() {
    // The fragment is fetched anew on every call.
    return provideExpertSearchIndustryView(module, fragmentProvider.get());
  }

  public static ExpertSearchIndustryViewFactory create(ExpertSearchIndustryModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertSearchIndustryViewFactory(module, fragmentProvider);
  }

  public static IndustrySearchView provideExpertSearchIndustryView(
      ExpertSearchIndustryModule instance, InjectionFragment fragment) {
    // The module's result is checked, so a null view throws NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertSearchIndustryView(fragment));
  }
}
