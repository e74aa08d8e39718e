/*
 * Shows a team terms consent dialog that can be closed only through its own views. Confirm records
 * agreement in two places: it sends teambook_policy=true through the injected SettingsPresenter
 * and sets the local SessionPreferences flag, then closes. Cancel and taps on box_root close it
 * without storing anything. The SettingsView callbacks are all empty, so no reply from the
 * settings request is acted on here.
 */
package kr.co.lantadex.ui.teams.team;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.settings.SettingsPresenter;

/**
 * 팀북 이용 약관 동의 다이얼로그
 */
public class TeamTermsDialog extends BaseDialog implements SettingsPresenter.SettingsView {

    @Inject
    SettingsPresenter settingsPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Frameless, translucent, no-title style, so only the inflated layout is visible on
        // screen.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_team_terms, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Done in onStart, where getDialog() is available. Back presses and outside touches no
        // longer dismiss it, so only the click handlers below can close it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.box_root, R.id.btn_cancel})
    void onClickCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    void onClickBtnConfirm() {
        // 약관 동의값 저장
        settingsPresenter.putSettings("teambook_policy", String.valueOf(true));
        // The local flag is set at once, not after a server reply, because the presenter callbacks
        // below do nothing.
        SessionPreferences.TEAMBOOK_POLICY_AGREE(true);

        // 다이얼로그 닫기
        dismiss();
    }

    @Override
    public void setSettings(String responseString) {

    }

    @Override
    public void onSettingsSuccess(String responseString) {

    }

    @Override
    public void setClickableSettings(String key, boolean isEnable) {

    }
}
