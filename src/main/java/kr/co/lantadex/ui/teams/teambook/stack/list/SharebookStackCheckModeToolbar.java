/*
 * Toolbar for check mode on a sharebook stack list. It passes the team, sharebook and member ids
 * set on it to two places. One is the grouping screen, which setGroup opens with the current
 * selection. The other is the action bottom sheet, which showBottomSheet opens. The ids must be
 * set before either is used, because they otherwise stay 0.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import java.util.HashSet;
import java.util.Set;

import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.ui.base.view.toolbar.BaseStackCheckModeToolbar;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.teams.teambook.group.TeambookGroupPresenter;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.intent.ActivityStarter;

public class SharebookStackCheckModeToolbar extends BaseStackCheckModeToolbar<SharebookStack> {
    private long teamId;
    private long sharebookId;
    private long memberId;

    /**
     * Stored only so they can be handed to GroupActivity and the bottom sheet. Changing them does
     * not affect a sheet already shown.
     */
    public void setTeamId(long teamId, long sharebookId) {
        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public SharebookStackCheckModeToolbar(Context context) {
        this(context, null);
    }

    public SharebookStackCheckModeToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMemo() {

    }


    @Override
    public void setGroup() {
        Set<Long> itemIds = new HashSet<>();
        boolean isExcluded = false;

        // 체크된 아이템이 없으면 체크 해제된 아이템을 제외 대상으로 전달함.
        if (checkModeListener.getCheckedItemIds() != null) {
            itemIds = checkModeListener.getCheckedItemIds();
        } else if (checkModeListener.getUncheckedItemIds() != null) {
            itemIds = checkModeListener.getUncheckedItemIds();
            isExcluded = true;
        }

        // HashSet order is not defined, so the id order is arbitrary. For example, checked {4, 9}
        // gives ids 4 and 9 with isExcluded false. Checked null with unchecked {7} gives 7 with
        // isExcluded true. If both are null, the array is empty and isExcluded is false.
        Long[] wrapperStackIds = itemIds.toArray(new Long[itemIds.size()]);
        long[] ungroupIds = ArrayUtils.toPrimitives(wrapperStackIds);

        TeambookGroupPresenter.Parameter parameter = new TeambookGroupPresenter.Parameter(ungroupIds, null, teamId, sharebookId, memberId, isExcluded, searchModel);
        Intent intent = new Intent(context, GroupActivity.class).putExtra("GROUP_FRAGMENT_PARAMETER", parameter);
        // The grouping screen is started for a result through the compatible host with request
        // code 20003, so that host must handle that code.
        ActivityStarter.startActivityForResult(environment().compatible(), intent, 20003);
    }

    @Override
    public void showBottomSheet() {
        // The toolbar's check listener is passed as the sheet's adapter and its callback as the
        // check-mode controller, so both share this toolbar's selection state.
        SharebookStackCheckModeBottomSheet bottomSheet = new SharebookStackCheckModeBottomSheet(context, environment(), searchModel, checkModeListener, checkModeCallback);
        bottomSheet.setTeamId(teamId, sharebookId);
        bottomSheet.setMemberId(memberId);
        activity.showBottomSheet(bottomSheet, null);
    }
}
