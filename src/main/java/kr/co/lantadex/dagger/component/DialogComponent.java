/*
 * Lists the dialog types that a dialog-level graph can inject, with one inject method per class.
 * Java picks the overload by the argument's declared type at compile time. A dialog passed as one
 * of its listed supertypes gets only that supertype's members filled, and a dialog class that
 * neither appears here nor extends a listed one cannot be passed at all.
 */
package kr.co.lantadex.dagger.component;

import kr.co.lantadex.ui.camera.UploadConfirmDialog;
import kr.co.lantadex.ui.camera.UploadProgressDialog;
import kr.co.lantadex.ui.cards.stack.detail.ProfileDialog;
import kr.co.lantadex.ui.cards.stack.detail.ProfileNotLiveDialog;
import kr.co.lantadex.ui.certification.mobile.NationalCodeDialog;
import kr.co.lantadex.ui.common.dialog.CopyResultDialog;
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog;
import kr.co.lantadex.ui.common.dialog.TextCopyDialog;
import kr.co.lantadex.ui.common.dialog.YearMonthPickerDialog;
import kr.co.lantadex.ui.common.dialog.address.AddressPickerDialog;
import kr.co.lantadex.ui.common.dialog.picker.NumberPickerDialog;
import kr.co.lantadex.ui.community.post.create.view.dialog.PostBoardSelectDialog;
import kr.co.lantadex.ui.expert.update.extra.ExpertCareerYearDialog;
import kr.co.lantadex.ui.expert.update.language.LanguageLevelPickerDialog;
import kr.co.lantadex.ui.expert.update.language.LanguageOptionsDialog;
import kr.co.lantadex.ui.expert.update.search.ExpertSearchCareerGuideDialog;
import kr.co.lantadex.ui.live.LiveMasterCardDialog;
import kr.co.lantadex.ui.main.MainAppNoticePopupDialog;
import kr.co.lantadex.ui.main.MainAppPromotionPopupDialog;
import kr.co.lantadex.ui.main.ProgressPageDialog;
import kr.co.lantadex.ui.more.sync.dialog.SaveContactAccountDialog;
import kr.co.lantadex.ui.more.sync.dialog.SyncContactAccountDialog;
import kr.co.lantadex.ui.myprofile.DifferentNameDialog;
import kr.co.lantadex.ui.settings.SignoutDialog;

/**
 * The methods return nothing and act on the instance passed in. The dialog object must therefore
 * be created before it is passed here, and its injected members should not be read before this
 * call returns.
 */
public interface DialogComponent {
  void inject(UploadConfirmDialog dialog);

  void inject(UploadProgressDialog dialog);

  void inject(ProfileDialog dialog);

  void inject(ProfileNotLiveDialog dialog);

  void inject(NationalCodeDialog dialog);

  void inject(CopyResultDialog dialog);

  void inject(PermissionGuideDialog dialog);

  void inject(TextCopyDialog dialog);

  void inject(YearMonthPickerDialog dialog);

  void inject(AddressPickerDialog dialog);

  void inject(NumberPickerDialog dialog);

  void inject(PostBoardSelectDialog dialog);

  void inject(ExpertCareerYearDialog dialog);

  void inject(LanguageLevelPickerDialog dialog);

  void inject(LanguageOptionsDialog dialog);

  void inject(ExpertSearchCareerGuideDialog dialog);

  /**
   * The parameter is named liveDialog rather than dialog, but the name has no effect on overload
   * choice, which depends only on the type LiveMasterCardDialog.
   */
  void inject(LiveMasterCardDialog liveDialog);

  void inject(MainAppNoticePopupDialog dialog);

  void inject(MainAppPromotionPopupDialog dialog);

  void inject(ProgressPageDialog dialog);

  void inject(SaveContactAccountDialog dialog);

  void inject(SyncContactAccountDialog dialog);

  void inject(DifferentNameDialog dialog);

  void inject(SignoutDialog dialog);
}
