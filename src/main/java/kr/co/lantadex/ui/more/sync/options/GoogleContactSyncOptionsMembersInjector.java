/*
 * Dagger members injector that sets the helper field of GoogleContactSyncOptionsActivity. Each
 * call to injectMembers asks the provider for a ContactHelper. The static injectHelper lets a
 * caller set the field from an instance it already holds.
 */
package kr.co.lantadex.ui.more.sync.options;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.lantadex.data.helper.ContactHelper;

public final class GoogleContactSyncOptionsMembersInjector implements MembersInjector<GoogleContactSyncOptionsActivity> {
  private final Provider<ContactHelper> helperProvider;

  public GoogleContactSyncOptionsMembersInjector(Provider<ContactHelper> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<GoogleContactSyncOptionsActivity> create(
      Provider<ContactHelper> helperProvider) {
    return new GoogleContactSyncOptionsMembersInjector(helperProvider);
  }

  @Override
  public void injectMembers(GoogleContactSyncOptionsActivity instance) {
    injectHelper(instance, helperProvider.get());
  }

  public static void injectHelper(GoogleContactSyncOptionsActivity instance,
      ContactHelper helper) {
    // Direct assignment, so helper must not be private in the activity.
    instance.helper = helper;
  }
}
