/*
 * Static read helpers that express stack lookups as StackSearchQuery or SortedSqlQuery objects and
 * pass them to StackRepository for lists or counts. The simple finders filter by ids, user ids,
 * group, phone number or company. The SortedSqlQuery finders use raw join and where clauses built
 * by the private string helpers, which alias the stack table as T and the joined table as J1.
 * Live-candidate lookups share one base filter set and differ only in sort, limit, excluded ids
 * and start date. Master, stack-count and ungrouped-count lookups go through StackCountCache,
 * which is given a method reference it can call to compute the value.
 */
package kr.co.lantadex.data.repository.live;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.db.dao.group.GroupUnitVoDao;
import kr.co.lantadex.data.db.dao.stack.ContactSyncVoDao;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.contact.ContactAccount;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.cache.StackCountCache;
import kr.co.lantadex.data.repository.stack.ContactAccountRepository;
import kr.co.lantadex.data.repository.stack.StackRepository;
import kr.co.lantadex.data.repository.query.SortedSqlQuery;
import kr.co.lantadex.data.repository.search.StackSearchQuery;
import kr.co.lantadex.data.repository.sort.Sort;
import kr.co.lantadex.data.repository.sort.SortCollection;
import kr.co.lantadex.data.repository.sort.StackSort;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.util.IdentifiableUtils;

/**
 * 스택을 조회한다.
 */
public class StackService {
    /**
     * Row limit for each of the two carousel queries, so a carousel draws from at most 20 stacks
     * before shuffling and trimming.
     */
    public static final int LIMIT_RANDOM_QUERY = 10;

    public static List<Stack> findAll() {
        StackSearchQuery query = new StackSearchQuery().setMaster(false);
        return StackRepository.get().findByQuery(query);
    }

    public static Stack read(long id) {
        return StackRepository.get().read(id);
    }

    /**
     * Wraps the single id in a list and reuses findByUserIds, returning its first match, or null
     * when nothing matches or the repository returns null.
     */
    public static Stack readByUserId(long userId) {
        List<Stack> stacks = findByUserIds(Arrays.asList(userId));
        if (stacks == null || stacks.isEmpty()) {
            return null;
        }
        return stacks.get(0);
    }

    public static List<Stack> findByIds(Collection<Long> ids) {
        return findByIds(ids, null);
    }

