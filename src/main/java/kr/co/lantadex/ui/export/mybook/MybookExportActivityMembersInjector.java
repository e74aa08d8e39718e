/*
 * Fills the stack helper field of a MybookExportActivity with a StackApiHelper taken from a
 * Provider, so the activity receives the helper instead of building its own.
 */
package kr.co.lantadex.ui.export.mybook;

import kr.co.lantadex.data.helper.stack.StackApiHelper;

public final class MybookExportActivityMembersInjector implements dagger.MembersInjector<MybookExportActivity> {
  private final javax.inject.Provider<StackApiHelper> stackHelperProvider;

  public MybookExportActivityMembersInjector(javax.inject.Provider<StackApiHelper> stackHelperProvider) {
    this.stackHelperProvider = stackHelperProvider;
  }

  public static dagger.MembersInjector<MybookExportActivity> create(javax.inject.Provider<StackApiHelper> stackHelperProvider) {
    return new MybookExportActivityMembersInjector(stackHelperProvider);
  }

  @Override
  public void injectMembers(MybookExportActivity instance) {
    // The provider is asked again on every injection, so whether two activities share one helper
    // depends on how that provider is scoped.
    injectStackHelper(instance, stackHelperProvider.get());
  }

  public static void injectStackHelper(MybookExportActivity instance, StackApiHelper stackHelper) {
    instance.stackHelper = stackHelper;
  }
}
