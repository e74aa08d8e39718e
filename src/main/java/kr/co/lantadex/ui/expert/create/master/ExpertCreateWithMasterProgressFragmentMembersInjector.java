/*
 * Places an ExpertCreateWithMasterProgressPresenter, taken from a provider, into the presenter
 * field of ExpertCreateWithMasterProgressFragment. The matching CreatorView type is supplied
 * separately by ExpertCreateWithMasterProgressViewProvider.
 */
package kr.co.lantadex.ui.expert.create.master;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertCreateWithMasterProgressFragmentMembersInjector implements MembersInjector<ExpertCreateWithMasterProgressFragment> {
  private final Provider<ExpertCreateWithMasterProgressPresenter> presenterProvider;

  public ExpertCreateWithMasterProgressFragmentMembersInjector(
      Provider<ExpertCreateWithMasterProgressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertCreateWithMasterProgressFragment> create(
      Provider<ExpertCreateWithMasterProgressPresenter> presenterProvider) {
    return new ExpertCreateWithMasterProgressFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertCreateWithMasterProgressFragment instance) {
    // Resolving inside injectMembers means the presenter is created or fetched only when a
    // fragment is actually injected.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpertCreateWithMasterProgressFragment instance,
      ExpertCreateWithMasterProgressPresenter presenter) {
    instance.presenter = presenter;
  }
}
