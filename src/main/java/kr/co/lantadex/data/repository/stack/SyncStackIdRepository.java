/*
 * Keeps a table of stack ids, one StackLink row per insert call, with no check for an id already
 * stored. findAll maps every row back to its id through StackIdMapper, and deleteByStackIds
 * removes rows by id in one transaction.
 */
package kr.co.lantadex.data.repository.stack;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.stack.SyncStackIdVoDao;
import kr.co.lantadex.data.db.dao.stack.SyncStackIdVoDao.Properties;
import kr.co.lantadex.data.db.entity.stack.StackLink;
import kr.co.lantadex.data.repository.mapper.stack.StackIdMapper;

public class SyncStackIdRepository {

    private static SyncStackIdRepository instance;

    public static SyncStackIdRepository get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }
        instance = new SyncStackIdRepository();
    }

    private final StackIdMapper materializer = new StackIdMapper();
    private final SyncStackIdVoDao syncStackIdVoDao;

    private SyncStackIdRepository() {
        syncStackIdVoDao = DatabaseManager.getDaoSession().getSyncStackIdVoDao();
    }

    /**
     * Returns all stack ids stored for synchronization.
     *
     * @return All stored stack ids.
     */
    public List<Long> findAll() {
        // No ordering is set, so the order of the returned ids is not defined by this query.
        QueryBuilder<StackLink> qb = syncStackIdVoDao.queryBuilder();
        List<StackLink> linkVos = qb.list();
        return materializer.materializeList(linkVos);
    }

    public void insert(long stackId) {
        StackLink vo = new StackLink();
        vo.setStackId(stackId);
        syncStackIdVoDao.insert(vo);
    }

    /**
     * Rows are loaded and then deleted as entities in one transaction; an id stored more than once
     * loses all its rows.
     */
    public void deleteByStackIds(Collection<Long> ids) {
        QueryBuilder<StackLink> qb = syncStackIdVoDao
                .queryBuilder()
                .where(Properties.StackId.in(ids));
        List<StackLink> vos = qb.list();
        syncStackIdVoDao.deleteInTx(vos);
    }
}
