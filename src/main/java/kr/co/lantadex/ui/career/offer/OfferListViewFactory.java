/*
 * Provides the offer list's JobOfferView, which JobOfferModule builds from an InjectionFragment
 * that its Provider returns on every get call.
 */
package kr.co.lantadex.ui.career.offer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.ui.career.offer.list.JobOfferPresenter;

public final class OfferListViewFactory implements Factory<JobOfferPresenter.JobOfferView> {
  private final JobOfferModule module;

  private final Provider<InjectionFragment> fragmentProvider;

  public OfferListViewFactory(JobOfferModule module, Provider<InjectionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public JobOfferPresenter.JobOfferView get() {
    return provideView(module, fragmentProvider.get());
  }

  public static OfferListViewFactory create(JobOfferModule module,
      Provider<InjectionFragment> fragmentProvider) {
    return new OfferListViewFactory(module, fragmentProvider);
  }

  /**
   * Static, so the view can be built from a known module and fragment. A null from provideView is
   * rejected with a NullPointerException rather than passed on.
   */
  public static JobOfferPresenter.JobOfferView provideView(JobOfferModule instance,
      InjectionFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(fragment));
  }
}