    /**
     * Null or empty ids return a new mutable list without querying; a null sort leaves the query's
     * own ordering in place.
     */
    public static List<Stack> findByIds(Collection<Long> ids, StackSort sort) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        StackSearchQuery query = new StackSearchQuery();
        query.addIds(ids);
        if (sort != null) {
            query.setSort(sort);
        }
        return StackRepository.get().findByQuery(query);
    }

    /**
     * 사용자 식별자로 스택을 조회한다.
     *
     * @param ids 사용자 식별자 목록
     * @return 스택 목록
     */
    public static List<Stack> findByUserIds(Collection<Long> ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        StackSearchQuery query = new StackSearchQuery().addUserIds(ids);
        return StackRepository.get().findByQuery(query);
    }

    /**
     * 그룹의 스택 목록을 조회한다.
     *
     * @param groupId 그룹 식별자
     * @return 스택 목록
     */
    public static List<Stack> findByGroupId(long groupId) {
        StackSearchQuery query = new StackSearchQuery().addGroupId(groupId);
        return StackRepository.get().findByQuery(query);
    }

    /**
     * 전화번호로 스택을 조회한다.
     * @param telephone 전화번호
     * @return 스택 목록
     */
    public static List<Stack> findByPhoneNumber(Telephone telephone) {
        StackSearchQuery query = new StackSearchQuery().setTelephone(telephone);
        return StackRepository.get().findByQuery(query);
    }

    /**
     * 그룹에 속하지 않은 모든 스택을 조회한다.
     *
     * @param searchModel 스택 검색 모델
     * @return 그룹에 속하지 않은 모든 스택 목록
     */
    public static List<Stack> findUngroupedStacks(StackSearchModel searchModel) {
        // The "T" alias passed with the search model must match the T used inside
        // ungroupedJoinClause.
        SortedSqlQuery query = new SortedSqlQuery(ungroupedJoinClause()).setSearchModel(searchModel, "T");
        return StackRepository.get().findByQuery(query);
    }

    /**
     * 지정한 그룹에 속하지 않은 스택을 조회한다.
     *
     * @param searchModel 스택 검색 모델
     * @param groupId     그룹 식별자
     * @return 지정한 그룹에 속하지 않은 스택 목록
     */
    public static List<Stack> findExcludeGroupStacks(StackSearchModel searchModel, long groupId) {
        SortedSqlQuery query = new SortedSqlQuery(excludeGroupClause(groupId)).setSearchModel(searchModel, "T");
        return StackRepository.get().findByQuery(query);
    }

    /**
     * 계정을 동기화해야 하는 스택 목록을 조회한다.
     *
     * @param accounts 동기화가 필요한 계정 목록
     * @return 스택 목록
     */
    public static List<Stack> findRequireContactSyncStacks(List<ContactAccount> accounts) {
        // accounts must not be null, because contactSyncJoinClause calls isEmpty on it; an empty
        // list still runs the query, joining on stack id only.
        SortedSqlQuery query = new SortedSqlQuery(contactSyncJoinClause(accounts));
        return StackRepository.get().findByQuery(query);
    }

    public static List<Stack> find(boolean isLive, String company) {
        StackSearchQuery query = new StackSearchQuery().setMaster(false).setLive(isLive).setCompany(company);
        return StackRepository.get().findByQuery(query);
    }

    public static List<Stack> findLiveCandidateStacks() {
        return StackRepository.get().findByQuery(liveCandidateSortedQuery());
    }

    public static List<Stack> findLiveCandidateCarouselStacks(int count) {
        return findLiveCandidateCarouselStacks(new ArrayList<>(), count);
    }

    /**
     * Adds every id found by the read-at query to excludeStackIds, so the caller's list is changed
     * and must be mutable.
     */
    public static List<Stack> findLiveCandidateCarouselStacks(List<Long> excludeStackIds, int count) {
        List<Stack> stacks = StackRepository.get().findByQuery(liveCandidateByReadAtQuery(excludeStackIds, LIMIT_RANDOM_QUERY));
        excludeStackIds.addAll(IdentifiableUtils.toIdList(stacks));
        // Because of the exclusions added above, the created-at query cannot return a stack the
        // read-at query already returned.
        stacks.addAll(StackRepository.get().findByQuery(liveCandidateByCreatedAtQuery(excludeStackIds, LIMIT_RANDOM_QUERY)));
        // Shuffles so the trimmed result mixes both sources in random order instead of always
        // favouring recently read stacks.
        Collections.shuffle(stacks);
        int length = stacks.size();
        if (length > 0) {
            // Caps the size at count; for example, 10 read-at plus 7 created-at stacks with count
            // 5 gives the first 5 shuffled stacks. The returned subList is a view of the shuffled
            // list.
            length = length > count ? count : length;
            return stacks.subList(0, length);
        }
        return stacks;
    }

    /**
     * Re-reads each stack by id and keeps the passed-in object, not the re-read one, only if the
     * stack still exists and canSendInvitation holds. If at least count remain, all of them are
     * returned untrimmed; otherwise the gap is filled from a new carousel query that excludes the
     * kept ids. Example: count 5 with 3 kept gives diff 2.
     */
    public static List<Stack> refreshLiveCandidateCarouselStacks(List<Stack> stacks, int count) {
        List<Stack> candidateStacks = new ArrayList<>();
        for (Stack stack : stacks) {
            Stack refreshedStack = read(stack.getId());
            if (refreshedStack == null || !refreshedStack.canSendInvitation()) {
                continue;
            }
            candidateStacks.add(stack);
        }

        if (candidateStacks.size() >= count) {
            return candidateStacks;
        } else {
            int diff = count - candidateStacks.size();
            candidateStacks.addAll(findLiveCandidateCarouselStacks(IdentifiableUtils.toIdList(candidateStacks), diff));
            return candidateStacks;
        }
    }

    /**
     * Base filter shared by every live-candidate query: master false, live false, invited false,
     * has email true and has-user-updated false.
     */
    private static StackSearchQuery liveCandidateQuery() {
        return new StackSearchQuery()
                .setMaster(false)
                .setLive(false)
                .setInvited(false)
                .setHasEmail(true)
                .setHasUserUpdated(false);
    }

    /**
     * Orders by read time, newest first, and uses creation time, newest first, to break ties.
     */
    private static StackSearchQuery liveCandidateSortedQuery() {
        SortCollection sort = new SortCollection();
        sort.add(StackVoDao.Properties.ReadAt, Sort.Order.DESC);
        sort.add(StackVoDao.Properties.CreatedAt, Sort.Order.DESC);
        return (StackSearchQuery) liveCandidateQuery().setSort(sort);
    }

    private static StackSearchQuery liveCandidateByReadAtQuery(List<Long> excludeStackIds, int limit) {
        SortCollection sort = new SortCollection();
        sort.add(StackVoDao.Properties.ReadAt, Sort.Order.DESC);
        return (StackSearchQuery) liveCandidateQuery().addExcludeStackIds(excludeStackIds).setLimit(limit).setSort(sort);
    }

    private static StackSearchQuery liveCandidateByCreatedAtQuery(List<Long> excludeStackIds, int limit) {
        SortCollection sort = new SortCollection();
        sort.add(StackVoDao.Properties.CreatedAt, Sort.Order.DESC);
        return (StackSearchQuery) liveCandidateQuery().addExcludeStackIds(excludeStackIds).setLimit(limit).setSort(sort);
    }

    /**
     * Adds a start date to the base filter; only countLiveCandidateStacks(Date) uses it.
     */
    private static StackSearchQuery liveCandidateStartedAfterQuery(Date startedAt) {
        return liveCandidateQuery().setStartedAt(startedAt);
    }

    public static int countLiveCandidateStacks() {
        return StackRepository.get().countByQuery(liveCandidateQuery());
    }

    public static int countLiveCandidateStacks(Date startedAt) {
        return StackRepository.get().countByQuery(liveCandidateStartedAfterQuery(startedAt));
    }

    public static List<Stack> findGreetingCandidateStacks() {
        return StackRepository.get().findByQuery(greetingCandidateQuery());
    }

    /**
     * Same email and user-update filters as the live-candidate query, but without the live and
     * invited conditions, with the same read-time then creation-time ordering.
     */
    private static StackSearchQuery greetingCandidateQuery() {
        SortCollection sort = new SortCollection();
        sort.add(StackVoDao.Properties.ReadAt, Sort.Order.DESC);
        sort.add(StackVoDao.Properties.CreatedAt, Sort.Order.DESC);
        return (StackSearchQuery) new StackSearchQuery()
                .setMaster(false)
                .setHasEmail(true)
                .setHasUserUpdated(false)
                .setSort(sort);
    }

    /**
     * 사용자 스택 개수를 조회한다.
     *
     * @return 스택 개수
     */
    public static int countHasStacks() {
        // Passes countMasterStacks as the supplier that StackCountCache can call to compute the
        // count.
        return StackCountCache.get().getStackCount(StackService::countMasterStacks);
    }

    private static Integer countMasterStacks() {
        final StackSearchQuery query = new StackSearchQuery().setMaster(false);
        return StackRepository.get().countByQuery(query);
    }

    /**
     * 스택 존재 여부를 확인한다.
     *
     * @return true - 존재함, false - 존재하지 않음
     */
    public static boolean exist() {
        // Adds 1 for the master stack, because countHasStacks counts only with master set to
        // false. Example: 0 other stacks plus a master gives 1, so the result is true.
        return countHasStacks() + (hasMaster() ? 1 : 0) > 0;
    }

    /**
     * 그룹에 속하지 않은 스택 개수를 조회한다.
     *
     * @return 그룹에 속하지 않은 스택 개수
     */
    public static int countUngroupedStacks() {
        return StackCountCache.get().getUngroupedStackCount(StackService::countUngroupedStackRows);
    }

    /**
     * Counts rows from the same ungrouped join used by findUngroupedStacks.
     */
    private static Integer countUngroupedStackRows() {
        SortedSqlQuery query = new SortedSqlQuery(ungroupedJoinClause());
        return StackRepository.get().countByQuery(query);
    }

    /**
     * 대표 명함 스택을 조회한다.
     *
     * @return 대표 명함 스택
     */
    public static Stack getMaster() {
        return StackCountCache.get().getMaster(StackService::findMasterStack);
    }

    /**
     * Finds the master stack by the session user's ID, not by the master column. It sorts by
     * main_card_created_at and returns the first stack, or null when the list is empty.
     */
    private static Stack findMasterStack() {
        final StackSort sort = StackSort.getStackSort("main_card_created_at");
        final StackSearchQuery query = new StackSearchQuery().addUserId(SessionPreferences.ID());
        query.setSort(sort);

        final List<Stack> stacks = StackRepository.get().findByQuery(query);
        return stacks.isEmpty() ? null : stacks.get(0);
    }

    /**
     * 명함 정보를 모두 등록 여부를 확인한다.
     *
     * @return true: 명함 정보 모두 등록, false: 아직 입력하지 않은 항목이 있음
     */
    public static boolean hasCompleteMaster() {
        // Returns false when there is no master stack, when the master has no main card, or when
        // that card reports weak data.
        Stack stack = getMaster();
        if (stack == null) {
            return false;
        }
        Card card = stack.getMainCard();
        return !(card == null || card.isWeakData());
    }

    /**
     * 대표 명함 존재 유무를 확인한다.
     *
     * @return true: 대표 명함 생성, false: 대표 명함 없음
     */
    public static boolean hasMaster() {
        return getMaster() != null;
    }

    /**
     * [명함 제작 요청] 정보 존재 여부를 확인한다.
     *
     * @return true: 존재, false: 미존재
     */
    public static boolean hasMasterRequestCard() {
        // Checks RequestCardStore rather than the database.
        return RequestCardStore.get().getRequestCard() != null;
    }

    /**
     * 그룹에 속하지 않은 모든 스택 목록 쿼리를 반환한다.
     *
     * @return 그룹에 속하지 않은 모든 스택 목록 쿼리
     */
    private static String ungroupedJoinClause() {
        // LEFT OUTER JOIN with group-unit rows keeps each stack, with a null J1 group id when it
        // has no group-unit row. The IS NULL test therefore keeps only stacks in no group, and
        // master=0 drops the master stack.
        return new StringBuilder()
                .append("LEFT OUTER JOIN ")
                .append("GROUP_UNIT_VO")
                .append(" J1 ON T.")
                .append("_id")
                .append("=J1.")
                .append(GroupUnitVoDao.Properties.StackId.columnName)
                .append(" WHERE T.")
                .append("master")
                .append("=0 AND J1.").append(GroupUnitVoDao.Properties.GroupId.columnName)
                .append(" IS NULL").toString();
    }

    /**
     * 지정한 그룹에 속하지 않은 스택 목록 쿼리를 반환한다.
     *
     * @param groupId 그룹 식별자
     * @return 지정한 그룹에 속하지 않은 스택 목록 쿼리
     */
    private static String excludeGroupClause(long groupId) {
        // The subquery collects ids of stacks with a group-unit row for groupId, and NOT IN
        // removes them. groupId is a long, so only digits are appended; for example, 7 becomes
        // "...=7))".
        return new StringBuilder()
                .append("WHERE (T.").append("_id").append(" NOT IN (")
                .append("SELECT ").append("T.").append("_id")
                .append(" FROM ").append("STACK_VO").append(" T")
                .append(" JOIN ").append("GROUP_UNIT_VO").append(" J1 ON T.").append("_id")
                .append("=J1.").append(GroupUnitVoDao.Properties.StackId.columnName)
                .append(" WHERE J1.").append(GroupUnitVoDao.Properties.GroupId.columnName)
                .append("=").append(groupId)
                .append("))")
                .append(" AND T.").append("master").append("=0")
                .toString();
    }

    /**
     * Each account adds a name-and-type pair to the join's ON condition, and the pairs are joined
     * by OR. For two accounts, the clause is AND ((J1.name='a' AND J1.type='x') OR (J1.name='b'
     * AND J1.type='y') ). The WHERE keeps non-master stacks that have no matching sync row, or
     * whose updatedAt is later than an active sync row's. GROUP BY T._id collapses the duplicate
     * rows produced when several accounts match one stack.
     */
    private static String contactSyncJoinClause(List<ContactAccount> accounts) {
        String addition = "";
        if (!accounts.isEmpty()) {
            StringBuilder builder = new StringBuilder()
                    .append(" AND (");
            for (int i = 0; i < accounts.size(); i++) {
                ContactAccount account = accounts.get(i);
                builder.append("(J1.").append(ContactSyncVoDao.Properties.AccountName.columnName)
                        .append("='").append(escapeSqlLiteral(account.getName())).append("'")
                        .append(" AND J1.").append(ContactSyncVoDao.Properties.AccountType.columnName)
                        .append("='").append(escapeSqlLiteral(account.getType())).append("') ");
                // Puts OR between pairs but not after the last one, so the parenthesised group
                // stays valid.
                if (i < accounts.size() - 1) {
                    builder.append("OR ");
                }
            }
            builder.append(")");
            addition = builder.toString();
        }
        return new StringBuilder().append("LEFT OUTER JOIN ").append("CONTACT_SYNC_VO").append(" J1 ON ")
                .append("(")
                .append("T.").append("_id").append("=J1.").append(ContactSyncVoDao.Properties.StackId.columnName)
                .append(addition)
                .append(") ")
                .append("WHERE ")
                .append("T.").append("master").append("=0 AND ")
                .append("(J1.").append(ContactSyncVoDao.Properties.Id.columnName).append(" IS NULL OR ")
                .append(" (T.").append(StackVoDao.Properties.UpdatedAt.columnName).append(">J1.").append(ContactSyncVoDao.Properties.UpdatedAt.columnName)
                .append(" AND J1.").append(ContactSyncVoDao.Properties.Status.columnName).append("='").append(ContactAccountRepository.STATUS_ACTIVE).append("')) ")
                .append("GROUP BY T.").append("_id")
                .toString();
    }

    /**
     * SQL 문자열 리터럴 안에 넣을 수 있도록 작은따옴표를 이스케이프한다.
     */
    private static String escapeSqlLiteral(String value) {
        // Doubles each quote, so O'Neil becomes O''Neil inside the quoted literal. A null value is
        // returned as null, which StringBuilder.append writes as the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
