/*
 * Row view for a sharebook stack. When the base class does not consume a click, it notifies an
 * optional listener and logs a detail view. It then opens SharebookStackActivity with the team id,
 * sharebook id, the stack item and a fixed log category. The team and sharebook ids are fixed at
 * construction. Subclasses can change logging by overriding logDetailView or add work after the
 * click by overriding shouldConsumeClick.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import android.content.Context;
import android.content.Intent;

import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.Payload;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.cards.stack.list.BaseStackItemView;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity;
import kr.co.lantadex.util.intent.ActivityStarter;

public class SharebookStackItemView extends BaseStackItemView<SharebookStack> {
    protected long teamId;
    protected long sharebookId;
    private Payload payload;
    /**
     * Stays null with the shorter constructor, and the click then just skips the callback.
     */
    private OnItemClickListener clickListener = null;

    public SharebookStackItemView(Context context, DialogHost dialogHost, rx.subscriptions.CompositeSubscription subscriptions, long teamId, long sharebookId, StackSearchModel searchModel) {
        super(context, dialogHost, subscriptions, searchModel);

        this.teamId = teamId;
        this.sharebookId = sharebookId;
    }

    public SharebookStackItemView(Context context, DialogHost dialogHost, rx.subscriptions.CompositeSubscription subscriptions, long teamId, long sharebookId, StackSearchModel searchModel, OnItemClickListener clickListener) {
        super(context, dialogHost, subscriptions, searchModel);

        this.teamId = teamId;
        this.sharebookId = sharebookId;
        this.clickListener = clickListener;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    protected void logDetailView() {
        // Without a payload, this base version logs nothing. Subclasses that override
        // logDetailView may log regardless.
        if (payload == null) return;

        LoggerData loggerData = new LoggerData("CardBook", "cardDetail");
        loggerData.getData().addPayload(payload);
        LogHelper.log(loggerData);
    }

    @Override
    protected boolean shouldConsumeClick() {
        // The listener runs before logging and navigation, so it sees the click even though the
        // detail activity opens afterwards.
        if (super.shouldConsumeClick()) return true;

        if (clickListener != null) {
            clickListener.onClickItem();
        }
        logDetailView();

        Intent intent = new Intent(context, SharebookStackActivity.class)
                .putExtra("TEAM_ID_INTENT_KEY", teamId)
                .putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
                .putExtra("STACK_INTENT_KEY", item)
                .putExtra("SHAREBOOK_STACK_LOG_CATEGORY_KEY", "teambookStackDetail");
        ActivityStarter.startActivity(context, intent);
        // Returns false after starting the activity, so an overriding subclass continues with its
        // own work after the detail screen is launched.
        return false;
    }

    public interface OnItemClickListener {
        void onClickItem();
    }
}
