/*
 * Finds groups that contain any of the given stacks, optionally only groups that have a given
 * integration type. Each condition is a subquery on _id, and both are joined with AND. Unlike the
 * other query classes, the adders here return void, so calls cannot be chained.
 */
package kr.co.lantadex.data.repository.stack2;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.lantadex.data.db.dao.group.GroupIntegrationsVoDao;
import kr.co.lantadex.data.db.dao.group.GroupUnitVoDao;
import kr.co.lantadex.data.db.entity.group.GroupVo;
import kr.co.lantadex.data.entity.group.GroupIntegration;
import kr.co.lantadex.data.repository.query.IdQuery;
import kr.co.lantadex.util.text.StringUtils;

public class StackIdQuery extends IdQuery<GroupVo> {
    private List<Long> stackIds;
    private String groupType;

    /**
     * Each add goes through here. Since addStackIds returns early on an empty collection, stackIds
     * is only non-null when it holds at least one id.
     */
    public void addStackId(long stackId) {
        if (this.stackIds == null) {
            this.stackIds = new ArrayList<>();
        }

        this.stackIds.add(stackId);
    }

    public void addStackIds(Collection<Long> ids) {
        if (ids.isEmpty()) {
            return;
        }

        for (Long id : ids) {
            addStackId(id);
        }
    }

    /**
     * Sets the integration type to GroupIntegration.SALESFORCE. No other type can be set from the
     * shown code.
     */
    public void setSalesforceGroupType() {
        groupType = GroupIntegration.SALESFORCE.getType();
    }

    @Override
    public void build(QueryBuilder<GroupVo> query) {
        super.build(query);
        applyStackIds(query);
        applyGroupType(query);
    }

    private void applyStackIds(QueryBuilder<GroupVo> query) {
        if (this.stackIds == null) {
            return;
        }

        String inQuery = "SELECT " + GroupUnitVoDao.Properties.GroupId.columnName + " " +
                "FROM GROUP_UNIT_VO WHERE " +
                GroupUnitVoDao.Properties.StackId.columnName + " IN (" + StringUtils.join(",",this.stackIds) +")";

        // Maps stack ids to group ids through GROUP_UNIT_VO. For example, stacks [1, 2] keep
        // groups that have a unit for stack 1 or stack 2.
        query.where(new WhereCondition.StringCondition("T._id IN (" + inQuery + ")"));
    }

    private void applyGroupType(QueryBuilder<GroupVo> query) {
        if (groupType == null || groupType.isEmpty()) {
            return;
        }

        String inQuery = "SELECT " + GroupIntegrationsVoDao.Properties.GroupId.columnName + " " +
                "FROM GROUP_INTEGRATIONS_VO WHERE " +
                GroupIntegrationsVoDao.Properties.Integrations.columnName + " = '" + groupType +"'";

        // Keeps only groups that have a row in GROUP_INTEGRATIONS_VO whose integrations column
        // exactly equals groupType, written as a quoted SQL literal.
        query.where(new WhereCondition.StringCondition("T._id IN (" + inQuery + ")"));
    }
}
