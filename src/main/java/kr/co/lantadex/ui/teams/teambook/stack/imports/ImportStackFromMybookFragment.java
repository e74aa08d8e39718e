/*
 * Lets the user pick stacks from their own book, filtered by group and sorted, and import them
 * into a team's sharebook while keeping within the sharebook's stack limit. onCreateView reads the
 * arguments and builds ImportStackPresenter before the base class inflates; once the view exists,
 * the colleague names go to the presenter. Checking items turns the complete button on or off.
 * Completing opens ImportMemoBottomSheet, whose confirm callback logs and asks the presenter to
 * export the checked ids with or without memos. The presenter answers through the ImportStackView
 * callbacks: these log analytics, return the imported count to the activity and finish, or show an
 * upgrade guide or a policy dialog on failure.
 */
package kr.co.lantadex.ui.teams.teambook.stack.imports;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.log.team.TeamLandingPayload;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.repository.group2.GroupQueries;
import kr.co.lantadex.ui.base.fragment.list.BaseSearchStackFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar;
import kr.co.lantadex.ui.cards.card.create.confirm.log.ConfirmPayload;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.group.list.GroupListActivity;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.resource.ResourceProvider;

import rx.functions.Action1;

public class ImportStackFromMybookFragment extends BaseSearchStackFragment
        implements ImportMemoBottomSheet.Callback, ImportStackPresenter.ImportStackView {

    /**
     * Request code that matches the GroupListActivity result in onActivityResult.
     */
    private static final int REQUEST_GROUP = 20000;

    /**
     * Stays null unless a log category argument was given, and every logging call checks it first.
     */
    private TeamLogger teamLogger = null;
    @BindView(R.id.txt_description)
    TextView txtDescription;
    @BindView(R.id.txt_group)
    TextView txtGroup;
    @BindView(R.id.txt_group_count)
    TextView txtGroupCount;
    @BindView(R.id.txt_complete)
    TextView txtComplete;

    /**
     * Neither field is assigned in this class, but onCreateView reads both, so they need to be set
     * before it runs.
     */
    ResourceProvider resources;
    ImportStackAdapter adapter;

    private Team team;
    private Sharebook sharebook;
    private String logCategory = null;
    private TeamLandingPayload landingPayload = null;

    private ImportStackPresenter presenter;

    /** 인자로 맹글어 주세요. */
    public static ImportStackFromMybookFragment newInstance(Team team, Sharebook sharebook, String[] colleagueNames, String logCategory, TeamLandingPayload landingPayload) {
        Bundle args = new Bundle();
        args.putParcelable("TEAM_INTENT_KEY", team);
        args.putParcelable("SHAREBOOK_INTENT_KEY", sharebook);
        args.putStringArray(ImportStackFromMybookActivity.CREATED_COLLEAGUE_NAMES, colleagueNames);
        args.putString(ImportStackFromMybookActivity.LOG_CATEGORY_KEY, logCategory);
        args.putParcelable(ImportStackFromMybookActivity.CREATED_LANDING_PAYLOAD, landingPayload);

        ImportStackFromMybookFragment fragment = new ImportStackFromMybookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setGroup2(BaseGroup group) {
        super.setGroup2(group);
        txtGroup.setText(group.getName());
        txtGroupCount.setText(String.valueOf(group.getStackCount()));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_import_stack_from_mybook;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read first because the presenter built there is passed to
        // initializeLoaderAndAdapter. The base onCreateView is called only after both exist.
        readArguments();
        initializeLoaderAndAdapter(presenter, adapter);

        if (null != teamLogger) {
            teamLogger.log("entry", null, buildLogPayloads());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The names may be null when the launching intent had none, and the presenter gets them as
        // they are.
        String[] colleagueNames = getArguments().getStringArray(ImportStackFromMybookActivity.CREATED_COLLEAGUE_NAMES);
        presenter.onViewCreated(colleagueNames);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the group picker is handled. Other result codes keep the current
        // group, and a null group extra is ignored.
        switch (requestCode) {
            case REQUEST_GROUP:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Group newGroup = data.getParcelableExtra("GROUP_INTENT_KEY");
                        if (null != newGroup) {
                            selectGroup(newGroup);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.import_stack_from_mybook_title);
    }

    private void readArguments() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
        sharebook = getArguments().getParcelable("SHAREBOOK_INTENT_KEY");

        // Built here and not in a constructor because it needs the ids from the arguments. A
        // missing team or sharebook argument fails at getId.
        presenter = new ImportStackPresenter(this, resources, searchModel2);
        presenter.setTeamId(team.getId(), sharebook.getId());

        logCategory = getArguments().getString(ImportStackFromMybookActivity.LOG_CATEGORY_KEY);
        landingPayload = getArguments().getParcelable(ImportStackFromMybookActivity.CREATED_LANDING_PAYLOAD);
        // Logging is turned on only when the caller gave a category.
        if (null != logCategory) {
            teamLogger = new TeamLogger(logCategory);
        }
    }

    @Override
    protected void setupSelectToolbar() {
        super.setupSelectToolbar();
        // The sort choices for this screen come from the stack sort array.
        selectToolbar.setSortArray(R.array.sort_stack_array);
    }

    @Override
    protected void onComplete() {
        // The confirm choice in this sheet comes back through
        // onClickConfirmFromImportMemoBottomSheet.
        ImportMemoBottomSheet bottomSheet = new ImportMemoBottomSheet();
        bottomSheet.show(getChildFragmentManager(), null);
    }

    private void selectGroup(Group newGroup) {
        setGroup2(newGroup);
        // Changing the group needs a list reload, so the list is refreshed right after the toolbar
        // shows the new group.
        updateList(false, true);
    }

    /**
     * Refreshes the current group after a change event. The total and unset groups are rebuilt
     * from their factory methods; a custom group is read again by id and stays as it was if the
     * read returns null; other categories do nothing.
     */
    private void loadSelectedGroup() {
        switch (group.getCategory()) {
            case "total":
                setGroup2(Group.createTotalGroup());
                break;
            case "unset":
                setGroup2(Group.createUnsetGroup());
                break;
            case "custom":
                Group groupReadFromDatabase = GroupQueries.read(group.getId());
                if (null != groupReadFromDatabase) {
                    setGroup2(groupReadFromDatabase);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void restoreSortType() {
        // Resets to the total group before the base class restores the sort type, so the list
        // starts from all stacks.
        setGroup2(Group.createTotalGroup());
        super.restoreSortType();
    }

    @Override
    protected void setupRecyclerView() {
        super.setupRecyclerView();

        // The adapter gets the log category and the team and sharebook after the base recycler
        // setup and before the header decoration is attached.
        adapter.setLogCategory(logCategory);
        adapter.setTeam(team, sharebook);

        /** Header 를 add 해 주어야 한다. */
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onCheck(Long id) {
        super.onCheck(id);
        // Any check turns complete on. onUncheck turns it off only when no real checked item is
        // left.
        btnComplete.setEnabled(true);
    }

    @Override
    public void onUncheck(Long id) {
        super.onUncheck(id);
        if (adapter.getRealCheckedItems().size() == 0) {
            btnComplete.setEnabled(false);
        }
    }

    @Override
    public void onClickCheck(BaseSelectToolbar.State state) {
        // Select-all is refused when checking every listed stack would make isStackOver true. The
        // toolbar goes back to checkable and the upgrade guide opens instead of the base handler.
        if (BaseSelectToolbar.State.STATE_ALL_CHECKED.equals(state)) {
            int selectedCount = adapter.getItems().size();
            boolean isOver = sharebook.isStackOver(selectedCount);
            if (isOver) {
                selectToolbar.changeCheckState(BaseSelectToolbar.State.STATE_CHECKABLE);
                showTeamProductGuide(team, logCategory);
                return;
            }
        }
        // Other states, and select-all within the limit, go to the base handler.
        super.onClickCheck(state);
    }

    @Override
    public void setSelectToolbarSortEnable(boolean enableSort) {
        selectToolbar.enableCheckSort(enableSort);
    }

    @Override
    public void setCompleteEnable(boolean enable) {
        btnComplete.setEnabled(enable);
    }

    @Override
    public void setEvent() {
        // A new subject is registered on the event bus for this fragment, and its subscription is
        // added to the fragment's subscription.
        rx.subjects.Subject subject = EventBus.createSubject();

        subscription.add(subject.subscribe((Action1<Event>) this::onImportEvent, (Action1<Throwable>) Throwable::printStackTrace));

        EventBus.get().register(this, subject);
    }

    private void onImportEvent(Event event) {
        int code = event.getCode();
        // Code 5000 triggers a group refresh; all other codes are ignored.
        if (code == 5000) {
            loadSelectedGroup();
        }
    }

    @Override
    public void setDescriptionVisibility(boolean visible) {
        if (visible) {
            txtDescription.setVisibility(View.VISIBLE);
        } else {
            txtDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDescription(String message) {
        txtDescription.setText(message);
    }

    @Override
    public void setCompleteTitle(String message) {
        txtComplete.setText(message);
    }

    @Override
    public void onCompletedImportStackOnce(int count) {
        logImportAndFinish(count, true);
    }

    @Override
    public void onCompletedImportStackByChunk(int count) {
        logImportAndFinish(count, false);
    }

    /**
     * Both completion paths use this method. shown is true for the one-request import and false
     * for the chunked one, and it goes back to the caller with the count. For example, importing 3
     * stacks at once logs a payload with count 3, teambook true and this team's id, then finishes
     * with RESULT_OK carrying 3 and true.
     */
    private void logImportAndFinish(int count, boolean shown) {
        ConfirmPayload payload = new ConfirmPayload();
        payload.setCount(count);
        payload.setMybook(false);
        payload.setTeambook(true);
        payload.getTeambookIds().add(team.getId());
        LoggerData data = new LoggerData("card", "share", "importFromMybook");
        data.getData().addPayload(payload);
        AnalyticsLogger.log(data);

        Intent intent = new Intent()
            .putExtra("REQUEST_COUNT_INTENT_KEY", count)
            .putExtra("IS_SHOWN_INTENT_KEY", shown);
        activity.setResult(Activity.RESULT_OK, intent);
        onFinish();
    }

    @Override
    public void onFailedImportStack(TeambookException teambookException) {
        // An upgrade-required error opens the stack-limit guide. Any other TeambookException goes
        // to TeamPolicyDialogPresenter with the team and sharebook ids.
        if (teambookException.isUpgradeRequired()) {
            showTeamProductGuide(team, logCategory);
        } else {
            new TeamPolicyDialogPresenter(view, activity(), team.getId(), sharebook.getId(), logCategory).showTeamPolicyDialog(teambookException);
        }
    }

    @OnClick(R.id.box_toolbar_group)
    void onClickToolbarGroup() {
        // Passes the current group id to the picker, and the answer comes back to onActivityResult
        // under REQUEST_GROUP.
        Intent intent = new Intent(context, GroupListActivity.class)
                .putExtra("GROUP_INTENT_KEY", searchModel2.getGroupId());
        ActivityStarter.startActivityForResult(compatible, intent, REQUEST_GROUP);
    }

    @OnClick(R.id.box_check)
    public void onClickCheck() {
        // The limit is checked only when moving from the checkable state and only if the sharebook
        // has a maximum. For example, 8 stacks already in the sharebook plus 5 listed against a
        // maximum of 10 gives 13 > 10, so the guide opens and nothing is checked.
        if (selectToolbar.getState().equals(BaseSelectToolbar.State.STATE_CHECKABLE)
            && null != sharebook.getMaxStackCount()
            && sharebook.getStackCount() + adapter.getItems().size() > sharebook.getMaxStackCount()) {
            showTeamProductGuide(team, logCategory);
            return;
        }
        selectToolbar.onClickCheck();
    }

    private void showTeamProductGuide(Team team, String category) {
        TeamProductGuideDialog dialog = TeamProductGuideDialog.newInstance(
            resources.getString(R.string.team_product_guide_dialog_title_to_save_over_available_basic_stack_count),
            resources.getString(R.string.team_product_guide_dialog_message_to_save_over_available_basic_stack_count),
            team, category);
        // Shown on selfFragment's child fragment manager, tagged with the dialog class's simple
        // name.
        dialog.show(selfFragment.getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    /**
     * Always starts with the team payload and adds the landing payload only when it is present.
     * Each call returns a new mutable list, so callers may add to it.
     */
    private List<Payload> buildLogPayloads() {
        List<Payload> payloads = new ArrayList<>();
        payloads.add(new TeamPayload(team.getId()));
        if (null != landingPayload) {
            payloads.add(landingPayload);
        }
        return payloads;
    }

    @Override
    public void onClickConfirmFromImportMemoBottomSheet(boolean isIncludeMemo) {
        if (null != teamLogger) {
            List<Payload> logPayloads = buildLogPayloads();
            // Logs the real item count and the checked count. For example, 12 listed with 3
            // checked gives mybook_stack_count 12 and stack_count 3.
            logPayloads.add(new MybookStackCountPayload(adapter.getRealItemCount(), adapter.getCheckedItems().size()));

            teamLogger.log("complete", null, logPayloads);
        }

        // The checked ids are copied into a new list before they go to the presenter.
        presenter.exportToSharebook(new ArrayList<>(adapter.getCheckedItemIds()), isIncludeMemo);
    }

    /**
     * Analytics payload that writes the two counts under fixed keys into the map passed to
     * parameterize.
     */
    private class MybookStackCountPayload implements Payload {

        private int mybookStackCount;
        private int stackCount;

        MybookStackCountPayload(int mybookStackCount, int checkedStackCount) {
            this.mybookStackCount = mybookStackCount;
            this.stackCount = checkedStackCount;
        }

        @Override
        public void parameterize(Map<String, Object> map) {
            map.put("mybook_stack_count", mybookStackCount);
            map.put("stack_count", stackCount);
        }
    }

}
