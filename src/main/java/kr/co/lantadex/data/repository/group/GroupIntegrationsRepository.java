/*
 * Maintains link rows that pair a group id with an integration string. Rows are inserted one per
 * call and deleted either by a set of integrations within one group or by group. Each change
 * clears the shared DAO session afterwards, so cached entities do not outlive the rows they
 * mirror.
 */
package kr.co.lantadex.data.repository.group;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collection;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.group.GroupIntegrationsVoDao;
import kr.co.lantadex.data.db.entity.group.GroupIntegrationsVo;

public class GroupIntegrationsRepository {
    private static GroupIntegrationsRepository instance;

    private final GroupIntegrationsVoDao groupIntegrationsDao = DatabaseManager.getDaoSession().getGroupIntegrationsVoDao();

    /**
     * Lazily creates the single shared instance; createInstance re-checks under its lock.
     */
    public static GroupIntegrationsRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new GroupIntegrationsRepository();
    }

    private GroupIntegrationsRepository() {
    }

    public void insert(long groupId, String integrations) {
        GroupIntegrationsVo mappingVo = new GroupIntegrationsVo();
        mappingVo.setGroupId(groupId);
        mappingVo.setIntegrations(integrations);
        groupIntegrationsDao.insert(mappingVo);
        DatabaseManager.getDaoSession().clear();
    }

    public void deleteByIntegrationsInGroup(long groupId, Collection<String> integrations) {
        // Both conditions passed to where are combined with AND, so only rows of this group whose
        // integration is in the given collection are matched.
        QueryBuilder<GroupIntegrationsVo> query = groupIntegrationsDao.queryBuilder()
                .where(
                        GroupIntegrationsVoDao.Properties.GroupId.eq(groupId),
                        GroupIntegrationsVoDao.Properties.Integrations.in(integrations)
                );
        // Matching rows are loaded first and then removed together in one transaction.
        groupIntegrationsDao.deleteInTx(query.list());
        DatabaseManager.getDaoSession().clear();
    }

    public void deleteByGroupId(long groupId) {
        QueryBuilder<GroupIntegrationsVo> query = groupIntegrationsDao.queryBuilder()
                .where(
                        GroupIntegrationsVoDao.Properties.GroupId.eq(groupId)
                );
        groupIntegrationsDao.deleteInTx(query.list());
        DatabaseManager.getDaoSession().clear();
    }
}
