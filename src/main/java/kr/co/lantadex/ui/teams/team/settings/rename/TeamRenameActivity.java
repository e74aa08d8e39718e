/*
 * Lets the user rename a team. The team id comes from the launching intent and is handed to the
 * injected presenter. Tapping the toolbar's complete item trims the typed name and asks the
 * presenter to save it. The presenter then calls back here to show a field error, to hide the
 * keyboard while the request runs, or to close the screen.
 */
package kr.co.lantadex.ui.teams.team.settings.rename;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.appbar.menu.TextMenuItem;
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.common.view.component.DataInputView;
import kr.co.lantadex.util.KeyboardUtils;

public class TeamRenameActivity extends BaseActivity implements TeamRenamePresenter.TeamRenamePresenterView {

    /**
     * Text field holding the new team name; read and rewritten by initState.
     */
    @BindView(R.id.input_name) DataInputView inputName;
    /**
     * Wrapper around the name field; inputMessage shows validation errors on it.
     */
    @BindView(R.id.input_layout_name) TextInputLayout inputLayout;

    /**
     * Set from outside through TeamRenameActivity_MembersInjector.injectPresenter; setupViews and
     * initState both dereference it, so it must be assigned before onCreate runs.
     */
    TeamRenamePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_rename);
        // Binding must happen before setupViews and before any menu tap, because initState reads
        // inputName.
        ButterKnife.bind(this);

        setupViews();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.team_set_name);
    }

    @Override
    public void setDefaultNavigationIcon() {
        // Uses a close icon rather than the base default, so this screen looks like a modal that
        // is dismissed.
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override
    public void setDefaultToolbarMenu() {
        new ToolbarMenu(toolbar)
                .append(new TextMenuItem(context,
                        ContextCompat.getColor(context, R.color.contents000),
                        getString(R.string.word_complete), () -> {
                    // Submits the rename; returning Unit.INSTANCE satisfies the menu item's Kotlin
                    // callback type.
                    initState();
                    return Unit.INSTANCE;
                }, 0));
    }

    private void initState() {
        // Surrounding whitespace is dropped; for example "  Sales " becomes "Sales", and "   "
        // becomes "", which the presenter rejects as empty.
        String newName = inputName.getText().toString().trim();
        // Writes the trimmed value back so the field shows exactly what is being saved.
        inputName.setText(newName);
        presenter.updateName(newName);
    }

    private void setupViews() {
        // Falls back to 0 when the extra is missing, and that 0 is then used as the team id in the
        // update call.
        long teamId = getIntent().getLongExtra("TEAM_ID_INTENT_KEY", 0);
        presenter.setTeamId(teamId);
    }

    @Override
    public void offView() {
        super.offView();
        // Runs after the base work so the keyboard also closes while the update request is in
        // flight.
        KeyboardUtils.hideKeyboard(baseActivity);
    }

    @Override
    public void inputMessage(int messageResId) {
        // Resolves the resource id to text and shows it as the input layout's error.
        inputLayout.setError(getResources().getString(messageResId));
    }
}
