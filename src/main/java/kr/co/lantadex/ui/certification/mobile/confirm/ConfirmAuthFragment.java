/*
 * Base screen for entering an SMS certification code. It reads a Certification from its arguments,
 * titles the screen with that certification's international phone number and drives
 * ConfirmAuthView. A retry tap in that view opens a confirmation dialog whose action calls
 * presenter.requestAuthCode. The presenter then calls back offView and onView to lock and unlock
 * the confirm button, and onRequested to store the new certification and restart the view's
 * countdown. Arguments must be set through withCertificationArgs before the view is created,
 * because initFields reads them there.
 */
package kr.co.lantadex.ui.certification.mobile.confirm;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.common.view.component.DataInputView;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

public abstract class ConfirmAuthFragment extends BaseFragment implements ConfirmAuthPresenter.ConfirmAuthPresenterView {
    @BindView(R.id.txt_title) protected TextView txtTitle;
    @BindView(R.id.box_confirm_auth) protected ConfirmAuthView boxConfirmAuth;
    @BindView(R.id.input_auth_number) protected DataInputView inputAuthNumber;
    @BindView(R.id.btn_confirm) protected View btnConfirm;
    @BindView(R.id.txt_confirm) protected TextView txtConfirm;
    /**
     * Set by ConfirmAuthFragment_MembersInjector; it must be injected before a retry dialog is
     * confirmed, since requestAuthCodeOnConfirm calls it directly.
     */
    protected ConfirmAuthPresenter presenter;
    /**
     * Starts as the argument value and is replaced by onRequested and onConfirmed; initTitle reads
     * it only once, so later replacements do not change the title.
     */
    protected Certification certification;

    /**
     * Stores the certification in the fragment's arguments, creating them if needed.
     */
    protected static ConfirmAuthFragment withCertificationArgs(ConfirmAuthFragment fragment, Certification certification) {
        // An existing bundle is reused so keys already present are kept; a new one is made only
        // when none exists.
        Bundle args = fragment.getArguments();
        if (args == null) args = new Bundle();
        args.putParcelable("CERTIFICATION_INTENT_KEY", certification);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_confirm_auth, container, false);
        // Binding must come before boxConfirmAuth is used below, or the field is still null.
        ButterKnife.bind(this, view);
        // Runs here, before onViewCreated calls initTitle, because the title dereferences
        // certification; a missing argument leaves it null and initTitle then throws.
        initFields();
        setupToolbar(view);
        boxConfirmAuth.initialize(selfFragment);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initTitle();
        subscribeRetry();
    }

    protected void initFields() {
        certification = getArguments().getParcelable("CERTIFICATION_INTENT_KEY");
    }

    private void initTitle() {
        // The result is two lines in the TextView: the formatted number, then the confirm title
        // string.
        txtTitle.setText(certification.toTelephone().formatInternational() + "\n" +
                ResourceUtil.getString(R.string.signup_auth_phone_confirm_title));
    }

    private void subscribeRetry() {
        // Each retry tap in the view emits its current Telephone, which opens the request dialog;
        // the subscription joins the fragment's shared subscription set.
        subscription.add(boxConfirmAuth.onRetry().subscribe(this::showRequestDialog, Throwable::printStackTrace));
    }

    private void showRequestDialog(Telephone phone) {
        String message = phone.formatInternational() + "\n" + ResourceUtil.getString(R.string.auth_code_request_mobile_guide);

        // Only the dialog's positive action, labelled with the transmit string, sends a new code
        // request.
        showDialog(DialogFactory.create(context,
                message, (dialog1, which) -> {
                    requestAuthCodeOnConfirm(phone, dialog1, which);
                }, R.string.word_transmit, true, 0));
    }

    private void requestAuthCodeOnConfirm(Telephone phone, DialogInterface dialog, int which) {
        // Only the phone parts are passed on; the dialog and button arguments are not used.
        presenter.requestAuthCode(phone.getInternationalCode(), phone.getNationalNumber());
    }

    @Override
    public void offView() {
        super.offView();
        // Called by the presenter before each request, so the confirm button cannot be tapped
        // while a call is pending.
        btnConfirm.setClickable(false);
    }

    @Override
    public void onView() {
        super.onView();
        btnConfirm.setClickable(true);
    }

    @Override
    public void onConfirmed(Certification certification) {
        this.certification = certification;
    }

    @Override
    public void onConfirmFailed(String message) {
        showConfirmDialog(message, 0);
    }

    @Override
    public void onRequested(Certification certification) {
        this.certification = certification;
        // Passing the new certification to the view resets its expiry countdown and the phone
        // number that a later retry will send.
        boxConfirmAuth.setCertification(certification);
    }
}
