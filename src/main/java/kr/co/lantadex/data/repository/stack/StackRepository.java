/*
 * Persists stacks and keeps their cards, memos, master-stack preference and count cache in line
 * with the stack rows. insert and update write the stack through the LongKeyRepository base, then
 * write its cards through CardRepository and its memos through MemoRepository. update and
 * deleteValue first remove the stack's existing cards and memos, so children are replaced rather
 * than merged. Writing a stack flagged as master stores its id in SessionPreferences, and deleting
 * it resets that id to 0. Every mutating method ends by clearing StackCountCache.
 */
package kr.co.lantadex.data.repository.stack;

import android.util.Log;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.stack.StackVoDao;
import kr.co.lantadex.data.db.entity.stack.StackVo;
import kr.co.lantadex.data.db.util.maincard.MainCardUtil;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.cache.StackCountCache;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.repository.proxy.stack.StackProxyMapper;
import kr.co.lantadex.data.repository.search.StackSearchQuery;

public class StackRepository extends LongKeyRepository<Stack, StackVo, StackSearchQuery> {

    private static StackRepository instance;

    public static StackRepository get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }
        instance = new StackRepository();
    }

    private final StackVoDao stackVoDao;

    /**
     * Field initializers run before the constructor body, so the card, memo and count-cache
     * singletons are obtained when the first StackRepository is built.
     */
    private final CardRepository cardRepository = CardRepository.get();
    private final MemoRepository memoRepository = MemoRepository.get();

    private final StackCountCache cache = StackCountCache.get();

    private StackRepository() {
        stackVoDao = DatabaseManager.getDaoSession().getStackVoDao();
        init(stackVoDao, new StackProxyMapper());
    }

    @Override
    public void save(Stack entity) {
        // exists decides the path: a known id goes to update, which replaces the children, and any
        // other id goes to insert.
        if (exists(entity.getId())) {
            update(entity);
        } else {
            insert(entity);
        }
    }

    @Override
    public long insert(Stack entity) {
        // Ids must be set before saving; 0 is rejected with a NullPointerException rather than
        // assigned automatically.
        if (entity.getId() == 0) {
            throw new NullPointerException("Stack id must not be 0.");
        }

        long stackId = super.insert(entity);

        // IndexRepository compares against this stored id to skip indexing the master stack.
        if (entity.isMaster()) {
            SessionPreferences.MASTER_STACK_ID(stackId);
        }

        saveCards(entity);

        insertMemos(entity);

        cache.clear();

        return stackId;
    }

    @Override
    public void update(Stack entity) {
        if (entity.getId() == 0) {
            throw new NullPointerException("Stack id must not be 0.");
        }
        super.update(entity);

        if (entity.isMaster()) {
            SessionPreferences.MASTER_STACK_ID(entity.getId());
        }

        // Deleting before saving means cards and memos no longer on the entity also leave the
        // database.
        cardRepository.deleteByStackId(entity.getId());
        saveCards(entity);

        memoRepository.deleteByStackId(entity.getId());
        insertMemos(entity);

        cache.clear();
    }

    /**
     * Stamps the current time on each matching row, one update per row. Ids with no row are
     * ignored.
     */
    public void updateInvited(Collection<Long> ids) {
        QueryBuilder<StackVo> queryBuilder = stackVoDao.queryBuilder().where(StackVoDao.Properties.Id.in(ids));
        List<StackVo> vos = queryBuilder.list();
        for (StackVo vo : vos) {
            vo.setInviteEmailSentAt(new Date());
            stackVoDao.update(vo);
        }
        cache.clear();
    }

    /**
     * Each stack that fails MainCardUtil.isValid goes through deleteValue, so its cards and memos
     * are removed as well.
     */
    public void clearInvalidStacks(Collection<Long> ids) {
        QueryBuilder<StackVo> queryBuilder = stackVoDao.queryBuilder().where(StackVoDao.Properties.Id.in(ids));
        List<StackVo> vos = queryBuilder.list();
        for (StackVo stackVo : vos) {
            if (!MainCardUtil.isValid(stackVo)) {
                Log.d(tag, "clearing invalid stack id: " + stackVo.getId());
                deleteValue(stackVo);
            }
        }
        cache.clear();
    }

    @Override
    public Stack newDomainObject() {
        return new Stack();
    }

    @Override
    public StackVo newValueObject() {
        return new StackVo();
    }

    @Override
    protected void deleteValue(StackVo stackVo) {
        // Children are deleted before the stack row. The master id is read from the row being
        // deleted, so it is reset only when that stack was the master.
        cardRepository.deleteByStackId(stackVo.getId());
        memoRepository.deleteByStackId(stackVo.getId());
        super.deleteValue(stackVo);

        if (stackVo.getMaster()) {
            SessionPreferences.MASTER_STACK_ID(0L);
        }

        cache.clear();
    }

    private void insertMemos(Stack entity) {
        List<Memo> memos = entity.getMemos();
        for (Memo memo : memos) {
            memoRepository.insert(memo);
        }
    }

    private void saveCards(Stack entity) {
        Card mainCard = entity.getMainCard();
        cardRepository.save(mainCard);
        for (Card card : entity.getSubCards()) {
            cardRepository.save(card);
        }
    }

}
