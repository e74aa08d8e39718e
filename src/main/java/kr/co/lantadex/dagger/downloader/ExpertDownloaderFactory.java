/*
 * Supplies the ExpertOptionsSource by asking DownloaderModule.provideExpertDownloader, which
 * returns the static ExpertProfileStore.INSTANCE; with no providers to resolve, get() only
 * delegates and checks that the value is non-null.
 */
package kr.co.lantadex.dagger.downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kr.co.lantadex.data.downloader.ExpertOptionsSource;

public final class ExpertDownloaderFactory implements Factory<ExpertOptionsSource> {
  private final DownloaderModule module;
  
  public ExpertDownloaderFactory(DownloaderModule module) {
    this.module = module;
  }
  
  @Override
  public ExpertOptionsSource get() {
    return provideExpertDownloader(module);
  }

  public static ExpertDownloaderFactory create(DownloaderModule module) {
    return new ExpertDownloaderFactory(module);
  }

  public static ExpertOptionsSource provideExpertDownloader(DownloaderModule module) {
    // A null INSTANCE would throw NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideExpertDownloader());
  }
}
