/*
 * Shows a saved memo for viewing and editing: its last-edited time and its text. For a sharebook
 * memo it also shows the writer's nickname as the toolbar subtitle and the notification-member
 * label. The memo arrives in the arguments as a Memo or a SharebookMemo. Saving picks a presenter
 * update or delete call based on that type and on whether the text is empty. The save item stays
 * hidden until the text field gains focus. Member choices come from MemoAddActivity, as on the add
 * screen.
 */
package kr.co.lantadex.ui.memo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.support.v7.widget.RxToolbar;

import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.BaseMemo;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.entity.stack.SharebookMemo;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.stack.memo.MemoNotiMembersFragment;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.resource.ResourceProvider;
import kr.co.lantadex.util.text.StringUtils;

public class MemoDetailFragment extends BaseFragment implements MemoPresenter.MemoView  {
    @BindView(R.id.txt_time) TextView txtTime;
    @BindView(R.id.input_memo) EditText inputMemo;
    @BindView(R.id.box_memo_noti_member) View boxMemoNotiMember;
    @BindView(R.id.txt_memo_noti_member) TextView txtMemoNotiMember;

    MemoPresenter presenter;
    ResourceProvider resources;
    SharebookDownloader teamDownloader;

    private MemoAddActivity activity;

    private long teamId;
    private long sharebookId;
    private long stackId;
    /**
     * Restored from the arguments in initFields. The toolbar, the view binding and the save steps
     * all read it.
     */
    private BaseMemo memo;
    /**
     * Null until loadTeam emits, and always null when teamId is 0. The member-box click treats
     * null as a team that is not basic.
     */
    private Team team;

    public static MemoDetailFragment newInstance(long teamId, long sharebookId, long stackId, BaseMemo memo) {
        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putLong("STACK_ID_INTENT_KEY", stackId);
        // The memo stores itself under the same key that initFields later reads back with
        // getParcelable.
        memo.putArgs(args, "MEMO_INTENT_KEY");

        MemoDetailFragment fragment = new MemoDetailFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_memo_detail, container, false);
        ButterKnife.bind(this, view);
        // initFields must run here, before onViewCreated, because bindMemoViews and
        // setMemoNotiMember read memo and activity.
        initFields();
        setupToolbar(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindMemoViews();
        setMemoNotiMember();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_memo);
        // The member id comes only from a SharebookMemo, so a personal memo gets no writer
        // subtitle.
        if (memo instanceof SharebookMemo) {
            SharebookMemo sharebookMemo = (SharebookMemo) memo;
            subscription.add(teamDownloader.loadMember(teamId, sharebookId, sharebookMemo.getMemberId())
                    .subscribe(this::showWriterSubtitle, Throwable::printStackTrace));
        }
    }

    private void showWriterSubtitle(SharebookMember member) {
        // The subtitle is the writer label, a colon and the member's nickname.
        setToolbarSubTitle(getString(R.string.sharebook_writer) + ": " + member.getNickname());
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    @Override
    public void setDefaultToolbarMenu() {
        setToolbarMenu3(R.menu.menu_save);
        // Save starts hidden and onInputFocusChanged reveals it. Until the text field is focused,
        // the menu cannot trigger saveMemo.
        getToolbarMenu().findItem(R.id.action_save).setVisible(false);
        // As on the add screen, only the first click in each 1000 ms window reaches
        // onMenuItemSelected.
        subscription.add(RxToolbar.itemClicks(getToolbar())
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onMenuItemSelected, Throwable::printStackTrace));
    }

    private void onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveMemo();
        }
    }

    private void initFields() {
        activity = (MemoAddActivity) activity();
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY", 0);
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY", 0);
        stackId = getArguments().getLong("STACK_ID_INTENT_KEY", 0);
        memo = getArguments().getParcelable("MEMO_INTENT_KEY");
        if (teamId != 0)
            subscription.add(teamDownloader.loadTeam(teamId).subscribe(this::setTeam, Throwable::printStackTrace));
    }

    private void setTeam(Team team) {
        this.team = team;
    }

    public void setMemoNotiMember() {
        // A personal memo has no members, so the box is hidden; any other memo type shows the
        // label. This reads the activity field set in initFields, where the add screen casts
        // activity() on each call.
        if (memo instanceof Memo) {
            boxMemoNotiMember.setVisibility(View.GONE);
        } else {
            if (activity.getNotiMembers().isEmpty()) {
                txtMemoNotiMember.setText(R.string.memo_noti_member_select_do);
            } else {
                txtMemoNotiMember.setText(Name.joinNames(activity.getNotiMembers()));
            }
        }
    }

    private void bindMemoViews() {
        // The same updatedAt value is formatted twice, as a date and as a 24-hour time. The two
        // results fill the placeholders of the last-edited string in that order.
        String day = DateUtils.convertFormat(memo.getUpdatedAt(), R.string.format_print_day_year);
        String time = DateUtils.convertFormat(memo.getUpdatedAt(), R.string.format_print_time_24);
        String timeText = String.format(ResourceUtil.getString(R.string.sharebook_memo_last_edited), day, time);
        txtTime.setText(timeText);
        inputMemo.setText(memo.getValue());
        inputMemo.setOnFocusChangeListener(this::onInputFocusChanged);
    }

    private void onInputFocusChanged(View view, boolean hasFocus) {
        // This only ever shows the item; losing focus leaves it visible.
        if (hasFocus)
            getToolbarMenu().findItem(R.id.action_save).setVisible(true);
    }

    private void saveMemo() {
        String value = inputMemo.getText().toString();

        // Emptied text deletes the memo instead of saving it empty. Otherwise update sends both
        // the stored value and the new text.
        if (memo instanceof Memo) {
            if (StringUtils.isEmpty(value)) {
                presenter.delete(stackId, memo.getId());
            } else {
                presenter.update(stackId, memo.getId(), memo.getValue(), value);
            }
        } else if (memo instanceof SharebookMemo) {
            if (StringUtils.isEmpty(value)) {
                presenter.delete(teamId, sharebookId, stackId, memo.getId());
            } else {
                // The same id list goes into the seventh or the eighth argument, with null in the
                // other, depending on the activity's mode flag.
                if (activity.isTotalCheckMode()) {
                    presenter.update(teamId, sharebookId, stackId, memo.getId(), memo.getValue(), value, null, activity.getMemberIds());
                } else {
                    presenter.update(teamId, sharebookId, stackId, memo.getId(), memo.getValue(), value, activity.getMemberIds(), null);
                }
            }
        } else {
            // Any other BaseMemo subtype ends here and throws.
            throw new IllegalArgumentException("Memo should be either Memo or SharebookMemo.");
        }
    }

    @OnClick(R.id.box_memo_noti_member)
    void onClickBtnMemoNotiMember() {
        // While the team has not loaded, team is null and the click goes straight to the member
        // picker. A basic contract shows the guide dialog instead, and no click is logged.
        if (team != null && team.getContract().isBasic()) {
            showTeamProductGuideDialog(team);
        } else {
            new TeamLogger("teambookMemo").log("notiMemberClick", null, new TeamPayload(teamId));
            activity().addFragment(MemoNotiMembersFragment.newInstance(teamId, sharebookId), true);
        }
    }

    @Override
    public void showTeamPolicyDialog(Team team) {
        showTeamProductGuideDialog(team);
    }

    private void showTeamProductGuideDialog(Team team) {
        TeamProductGuideDialog.newInstance(
                resources.getString(R.string.team_product_guide_dialog_title_to_notify_created_memo),
                resources.getString(R.string.team_product_guide_dialog_message_to_notify_created_memo),
                team, "teambookMemo").show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }
}
