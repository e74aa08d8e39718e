/*
 * Hands the dialog to the password-check presenter as its view by casting it to ModifyAccountView.
 */
package kr.co.lantadex.ui.settings.account.modify;

import kr.co.lantadex.ui.base.BaseDialog;

public class ModifyAccountDialogModule {

    public ModifyAccountPresenter.ModifyAccountView provideView(final BaseDialog dialog) {
        return (ModifyAccountPresenter.ModifyAccountView) dialog;
    }
}
