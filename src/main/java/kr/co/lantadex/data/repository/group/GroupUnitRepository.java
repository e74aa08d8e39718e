/*
 * Maintains link rows that pair a group id with a stack id. Every insert or delete clears the
 * stack count cache and then the DAO session, so neither keeps data from before the change.
 */
package kr.co.lantadex.data.repository.group;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collection;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.group.GroupUnitVoDao;
import kr.co.lantadex.data.db.entity.group.GroupUnitVo;
import kr.co.lantadex.data.repository.cache.StackCountCache;

public class GroupUnitRepository {
    private static GroupUnitRepository instance;

    private final GroupUnitVoDao groupUnitDao = DatabaseManager.getDaoSession().getGroupUnitVoDao();
    /**
     * Same shared cache that CardRepository.saveLatLng clears, so both repositories invalidate the
     * same counts.
     */
    private final StackCountCache cache = StackCountCache.get();

    public static GroupUnitRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new GroupUnitRepository();
    }

    private GroupUnitRepository() {
    }

    public void insert(long groupId, long stackId) {
        GroupUnitVo mappingVo = new GroupUnitVo();
        mappingVo.setGroupId(groupId);
        mappingVo.setStackId(stackId);
        groupUnitDao.insert(mappingVo);
        cache.clear();
        DatabaseManager.getDaoSession().clear();
    }

    public void deleteByStackIdsInGroup(long groupId, Collection<Long> stackIds) {
        // Conditions are ANDed: with groupId 5 and stackIds [1, 2], only rows (5, 1) and (5, 2)
        // are removed, leaving other groups' links to stacks 1 and 2.
        QueryBuilder<GroupUnitVo> query = groupUnitDao.queryBuilder()
                .where(
                        GroupUnitVoDao.Properties.GroupId.eq(groupId),
                        GroupUnitVoDao.Properties.StackId.in(stackIds)
                );
        groupUnitDao.deleteInTx(query.list());
        cache.clear();
        DatabaseManager.getDaoSession().clear();
    }

    public void deleteByGroupId(long groupId) {
        QueryBuilder<GroupUnitVo> query = groupUnitDao.queryBuilder()
                .where(
                        GroupUnitVoDao.Properties.GroupId.eq(groupId)
                );
        // The matched rows are deleted in one transaction before the cache and session are
        // cleared.
        groupUnitDao.deleteInTx(query.list());
        cache.clear();
        DatabaseManager.getDaoSession().clear();
    }
}
