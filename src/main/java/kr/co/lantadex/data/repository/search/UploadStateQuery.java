/*
 * Filters request cards by upload state on top of IdQuery's id and ordering handling. States are
 * collected through chained adders, and no state filter is added while the list is null or empty.
 */
package kr.co.lantadex.data.repository.search;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.lantadex.data.db.dao.requestCard.RequestCardVoDao;
import kr.co.lantadex.data.db.entity.RequestCardVo;
import kr.co.lantadex.data.repository.query.IdQuery;

public class UploadStateQuery extends IdQuery<RequestCardVo> {
    private List<String> uploadStates;

    public UploadStateQuery addUploadState(String uploadState) {
        if (this.uploadStates == null) {
            this.uploadStates = new ArrayList<>();
        }

        this.uploadStates.add(uploadState);
        return this;
    }

    public UploadStateQuery addUploadStates(Collection<String> states) {
        for (String state : states) {
            addUploadState(state);
        }

        return this;
    }

    @Override
    public void build(QueryBuilder<RequestCardVo> query) {
        super.build(query);
        applyUploadStates(query);
    }

    private void applyUploadStates(QueryBuilder<RequestCardVo> query) {
        if (this.uploadStates == null || this.uploadStates.isEmpty()) {
            return;
        }

        // A single state uses = and several use IN. For example, ["a", "b"] gives UploadState IN
        // ('a','b').
        if (uploadStates.size() == 1) {
            query.where(RequestCardVoDao.Properties.UploadState.eq(uploadStates.get(0)));
        } else {
            query.where(RequestCardVoDao.Properties.UploadState.in(this.uploadStates));
        }
    }
}
