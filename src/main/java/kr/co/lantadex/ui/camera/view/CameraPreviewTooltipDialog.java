/*
 * Full-screen, frameless, translucent dialog that shows the preview tooltip layout and closes when
 * its root box is tapped.
 */
package kr.co.lantadex.ui.camera.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseDialog;

public class CameraPreviewTooltipDialog extends BaseDialog {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Translucent_FullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.dialog_preview_tooltip, container, false);
        // Binding connects the root box's click to onClickBoxRoot, which dismisses the dialog.
        ButterKnife.bind(this, v);

        return v;
    }

    @OnClick(R.id.box_dialog_root)
    void onClickBoxRoot(){
        dismiss();
    }

}
