/*
 * Runs the confirmation screen for deleting, leaving or inactivating a team, or for deleting or
 * leaving one of its sharebooks. initState reads the team, the optional sharebook and the action
 * Type from the intent, and setupViews picks the texts from them. Checking the agree toggle
 * enables the action button, which opens a two-button confirm dialog. Its positive button calls
 * the matching presenter method, and the presenter answers through the TeamDeleteView callbacks. A
 * successful delete shows a result dialog tagged DELETE whose confirm button finishes with
 * RESULT_OK, while a successful leave or inactivate finishes at once through onSuccess.
 */
package kr.co.lantadex.ui.teams.team.settings.delete;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.dranotra.designsystem.component.boxbutton.Button;
import com.dranotra.designsystem.component.button.ButtonStyleType;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.VerticalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ShareBookDeleteBinding;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.activity.BaseActivity;

public class TeamDeleteActivity extends BaseActivity implements HorizontalButtonAreaListener, VerticalButtonAreaListener, TeamDeletePresenter.TeamDeleteView {

    /**
     * Intent extra key whose value must be the exact name of a Type constant. Type.valueOf throws
     * NullPointerException if the extra is missing, and IllegalArgumentException for any other
     * string.
     */
    public static final String TYPE_KEY = "TYPE_KEY";

    /**
     * Tags for the one-button result dialogs. onClickPositiveFromVerticalModuleDialog looks for
     * the DELETE tag to tell a delete-success dialog from a delete-error one.
     */
    private enum DialogType {
        DELETE,
        DELETE_ERROR,
    }

    /**
     * Action asked for by the caller. In the sharebook branch of setupViews only LEAVE and DELETE
     * set texts. INACTIVATE always targets the team, even when a sharebook was passed.
     */
    public enum Type {
        DELETE,
        LEAVE,
        INACTIVATE,
    }

    private ShareBookDeleteBinding binding;
    /**
     * Required on every path: its name fills the toolbar subtitle and its id goes to every
     * presenter call.
     */
    private Team team;
    /**
     * Null means the action targets the team itself; non-null selects the sharebook texts, dialogs
     * and presenter overloads.
     */
    private Sharebook sharebook;
    private Type type;

