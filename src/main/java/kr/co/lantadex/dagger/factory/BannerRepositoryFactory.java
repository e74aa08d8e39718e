/*
 * Supplies the AdRepository by passing an AdBannerApi from its provider to
 * RepositoryModule.provideBannerRepository. No instance is kept, so each get() fetches the API
 * again and calls the module again.
 */
package kr.co.lantadex.dagger.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.retrofit.service.AdBannerApi;
import kr.co.lantadex.domain.ad.AdRepository;

public final class BannerRepositoryFactory implements Factory<AdRepository> {
  private final RepositoryModule module;

  private final Provider<AdBannerApi> bannerServiceProvider;

  public BannerRepositoryFactory(RepositoryModule module,
      Provider<AdBannerApi> bannerServiceProvider) {
    this.module = module;
    this.bannerServiceProvider = bannerServiceProvider;
  }

  @Override
  public AdRepository get() {
    // The API is resolved on every request.
    return provideBannerRepository(module, bannerServiceProvider.get());
  }

  public static BannerRepositoryFactory create(RepositoryModule module,
      Provider<AdBannerApi> bannerServiceProvider) {
    return new BannerRepositoryFactory(module, bannerServiceProvider);
  }

  public static AdRepository provideBannerRepository(RepositoryModule module, AdBannerApi adBannerApi) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideBannerRepository(adBannerApi));
  }
}
