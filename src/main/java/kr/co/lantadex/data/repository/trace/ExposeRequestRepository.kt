package kr.co.lantadex.data.repository.trace

import de.greenrobot.dao.query.QueryBuilder
import java.util.Date
import kr.co.lantadex.data.db.DatabaseManager
import kr.co.lantadex.data.db.dao.trace.CareerBannerExposeVoDao
import kr.co.lantadex.data.db.entity.trace.MultiBannerEvent
import kr.co.lantadex.util.DeviceInfo

/**
 * Local store of MultiBannerEvent rows (several banner ids in one exposure), read by category and
 * removed by tracking code.
 */
object ExposeRequestRepository {

    private val dao: CareerBannerExposeVoDao
        get() = DatabaseManager.getDaoSession().careerBannerExposeVoDao

    fun findAll(category: String): List<MultiBannerEvent> {
        val queryBuilder: QueryBuilder<MultiBannerEvent> =
                dao.queryBuilder().where(CareerBannerExposeVoDao.Properties.Category.eq(category))
        return queryBuilder.list()
    }

    fun insert(value: MultiBannerEvent) {
        dao.insert(value)
    }

    fun deleteByTrackingCode(trackingCode: String?) {
        val list = dao.queryBuilder()
                .where(CareerBannerExposeVoDao.Properties.TrackingCode.eq(trackingCode))
                .list()
        for (item in list) {
            dao.deleteInTx(item)
        }
    }

    /**
     * An unsaved event with a new random tracking code and the current time.
     */
    fun newValueObject(): MultiBannerEvent = MultiBannerEvent().apply {
        trackingCode = DeviceInfo.getRandomUUID()
        occurredAt = Date()
    }
}