    /**
     * Package-private so TeamDeleteActivity_MembersInjector can assign it; it must be set before
     * any positive dialog click reaches the presenter.
     */
    TeamDeletePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must exist before the setup methods below, because each of them writes to
        // its views.
        binding = ShareBookDeleteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initState();
        setupToolbar();
        setupViews();
        // Starts disabled, so the action cannot begin until the agree toggle has been checked at
        // least once.
        binding.rdsDelete.setEnabled(false);
    }

    private void initState() {

        team = getIntent().getParcelableExtra("TEAM_INTENT_KEY");
        sharebook = getIntent().getParcelableExtra("SHAREBOOK_INTENT_KEY");
        // Throws, and so ends onCreate, if TYPE_KEY holds no valid Type name.
        type = Type.valueOf(getIntent().getStringExtra(TYPE_KEY));
    }

    private void setupViews() {

        // For example, a sharebook with LEAVE gets the sharebook leave title and guide and a leave
        // label. With no sharebook, LEAVE uses the team destroy texts instead.
        if(sharebook != null) { // 공유북 상세

            if(type == Type.LEAVE) {
                setToolbarTitle(R.string.sharebook_settings_leave);
                binding.rdsTitle.setText(R.string.sharebook_leave_title);
                binding.txtGuide.setText(R.string.sharebook_leave_guide);
                binding.rdsCheck.setText(getString(R.string.sentence_agree));
                binding.rdsDelete.setLabel(new Button.Label.Text(getString(R.string.word_leave)));
            } else if(type == Type.DELETE) {
                setToolbarTitle(R.string.sharebook_settings_delete);
                binding.rdsTitle.setText(R.string.sharebook_delete_title);
                binding.txtGuide.setText(R.string.sharebook_delete_guide);
                binding.rdsCheck.setText(getString(R.string.sentence_agree));
                binding.rdsDelete.setLabel(new Button.Label.Text(getString(R.string.word_delete_do)));
            }

            // With team "Sales" and sharebook "Q1" the subtitle reads "Sales > Q1".
            setToolbarSubTitle(team.getName() + " > " + sharebook.getName());
        } else { // 팀 상세

            if(type == Type.LEAVE) {
                setToolbarTitle(R.string.team_settings_destroy);
                binding.rdsTitle.setText(R.string.team_destroy_title);
                binding.txtGuide.setText(R.string.team_destroy_guide);
                binding.rdsCheck.setText(getString(R.string.sentence_agree));
                binding.rdsDelete.setLabel(new Button.Label.Text(getString(R.string.word_destroy_do)));
            } else if(type == Type.DELETE) {
                setToolbarTitle(R.string.team_settings_delete);
                binding.rdsTitle.setText(R.string.team_delete_title);
                binding.txtGuide.setText(R.string.team_delete_guide);
                binding.rdsCheck.setText(getString(R.string.sentence_agree));
                binding.rdsDelete.setLabel(new Button.Label.Text(getString(R.string.word_delete_do)));
            } else if(type == Type.INACTIVATE) {
                setToolbarTitle(R.string.team_settings_inactivate);
                binding.rdsTitle.setText(R.string.team_inactivate_title);
                binding.txtGuide.setText(R.string.team_inactivate_guide);
                binding.rdsCheck.setText(getString(R.string.sentence_agree));
                binding.rdsDelete.setLabel(new Button.Label.Text(getString(R.string.team_settings_inactivate)));
            }

            setToolbarSubTitle(team.getName());
        }
    }

    /**
     * Wires the agree toggle and the action button to their handlers; the toolbar itself is not
     * touched here.
     */
    private void setupToolbar() {

        // The toggle takes a Kotlin function from Boolean to Unit, which is why updateDeleteButton
        // has that signature.
        binding.rdsCheck.setOnCheckedChangeListener(this::updateDeleteButton);
        binding.rdsDelete.setOnClickListener(this::onDefaultNavigationClicked);
    }

    /**
     * Keeps the action button enabled exactly while the toggle is checked, so unchecking it blocks
     * the action again.
     */
    private Unit updateDeleteButton(Boolean isToggleChecked) {
        binding.rdsDelete.setEnabled(isToggleChecked);
        return null;
    }

    /**
     * A click on the action button only asks for confirmation; no request is sent until the
     * dialog's positive button is pressed.
     */
    private void onDefaultNavigationClicked(View v) {

        showTypeConfirmDialog();
    }

    /**
     * Chooses the confirm title and positive label from the type and from whether a sharebook is
     * set. All of these dialogs use the ALERT style on the positive button and carry no tag,
     * unlike the result dialogs. No dialog is shown for a type outside these branches.
     */
    private void showTypeConfirmDialog() {

        if(type == Type.DELETE) {
            if(sharebook != null) {
                new AlertDialogBuilder()
                        .setTitleArgument(new TitleArgument.Center(
                                getString(R.string.sharebook_delete_confirm),
                                null,
                                null
                        ))
                        .setButtonArgument(new ButtonArea.Horizontal(
                                getString(R.string.word_delete),
                                getString(R.string.word_cancel)
                        ))
                        .setPositiveButtonType(ButtonStyleType.ALERT)
                        .show(getSupportFragmentManager(), null);
            } else {
                new AlertDialogBuilder()
                        .setTitleArgument(new TitleArgument.Center(
                                getString(R.string.team_delete_confirm),
                                null,
                                null
                        ))
                        .setButtonArgument(new ButtonArea.Horizontal(
                                getString(R.string.word_delete),
                                getString(R.string.word_cancel)
                        ))
                        .setPositiveButtonType(ButtonStyleType.ALERT)
                        .show(getSupportFragmentManager(), null);
            }
        } else if(type == Type.LEAVE) {
            if(sharebook != null) {
                new AlertDialogBuilder()
                        .setTitleArgument(new TitleArgument.Center(
                                getString(R.string.sharebook_leave_confirm),
                                null,
                                null
                        ))
                        .setButtonArgument(new ButtonArea.Horizontal(
                                getString(R.string.word_leave),
                                getString(R.string.word_cancel)
                        ))
                        .setPositiveButtonType(ButtonStyleType.ALERT)
                        .show(getSupportFragmentManager(), null);
            } else {
                new AlertDialogBuilder()
                        .setTitleArgument(new TitleArgument.Center(
                                getString(R.string.team_destroy_confirm),
                                null,
                                null
                        ))
                        .setButtonArgument(new ButtonArea.Horizontal(
                                getString(R.string.word_leave),
                                getString(R.string.word_cancel)
                        ))
                        .setPositiveButtonType(ButtonStyleType.ALERT)
                        .show(getSupportFragmentManager(), null);
            }
        } else if(type == Type.INACTIVATE) {
            // This branch does not check sharebook, so inactivation always concerns the whole
            // team.
            new AlertDialogBuilder()
                    .setTitleArgument(new TitleArgument.Center(
                            getString(R.string.team_inactivate_confirm_question),
                            null,
                            null
                    ))
                    .setButtonArgument(new ButtonArea.Horizontal(
                            getString(R.string.word_stop),
                            getString(R.string.word_cancel)
                    ))
                    .setPositiveButtonType(ButtonStyleType.ALERT)
                    .show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Presenter callback after a delete succeeds; resId is the success message. The DELETE tag
     * makes this dialog's confirm button finish the screen with RESULT_OK.
     */
    @Override
    public void onDeleted(int resId) {
        new AlertDialogBuilder()
                .setTitleArgument(new TitleArgument.Center(
                        getString(resId),
                        null,
                        null
                ))
                .setButtonArgument(new ButtonArea.Vertical(
                        getString(R.string.word_confirm),
                        null
                ))
                .show(getSupportFragmentManager(), DialogType.DELETE.name());
    }

    /**
     * Presenter callback after a leave or inactivate succeeds. It returns RESULT_OK to the caller
     * and closes without a result dialog.
     */
    @Override
    public void onSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Only the code "payment_failed" gets a confirm dialog with the message. Any other code, null
     * included, only gets a toast, and the screen stays open either way.
     */
    @Override
    public void onInactivateError(String message, String code) {

        if ("payment_failed".equals(code)) {
            showConfirmDialog(message, 0)
                    .setOnDismissListener(TeamDeleteActivity::onConfirmDismissed);
        } else {
            showToast(message);
        }
    }

    /**
     * The dismiss listener takes no action, so closing the payment dialog leaves this screen as it
     * is.
     */
    private static void onConfirmDismissed(DialogInterface dialogInterface) { }

    /**
     * Shown under the DELETE_ERROR tag, so its confirm button only dismisses it and the user can
     * try again.
     */
    @Override
    public void onDeleteError(String message, boolean isTeam) {

        new AlertDialogBuilder()
                .setTitleArgument(new TitleArgument.Center(
                        message,
                        null,
                        null
                ))
                .setButtonArgument(new ButtonArea.Vertical(
                        getString(R.string.word_confirm),
                        null
                ))
                .show(getSupportFragmentManager(), DialogType.DELETE_ERROR.name());
    }

    /**
     * A failed leave only shows a toast; the screen stays open.
     */
    @Override
    public void onLeaveError(String message, boolean isTeam) {

        showToast(message);
    }

    /**
     * Sends the confirmed action to the presenter, choosing the overload by type and by whether a
     * sharebook was given. Results arrive later through the view callbacks, so the dialog is
     * dismissed right after the request starts. A null dialog does nothing.
     */
    @Override
    public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {

        if(dialog != null) {

            if(type == Type.DELETE) {
                if(sharebook != null) {
                    presenter.delete(team.getId(), sharebook.getId());
                } else {
                    presenter.delete(team.getId());
                }
            } else if(type == Type.LEAVE) {
                if(sharebook != null) {
                    presenter.leave(team.getId(), sharebook.getId());
                } else {
                    presenter.leave(team.getId());
                }
            } else if(type == Type.INACTIVATE) {
                presenter.inactivate(team.getId());
            }

            dialog.dismiss();
        }
    }

    @Override
    public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {

        if(dialog != null) dialog.dismiss();
    }

    @Override
    public void onClickPositiveFromVerticalModuleDialog(Dialog dialog) {

        if(dialog != null) {

            // Only a fragment under the DELETE tag, meaning the delete-success dialog, leads to
            // finishing the screen. The error dialog just closes.
            if (getSupportFragmentManager().findFragmentByTag(DialogType.DELETE.name()) != null) {
                setResult(RESULT_OK);
                finish();
            }

            // finish() does not end this method, so the dialog is still dismissed after a success.
            dialog.dismiss();
        }
    }

    @Override
    public void onClickNeutralFromVerticalModuleDialog(Dialog dialog) {

        if(dialog != null) dialog.dismiss();
    }
}
