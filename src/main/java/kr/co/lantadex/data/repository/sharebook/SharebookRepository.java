/*
 * Stores Sharebook domain objects as CardStack rows through the greenDAO SharebookVoDao, with
 * SharebookMapper converting between the two, as a lazily created singleton. Every write path
 * here, including the team-scoped bulk delete, clears the whole DAO session after the database
 * change, so entities cached by the session are dropped and later reads load rows again.
 * TeamRepository relies on deleteByTeamId and save to replace a team's sharebooks.
 */
package kr.co.lantadex.data.repository.sharebook;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.sharebook.SharebookVoDao;
import kr.co.lantadex.data.db.cardstack.CardStack;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.team.SharebookMapper;
import kr.co.lantadex.data.repository.query.OrderedQuery;

public class SharebookRepository
        extends LongKeyRepository<Sharebook, CardStack, OrderedQuery<CardStack, Long>> {

    private static SharebookRepository instance;
    private final SharebookVoDao sharebookDao;

    /**
     * The first check skips the lock once the instance exists; initInstance checks again under the
     * lock so two racing callers still create only one repository.
     */
    public static SharebookRepository get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }
        instance = new SharebookRepository();
    }

    private SharebookRepository() {
        sharebookDao = DatabaseManager.getDaoSession().getSharebookVoDao();
        init(sharebookDao, new SharebookMapper());
    }

    @Override
    public void save(Sharebook item) {

        super.save(item);

        // session safe
        DatabaseManager.getDaoSession().clear();
    }

    @Override
    public long insert(Sharebook item) {

        long result = super.insert(item);

        // session safe
        DatabaseManager.getDaoSession().clear();

        return result;
    }

    @Override
    public void update(Sharebook item) {

        super.update(item);

        // session safe
        DatabaseManager.getDaoSession().clear();
    }

    @Override
    protected void deleteValue(CardStack card) {
        super.deleteValue(card);

        // session safe
        DatabaseManager.getDaoSession().clear();
    }

    /**
     * Package-private: loads every CardStack whose TeamId equals teamId and deletes them all in
     * one transaction; a team with no rows leads to an empty delete.
     */
    void deleteByTeamId(long teamId) {

        QueryBuilder<CardStack> query;
        query = sharebookDao.queryBuilder()
                .where(SharebookVoDao.Properties.TeamId.eq(teamId));
        List<CardStack> list = query.list();
        sharebookDao.deleteInTx(list);

        // session safe
        DatabaseManager.getDaoSession().clear();
    }

    @Override
    public Sharebook newDomainObject() {
        return new Sharebook();
    }

    @Override
    public CardStack newValueObject() {
        return new CardStack();
    }
}
