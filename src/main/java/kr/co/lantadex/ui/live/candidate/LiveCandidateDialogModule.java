/*
 * Supplies InviteView by casting the injecting dialog; LiveCandidateDialog implements it, and any
 * other dialog throws ClassCastException.
 */
package kr.co.lantadex.ui.live.candidate;

import kr.co.lantadex.ui.base.BaseDialog;

public class LiveCandidateDialogModule {
    public InvitePresenter.InviteView provideView(final BaseDialog dialog) {
        return (InvitePresenter.InviteView) dialog;
    }
}
