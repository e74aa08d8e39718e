/*
 * Dagger members injector for SharebookStackCheckModeBottomSheet. It assigns the
 * SharebookDownloader used to load the team before export. The field must be package-visible for
 * the direct assignment.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.downloader.SharebookDownloader;

public final class SharebookStackCheckModeBottomSheetMembersInjector implements MembersInjector<SharebookStackCheckModeBottomSheet> {
  private final Provider<SharebookDownloader> teamDownloaderProvider;

  public SharebookStackCheckModeBottomSheetMembersInjector(
      Provider<SharebookDownloader> teamDownloaderProvider) {
    this.teamDownloaderProvider = teamDownloaderProvider;
  }

  public static MembersInjector<SharebookStackCheckModeBottomSheet> create(
      Provider<SharebookDownloader> teamDownloaderProvider) {
    return new SharebookStackCheckModeBottomSheetMembersInjector(teamDownloaderProvider);
  }

  @Override
  public void injectMembers(SharebookStackCheckModeBottomSheet instance) {
    // Calls the provider once per injection. injectTeamDownloader replaces any downloader the
    // sheet already holds.
    injectTeamDownloader(instance, teamDownloaderProvider.get());
  }

  public static void injectTeamDownloader(SharebookStackCheckModeBottomSheet instance,
      SharebookDownloader teamDownloader) {
    instance.teamDownloader = teamDownloader;
  }
}
