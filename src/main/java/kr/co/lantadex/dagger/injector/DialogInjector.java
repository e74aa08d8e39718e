/*
 * Routes a dialog that needs dependency injection to the DialogComponent method written for its
 * concrete class. A caller hands any InjectionDialog to inject, which checks it against a fixed
 * chain of dialog classes and casts it so that the component's matching typed inject method
 * receives it. The component is held from construction onward and never replaced. Dialogs whose
 * class is outside the chain, and null, pass through without any injection and without an error.
 */
package kr.co.lantadex.dagger.injector;

import kr.co.lantadex.dagger.component.DialogComponent;
import kr.co.lantadex.dagger.injection.InjectionDialog;
import kr.co.lantadex.ui.camera.UploadConfirmDialog;
import kr.co.lantadex.ui.camera.UploadProgressDialog;
import kr.co.lantadex.ui.cards.stack.detail.ProfileDialog;
import kr.co.lantadex.ui.cards.stack.detail.ProfileNotLiveDialog;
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
 * Turns a loosely typed dialog into a call on the typed method that the held component declares
 * for that dialog class.
 */
public class DialogInjector {

    /**
     * Set once in the constructor, so every inject call goes through this same component instance.
     */
    private final DialogComponent component;

    /**
     * Returns the component given at construction, so callers can use it directly instead of
     * through the class dispatch in inject.
     */
    public DialogComponent getDialogComponent() {
        return component;
    }

    public DialogInjector(final DialogComponent component) {
        this.component = component;
    }

    /**
     * The cast in each branch selects the compile-time overload on DialogComponent; passing the
     * dialog uncast would not reach the per-class method. Branches are tried top to bottom and the
     * first instanceof that holds wins. If a listed class extended one tested earlier, its
     * instances would be taken by the earlier branch.
     */
    public void inject(final InjectionDialog dialog) {
        // instanceof is false for null, so a null dialog skips every branch and the method returns
        // without touching the component.
        if (dialog instanceof CopyResultDialog) {
            component.inject((CopyResultDialog) dialog);
        } else if (dialog instanceof LiveMasterCardDialog) {
            component.inject((LiveMasterCardDialog) dialog);
        } else if (dialog instanceof MainAppNoticePopupDialog) {
            component.inject((MainAppNoticePopupDialog) dialog);
        } else if (dialog instanceof MainAppPromotionPopupDialog) {
            component.inject((MainAppPromotionPopupDialog) dialog);
        } else if (dialog instanceof PermissionGuideDialog) {
            component.inject((PermissionGuideDialog) dialog);
        } else if (dialog instanceof ProfileDialog) {
            component.inject((ProfileDialog) dialog);
        } else if (dialog instanceof ProfileNotLiveDialog) {
            component.inject((ProfileNotLiveDialog) dialog);
        } else if (dialog instanceof ProgressPageDialog) {
            component.inject((ProgressPageDialog) dialog);
        } else if (dialog instanceof UploadProgressDialog) {
            component.inject((UploadProgressDialog) dialog);
        } else if (dialog instanceof UploadConfirmDialog) {
            component.inject((UploadConfirmDialog) dialog);
        } else if (dialog instanceof SaveContactAccountDialog) {
            component.inject((SaveContactAccountDialog) dialog);
        } else if (dialog instanceof SyncContactAccountDialog) {
            component.inject((SyncContactAccountDialog) dialog);
        } else if (dialog instanceof SignoutDialog) {
            component.inject((SignoutDialog) dialog);
        } else if (dialog instanceof TextCopyDialog) {
            component.inject((TextCopyDialog) dialog);
        } else if (dialog instanceof PostBoardSelectDialog) {
            component.inject((PostBoardSelectDialog) dialog);
        } else if (dialog instanceof YearMonthPickerDialog) {
            component.inject((YearMonthPickerDialog) dialog);
        } else if (dialog instanceof NumberPickerDialog) {
            component.inject((NumberPickerDialog) dialog);
        } else if (dialog instanceof AddressPickerDialog) {
            component.inject((AddressPickerDialog) dialog);
        } else if (dialog instanceof LanguageOptionsDialog) {
            component.inject((LanguageOptionsDialog) dialog);
        } else if (dialog instanceof ExpertCareerYearDialog) {
            component.inject((ExpertCareerYearDialog) dialog);
        } else if (dialog instanceof ExpertSearchCareerGuideDialog) {
            component.inject((ExpertSearchCareerGuideDialog) dialog);
        } else if (dialog instanceof LanguageLevelPickerDialog) {
            component.inject((LanguageLevelPickerDialog) dialog);
        } else if (dialog instanceof DifferentNameDialog) {
            // There is no else branch, so a dialog class missing from this chain is silently left
            // uninjected. Supporting a new dialog takes both a branch here and an inject overload
            // on DialogComponent that accepts that class, or the call will not compile.
            component.inject((DifferentNameDialog) dialog);
        }
    }
}
