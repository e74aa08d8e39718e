/*
 * Supplies a CareerSource on request: get() pulls a CareerSearchContract from the stored Provider
 * and passes it to DownloaderModule.provideCardCareerDownloader, which wraps it in a new
 * CachedCareerSource. A null result from the module stops with a NullPointerException instead of
 * reaching callers.
 */
package kr.co.lantadex.dagger.downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.CareerSource;
import kr.co.lantadex.data.helper.expert.CareerSearchContract;

public final class CardCareerDownloaderFactory implements Factory<CareerSource> {
  private final DownloaderModule module;
  
  private final Provider<CareerSearchContract> expertHelperProvider;
  
  public CardCareerDownloaderFactory(DownloaderModule module,
      Provider<CareerSearchContract> expertHelperProvider) {
    this.module = module;
    this.expertHelperProvider = expertHelperProvider;
  }
  
  @Override
  public CareerSource get() {
    // The provider is asked afresh on every get(), so which helper instance arrives depends on how
    // that provider is bound.
    return provideCardCareerDownloader(module, expertHelperProvider.get());
  }

  public static CardCareerDownloaderFactory create(
      DownloaderModule module, Provider<CareerSearchContract> expertHelperProvider) {
    return new CardCareerDownloaderFactory(module, expertHelperProvider);
  }

  public static CareerSource provideCardCareerDownloader(DownloaderModule module,
      CareerSearchContract expertHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideCardCareerDownloader(expertHelper));
  }
}
