/*
 * Shows the master card guide and logs each user step under the signupMaster category, tagged with
 * the entry string when one was given. Showing the view logs entry and exposure. Tapping the
 * camera box logs camera and opens CreateMasterActivity. Closing logs skip before going back. A
 * CardUploadEvent logs an upload with the card's tracking code and then finishes the screen. entry
 * is read in onCreateView, which runs before onViewCreated, so even the first two events carry it.
 */
package kr.co.lantadex.ui.onboarding.signup.master;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.SignUpMasterCardUploadCompletePayload;
import kr.co.lantadex.data.event.CardUploadEvent;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.camera.activity.CreateMasterActivity;

import org.greenrobot.eventbus.Subscribe;

public class MasterCardGuideFragment extends BaseFragment implements BasePresenter.BaseView2 {

    /**
     * This key must match in newInstance and onCreateView. Its text equals the activity's
     * LOGGER_ENTRY_KEY, but the two are separate fields.
     */
    private static String ARG_LOGGER_ENTRY_KEY = "LOGGER_ENTRY_KEY";

    /**
     * Assigned by MasterCardGuideFragment_MembersInjector and passed to CreateMasterActivity when
     * the camera box is tapped.
     */
    RxPermissions rxPermissions;
    /**
     * Stays null if there are no arguments or no string under the key. Both log methods skip the
     * entry payload when it is null.
     */
    String entry;

    public static MasterCardGuideFragment newInstance(String entry) {
        Bundle args = new Bundle();
        args.putString(ARG_LOGGER_ENTRY_KEY, entry);
        MasterCardGuideFragment fragment = new MasterCardGuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_master_card_guide, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            entry = bundle.getString(ARG_LOGGER_ENTRY_KEY);
        }
        return view;
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
        // Logs skip before onBack so the event is recorded while the fragment is still active.
        setNavigationListener((view) -> {
            logEvent("signupMaster", "skip");
            onBack();
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injectFragment();

        logEvent("signupMaster", "entry");
        logEvent("signupMaster", "exposure");
    }

    @OnClick(R.id.box_camera)
    void onClickCamera() {
        logEvent("signupMaster", "camera");
        // The masterCard string is passed through to CreateMasterActivity as is.
        CreateMasterActivity.startActivity(rxPermissions, context, view, "masterCard");
    }

    @Subscribe
    public void onEvent(CardUploadEvent event) {
        logUploadComplete(event.getRequestCard().getTrackingCode());
        onFinish();
    }

    private void logEvent(String category, String action) {
        LoggerData loggerData = new LoggerData(category, action);
        if (entry != null) {
            // Adds a map payload that stores entry under the key entry.
            loggerData.getData().addPayload(map -> {
                map.put("entry", entry);
            });
        }
        LogHelper.log(loggerData);
    }

    /**
     * One upload log gets two payloads: the tracking code payload first, then the entry map when
     * entry is non-null.
     */
    private void logUploadComplete(String code) {
        LoggerData loggerData = new LoggerData("signupMaster", "upload");
        SignUpMasterCardUploadCompletePayload payload = new SignUpMasterCardUploadCompletePayload(code);
        loggerData.getData().addPayload(payload);

        if (entry != null) {
            loggerData.getData().addPayload(map -> {
                map.put("entry", entry);
            });
        }
        LogHelper.log(loggerData);
    }
}
