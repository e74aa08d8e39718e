/*
 * Supplies a StackDownloader: get() resolves a StackApiHelper from the Provider on each call and
 * hands it to DownloaderModule.provideStackDownloader, which constructs a new StackDownloader. The
 * static provideStackDownloader wraps that call in Preconditions.checkNotNullFromProvides, so a
 * null from the module surfaces as a NullPointerException at lookup rather than later.
 */
package kr.co.lantadex.dagger.downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.StackDownloader;
import kr.co.lantadex.data.helper.stack.StackApiHelper;

public final class StackDownloaderFactory implements Factory<StackDownloader> {
  private final DownloaderModule module;
  
  /**
   * Held unresolved so the helper is fetched only when get() runs.
   */
  private final Provider<StackApiHelper> stackHelperProvider;
  
  public StackDownloaderFactory(DownloaderModule module,
      Provider<StackApiHelper> stackHelperProvider) {
    this.module = module;
    this.stackHelperProvider = stackHelperProvider;
  }
  
  @Override
  public StackDownloader get() {
    return provideStackDownloader(module, stackHelperProvider.get());
  }

  public static StackDownloaderFactory create(
      DownloaderModule module, Provider<StackApiHelper> stackHelperProvider) {
    return new StackDownloaderFactory(module, stackHelperProvider);
  }

  public static StackDownloader provideStackDownloader(DownloaderModule module,
      StackApiHelper stackHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideStackDownloader(stackHelper));
  }
}
