/*
 * Turns a list of group ids into link rows and back again, and keeps no state of its own. Each
 * link row holds the key passed in as requestCardBookId together with one group id.
 */
package kr.co.lantadex.data.repository.mapper.requestcard;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.RequestCardBookGroupId;

public class RequestCardGroupMapper {
    public void dematerialize(long groupId, RequestCardBookGroupId vo) {
        vo.setGroupId(groupId);
    }

    /**
     * Adds one row per id, in order, to the caller's list; duplicate ids give duplicate rows, and
     * a null element throws NullPointerException when it is unboxed to long.
     */
    public void dematerialize(long requestCardBookId, List<Long> groupIdList, List<RequestCardBookGroupId> groupVoList) {
        for (Long groupId : groupIdList) {
            RequestCardBookGroupId vo = newRequestCardBookGroupId(requestCardBookId, groupId);
            groupVoList.add(vo);
        }
    }

    public List<Long> materializeList(List<RequestCardBookGroupId> voList) {
        List<Long> groupIdList = new ArrayList<>();
        for (RequestCardBookGroupId vo : voList) {
            groupIdList.add(vo.getGroupId());
        }
        return groupIdList;
    }

    public RequestCardBookGroupId newRequestCardBookGroupId(long requestCardBookId, long groupId) {
        RequestCardBookGroupId vo = new RequestCardBookGroupId();
        vo.setRequestCardBookId(requestCardBookId);
        dematerialize(groupId, vo);
        return vo;
    }
}
