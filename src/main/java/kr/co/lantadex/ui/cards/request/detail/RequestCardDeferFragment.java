/*
 * Request card screen for a card whose processing was deferred. It shows the deferral message, a
 * button to take a new photo and, for master cards only, an inquiry button. Each action is logged
 * under "masterDeferCard" with the source key and a master card payload. Register checks the
 * network and asks for camera permission. It then opens the request card camera with the card id,
 * or shows the rationale dialog if permission is denied.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.MasterCardPayload;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.camera.activity.RequestCardCameraActivity;
import kr.co.lantadex.ui.inquiry.InquiryActivity;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

public class RequestCardDeferFragment extends RequestCardDataFragment {
    public static RequestCardDataFragment newInstance(RequestCard requestCard, String fromKey) {
        // Goes through the base helper so the card and source key land in the arguments.
        return newInstance(new RequestCardDeferFragment(), requestCard, fromKey);
    }

    com.tbruyelle.rxpermissions.RxPermissions rxPermissions;

    @BindView(R.id.txt_guide) TextView txtGuide;
    @BindView(R.id.btn_register) TextView btnRegister;
    @BindView(R.id.btn_inquiry) TextView btnInquiry;

    /**
     * This single payload instance is added to every logged event.
     */
    private Payload payload = new MasterCardPayload();

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base view is thrown away, but the call is needed because it loads requestCard from
        // the arguments.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_request_card_defer, container, false);
        ButterKnife.bind(this, view);
        setIsView(true);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        logEvent("entry");
        txtGuide.setText(requestCard.getDeferMessage());
        btnInquiry.setVisibility(requestCard.isMaster() ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs before the delete confirmation, so a delete event is logged even if the dialog is
     * cancelled.
     */
    @Override void initFields() {
        logEvent("delete");
    }

    @OnClick(R.id.btn_register) void onClickRegister() {
        if (!NetworkUtils.isOnline(context)) return;

        logEvent("replace");
        // The permission outcome is delivered to onCameraPermissionResult.
        PermissionUtils.requestPermissions(rxPermissions, view, this::onCameraPermissionResult, new String[]{Manifest.permission.CAMERA});
    }

    private void onCameraPermissionResult(Boolean granted) {
        if (granted) {
            // Only the card id is passed to the camera screen, not the parcelled card.
            ActivityStarter.startActivity(context,
                    new Intent(context, RequestCardCameraActivity.class)
                            .putExtra("REQUEST_CARD_INTENT_KEY", requestCard.getId()));
        } else {
            PermissionUtils.showRationalDialog(context, 101);
        }
    }

    @OnClick(R.id.btn_inquiry) void onClickInquiry() {
        logEvent("inquire");
        ActivityStarter.startActivity(context, new Intent(context, InquiryActivity.class));
    }

    private void logEvent(String event) {
        LoggerData logData = new LoggerData("masterDeferCard" , event , fromKey);
        logData.getData().addPayload(payload);

        LogHelper.log(logData);
    }
}
