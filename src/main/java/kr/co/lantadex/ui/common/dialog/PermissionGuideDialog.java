/*
 * Shows a permission guide that the user can close only by pressing confirm. Confirm records a
 * MigrationPrefs flag and then dismisses. The dialog takes no arguments and binds only the confirm
 * button.
 */
package kr.co.lantadex.ui.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.preferences.MigrationPrefs;
import kr.co.lantadex.ui.base.BaseDialog;

/**
 * 권한 허용 가이드 다이얼로그
 */
public class PermissionGuideDialog extends BaseDialog {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_permission_guide, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Back press and taps outside are both disabled, which leaves the confirm button as the
        // only way to close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.btn_confirm)
    void onClickBtnConfirm() {

        // The flag is set to true on every confirm press, before the dialog closes.
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(true);

        dismiss();

    }

}
