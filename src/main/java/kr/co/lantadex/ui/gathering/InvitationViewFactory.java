/*
 * Obtains a GatheringInvitationPresenter.GatheringInvitationView from a BaseDialog, not from a
 * fragment or an activity. get() takes the dialog from its provider and passes it to
 * GatheringInvitationViewModule.provideView. The static methods let callers build the factory or
 * get the view without holding an instance.
 */
package kr.co.lantadex.ui.gathering;

import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.gathering.invitation.GatheringInvitationPresenter;

public final class InvitationViewFactory implements dagger.internal.Factory<GatheringInvitationPresenter.GatheringInvitationView> {
  private final GatheringInvitationViewModule module;

  private final javax.inject.Provider<BaseDialog> dialogProvider;

  public InvitationViewFactory(GatheringInvitationViewModule module, javax.inject.Provider<BaseDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public GatheringInvitationPresenter.GatheringInvitationView get() {
    return provideView(module, dialogProvider.get());
  }

  public static InvitationViewFactory create(GatheringInvitationViewModule module, javax.inject.Provider<BaseDialog> dialogProvider) {
    return new InvitationViewFactory(module, dialogProvider);
  }

  public static GatheringInvitationPresenter.GatheringInvitationView provideView(GatheringInvitationViewModule instance, BaseDialog dialog) {
    // A null from the module is turned into a NullPointerException before the view is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideView(dialog));
  }
}
