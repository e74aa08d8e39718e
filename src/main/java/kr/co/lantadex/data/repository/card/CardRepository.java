/*
 * Persists Card models through a DAO-backed base repository keyed by long ids, creating one shared
 * instance lazily. Inserts, updates and deletions of cards clear the live-card count cache, while
 * coordinate updates clear the stack count cache instead. Both caches are obtained once, when the
 * instance is built.
 */
package kr.co.lantadex.data.repository.card;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.dao.card.CardVoDao;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.cache.LiveCardCountCache;
import kr.co.lantadex.data.repository.cache.StackCountCache;
import kr.co.lantadex.data.repository.search.CardQuery;
import kr.co.lantadex.data.repository.mapper.card.CardMapper;

public class CardRepository extends LongKeyRepository<Card, CardVo, CardQuery> {
    private static CardRepository instance;

    private final CardVoDao cardDao = DatabaseManager.getDaoSession().getCardVoDao();
    private final StackCountCache cache = StackCountCache.get();
    private final LiveCardCountCache cardCache = LiveCardCountCache.get();

    /**
     * Returns the shared instance; the unsynchronized null check skips the lock once the instance
     * exists.
     */
    public static CardRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        // Re-checked under the lock so a thread that waited here does not replace an instance
        // another thread just created.
        if (null != instance) return;

        instance = new CardRepository();
    }

    private CardRepository() {
        init(cardDao, new CardMapper());
    }

    @Override
    public void save(Card m) {
        // Chooses the write by whether a row with this id already exists, so the same call serves
        // both new and known cards.
        if (exists(m.getId())) {
            update(m);
        } else {
            insert(m);
        }
    }

    @Override
    public long insert(Card model) {
        // An id of 0 is rejected before anything is written, so callers must give each card its id
        // before inserting it.
        if (model.getId() == 0) {
            throw new NullPointerException("Card id must not be 0.");
        }

        long id = super.insert(model);
        cardCache.clear();

        return id;
    }

    @Override
    public void update(Card model) {
        if (model.getId() == 0) {
            throw new NullPointerException("Card id must not be 0.");
        }

        super.update(model);
        cardCache.clear();

        // Clears the greenDAO session's identity scope so later reads load the updated rows
        // instead of entity objects cached earlier.
        DatabaseManager.getDaoSession().clear();
    }

    public void saveLatLng(long id, double latitude, double longitude) {
        CardVo value = readValue(id);
        // An unknown id is ignored: nothing is written and no cache is cleared.
        if (null == value) return;

        value.setLatitude(latitude);
        value.setLongitude(longitude);
        cardDao.update(value);

        cache.clear();
    }

    public void deleteByStackId(long stackId) {
        for (CardVo value : cardDao.queryBuilder()
                .where(CardVoDao.Properties.StackId.eq(stackId))
                .list()
        ) {
            deleteValue(value);
        }
        cardCache.clear();
    }

    @Override
    public Card newDomainObject() {
        return new Card();
    }

    @Override
    public CardVo newValueObject() {
        return new CardVo();
    }

    @Override
    protected void deleteValue(CardVo value) {
        super.deleteValue(value);
        cardCache.clear();
    }
}
