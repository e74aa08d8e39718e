/*
 * Limits a greenDAO query to rows whose _id is in a collected list of ids, after the ordering from
 * OrderedQuery is applied. If no ids were ever added, the list stays null and no id condition is
 * added.
 */
package kr.co.lantadex.data.repository.query;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.lantadex.util.text.StringUtils;

public class IdQuery<Value> extends OrderedQuery<Value, Long> {
    protected List<Long> ids;

    public IdQuery<Value> addId(Long id) {
        if (this.ids == null) {
            this.ids = new ArrayList<>();
        }

        this.ids.add(id);
        return this;
    }

    /**
     * The list is created before the loop, so calling this with an empty collection still turns
     * the id filter on.
     */
    public IdQuery<Value> addIds(Collection<Long> ids) {
        if (this.ids == null) {
            this.ids = new ArrayList<>();
        }

        for (Long id : ids) {
            addId(id);
        }

        return this;
    }

    @Override
    public void build(QueryBuilder<Value> query) {
        super.build(query);
        applyIds(query);
    }

    private void applyIds(QueryBuilder<Value> query) {
        if (this.ids == null) {
            return;
        }

        // keeps the IN clause valid when no ids were added
        if (this.ids.isEmpty()) {
            // The 0 is stored in ids itself, so it stays there for later builds and addId calls.
            this.ids.add(0L);
        }

        // T is greenDAO's alias for the main table; ids [3, 7] become "T._id in (3,7)".
        query.where(new WhereCondition.StringCondition("T._id in (" + StringUtils.join(",",this.ids) + ")"));
    }
}
