/*
 * Records InteractionEvent entries through RecommendTraceVoDao as a lazily created singleton. New
 * entries come from newValueObject with a fresh tracking code and timestamp and are stored by
 * insert; reads select by event alone or by category and event together, and deleteByTrackingCode
 * removes every entry sharing a code.
 */
package kr.co.lantadex.data.repository.trace;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.trace.RecommendTraceVoDao;
import kr.co.lantadex.data.db.entity.trace.InteractionEvent;
import kr.co.lantadex.util.DeviceInfo;

public class RecommendTraceStore {

    private static RecommendTraceStore instance;

    private final RecommendTraceVoDao recommendTraceDao;

    /**
     * The field is read without a lock; only creation goes through the synchronized initInstance,
     * which returns early if another caller already built the store.
     */
    public static RecommendTraceStore get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }

        instance = new RecommendTraceStore();
    }

    private RecommendTraceStore() {
        recommendTraceDao = DatabaseManager.getDaoSession().getRecommendTraceVoDao();
    }

    public List<InteractionEvent> findAll(String event) {

        QueryBuilder<InteractionEvent> queryBuilder =
                recommendTraceDao.queryBuilder().where(RecommendTraceVoDao.Properties.Event.eq(event));
        return queryBuilder.list();
    }

    /**
     * Both conditions passed to where are combined with AND, so an entry must match category and
     * event to be returned.
     */
    public List<InteractionEvent> findAll(String category, String event) {
        QueryBuilder<InteractionEvent> queryBuilder =
                recommendTraceDao.queryBuilder().where(RecommendTraceVoDao.Properties.Category.eq(category),
                        RecommendTraceVoDao.Properties.Event.eq(event));
        return queryBuilder.list();
    }

    public void insert(InteractionEvent value) {
        recommendTraceDao.insert(value);
    }

    /**
     * Deletion is one transaction per matching entry rather than one for the whole list.
     */
    public void deleteByTrackingCode(String trackingCode) {

        QueryBuilder<InteractionEvent> queryBuilder =
                recommendTraceDao.queryBuilder().where(RecommendTraceVoDao.Properties.TrackingCode.eq(trackingCode));
        List<InteractionEvent> list = queryBuilder.list();

        for (InteractionEvent item: list) {
            deleteEntity(item);
        }
    }

    private void deleteEntity(InteractionEvent item) {

        if (null == item) {
            return;
        }

        recommendTraceDao.deleteInTx(item);
    }

    /**
     * Only builds the entity; it stays unsaved until passed to insert.
     */
    public InteractionEvent newValueObject() {

        InteractionEvent value = new InteractionEvent();
        value.setTrackingCode(DeviceInfo.getRandomUUID());
        value.setOccurredAt(new Date());
        return value;
    }
}
