/*
 * Supplies ExpertSkillPresenter.SkillView by passing an InjectionFragment to
 * ExpertExtraSkillModule.provideView, reusing the skill view contract from the update.extra
 * package. The constructor only stores its arguments; the fragment is resolved when get() runs.
 */
package kr.co.lantadex.ui.expert.create;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.expert.update.extra.ExpertSkillPresenter;

public final class ExpertCreateExtraSkillViewProvider implements Factory<ExpertSkillPresenter.SkillView> {
  private final ExpertExtraSkillModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public ExpertCreateExtraSkillViewProvider(ExpertExtraSkillModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ExpertSkillPresenter.SkillView get() {
    // Each call fetches the fragment anew and asks the module again; no result is cached.
    return provideView(module, fragmentProvider.get());
  }

  public static ExpertCreateExtraSkillViewProvider create(ExpertExtraSkillModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new ExpertCreateExtraSkillViewProvider(module, fragmentProvider);
  }

  public static ExpertSkillPresenter.SkillView provideView(ExpertExtraSkillModule instance, InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
