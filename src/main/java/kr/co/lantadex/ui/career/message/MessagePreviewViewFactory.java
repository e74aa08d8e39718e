/*
 * Supplies the preview screen's view by asking JobOfferMessageModule to build it from an
 * InjectionFragment that a Provider returns on each get call.
 */
package kr.co.lantadex.ui.career.message;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.career.message.preview.JobOfferMessagePreviewPresenter;

public final class MessagePreviewViewFactory implements Factory<JobOfferMessagePreviewPresenter.PreviewView> {
  private final JobOfferMessageModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public MessagePreviewViewFactory(JobOfferMessageModule module,
      Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JobOfferMessagePreviewPresenter.PreviewView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static MessagePreviewViewFactory create(JobOfferMessageModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new MessagePreviewViewFactory(module, fragmentProvider);
  }

  /**
   * Static, so callers can build the view without a factory instance. checkNotNullFromProvides
   * throws NullPointerException if the module's provideView returns null, instead of passing null
   * on.
   */
  public static JobOfferMessagePreviewPresenter.PreviewView provideView(JobOfferMessageModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
