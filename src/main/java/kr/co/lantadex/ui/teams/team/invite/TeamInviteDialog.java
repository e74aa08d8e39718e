/*
 * Offers to join a team from an invite code. It shows the team name and the inviting member, plus
 * a terms checkbox while the policy has not been agreed. Confirm requires agreement, either the
 * stored flag or the ticked box, and then saves teambook_policy=true through AccountHelper. On
 * success it either redeems the code at once under the master's name through the presenter, or
 * opens the nickname screen and closes. Presenter callbacks close the dialog, handing the joined
 * team to the listener on success or closing after a failure message.
 */
package kr.co.lantadex.ui.teams.team.invite;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranotra.designsystem.component.legacy.SilentCheckBox;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.common.constant.RememberUrls;
import kr.co.lantadex.data.entity.InviteCode;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.entity.user.Setting;
import kr.co.lantadex.data.helper.user.AccountHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.SpannableUtils;
import kr.co.lantadex.util.web.WebViewNavigator;

public class TeamInviteDialog extends BaseDialog implements TeamInviteNicknamePresenter.InviteView {

    /**
     * Lets the caller react to a successful join. It is fired only from onInviteSuccess, after the
     * dialog has been dismissed.
     */
    public interface OnTeamParticipatedListener {
        void onTeamParticipated(Team joinedTeam);
    }

    /**
     * May stay null; onInviteSuccess checks for null before calling it.
     */
    private OnTeamParticipatedListener listener;

    public void setListener(OnTeamParticipatedListener listener) {
        this.listener = listener;
    }

    /**
     * The three objects travel as parcelables in the fragment arguments and are read back under
     * the same keys in injectSelf. A dialog built without this factory has no arguments.
     */
    public static TeamInviteDialog newInstance(Team team, TeamMember teamMember, InviteCode inviteCode) {

        Bundle args = new Bundle();

        args.putParcelable("TEAM_INTENT_KEY", team);
        args.putParcelable("TEAM_MEMBER_INTENT_KEY", teamMember);
        args.putParcelable("INVITE_CODE_INTENT_KEY", inviteCode);

        TeamInviteDialog fragment = new TeamInviteDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.txt_team_name)
    TextView txtTeamName;

    @BindView(R.id.txt_member_nickname)
    TextView txtMemberNickname;

    @BindView(R.id.box_terms)
    View boxTerms;

    @BindView(R.id.checkbox)
    SilentCheckBox checkBox;

    @BindView(R.id.txt_terms)
    TextView txtTerms;

    private Team team;
    private TeamMember member;
    private InviteCode inviteCode;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    @Inject
    TeamInviteNicknamePresenter invitePresenter;

    @Inject
    AccountHelper settingHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.dialog_team_invite, container, false);

        ButterKnife.bind(this, view);
        // Reads team, member and invite code from the arguments before onViewCreated, where
        // populateViews dereferences team and member and confirm later uses inviteCode.
        injectSelf();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        populateViews();
        updateTermsVisibility();
    }

    private void injectSelf() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        member = getArguments().getParcelable("TEAM_MEMBER_INTENT_KEY");
        inviteCode = getArguments().getParcelable("INVITE_CODE_INTENT_KEY");
    }

    private void populateViews() {
        txtTeamName.setText(team.getName());
        // The team_invite_by string is used as a format whose placeholder receives the inviting
        // member's nickname.
        txtMemberNickname.setText(String.format(getResources().getString(R.string.team_invite_by), member.getNickname()));
        btnConfirm.setText(ResourceUtil.getString(R.string.word_participate));
    }

    private void updateTermsVisibility() {
        // Reads only the local flag: when it is set the terms box is hidden, otherwise the box is
        // shown and its link is prepared.
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE())
            boxTerms.setVisibility(View.GONE);
        else {
            boxTerms.setVisibility(View.VISIBLE);
            setupTermsLink();
        }
    }

    private void setupTermsLink() {
        String termsTitle = ResourceUtil.getString(R.string.team_create_terms);

        String content = ResourceUtil.getString(R.string.team_create_terms_agree);
        // Locates the terms title inside the sentence to get the range to highlight. For example,
        // a title of length 5 found at index 3 gives the span 3 to 8.
        int termsIndexOf = content.indexOf(termsTitle);

        SpannableString linkableTextAndAction = SpannableUtils.getHighlightText(new SpannableString(content), termsIndexOf, termsIndexOf + termsTitle.length(), R.color.secondary100, false, this::openTermsPage);
        txtTerms.setText(linkableTextAndAction);
        // A TextView needs a link movement method for touches to reach link spans in its text.
        txtTerms.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void openTermsPage() {
        WebViewNavigator.navigate(appContext, RememberUrls.getPageUrl("/terms/teambook"));
    }

    @OnClick(R.id.btn_cancel)
    void onClickBtnCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    void onClickBtnConfirm() {
        // 약관 미동의 상태인 경우, 팀참여 버튼 클릭 시, 토스트 노출
        if (!SessionPreferences.TEAMBOOK_POLICY_AGREE() && !checkBox.isChecked()) {
            showToast(R.string.team_create_terms_agree_required);
            return;
        }

        // 약관 동의값 저장
        subscriptions.add(settingHelper.putSetting("teambook_policy", String.valueOf(true)).subscribe(this::onPolicySaved, this::onPolicySaveFailed));
    }

    private void onPolicySaveFailed(Throwable throwable) {
        ErrorHandler.failToast(throwable, this);
    }

    /**
     * With a master in StackService, the presenter redeems the code right away and the dialog
     * stays open until onInviteSuccess or onInviteFail. Without one, the code goes to the nickname
     * activity and the dialog closes at once, so the listener is never called on that path.
     */
    private void onPolicySaved(Setting setting) {
        if (StackService.hasMaster()) // 마스터 정보가 있으면 그 이름으로 바로 초대 코드 사용
            invitePresenter.useInviteCode(inviteCode.getCode(), StackService.getMaster().getName());
        else {
            // 없으면 닉네임 설정 화면으로 이동
            Intent intent = new Intent(appContext, TeamInviteSetNicknameActivity.class)
                    .putExtra("INVITE_CODE_INTENT_KEY", inviteCode.getCode());

            // Launched through compatibleHost with request code 6012, which identifies this launch
            // to whatever receives its result. The dialog is dismissed right after.
            ActivityStarter.startActivityForResult(compatibleHost, intent, 6012);

            dismiss();
        }
    }

    @Override
    public void onInviteSuccess(Team team) {
        // Dismisses first, then notifies. The listener receives the team returned by the
        // presenter, not the one from the arguments.
        dismiss();

        if (listener != null)
            listener.onTeamParticipated(team);
    }

    @Override
    public void onInviteFail(String message) {
        // The dialog stays open behind the message, and closing the message closes the dialog
        // through onFailDialogDismissed.
        showConfirmDialog(message, 0).setOnDismissListener(this::onFailDialogDismissed);
    }

    private void onFailDialogDismissed(DialogInterface dialog)
    {
        dismiss();
    }

    /**
     * Empty, so messages the presenter requests through this callback are not shown.
     */
    @Override
    public void inputToast(int messageResId) {

    }
}
