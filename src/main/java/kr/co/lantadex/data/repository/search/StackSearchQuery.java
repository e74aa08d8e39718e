/*
 * Builds a greenDAO query over stacks from many optional filters: flags, a creation-date floor,
 * excluded stack ids, group and user membership, and main-card fields such as email, phone and
 * company. Setters and adders collect state and return this, so calls can be chained. build then
 * adds each filter whose field is set, after the id and ordering handling in IdQuery.
 * setSearchModel turns a StackSearchModel into sort settings plus a group or master filter.
 */
package kr.co.lantadex.data.repository.search;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.common.sort.NameAscComparator;
import kr.co.lantadex.data.db.dao.card.CardVoDao;
import kr.co.lantadex.data.db.dao.group.GroupUnitVoDao;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.entity.stack.StackVo;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.repository.query.IdQuery;
import kr.co.lantadex.data.repository.sort.StackSort;
import kr.co.lantadex.util.text.StringUtils;

public class StackSearchQuery extends IdQuery<StackVo> {
    private Boolean master;
    private Boolean live;
    private Boolean invited;
    private Boolean hasEmail;
    private Boolean hasUserUpdated;
    private Date startedAt;
    /**
     * A negative value means no limit. Zero is passed through, so a limit of 0 is applied as is.
     */
    private int limit = -1;

    private List<Long> excludeStackIds;
    private List<Long> groupIds;
    private List<Long> userIds;

    // property for search
    private Telephone telephone;
    private String company;

    /**
     * Takes a primitive, so once this is called master can only be turned off again by setting it
     * to the opposite value.
     */
    public StackSearchQuery setMaster(boolean master) {
        this.master = master;
        return this;
    }

    public StackSearchQuery setLive(Boolean live) {
        this.live = live;
        return this;
    }

    public StackSearchQuery setInvited(Boolean invited) {
        this.invited = invited;
        return this;
    }

    public StackSearchQuery setHasEmail(Boolean hasEmail) {
        this.hasEmail = hasEmail;
        return this;
    }

    public StackSearchQuery setHasUserUpdated(Boolean hasUserUpdated) {
        this.hasUserUpdated = hasUserUpdated;
        return this;
    }

    public StackSearchQuery setStartedAt(Date startedAt) {
        this.startedAt = startedAt;
        return this;
    }

    public StackSearchQuery setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public StackSearchQuery addExcludeStackIds(long stackId) {
        if (this.excludeStackIds == null) {
            this.excludeStackIds = new ArrayList<>();
        }

        this.excludeStackIds.add(stackId);
        return this;
    }

    public StackSearchQuery addExcludeStackIds(Collection<Long> stackIds) {
        for (Long stackId : stackIds) {
            addExcludeStackIds(stackId);
        }

        return this;
    }

    public StackSearchQuery addGroupId(long groupId) {
        if (this.groupIds == null) {
            this.groupIds = new ArrayList<>();
        }

        this.groupIds.add(groupId);
        return this;
    }

    public StackSearchQuery addGroupIds(Collection<Long> groupIds) {
        for (Long groupId : groupIds) {
            addGroupId(groupId);
        }

        return this;
    }

    public StackSearchQuery addUserId(long userId) {
        if (this.userIds == null) {
            this.userIds = new ArrayList<>();
        }

        this.userIds.add(userId);
        return this;
    }

    public StackSearchQuery addUserIds(Collection<Long> userIds) {
        for (Long userId : userIds) {
            addUserId(userId);
        }

        return this;
    }

    public StackSearchQuery setTelephone(Telephone tel) {
        this.telephone = tel;
        return this;
    }

    public StackSearchQuery setCompany(String company) {
        this.company = company;
        return this;
    }

    //region encapsulate StackSearchModel
    private StackSearchModel searchModel;
    public StackSearchModel getSearchModel() {
        return searchModel;
    }

