/*
 * Lets the user edit a sharebook's name and submit it through SharebookSettingsPresenter.
 * onCreateView reads the arguments and passes them to the presenter, onViewCreated prefills the
 * text field, and the presenter then calls offView and onView to lock and unlock the complete
 * button while a request runs.
 */
package kr.co.lantadex.ui.teams.teambook.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ShareBookCreateSetNameBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.text.StringUtils;

public class SharebookSettingsSetNameFragment extends BaseFragment implements
    SharebookSettingsPresenter.SharebookSettingsView {
  private ShareBookCreateSetNameBinding binding;
  private Team team;
  private Sharebook sharebook;

  SharebookSettingsPresenter presenter;

  public static SharebookSettingsSetNameFragment newInstance(Team team,
                                                             Sharebook sharebook) {
    Bundle args = new Bundle();
    args.putParcelable("TEAM_INTENT_KEY", team);
    args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);

    SharebookSettingsSetNameFragment fragment = new SharebookSettingsSetNameFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    binding = ShareBookCreateSetNameBinding.inflate(inflater, container, false);

    // Runs here, before onViewCreated, because onViewCreated reads sharebook.getName() to prefill
    // the field.
    initFields();
    setupToolbar(binding.getRoot());

    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.rdsName.setText(sharebook.getName());
    // Places the cursor after the last character of the prefilled name.
    binding.rdsName.setSelection(sharebook.getName().length());
    binding.rdsName.doAfterTextChanged(this::onNameTextChanged);
    binding.rdsComplete.setOnClickListener(this::onCompleteClick);
  }

  /**
   * Enables the complete button only for text that StringUtils.isEmpty accepts as non-empty; the
   * presenter checks again after trimming.
   */
  private Unit onNameTextChanged(String text){
    binding.rdsComplete.setEnabled(! StringUtils.isEmpty(text));

    return null;
  }

  private void onCompleteClick(View view){
    submitName();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    binding.rdsName.showKeyboard();
  }

  @Override
  public void setDefaultToolbar() {
    super.setDefaultToolbar();
    setToolbarTitle(R.string.sharebook_settings_change_name);
  }

  private void initFields() {
    team = getArguments().getParcelable("TEAM_INTENT_KEY");
    sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");

    presenter.setTeamId(team.getId(), sharebook.getId());
  }

  private void submitName() {
    // The trimmed text is written back into the field first, so the user sees exactly the name
    // that is sent; for example, "  Notes " becomes "Notes".
    binding.rdsName.setText(binding.rdsName.getText().trim());
    presenter.updateName(binding.rdsName.getText());
  }

  @Override
  public void offView() {
    super.offView();

    binding.rdsComplete.setEnabled(false);
    binding.rdsName.hideKeyboard();
  }

  @Override
  public void onView() {
    super.onView();

    binding.rdsComplete.setEnabled(true);
  }
}
