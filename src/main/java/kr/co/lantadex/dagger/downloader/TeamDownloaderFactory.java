/*
 * Supplies a TeamDownloader built from four helpers: a TeamHelper and three sharebook helpers
 * (plain, group and member). Each get() resolves all four Providers and passes them to
 * DownloaderModule.provideTeamDownloader, which constructs a new TeamDownloader with the arguments
 * in the same order. The static create and provide methods give the same wiring without an
 * existing factory, and the provide step turns a null module result into a NullPointerException.
 */
package kr.co.lantadex.dagger.downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.data.downloader.TeamDownloader;
import kr.co.lantadex.data.helper.sharebook.SharebookGroupHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookHelper;
import kr.co.lantadex.data.helper.sharebook.SharebookMemberHelper;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;

public final class TeamDownloaderFactory implements Factory<TeamDownloader> {
  private final DownloaderModule module;
  
  /**
   * The four Provider fields stay unresolved until get(), so building the factory does not yet
   * create any helper.
   */
  private final Provider<TeamHelper> teamHelperProvider;
  
  private final Provider<SharebookHelper> sharebookHelperProvider;
  
  private final Provider<SharebookGroupHelper> sharebookGroupHelperProvider;
  
  private final Provider<SharebookMemberHelper> sharebookMemberHelperProvider;
  
  public TeamDownloaderFactory(DownloaderModule module,
      Provider<TeamHelper> teamHelperProvider,
      Provider<SharebookHelper> sharebookHelperProvider,
      Provider<SharebookGroupHelper> sharebookGroupHelperProvider,
      Provider<SharebookMemberHelper> sharebookMemberHelperProvider) {
    this.module = module;
    this.teamHelperProvider = teamHelperProvider;
    this.sharebookHelperProvider = sharebookHelperProvider;
    this.sharebookGroupHelperProvider = sharebookGroupHelperProvider;
    this.sharebookMemberHelperProvider = sharebookMemberHelperProvider;
  }
  
  @Override
  public TeamDownloader get() {
    // Java evaluates these arguments left to right, so the providers are resolved team first, then
    // sharebook, group and member; because each helper has its own type, passing them in the wrong
    // order would not compile.
    return provideTeamDownloader(module, teamHelperProvider.get(), sharebookHelperProvider.get(), sharebookGroupHelperProvider.get(), sharebookMemberHelperProvider.get());
  }

  public static TeamDownloaderFactory create(
      DownloaderModule module,
      Provider<TeamHelper> teamHelperProvider,
      Provider<SharebookHelper> sharebookHelperProvider,
      Provider<SharebookGroupHelper> sharebookGroupHelperProvider,
      Provider<SharebookMemberHelper> sharebookMemberHelperProvider) {
    return new TeamDownloaderFactory(module, teamHelperProvider, sharebookHelperProvider, sharebookGroupHelperProvider, sharebookMemberHelperProvider);
  }

  public static TeamDownloader provideTeamDownloader(DownloaderModule module, TeamHelper teamHelper,
      SharebookHelper sharebookHelper, SharebookGroupHelper sharebookGroupHelper,
      SharebookMemberHelper sharebookMemberHelper) {
    return Preconditions.checkNotNullFromProvides(module.provideTeamDownloader(teamHelper, sharebookHelper, sharebookGroupHelper, sharebookMemberHelper));
  }
}
