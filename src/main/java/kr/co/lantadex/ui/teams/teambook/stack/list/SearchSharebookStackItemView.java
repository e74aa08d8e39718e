/*
 * Search-result variant of a sharebook stack row. It takes its team and sharebook ids from the
 * given Sharebook, so that argument must not be null. It logs the detail view under a card-list
 * category, and after the inherited click handling it logs a search "save" event.
 */
package kr.co.lantadex.ui.teams.teambook.stack.list;

import android.content.Context;

import kr.co.lantadex.data.entity.log.CardTypePayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.helper.SearchHelper;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.ui.base.DialogHost;

public class SearchSharebookStackItemView extends SharebookStackItemView {
    /**
     * Package-visible so SearchSharebookStackItemViewMembersInjector can assign it. It is null
     * until injection runs.
     */
    SearchHelper searchHelper;

    private Sharebook sharebook;
    private CardTypePayload cardTypePayload;

    public SearchSharebookStackItemView(Context context, DialogHost dialogHost, rx.subscriptions.CompositeSubscription subscriptions, Sharebook sharebook, StackSearchModel searchModel, CardTypePayload cardTypePayload) {
        super(context, dialogHost, subscriptions, sharebook.getTeamId(), sharebook.getId(), searchModel);
        this.sharebook = sharebook;
        this.cardTypePayload = cardTypePayload;
    }

    @Override
    protected void logDetailView() {
        LoggerData loggerData = new LoggerData("cardList", "cardDetail");
        if (cardTypePayload != null) {
            loggerData.getData().addPayload(cardTypePayload);
        }

        LogHelper.log(loggerData);
    }

    @Override
    protected boolean shouldConsumeClick() {
        // If the parent does not consume the click, it has already notified any listener, logged
        // the detail view through the override above, and started the detail activity. The save
        // log is therefore written after navigation starts. Rows without an index field log an
        // empty string as the field.
        if (super.shouldConsumeClick()) return true;

        searchHelper.logSave("teambook", sharebook, item, mainCard.getId(), searchModel.getSearchText(), item.getIndexVo() != null ? item.getIndexVo().getField() : "");
        return false;
    }
}
