/*
 * Validates and saves a new team name for one team, reporting back through a narrow view
 * interface. updateName checks in order: network availability, then non-empty input. Only after
 * both pass does it hide the screen's input state and subscribe to the repository update. The
 * subscription is added to the shared CompositeSubscription passed to the base class. Success
 * shows a toast and finishes the screen; errors go to the base class's fail handler.
 */
package kr.co.lantadex.ui.teams.team.settings.rename;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.subscriptions.CompositeSubscription;

public class TeamRenamePresenter extends BasePresenter {

    /**
     * Adds to the base view only a way to show a field-level message by string resource.
     */
    public interface TeamRenamePresenterView extends BaseView2 {

        /**
         * Receives a string resource id to show as the name field's error.
         */
        void inputMessage(int messageResId);
    }

    private final TeamRenamePresenterView view;
    private final TeamHelper repository;

    /**
     * Stays 0 until setTeamId is called, and updateName sends whatever value is present.
     */
    private long teamId;

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public TeamRenamePresenter(CompositeSubscription subscriptions, TeamRenamePresenterView view, TeamHelper repository) {
        super(subscriptions, view);
        this.view = view;
        this.repository = repository;
    }

    public void updateName(String newName) {
        // Being offline short-circuits before validation, so an empty name typed offline only
        // shows the offline toast.
        if (!NetworkUtils.isOnline()) {
            view.showToast(R.string.alert_offline_mode);
            return;
        }

        // On failure validateName has already shown the error, so nothing more is done here.
        if (!validateName(newName)) return;

        // Called before subscribing so the keyboard is hidden for the whole request; onNameUpdated
        // calls onView to undo it.
        view.offView();
        subscriptions.add(repository.updateName(teamId, newName)
                .subscribe(this::onNameUpdated, this::fail));

    }

    private void onNameUpdated(Team team) {
        view.onView();
        view.showToast(R.string.team_change_name_complete);
        // Closes the rename screen only after the success toast has been requested.
        view.onFinish();
    }

    private boolean validateName(String name) {
        // Only emptiness is checked here; trimming already happens in the activity before this
        // call.
        if (StringUtils.isEmpty(name)) {
            view.inputMessage(R.string.team_create_name_guide);
            return false;
        }

        return true;
    }

}
