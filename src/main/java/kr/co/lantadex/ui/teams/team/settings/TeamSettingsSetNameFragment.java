/*
 * Lets an admin rename the team. The field is pre-filled with the current name, and the complete
 * button stays disabled while the text is empty. On complete, the team id and the typed text go to
 * TeamNamePresenter. That presenter drives this view through offView and onView, which lock and
 * unlock the button around the request.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamCreateSetNameBinding;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.KeyboardUtils;

public class TeamSettingsSetNameFragment extends BaseFragment implements TeamNamePresenter.TeamNameView {

    public static TeamSettingsSetNameFragment newInstance(Team team) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);

        TeamSettingsSetNameFragment fragment = new TeamSettingsSetNameFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Inject TeamNamePresenter presenter;

    private TeamCreateSetNameBinding binding;

    private Team team;

    /**
     * initFields has to run here, before onViewCreated, because onViewCreated reads the team's
     * name.
     */
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {        
        binding = TeamCreateSetNameBinding.inflate(inflater, container, false);

        initFields();
        setupToolbar(binding.getRoot());
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        if (team.getName() != null) {
            binding.rdsName.setText(team.getName());
            // Puts the cursor after the pre-filled name so the user can keep typing at the end.
            binding.rdsName.setSelection(team.getName().length());
        }
        binding.rdsName.showKeyboard();

        binding.rdsComplete.setOnClickListener(this::findToolbarConfiguration);
        binding.rdsName.doAfterTextChanged(this::updateCompleteButton);
    }
    
    private void findToolbarConfiguration(View v) {
        // Sends the field's current text, unvalidated, to the presenter. The only guard is that
        // the button is disabled while the text is empty.
        presenter.onClickComplete(team.getId(), binding.rdsName.getText());
    }

    /**
     * The return type is Unit because doAfterTextChanged takes a Kotlin function. The button
     * follows the text on every change, for example disabled at "" and enabled at "A".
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

        setToolbarTitle(R.string.team_settings_change_name);

    }

    private void initFields() {
        this.team = getArguments().getParcelable("TEAM_INTENT_KEY");
    }

    @Override
    public void offView() {
        super.offView();
        // offView also hides the keyboard. onView re-enables complete only when the text is not empty.
        binding.rdsComplete.setEnabled(false);
        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public void onView() {
        super.onView();
        // Re-reads the field instead of simply enabling the button, so an empty field stays
        // blocked after the request ends.
        binding.rdsComplete.setEnabled(!binding.rdsName.getText().toString().isEmpty());
    }

}
