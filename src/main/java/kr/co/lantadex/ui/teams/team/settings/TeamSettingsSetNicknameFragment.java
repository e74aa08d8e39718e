/*
 * Lets a team member change their nickname in this team. It uses a layout shared with the invite
 * flow and hides that flow's own input and next button. The field is pre-filled from the member
 * passed in, and the complete button is enabled only when the text is not empty. The team id and
 * the text go to TeamNicknamePresenter, which locks and unlocks the page through offView and
 * onView.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamCreateSetNicknameBinding;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.KeyboardUtils;

public class TeamSettingsSetNicknameFragment extends BaseFragment implements TeamNicknamePresenter.TeamNicknameView {

    /**
     * Both the team and the member are stored in the bundle. The team supplies the id sent on
     * complete, and the member supplies the initial nickname.
     */
    public static TeamSettingsSetNicknameFragment newInstance(Team team, TeamMember member) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);
        bundle.putParcelable("TEAM_MEMBER_INTENT_KEY", member);

        TeamSettingsSetNicknameFragment fragment = new TeamSettingsSetNicknameFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Inject TeamNicknamePresenter presenter;

    private TeamCreateSetNicknameBinding binding;

    private Team team;
    private TeamMember member;

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = TeamCreateSetNicknameBinding.inflate(inflater, container, false);
        
        // Reads both arguments before onViewCreated, which dereferences member right away.
        initFields();
        setupToolbar(binding.getRoot());
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's input_nickname and btn_next belong to the invite page. This page hides them.
        view.findViewById(R.id.input_nickname).setVisibility(View.GONE);
        view.findViewById(R.id.btn_next).setVisibility(View.GONE);
        
        if (member.getName() != null) {
            binding.rdsNickname.setText(member.getName());
            // Places the cursor after the existing nickname. When the member has no name, the
            // field stays as the layout left it.
            binding.rdsNickname.setSelection(member.getName().length());
        }
        binding.rdsNickname.showKeyboard();

        binding.rdsComplete.setOnClickListener(this::findToolbarConfiguration);
        binding.rdsNickname.doAfterTextChanged(this::updateCompleteButton);
    }
    
    private void findToolbarConfiguration(View v) {
        // Only the team id and the typed text are sent. The member is used only to pre-fill the
        // field.
        presenter.onClickComplete(team.getId(), binding.rdsNickname.getText());
    }

    /**
     * Returns Unit to satisfy the Kotlin callback type of doAfterTextChanged. An empty string
     * disables complete and any character enables it.
     */
    private Unit updateCompleteButton(String name) {
        binding.rdsComplete.setEnabled(!name.isEmpty());
        return null;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override public void setDefaultToolbar() {
        super.setDefaultToolbar();
        
        setToolbarTitle(R.string.team_settings_change_nickname);
    }

    private void initFields() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        // Both values come from the bundle that newInstance filled, so this fragment must be
        // created through newInstance.
        member = getArguments().getParcelable("TEAM_MEMBER_INTENT_KEY");
    }

    @Override
    public void offView() {
        super.offView();
        // offView disables complete and hides the keyboard. onView re-enables complete only when
        // the text is not empty.
        binding.rdsComplete.setEnabled(false);
        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public void onView() {
        super.onView();
        // TextUtils.isEmpty also treats a null text as empty, so the button stays disabled in that
        // case.
        binding.rdsComplete.setEnabled(!TextUtils.isEmpty(binding.rdsNickname.getText()));
    }

}
