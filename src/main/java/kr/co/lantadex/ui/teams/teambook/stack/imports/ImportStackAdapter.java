/*
 * Adds a stack-count limit to the stack list adapter used when importing stacks. Item views of
 * type 1 are ImportStackItemView instances whose check signal calls onCheckClicked, which shows a
 * product-guide dialog once the limit is reached. The onCheck override undoes a check that would
 * push the sharebook over its maximum. The limit is the sharebook's current stack count plus the
 * number of checked items, compared with getMaxStackCount(). A null maximum disables both the
 * dialog and the undo. Every check or uncheck redraws the affected row.
 */
package kr.co.lantadex.ui.teams.teambook.stack.imports;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.stack.StackApiHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.stack.list.StackListAdapter;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.util.resource.ResourceProvider;

/**
 * <pre>
 * 스택 가져오기에 사용하는 어댑터
 * 스택 갯수 제한을 넘었을 때 안내 Dialog 를 표시하고 체크를 해제함.
 * </pre>
 */
public class ImportStackAdapter extends StackListAdapter {
    private String logCategory;
    private Team team;
    private Sharebook sharebook;
    private ResourceProvider resources;

    public void setLogCategory(String logCategory) {
        this.logCategory = logCategory;
    }

    /**
     * Call this before any item can be checked, because onCheckClicked and onCheck read sharebook
     * without a null check. The team is only passed on to the guide dialog.
     */
    public void setTeam(Team team, Sharebook sharebook) {
        this.team = team;
        this.sharebook = sharebook;
    }

    public ImportStackAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions, ResourceProvider resources, StackApiHelper helper, StackSearchModel searchModel) {
        super(context, fragment, subscriptions, helper, searchModel);
        this.resources = resources;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 아이템 뷰의 체크 이벤트를 구독하여 저장 가능한 스택 갯수를 확인함.
        if (viewType == 1) {
            ImportStackItemView view = new ImportStackItemView(context, fragment, subscriptions, searchModel);
            // Only type 1 rows get the limit dialog. Other view types fall through to the parent
            // adapter unchanged.
            view.onClickCheck().subscribe(this::onCheckClicked);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to
            // wrap the view.
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * 저장할 수 있는 스택 갯수를 넘었을 때 Dialog 안내
     */
    private void onCheckClicked(Void aVoid) {
        // The test is >= rather than >, so the dialog appears on the check that would go past the
        // limit. For example, with stackCount 8, a maximum of 10 and 2 items checked, 8 + 2 = 10
        // meets 10 and the dialog shows.
        if (sharebook.getMaxStackCount() != null && sharebook.getStackCount() + getCheckedItemIds().size() >= sharebook.getMaxStackCount()) {
            showProductGuideDialog(team, logCategory);
        }
    }

    @Override
    public void onCheck(Long id) {
        super.onCheck(id);
        // This test runs after super.onCheck has added the id. Continuing the example, 8 + 3 = 11
        // is over 10, so the id is unchecked again. That path goes through onUncheck, which also
        // redraws the row so the checkbox clears.
        if (sharebook.getMaxStackCount() != null && sharebook.getStackCount() + getCheckedItemIds().size() > sharebook.getMaxStackCount()) {
            onUncheck(id);
        } else {
            notifyItemChanged(getPositionById(id));
        }
    }

    @Override
    public void onUncheck(Long id) {
        super.onUncheck(id);
        // Redraws the row so its checkbox matches the adapter's checked set after either a user
        // uncheck or a rejected check.
        notifyItemChanged(getPositionById(id));
    }

    private void showProductGuideDialog(Team team, String logCategory) {
        TeamProductGuideDialog.newInstance(resources.getString(R.string.team_product_guide_dialog_title_to_save_over_available_basic_stack_count),
                resources.getString(R.string.team_product_guide_dialog_message_to_save_over_available_basic_stack_count), team, logCategory)
                .show(fragment.getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }
}
