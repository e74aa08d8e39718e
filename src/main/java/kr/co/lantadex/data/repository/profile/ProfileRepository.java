/*
 * Stores profiles keyed by their user id column and keeps each profile's news rows in step through
 * NewsRepository. Insert adds the profile and then its news. Update rewrites the profile and
 * replaces all of its news by deleting the user's rows and inserting fresh ones. Deletion removes
 * the news before the profile row.
 */
package kr.co.lantadex.data.repository.profile;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.profile.ProfileVoDao;
import kr.co.lantadex.data.db.entity.profile.ProfileVo;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.profile.ProfileMapper;
import kr.co.lantadex.data.repository.query.OrderedQuery;

public class ProfileRepository extends LongKeyRepository<Profile, ProfileVo, OrderedQuery<ProfileVo, Long>> {
    private static ProfileRepository instance;

    private final NewsRepository newsRepository = NewsRepository.get();

    public static ProfileRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new ProfileRepository();
    }

    private ProfileRepository() {
        // The UserId column name goes to initWithIdColumn next to the dao and mapper.
        initWithIdColumn(
                DatabaseManager.getDaoSession().getProfileVoDao(),
                new ProfileMapper(),
                ProfileVoDao.Properties.UserId.columnName
        );
    }

    @Override
    public void save(Profile m) {
        // exists decides between update and insert, so news rows are replaced for known profiles
        // and only added for new ones.
        if (exists(m.getId())) {
            update(m);
        } else {
            insert(m);
        }
    }

    @Override
    public long insert(Profile model) {
        long id = super.insert(model);
        newsRepository.insertNews(model);
        return id;
    }

    @Override
    public void update(Profile model) {
        super.update(model);
        // The model's id is used as the user id when deleting its news, matching the user id
        // column set as the key in the constructor.
        long id = model.getId();
        newsRepository.deleteByUserId(id);
        newsRepository.insertNews(model);
    }

    @Override
    public Profile newDomainObject() {
        return new Profile();
    }

    @Override
    public ProfileVo newValueObject() {
        return new ProfileVo();
    }

    @Override
    protected void deleteValue(ProfileVo value) {
        // News rows are looked up by the user id stored on the row being deleted.
        long userId = value.getUserId();
        newsRepository.deleteByUserId(userId);
        super.deleteValue(value);
    }
}
