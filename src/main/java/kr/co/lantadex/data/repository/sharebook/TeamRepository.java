/*
 * Persists Team objects as TeamVo rows via TeamVoDao and TeamMapper, and keeps each team's
 * sharebooks in step through the SharebookRepository singleton, which it obtains when it is built.
 * Inserting writes the team row, then saves each book from the team; updating also deletes the
 * team's stored books before saving the current list; deleting removes the books before the team
 * row.
 */
package kr.co.lantadex.data.repository.sharebook;

import java.util.List;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.dao.team.TeamVoDao;
import kr.co.lantadex.data.db.entity.team.TeamVo;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.team.TeamMapper;
import kr.co.lantadex.data.repository.query.OrderedQuery;

public class TeamRepository
        extends LongKeyRepository<Team, TeamVo, OrderedQuery<TeamVo, Long>> {

    private static TeamRepository instance;
    private final SharebookRepository sharebookRepository;

    private final TeamVoDao teamDao;

    public static TeamRepository get() {
        if (null == instance) {
            initInstance();
        }
        return instance;
    }

    private static synchronized void initInstance() {
        if (null != instance) {
            return;
        }
        instance = new TeamRepository();
    }

    private TeamRepository() {
        sharebookRepository = SharebookRepository.get();
        teamDao = DatabaseManager.getDaoSession().getTeamVoDao();

        init(teamDao, new TeamMapper());
    }

    /**
     * Chooses the path by whether a row with the item's id already exists.
     */
    @Override
    public void save(Team item) {

        if (exists(item.getId())) {
            update(item);
        } else {
            insert(item);
        }
    }

    @Override
    public long insert(Team item) {

        // A zero id is rejected with NullPointerException, so ids must be set before the first
        // insert.
        if (0 == item.getId()) {
            throw new NullPointerException("Team id must not be 0.");
        }

        long result = super.insert(item);

        // save sharebook
        saveBooks(item);

        return result;
    }

    @Override
    public void update(Team item) {

        if (0 == item.getId()) {
            throw new NullPointerException("Team id must not be 0.");
        }

        super.update(item);
        // Deleting first makes the stored books match the item: with A and B stored and the item
        // holding B and C, the team ends with B and C, and A is gone.
        sharebookRepository.deleteByTeamId(item.getId());

        // save sharebook
        saveBooks(item);
    }

    @Override
    public Team newDomainObject() {
        return new Team();
    }

    @Override
    public TeamVo newValueObject() {
        return new TeamVo();
    }

    @Override
    protected void deleteValue(TeamVo value) {

        sharebookRepository.deleteByTeamId(value.getId());
        super.deleteValue(value);
    }

    private void saveBooks(Team team) {

        List<Sharebook> books = team.getBooks();
        for (Sharebook sharebook: books) {
            sharebookRepository.save(sharebook);
        }
    }
}
