/*
 * Shows a dialog with a guide text passed through its arguments, plus two buttons. Close logs the
 * tap and dismisses. Register logs the tap, records the entry point, opens the profile screen on
 * its master card tab, and then dismisses. newInstance stores the guide under GUIDE_STRING_KEY.
 * onCreateView binds the views and reads the guide back into guideText, and onViewCreated later
 * writes it into txtGuide. The read must therefore happen before showGuide.
 */
package kr.co.lantadex.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.EntryPointHolder;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.myprofile.MyProfileActivity;
import kr.co.lantadex.ui.myprofile.MyProfileTab;
import kr.co.lantadex.util.intent.ActivityStarter;

public class LiveMasterCardDialog extends BaseDialog {
    @BindView(R.id.txt_guide)
    TextView txtGuide;

    String guideText;

    public static final String GUIDE_STRING_KEY = "GUIDE_STRING_KEY";

    public static LiveMasterCardDialog newInstance(String guide) {
        Bundle args = new Bundle();
        args.putString(GUIDE_STRING_KEY, guide);

        LiveMasterCardDialog dialog = new LiveMasterCardDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_live_master_card, container, false);
        ButterKnife.bind(this, view);
        injectSelf();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showGuide();
    }

    private void injectSelf() {
        // getArguments is non-null only when the dialog was built through newInstance. A null
        // guide leaves txtGuide empty.
        guideText = getArguments().getString(GUIDE_STRING_KEY);
    }

    private void showGuide() {
        txtGuide.setText(guideText);
    }

    @OnClick(R.id.btn_close)
    void onClickClose() {
        AnalyticsLogger.log("MasterPopup", "close");
        dismiss();
    }

    @OnClick(R.id.btn_register)
    void onClickRegister() {
        AnalyticsLogger.log("MasterPopup", "camera");
        // The entry point is stored in a static holder before the profile screen starts.
        EntryPointHolder.point = "MasterPopup";
        ActivityStarter.startActivity(appContext, MyProfileActivity.newIntent(appContext, MyProfileTab.MASTER_CARD));
        dismiss();
    }
}
