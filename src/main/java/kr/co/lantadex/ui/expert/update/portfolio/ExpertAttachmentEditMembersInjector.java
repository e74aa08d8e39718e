/*
 * Sets the presenter field of an ExpertAttachmentEditActivity with an
 * ExpertAttachmentEditPresenter from a Dagger Provider. injectMembers fetches the presenter and
 * delegates to the static injectPresenter, which assigns it directly.
 */
package kr.co.lantadex.ui.expert.update.portfolio;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ExpertAttachmentEditMembersInjector implements MembersInjector<ExpertAttachmentEditActivity> {
  private final Provider<ExpertAttachmentEditPresenter> presenterProvider;

  public ExpertAttachmentEditMembersInjector(Provider<ExpertAttachmentEditPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpertAttachmentEditActivity> create(Provider<ExpertAttachmentEditPresenter> presenterProvider) {
    return new ExpertAttachmentEditMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpertAttachmentEditActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ExpertAttachmentEditActivity instance,
      ExpertAttachmentEditPresenter presenter) {
    instance.presenter = presenter;
  }
}
