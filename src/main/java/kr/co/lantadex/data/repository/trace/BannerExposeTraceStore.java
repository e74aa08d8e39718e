/*
 * Stores BannerClickRecord entries through BannerExposeIdVoDao as a lazily created singleton,
 * following the same cycle as the click store: newValueObject stamps an unsaved record, insert
 * writes it, findAll reads by category and deleteByTrackingCode removes matches.
 */
package kr.co.lantadex.data.repository.trace;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.trace.BannerExposeIdVoDao;
import kr.co.lantadex.data.db.entity.trace.BannerClickRecord;
import kr.co.lantadex.util.DeviceInfo;

public class BannerExposeTraceStore {

    private static BannerExposeTraceStore instance;

    private final BannerExposeIdVoDao bannerExposeIdDao;

    public static BannerExposeTraceStore get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    /**
     * Synchronized and checking the field again, so callers that both saw null in get create one
     * instance between them.
     */
    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }

        instance = new BannerExposeTraceStore();
    }

    private BannerExposeTraceStore() {
        bannerExposeIdDao = DatabaseManager.getDaoSession().getBannerExposeIdVoDao();
    }

    public List<BannerClickRecord> findAll(String category) {

        QueryBuilder<BannerClickRecord> queryBuilder =
                bannerExposeIdDao.queryBuilder().where(BannerExposeIdVoDao.Properties.Category.eq(category));
        return queryBuilder.list();
    }

    public void insert(BannerClickRecord value) {
        bannerExposeIdDao.insert(value);
    }

    /**
     * Each matching record goes through deleteEntity, which skips null and deletes one record per
     * transaction; an unmatched code leaves the table unchanged.
     */
    public void deleteByTrackingCode(String trackingCode) {

        QueryBuilder<BannerClickRecord> queryBuilder =
                bannerExposeIdDao.queryBuilder().where(BannerExposeIdVoDao.Properties.TrackingCode.eq(trackingCode));
        List<BannerClickRecord> list = queryBuilder.list();

        for (BannerClickRecord item: list) {
            deleteEntity(item);
        }
    }

    private void deleteEntity(BannerClickRecord item) {

        if (null == item) {
            return;
        }

        bannerExposeIdDao.deleteInTx(item);
    }

    /**
     * Tracking code and timestamp are set here, before insert, so a record made through this
     * method carries both when it is written.
     */
    public BannerClickRecord newValueObject() {

        BannerClickRecord value = new BannerClickRecord();
        value.setTrackingCode(DeviceInfo.getRandomUUID());
        value.setOccurredAt(new Date());
        return value;
    }
}
