/*
 * Supplies the attachment edit view, built by ExpertAttachmentEditModule.provideView from the
 * current InjectionActivity. It pairs with ExpertAttachmentEditUseCaseInteractorFactory, which
 * takes the same module type for the PortfolioUpdate interactor.
 */
package kr.co.lantadex.ui.expert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditPresenter.ExpertAttachmentEditView;

public final class ExpertAttachmentEditViewFactory implements Factory<ExpertAttachmentEditView> {
  private final ExpertAttachmentEditModule module;

  private final Provider<InjectionActivity> activityProvider;

  public ExpertAttachmentEditViewFactory(ExpertAttachmentEditModule module,
      Provider<InjectionActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ExpertAttachmentEditView get() {
    // The activity is fetched through the provider on each call.
    return provideView(module, activityProvider.get());
  }

  public static ExpertAttachmentEditViewFactory create(ExpertAttachmentEditModule module,
      Provider<InjectionActivity> activityProvider) {
    return new ExpertAttachmentEditViewFactory(module, activityProvider);
  }

  public static ExpertAttachmentEditView provideView(ExpertAttachmentEditModule instance,
      InjectionActivity activity) {
    // Throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideView(activity));
  }
}
