/*
 * Implements Dagger's MembersInjector for SharebookPermissionActivity, filling its package-visible
 * sharebookHelper field with the SharebookHelper that the provider given at construction returns.
 */
package kr.co.lantadex.ui.teams.teambook.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.sharebook.SharebookHelper;

public final class SharebookPermissionActivityInjector implements MembersInjector<SharebookPermissionActivity> {
  private final Provider<SharebookHelper> sharebookHelperProvider;

  public SharebookPermissionActivityInjector(Provider<SharebookHelper> sharebookHelperProvider) {
    this.sharebookHelperProvider = sharebookHelperProvider;
  }

  public static MembersInjector<SharebookPermissionActivity> create(Provider<SharebookHelper> sharebookHelperProvider) {
    return new SharebookPermissionActivityInjector(sharebookHelperProvider);
  }

  @Override
  public void injectMembers(SharebookPermissionActivity instance) {
    injectSharebookHelper(instance, sharebookHelperProvider.get());
  }

  /**
   * Being static, it lets a caller that already holds a SharebookHelper set the field without
   * building an injector; it only assigns and does no null check.
   */
  public static void injectSharebookHelper(SharebookPermissionActivity instance,
      SharebookHelper sharebookHelper) {
    instance.sharebookHelper = sharebookHelper;
  }
}
