/*
 * Base for paginated API queries: subclasses fill fields through chained setters, then build()
 * turns them into a key-value map, and buildParams() nests that map under the key "query". Page
 * and per are protected state shared with every subclass, and read() copies just those two from
 * another query.
 */
package kr.co.lantadex.data.retrofit.query;

import java.util.HashMap;

import kr.co.lantadex.data.json.GsonHolder;

public abstract class ApiQuery {

    public static final String INTENT_KEY = "API_QUERY_INTENT_KEY";

    protected int page;
    protected int per;

    public abstract ApiQuery setPage(int page);

    public abstract ApiQuery setPer(int per);

    public HashMap<String, Object> buildParams() {
        HashMap<String, Object> builder = new HashMap<>();
        builder.put("query", build());
        return builder;
    }

    public HashMap<String, Object> build() {
        HashMap<String, Object> builder = new HashMap<>();
        buildPage(builder);
        buildPer(builder);
        return builder;
    }

    private void buildPage(HashMap<String, Object> builder) {
        // A zero or negative value counts as unset and leaves the key out, so a fresh query sends
        // no paging at all.
        if (page > 0)
            builder.put("page", page);
    }

    private void buildPer(HashMap<String, Object> builder) {
        if (per > 0)
            builder.put("per", per);
    }

    public void read(ApiQuery query) {
        this.page = query.page;
        this.per = query.per;
    }

    public String toJson() {
        return GsonHolder.gson.toJson(this);
    }
}
