/*
 * Sets two fields of a SharebookExportActivity, the resource provider and the sharebook stack
 * helper, from Providers held since construction. injectMembers pulls a fresh value from each
 * provider per call and passes it to the matching static setter. The setters can also be called on
 * their own to set a single field.
 */
package kr.co.lantadex.ui.export.sharebook;

import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.util.resource.ResourceProvider;

public final class SharebookExportActivityMembersInjector implements dagger.MembersInjector<SharebookExportActivity> {
  private final javax.inject.Provider<ResourceProvider> resourcesProvider;

  private final javax.inject.Provider<SharebookStackHelper> sharebookStackHelperProvider;

  public SharebookExportActivityMembersInjector(javax.inject.Provider<ResourceProvider> resourcesProvider, javax.inject.Provider<SharebookStackHelper> sharebookStackHelperProvider) {
    this.resourcesProvider = resourcesProvider;
    this.sharebookStackHelperProvider = sharebookStackHelperProvider;
  }

  public static dagger.MembersInjector<SharebookExportActivity> create(javax.inject.Provider<ResourceProvider> resourcesProvider, javax.inject.Provider<SharebookStackHelper> sharebookStackHelperProvider) {
    return new SharebookExportActivityMembersInjector(resourcesProvider, sharebookStackHelperProvider);
  }

  @Override
  public void injectMembers(SharebookExportActivity instance) {
    // Resources are set before the stack helper, and neither setter reads the other field, so
    // order does not change the result. If the first provider throws, the second field stays
    // unset.
    injectResources(instance, resourcesProvider.get());
    injectSharebookStackHelper(instance, sharebookStackHelperProvider.get());
  }

  public static void injectResources(SharebookExportActivity instance, ResourceProvider resources) {
    instance.resources = resources;
  }

  public static void injectSharebookStackHelper(SharebookExportActivity instance, SharebookStackHelper sharebookStackHelper) {
    instance.sharebookStackHelper = sharebookStackHelper;
  }
}
