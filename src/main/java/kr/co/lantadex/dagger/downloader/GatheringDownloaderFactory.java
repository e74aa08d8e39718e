/*
 * Supplies a GatheringLoader: get() resolves a GatheringRepository from the stored Provider and
 * passes it to DownloaderModule.provideGatheringDownloader, which constructs a new GatheringLoader
 * around it. The static create and provide methods let callers build the factory or the loader
 * without an instance, and the provide step throws NullPointerException if the module returns
 * null.
 */
package kr.co.lantadex.dagger.downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.GatheringLoader;
import kr.co.lantadex.data.helper.gathering.GatheringRepository;

public final class GatheringDownloaderFactory implements Factory<GatheringLoader> {
  private final DownloaderModule module;
  
  private final Provider<GatheringRepository> gatheringHelperProvider;
  
  public GatheringDownloaderFactory(DownloaderModule module,
      Provider<GatheringRepository> gatheringHelperProvider) {
    this.module = module;
    this.gatheringHelperProvider = gatheringHelperProvider;
  }
  
  @Override
  public GatheringLoader get() {
    return provideGatheringDownloader(module, gatheringHelperProvider.get());
  }

  public static GatheringDownloaderFactory create(
      DownloaderModule module, Provider<GatheringRepository> gatheringHelperProvider) {
    return new GatheringDownloaderFactory(module, gatheringHelperProvider);
  }

  public static GatheringLoader provideGatheringDownloader(DownloaderModule module,
      GatheringRepository gatheringHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideGatheringDownloader(gatheringHelper));
  }
}
