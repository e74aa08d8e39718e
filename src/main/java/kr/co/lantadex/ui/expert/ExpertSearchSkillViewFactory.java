/*
 * Connects ExpertSearchSkillModule to Dagger. get() takes the fragment from its provider and
 * passes it, with the module fixed at construction, to the static method that calls the module and
 * null-checks its result. It follows the same fragment-based pattern as the other search view
 * factories in this package.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.search.skill.ExpertSearchSkillPresenter;

/**
 * Returns the skill search view. The module method it calls is named
 * provideExpertSearchJobCategoryView even though it yields
 * ExpertSearchSkillPresenter.ExpertSearchSkillView.
 */
public final class ExpertSearchSkillViewFactory implements Factory<ExpertSearchSkillPresenter.ExpertSearchSkillView> {
  private final ExpertSearchSkillModule module;

  /**
   * Read on every get().
   */
  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertSearchSkillViewFactory(ExpertSearchSkillModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertSearchSkillPresenter.ExpertSearchSkillView get() {
    return provideExpertSearchJobCategoryView(module, fragmentProvider.get());
  }

  public static ExpertSearchSkillViewFactory create(ExpertSearchSkillModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertSearchSkillViewFactory(module, fragmentProvider);
  }

  public static ExpertSearchSkillPresenter.ExpertSearchSkillView provideExpertSearchJobCategoryView(ExpertSearchSkillModule instance,
      InjectionFragment fragment) {
    // A null view from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExpertSearchJobCategoryView(fragment));
  }
}
