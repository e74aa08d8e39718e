/*
 * Query for trashed cards: on top of ApiQuery paging it carries one ID list to include and one to
 * exclude. build() adds each list under its snake_case key only when it is not null, so both can
 * be set at once and are then both sent.
 */
package kr.co.lantadex.data.retrofit.query;

import java.util.HashMap;
import java.util.List;

public class TrashedCardQuery extends ApiQuery {

    private List<Long> trashedCardIds;
    private List<Long> excludeTrashedCardIds;

    @Override
    public TrashedCardQuery setPage(int page) {
        this.page = page;
        return this;
    }

    @Override
    public TrashedCardQuery setPer(int per) {
        this.per = per;
        return this;
    }

    public TrashedCardQuery setTrashedCardIds(List<Long> trashedCardIds) {
        this.trashedCardIds = trashedCardIds;
        return this;
    }

    public TrashedCardQuery setExcludeTrashedCardIds(List<Long> excludeTrashedCardIds) {
        this.excludeTrashedCardIds = excludeTrashedCardIds;
        return this;
    }

    @Override
    public HashMap<String, Object> build() {
        // Paging keys go in first from super.build(), then both ID lists are added by the single
        // helper below.
        HashMap<String, Object> builder = super.build();
        buildTrashedCards(builder);
        return builder;
    }

    /**
     * Empty lists are still added; only null leaves a key out.
     */
    private void buildTrashedCards(HashMap<String, Object> builder) {
        if (trashedCardIds != null)
            builder.put("trashed_card_ids", trashedCardIds);
        if (excludeTrashedCardIds != null)
            builder.put("exclude_trashed_card_ids", excludeTrashedCardIds);
    }
}