    /**
     * Unlike SortedSqlQuery, the raw order here uses bare column names with no table alias. The
     * sort type must not be null, because the switch would throw NullPointerException. Only the
     * five listed types set a raw order.
     */
    public StackSearchQuery setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
        final String selectedSortFilter = searchModel.getSortType();

        setSort(StackSort.getStackSort(selectedSortFilter));

        switch (selectedSortFilter) {
            case "first_name":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(StackVoDao.Properties.FullName.columnName));
                break;
            case "company":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(StackVoDao.Properties.Company.columnName));
                break;
            case "live":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(StackVoDao.Properties.Live.columnName));
                break;
            case "read_latest":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(StackVoDao.Properties.ReadAt.columnName));
                break;
            case "main_card_created_at":
                setRawSort(NameAscComparator.getLocalizedOrderQuery(StackVoDao.Properties.RequestedAt.columnName));
                break;
        }

        // getGroupCategory must not be null. For "unset", the sort has already been applied, but
        // no group or master filter is added.
        if (searchModel.getGroupCategory().equals("unset")) {
            return this;
        }

        // A group model adds its group id to the membership filter. Any other model restricts the
        // result to non-master stacks.
        if (searchModel.isGroup()) {
            addGroupId(searchModel.getGroupId());
        } else {
            setMaster(false);
        }

        return this;
    }

    //endregion

    //region ID
    public void clearIds() {
        // Setting ids to null removes the id filter completely. An empty list would instead
        // produce "in (0)" in IdQuery.
        this.ids = null;
    }
    //endregion

    @Override
    public void build(QueryBuilder<StackVo> query) {
        super.build(query);
        applyMaster(query);
        applyLive(query);
        applyInvited(query);
        applyHasEmail(query);
        applyHasUserUpdated(query);
        applyStartedAt(query);
        applyExcludeStackIds(query);
        applyGroupIds(query);
        applyUserIds(query);
        applyTelephone(query);
        applyCompany(query);
        applyLimit(query);
    }

    private void applyMaster(QueryBuilder<StackVo> query) {
        if (this.master == null) {
            return;
        }

        query.where(StackVoDao.Properties.Master.eq(this.master));
    }

    private void applyLive(QueryBuilder<StackVo> query) {
        if (this.live == null) {
            return;
        }

        query.where(StackVoDao.Properties.Live.eq(this.live));
    }

    private void applyInvited(QueryBuilder<StackVo> query) {
        if (this.invited == null) {
            return;
        }

        // true keeps stacks with an invite-sent timestamp. false keeps stacks that have none.
        if (this.invited) {
            query.where(StackVoDao.Properties.InviteEmailSentAt.isNotNull());
        } else {
            query.where(StackVoDao.Properties.InviteEmailSentAt.isNull());
        }
    }

    private void applyHasEmail(QueryBuilder<StackVo> query) {
        if (this.hasEmail == null) {
            return;
        }

        // Joins each stack to its main card through MainCardId. true needs an email that is both
        // non-null and not "". false accepts either null or "".
        if (this.hasEmail) {
            WhereCondition notNull = CardVoDao.Properties.Email.isNotNull();
            WhereCondition notEmpty = CardVoDao.Properties.Email.notEq("");
            query.join(StackVoDao.Properties.MainCardId, CardVo.class, CardVoDao.Properties.Id).where(notNull, notEmpty);
        } else {
            WhereCondition nullEmail = CardVoDao.Properties.Email.isNull();
            WhereCondition emptyEmail = CardVoDao.Properties.Email.eq("");
            query.join(StackVoDao.Properties.MainCardId, CardVo.class, CardVoDao.Properties.Id).whereOr(nullEmail, emptyEmail);
        }
    }

    private void applyHasUserUpdated(QueryBuilder<StackVo> query) {
        if (this.hasUserUpdated == null) {
            return;
        }

        if (this.hasUserUpdated) {
            // Each join call in this class adds its own join to the main card, so combined card
            // filters each use a separate join.
            query.join(StackVoDao.Properties.MainCardId, CardVo.class, CardVoDao.Properties.Id)
                    .where(CardVoDao.Properties.UserFirstUpdatedAt.isNotNull());
        } else {
            query.join(StackVoDao.Properties.MainCardId, CardVo.class, CardVoDao.Properties.Id)
                    .where(CardVoDao.Properties.UserFirstUpdatedAt.isNull());
        }
    }

    private void applyStartedAt(QueryBuilder<StackVo> query) {
        if(this.startedAt == null) {
            return;
        }

        // The bound is inclusive, so a stack created exactly at startedAt is kept.
        query.where(StackVoDao.Properties.CreatedAt.ge(this.startedAt));
    }

    private void applyExcludeStackIds(QueryBuilder<StackVo> query) {
        if(this.excludeStackIds == null || this.excludeStackIds.isEmpty()) {
            return;
        }

        // A single id uses != and several ids use NOT IN. For example, [5] gives Id != 5, and [5,
        // 9] gives Id NOT IN (5, 9).
        if (this.excludeStackIds.size() == 1) {
            query.where(StackVoDao.Properties.Id.notEq(this.excludeStackIds.get(0)));
        } else {
            query.where(StackVoDao.Properties.Id.notIn(this.excludeStackIds));
        }
    }

    private void applyGroupIds(QueryBuilder<StackVo> query) {
        if(this.groupIds == null || this.groupIds.isEmpty()) {
            return;
        }

        String inQuery = "SELECT " + GroupUnitVoDao.Properties.StackId.columnName + " " +
                "FROM GROUP_UNIT_VO WHERE " +
                GroupUnitVoDao.Properties.GroupId.columnName + " IN (" + StringUtils.join(",",this.groupIds) +")";

        // Keeps stacks that are listed in GROUP_UNIT_VO under any of the group ids. For example,
        // groups [2, 4] give T._id IN (SELECT stack id FROM GROUP_UNIT_VO WHERE group id IN
        // (2,4)).
        query.where(new WhereCondition.StringCondition("T._id IN (" + inQuery + ")"));
    }

    private void applyUserIds(QueryBuilder<StackVo> query) {
        if(this.userIds == null || this.userIds.isEmpty()) {
            return;
        }

        // One user id uses = and several use IN.
        if (this.userIds.size() == 1) {
            query.where(StackVoDao.Properties.UserId.eq(this.userIds.get(0)));
        } else {
            query.where(StackVoDao.Properties.UserId.in(this.userIds));
        }
    }

    private void applyTelephone(QueryBuilder<StackVo> query) {
        if(this.telephone == null) {
            return;
        }

        // The national number is compared with the two local columns and the normalized number
        // with the two normalized columns. A match in any one of the four mobile or tel columns
        // keeps the stack.
        WhereCondition mobileLocal = CardVoDao.Properties.MobileLocalNumber.eq(telephone.getNationalNumber());
        WhereCondition mobileNormalized = CardVoDao.Properties.MobileNormalizedNumber.eq(telephone.getNormalizedNumber());
        WhereCondition telLocal = CardVoDao.Properties.TelLocalNumber.eq(telephone.getNationalNumber());
        WhereCondition telNormalized = CardVoDao.Properties.TelNormalizedNumber.eq(telephone.getNormalizedNumber());
        query.join(StackVoDao.Properties.MainCardId, CardVo.class, CardVoDao.Properties.Id)
                .whereOr(mobileLocal, mobileNormalized, telLocal, telNormalized);
    }

    private void applyCompany(QueryBuilder<StackVo> query) {
        if(this.company == null) {
            return;
        }

        // Compares against the main card's Company column, not the stack's own, and needs an exact
        // match.
        query.join(StackVoDao.Properties.MainCardId, CardVo.class, CardVoDao.Properties.Id)
                .where(CardVoDao.Properties.Company.eq(this.company));
    }

    private void applyLimit(QueryBuilder<StackVo> query) {
        if(this.limit < 0) {
            return;
        }

        // A limit of 0 reaches this point.
        query.limit(this.limit);
    }
}
