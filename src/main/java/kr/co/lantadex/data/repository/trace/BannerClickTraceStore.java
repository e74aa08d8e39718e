/*
 * Keeps BannerClickEvent records in the database through BannerClickIdVoDao, as a lazily created
 * singleton. Callers create a record with newValueObject, which is stamped but not saved, store it
 * with insert, read records back by category and remove them by tracking code.
 */
package kr.co.lantadex.data.repository.trace;

import java.util.Date;
import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.trace.BannerClickIdVoDao;
import kr.co.lantadex.data.db.entity.trace.BannerClickEvent;
import kr.co.lantadex.util.DeviceInfo;

public class BannerClickTraceStore {

    private static BannerClickTraceStore instance;

    private final BannerClickIdVoDao bannerClickIdDao;

    /**
     * The unsynchronized check is only a shortcut; initInstance repeats it under the class lock so
     * a single store is built.
     */
    public static BannerClickTraceStore get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }

        instance = new BannerClickTraceStore();
    }

    private BannerClickTraceStore() {
        bannerClickIdDao = DatabaseManager.getDaoSession().getBannerClickIdVoDao();
    }

    public List<BannerClickEvent> findAll(String category) {

        QueryBuilder<BannerClickEvent> queryBuilder =
                bannerClickIdDao.queryBuilder().where(BannerClickIdVoDao.Properties.Category.eq(category));
        return queryBuilder.list();
    }

    public void insert(BannerClickEvent value) {
        bannerClickIdDao.insert(value);
    }

    /**
     * Loads every record with the given tracking code and deletes each one in its own transaction;
     * no match deletes nothing.
     */
    public void deleteByTrackingCode(String trackingCode) {

        QueryBuilder<BannerClickEvent> queryBuilder =
                bannerClickIdDao.queryBuilder().where(BannerClickIdVoDao.Properties.TrackingCode.eq(trackingCode));
        List<BannerClickEvent> list = queryBuilder.list();

        for (BannerClickEvent item: list) {
            deleteEntity(item);
        }
    }

    private void deleteEntity(BannerClickEvent item) {

        if (null == item) {
            return;
        }

        bannerClickIdDao.deleteInTx(item);
    }

    /**
     * The record gets a tracking code from DeviceInfo.getRandomUUID and the current time, and
     * nothing is written until insert is called.
     */
    public BannerClickEvent newValueObject() {

        BannerClickEvent value = new BannerClickEvent();
        value.setTrackingCode(DeviceInfo.getRandomUUID());
        value.setOccurredAt(new Date());
        return value;
    }
}
