/*
 * Counts the stored teams by loading all of them through TeamService.
 */
package kr.co.lantadex.data.store;

import java.util.List;

import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.repository.team.TeamService;

/**
 * The teams stored on this phone.
 */
public class TeamStore {

    public static int size() {
        List<Team> teams = TeamService.findAll();
        // A null list from findAll counts as zero teams.
        return teams == null ? 0 : teams.size();
    }
}
