/*
 * Custom view that collects a country and a national phone number and publishes a Telephone on
 * onRequest() when the request button is tapped and the input passes. The country shown in
 * txtCountry is the source of truth: a tap resolves the PhoneCode from that name, prefixes its
 * local code to the typed digits, validates the input and parses the result. The constructor shows
 * the default international code, setTelephone prefills both fields, and initialize() must run
 * before taps are handled.
 */
package kr.co.lantadex.ui.certification.mobile.request;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.CountryPhoneCodes;
import kr.co.lantadex.common.constant.InvalidCountryException;
import kr.co.lantadex.common.constant.PhoneCode;
import kr.co.lantadex.common.constant.PhoneConstants;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.exception.TelephoneParseException;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.certification.mobile.NationalCodeDialog;
import kr.co.lantadex.ui.common.view.component.TextFieldLayout;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.subjects.PublishSubject;

public class RequestAuthView extends BaseView {

    @BindView(R.id.box_national_code)
    View boxNationalCode;

    @BindView(R.id.txt_country)
    TextView txtCountry;

    @BindView(R.id.txt_national_code)
    TextView txtNationalCode;

    @BindView(R.id.input_phone)
    TextFieldLayout inputPhone;

    @BindView(R.id.btn_request)
    View btnRequest;

    /**
     * Emits one Telephone per accepted tap and is never completed here, and subscribers receive
     * only taps made after they subscribe.
     */
    private PublishSubject<Telephone> telephoneSubject = PublishSubject.create();
    private Telephone telephone;

    public RequestAuthView(Context context) {
        this(context, null);
    }

    public RequestAuthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_request_auth, this);
        ButterKnife.bind(this, view);

        refreshTelephoneDisplay();
    }

    public void setTelephone(Telephone telephone) {
        this.telephone = telephone;
        refreshTelephoneDisplay();
    }

    public void initialize() {
        setupInputField();
        bindRequestClick();
    }

    public void disableInput() {
        boxNationalCode.setEnabled(false);
        txtNationalCode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        inputPhone.setEnabled(false);
    }


    public PublishSubject<Telephone> onRequest() {
        return telephoneSubject;
    }

    private void refreshTelephoneDisplay() {
        if (telephone != null) {
            inputPhone.setText(telephone.getNationalNumber());
        }
        PhoneCode phoneCode;
        // An empty international code is treated like a missing one and falls back to the default.
        if (telephone != null && !StringUtils.isEmpty(telephone.getInternationalCode())) {
            phoneCode = new PhoneCode(telephone.getInternationalCode());
        }
        else {
            phoneCode = new PhoneCode(PhoneConstants.DEFAULT_INTERNATIONAL_CODE);
        }
        String countryName = CountryPhoneCodes.getCountryNameFromPhoneCode(phoneCode);

        txtCountry.setText(countryName);
        txtNationalCode.setText(phoneCode.toDisplayString());
    }

    private void setupInputField() {
        inputPhone.setInputType(TextFieldLayout.InputType.PHONE);
        inputPhone.addTextChangeListener(this::updateRequestButton);
    }

    private kotlin.Unit updateRequestButton(String text) {
        boolean isAvail = !StringUtils.isEmpty(text);
        // Example: empty text gives alpha 0.3 and a button that cannot be clicked, while any
        // character gives alpha 1.0 and a clickable button.
        btnRequest.setAlpha(isAvail ? 1.0f : 0.3f);
        btnRequest.setClickable(isAvail);
        inputPhone.setError(null);

        return null;
    }

    private void bindRequestClick() {
        // throttleFirst passes the first click and drops the rest for 1000 ms, so a double tap
        // makes only one emit attempt.
        subscription.add(RxView.clicks(btnRequest).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onRequestClicked,
                throwable -> {
                    throwable.printStackTrace();
                }));

        // Sets the initial button state from any text already present, for example a number
        // prefilled by setTelephone.
        setRequestButtonEnabled(!StringUtils.isEmpty(inputPhone.getText()));
    }

    private void onRequestClicked(Void ignore) {
        emitTelephone();
    }

    private void setRequestButtonEnabled(boolean enabled) {
        btnRequest.setAlpha(enabled ? 1.0F : 0.3F);
        btnRequest.setClickable(enabled);
    }

    private void emitTelephone() {
        PhoneCode phoneCode;
        try {
            // The code is derived from the displayed country name, so the name set by the dialog
            // or by refreshTelephoneDisplay decides the prefix.
            phoneCode = CountryPhoneCodes.getPhoneCodeFromCountryName(txtCountry.getText().toString());
        }
        catch (InvalidCountryException e) {
            e.printStackTrace();
            // An unknown country name ends the tap silently, with nothing emitted and no error
            // shown on the field.
            return;
        }
        // A missing local code adds nothing; otherwise the local code is placed before the typed
        // digits to form the number that Telephone parses.
        String dialingNumber = phoneCode.getLocalCode() == null ? "" : phoneCode.getLocalCode().toString();
        String wholeNumber = dialingNumber + inputPhone.getText();

        // Validation also rewrites the field without spaces, and it stops when there is no network
        // or the input is empty.
        if(!validateInput()) {
            return;
        }

        try {
            Telephone telephone = new Telephone(wholeNumber, phoneCode.getCountryCode());
            telephoneSubject.onNext(telephone);
        }
        catch (TelephoneParseException e) {
            e.printStackTrace();
            // A number that Telephone cannot parse shows the invalid phone message on the field
            // instead of being emitted.
            inputPhone.setError(ResourceUtil.getString(R.string.alert_invalid_phone));
        }
    }

    @OnClick(R.id.box_national_code)
    void onClickNationalCode() {
        // The dialog opens with the current country name, and the cast requires the view's context
        // to be an AppCompatActivity.
        NationalCodeDialog nationalCodeDialog = NationalCodeDialog.Companion.newInstance(txtCountry.getText().toString());

        nationalCodeDialog.setOnNationalCodeClickListener(
                (country) -> onNationalCodeSelected(nationalCodeDialog, country));
        nationalCodeDialog.show(((AppCompatActivity) context).getSupportFragmentManager(),
                NationalCodeDialog.class.getName());
    }

    private void onNationalCodeSelected(NationalCodeDialog dialog, String countryName) {
        // The name is shown even if it cannot be resolved, in which case the code text is hidden,
        // and the dialog is dismissed in both cases.
        txtCountry.setText(countryName);

        try {
            PhoneCode phoneCode = CountryPhoneCodes.getPhoneCodeFromCountryName(countryName);
            txtNationalCode.setVisibility(View.VISIBLE);
            txtNationalCode.setText(phoneCode.toDisplayString());
        }
        catch (InvalidCountryException e) {
            e.printStackTrace();
            txtNationalCode.setVisibility(View.GONE);
        }
        dialog.dismiss();
    }

    private boolean validateInput() {

        //입력 번호 공백제거
        inputPhone.setText(StringUtils.removeSpace(inputPhone.getText()));

        // 네트워크 연결 상태를 확인한다.
        if (!NetworkUtils.isConnected(context)) {
            return false;
        }

        //입력값 체크
        if (StringUtils.isEmpty(inputPhone.getText())) {

            inputPhone.setError(ResourceUtil.getString(R.string.alert_empty_phone));
            return false;
        }

        return true;
    }
}
