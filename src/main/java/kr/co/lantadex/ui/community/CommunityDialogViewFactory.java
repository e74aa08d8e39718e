/*
 * Supplies the community join dialog's JoinView on demand. get() pulls a BaseDialog from its
 * provider and hands it to the module's provideView, and the result is checked to be non-null
 * before it is returned.
 */
package kr.co.lantadex.ui.community;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.community.dialog.CommunityJoinPresenter;

public final class CommunityDialogViewFactory implements Factory<CommunityJoinPresenter.JoinView> {
  private final CommunityJoinDialogViewModule module;

  private final Provider<BaseDialog> dialogProvider;

  public CommunityDialogViewFactory(CommunityJoinDialogViewModule module, Provider<BaseDialog> dialogProvider) {
    this.module = module;
    this.dialogProvider = dialogProvider;
  }

  @Override
  public CommunityJoinPresenter.JoinView get() {
    return provideView(module, dialogProvider.get());
  }

  public static CommunityDialogViewFactory create(CommunityJoinDialogViewModule module,
      Provider<BaseDialog> dialogProvider) {
    return new CommunityDialogViewFactory(module, dialogProvider);
  }

  public static CommunityJoinPresenter.JoinView provideView(CommunityJoinDialogViewModule module,
      BaseDialog dialog) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // view fails here instead of later inside the presenter.
    return Preconditions.checkNotNullFromProvides(module.provideView(dialog));
  }
}
