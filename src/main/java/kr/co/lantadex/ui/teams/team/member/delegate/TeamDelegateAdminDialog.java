/*
 * Confirmation dialog for handing a team's admin role to one member. It reads the team and member
 * from its arguments, titles itself with the member's nickname, then asks ContractHelper.bill for
 * the team's unpaid bill count and shows a detail box only when that count is above zero. Confirm
 * forwards to the listener given to newInstance, passing this dialog and 0, and does not dismiss;
 * the cancel button dismisses. The class implements DialogInterface so it can pass itself to that
 * OnClickListener.
 */
package kr.co.lantadex.ui.teams.team.member.delegate;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.ContractHelper;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.common.view.component.textview.TextButton;
import kr.co.lantadex.util.ResourceUtil;

public class TeamDelegateAdminDialog extends BaseDialog implements DialogInterface {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_message)
    TextView txtMessage;
    @BindView(R.id.btn_confirm)
    TextButton btnConfirm;
    @BindView(R.id.btn_cancel)
    TextButton btnCancel;
    @BindView(R.id.box_unpaid)
    LinearLayout boxUnpaid;
    @BindView(R.id.txt_unpaid_detail)
    TextView txtUnpaidDetail;
    @BindView(R.id.progress_bar)
    View progressBar;
    private Team team;
    private TeamMember member;
    /**
     * Held only in memory, not in the arguments Bundle; while it is null, the confirm button does
     * nothing.
     */
    private DialogInterface.OnClickListener confirmListener;
    /**
     * Package-private so TeamDelegateAdminDialog_MembersInjector can set it; loadUnpaidBill needs
     * it during onCreateView.
     */
    ContractHelper teamContractHelper;

    public static TeamDelegateAdminDialog newInstance(DialogInterface.OnClickListener listener, Team currentTeam,
                                                      TeamMember member) {
        Bundle args = new Bundle();
        args.putParcelable("TEAM_INTENT_KEY", currentTeam);
        args.putParcelable("TEAM_MEMBER_INTENT_KEY", member);

        TeamDelegateAdminDialog fragment = new TeamDelegateAdminDialog();

        fragment.confirmListener = listener;
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_team_delegate_admin, container, false);

        ButterKnife.bind(this, view);

        // readArguments must come first, because loadUnpaidBill reads both member and team.
        readArguments();
        setupButtons();
        loadUnpaidBill();

        return view;
    }

    private void setupButtons() {
        btnConfirm.setText(R.string.word_delegate);
        btnCancel.setTextColor(ContextCompat.getColor(appContext, R.color.secondary100));
    }

    private void loadUnpaidBill() {
        txtTitle.setText(String.format(ResourceUtil.getString(R.string.team_delegate_admin_confirm), member.getNickname()));
        txtMessage.setText(R.string.team_delegate_admin_confirm_unpaid);

        // The progress bar stays up until one of the two handlers runs; both of them hide it.
        teamContractHelper.bill(team.getId()).subscribe(this::showUnpaidBill, this::showBillError);
    }

    /**
     * With a count of 3, the box shows the detail string formatted with the team name and 3; with
     * a count of 0 or below, the box is hidden. The progress bar is hidden in both cases.
     */
    private void showUnpaidBill(Integer count) {
        progressBar.setVisibility(View.GONE);

        if (count > 0) {
            boxUnpaid.setVisibility(View.VISIBLE);

            txtUnpaidDetail.setText(String.format(ResourceUtil.getString(R.string.team_unpaid_bill_detail), team.getName(), count));
        } else {
            boxUnpaid.setVisibility(View.GONE);
        }
    }

    /**
     * If the bill query fails, the dialog still works without the unpaid notice; the error is only
     * printed.
     */
    private void showBillError(Throwable error) {
        error.printStackTrace();

        boxUnpaid.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void readArguments() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        member = getArguments().getParcelable("TEAM_MEMBER_INTENT_KEY");
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirm() {
        if (confirmListener != null) {
            // 0 is passed as the button index; the listener in TeamDelegateAdminFragment ignores
            // both arguments.
            confirmListener.onClick(this, 0);
        }
    }

    @OnClick(R.id.btn_cancel)
    void onClickCancel() {
        dismiss();
    }

    // The cancel button dismisses the dialog itself.
    @Override
    public void cancel() {
    }
}
