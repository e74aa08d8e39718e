/*
 * Stores news rows belonging to a profile's user and lets ProfileRepository, in the same package,
 * write and remove them as a batch alongside the profile. The same mapper instance is handed to
 * the base repository and also used directly to turn a whole Profile into news rows.
 */
package kr.co.lantadex.data.repository.profile;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.profile.NewsVoDao;
import kr.co.lantadex.data.db.entity.profile.NewsVo;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.profile.NewsMapper;
import kr.co.lantadex.data.repository.query.OrderedQuery;

public class NewsRepository extends LongKeyRepository<News, NewsVo, OrderedQuery<NewsVo, Long>> {
    private static NewsRepository instance;

    private final NewsMapper converter = new NewsMapper();
    private final NewsVoDao newsDao = DatabaseManager.getDaoSession().getNewsVoDao();

    public static NewsRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new NewsRepository();
    }

    private NewsRepository() {
        init(newsDao, converter);
    }

    @Override
    public News newDomainObject() {
        return new News();
    }

    @Override
    public NewsVo newValueObject() {
        return new NewsVo();
    }

    void insertNews(Profile profile) {
        List<NewsVo> values = new ArrayList<>();
        // The mapper fills the list from the profile; an empty list inserts nothing, but the
        // session is still cleared.
        converter.dematerialize(profile, values);
        for (NewsVo newsVo : values) {
            newsDao.insert(newsVo);
        }
        DatabaseManager.getDaoSession().clear();
    }

    void deleteByUserId(long userId) {
        QueryBuilder<NewsVo> query = newsDao.queryBuilder()
                .where(NewsVoDao.Properties.UserId.eq(userId));
        newsDao.deleteInTx(query.list());
        DatabaseManager.getDaoSession().clear();
    }
}
