/*
 * Persists stack memos through the shared LongKeyRepository base, with MemoMapper converting
 * between Memo and MemoVo. Each write path (save, insert, update, deleteValue and deleteByStackId)
 * runs its operation first. It then clears the whole DAO session, so later reads load fresh rows
 * instead of entities cached in the session.
 */
package kr.co.lantadex.data.repository.stack;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.stack.MemoVoDao;
import kr.co.lantadex.data.db.entity.stack.MemoVo;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.stack.MemoMapper;
import kr.co.lantadex.data.repository.query.OrderedQuery;

public class MemoRepository extends LongKeyRepository<Memo, MemoVo, OrderedQuery<MemoVo, Long>> {

    private static MemoRepository instance;

    /**
     * Lazy singleton; the synchronized initInstance checks again so concurrent first calls still
     * build one instance.
     */
    public static MemoRepository get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }
        instance = new MemoRepository();
    }

    private final MemoVoDao memoVoDao;

    private MemoRepository() {
        memoVoDao = DatabaseManager.getDaoSession().getMemoVoDao();
        // Hands the DAO and mapper to the base class, which needs them before any inherited
        // operation.
        init(memoVoDao, new MemoMapper());
    }

    @Override
    public void save(Memo entity) {
        super.save(entity);
        DatabaseManager.getDaoSession().clear();
    }

    @Override
    public long insert(Memo entity) {
        long newId = super.insert(entity);
        DatabaseManager.getDaoSession().clear();
        return newId;
    }

    @Override
    public void update(Memo entity) {
        super.update(entity);
        DatabaseManager.getDaoSession().clear();
    }

    @Override
    protected void deleteValue(MemoVo value) {
        super.deleteValue(value);
        DatabaseManager.getDaoSession().clear();
    }

    /* package */void deleteByStackId(long stackId) {
        QueryBuilder<MemoVo> queryBuilder = memoVoDao.queryBuilder().where(MemoVoDao.Properties.StackId.eq(stackId));
        List<MemoVo> vos = queryBuilder.list();
        memoVoDao.deleteInTx(vos);
        DatabaseManager.getDaoSession().clear();
    }

    @Override
    public Memo newDomainObject() {
        return new Memo();
    }

    @Override
    public MemoVo newValueObject() {
        return new MemoVo();
    }
}
