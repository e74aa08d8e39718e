/*
 * Reads teams through TeamRepository. findAll runs an OrderedQuery that carries only a
 * creation-time sort, and read fetches one team by id.
 */
package kr.co.lantadex.data.repository.team;

import java.util.List;

import kr.co.lantadex.data.db.dao.team.TeamVoDao;
import kr.co.lantadex.data.db.entity.team.TeamVo;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.repository.sharebook.TeamRepository;
import kr.co.lantadex.data.repository.query.OrderedQuery;
import kr.co.lantadex.data.repository.sort.Sort;
import kr.co.lantadex.data.repository.sort.SortCollection;

public class TeamService {
    public static List<Team> findAll() {
        SortCollection sort = new SortCollection();
        // Ascending creation time returns the oldest team first.
        sort.add(TeamVoDao.Properties.CreatedAt, Sort.Order.ASC);

        OrderedQuery<TeamVo, Long> query = new OrderedQuery<>();
        query.setSort(sort);
        return TeamRepository.get().findByQuery(query);
    }

    public static Team read(long id) {
        return TeamRepository.get().read(id);
    }
}
