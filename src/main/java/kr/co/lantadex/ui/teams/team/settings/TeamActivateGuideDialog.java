/*
 * Dialog that tells the user a team is inactive and lets them start activation. The Team arrives
 * in the arguments and is read in onCreateView. Pressing activate opens a confirmation dialog and
 * closes this one; confirming calls ContractHelper.activate with the team id when the device is
 * online. Success shows a completion dialog, an error with code payment_failed shows a payment
 * failure dialog, and any other error shows its message as a toast.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.validation.NetworkUtils;

public class TeamActivateGuideDialog extends BaseDialog {

    ContractHelper teamService;

    @BindView(R.id.txt_body) TextView txtBody;

    private Team team;

    public static TeamActivateGuideDialog newInstance(Team team) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("TEAM_INTENT_KEY", team);
        TeamActivateGuideDialog pane = new TeamActivateGuideDialog();
        pane.setArguments(arguments);
        return pane;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_team_activate_guide_dialog, container, false);
        ButterKnife.bind(this, view);

        // team is read right after binding; it must be set before any click, since activateTeam
        // reads team.getId().
        injectSelf();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtBody.setText(R.string.team_inactive_guide);
    }

    private void injectSelf() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_activate) void onClickBtnActivate() {
        // The confirmation dialog's positive action calls onActivateConfirmed, and this guide
        // dialog is dismissed right after showing it.
        showDialog(DialogFactory.create(
                appContext, R.string.team_settings_activate_confirm,
                this::onActivateConfirmed, 0, true, 0));
        dismiss();
    }

    private void onActivateConfirmed(DialogInterface dialog, int which) {
        activateTeam();
    }

    private void activateTeam() {
        // When offline, the method returns without calling offView and without sending any
        // request.
        if (!NetworkUtils.isOnline(appContext)) return;
        // offView here is paired with onView in both result handlers.
        offView();
        subscriptions.add(teamService.activate(team.getId()).subscribe(this::onActivateSuccess, this::onActivateError));
    }

    private void onActivateSuccess(Contract result) {
        onView();
        showConfirmDialog(R.string.team_settings_activate_complete, 0);
    }

    private void onActivateError(Throwable throwable) {
        onView();
        // Calling equals on the literal means a null error code does not throw; it falls through
        // to the toast branch.
        if ("payment_failed".equals(ErrorHandler.getCode(throwable))) {
            showConfirmDialog(R.string.team_settings_activate_fail, R.string.team_settings_activate_title);
        } else {
            showToast(ErrorHandler.getMessage(throwable));
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_cancel) void onClickBtnCancel() {
        dismiss();
    }
}
