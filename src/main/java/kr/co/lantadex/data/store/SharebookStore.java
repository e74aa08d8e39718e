/*
 * Caches per-sharebook groups and members in memory, keyed by sharebook id, and records the member
 * flagged isMaster for each sharebook plus the current TeamMember. Team and sharebook changes go
 * to the repositories, while group and member changes stay in these maps; most mutations then post
 * a DataResult on DataBus so observers can update. Adding, updating or deleting a sharebook also
 * posts an update for its team. clear drops only the cached state, not repository data.
 */
package kr.co.lantadex.data.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.repository.sharebook.SharebookRepository;
import kr.co.lantadex.data.repository.sharebook.TeamRepository;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.util.IdentifiableUtils;

public class SharebookStore {

    private static SharebookStore instance;

    /**
     * Insertion order of sharebooks is kept; putting a new list for an existing key keeps its
     * original position.
     */
    private LinkedHashMap<Long, List<SharebookGroup>> groups = new LinkedHashMap<>();
    private LinkedHashMap<Long, List<SharebookMember>> members = new LinkedHashMap<>();

    private TeamMember myTeamMember;
    /**
     * Maps sharebook id to the member flagged isMaster there; kept in step by putMember,
     * addMembers and deleteMembers.
     */
    private HashMap<Long, SharebookMember> mySharebookMembers = new HashMap<>();

    public static SharebookStore get() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    private synchronized static void createInstance() {
        if (instance != null) {
            return;
        }
        instance = new SharebookStore();
    }

    public LinkedHashMap<Long, List<SharebookGroup>> getGroups() {
        return groups;
    }

    public LinkedHashMap<Long, List<SharebookMember>> getMembers() {
        return members;
    }

    public TeamMember getMyTeamMember() {
        return myTeamMember;
    }

    public void setMyTeamMember(TeamMember myTeamMember) {
        this.myTeamMember = myTeamMember;
    }

    public SharebookMember getMySharebookMember(long sharebookId) {
        return mySharebookMembers.get(sharebookId);
    }

    /**
     * Null removes the entry, so getMySharebookMember then returns null.
     */
    private void putMySharebookMember(long sharebookId, SharebookMember sharebookMember) {
        if (sharebookMember == null) {
            mySharebookMembers.remove(sharebookId);
        } else {
            mySharebookMembers.put(sharebookId, sharebookMember);
        }
    }

    public void addTeam(Team team) {
        TeamRepository.get().save(team);
        DataBus.get().notify(DataResult.added(team));
    }

    public void updateTeam(Team team) {
        TeamRepository.get().save(team);
        DataBus.get().notify(DataResult.updated(team));
    }

    public void deleteTeam(long teamId) {
        TeamRepository.get().delete(teamId);
        DataBus.get().notify(DataResult.deleted(new Team(teamId)));
    }

    /**
     * Clears the team repository without posting any DataBus notice, unlike deleteTeam.
     */
    public void clearTeams() {
        TeamRepository.get().deleteAll();
    }

    public void addSharebook(Sharebook sharebook) {
        SharebookRepository.get().save(sharebook);
        DataBus.get().notify(DataResult.added(sharebook));
        DataBus.get().notify(DataResult.updated(sharebook.getTeam()));
    }

    public void updateSharebook(Sharebook sharebook) {
        SharebookRepository.get().save(sharebook);
        DataBus.get().notify(DataResult.updated(sharebook));
        DataBus.get().notify(DataResult.updated(sharebook.getTeam()));
    }

    /**
     * Caches are dropped first; the sharebook is read before the repository delete because its
     * team is needed for the update notice afterwards.
     */
    public void deleteSharebook(long sharebookId) {
        this.groups.remove(sharebookId);
        this.members.remove(sharebookId);
        this.putMySharebookMember(sharebookId, null);
        Sharebook sharebook = SharebookService.read(sharebookId);
        SharebookRepository.get().delete(sharebookId);
        DataBus.get().notify(DataResult.deleted(new Sharebook(sharebookId)));
        DataBus.get().notify(DataResult.updated(sharebook.getTeam()));
    }

    public void addGroup(long sharebookId, SharebookGroup sharebookGroup) {
        putGroup(sharebookId, sharebookGroup);
        DataBus.get().notify(DataResult.added(sharebookGroup));
    }

    /**
     * Replaces the whole list and posts one update per group; groups missing from the new list get
     * no deleted notice.
     */
    public void updateGroups(long sharebookId, List<SharebookGroup> sharebookGroups) {
        groups.put(sharebookId, sharebookGroups);
        for (SharebookGroup sharebookGroup : sharebookGroups) {
            DataBus.get().notify(DataResult.updated(sharebookGroup));
        }
    }

    public void updateGroup(long sharebookId, SharebookGroup sharebookGroup) {
        putGroup(sharebookId, sharebookGroup);
        DataBus.get().notify(DataResult.updated(sharebookGroup));
    }

    /**
     * Upsert by id: updating id 7 in [5, 7, 9] replaces index 1, keeping its position; an unknown
     * id is appended.
     */
    private void putGroup(long sharebookId, SharebookGroup sharebookGroup) {
        List<SharebookGroup> sharebookGroups = this.groups.get(sharebookId);
        if (sharebookGroups == null) {
            sharebookGroups = new ArrayList<>();
        }
        int position = IdentifiableUtils.getPositionById(sharebookGroups, sharebookGroup.getId());
        if (position < 0) {
            sharebookGroups.add(sharebookGroup);
        } else {
            sharebookGroups.set(position, sharebookGroup);
        }
        groups.put(sharebookId, sharebookGroups);
    }

    /**
     * Nothing happens unless at least one id matches; then a deleted notice is sent for every
     * requested id, matched or not.
     */
    public void deleteGroups(long sharebookId, List<Long> groupIds) {
        List<SharebookGroup> sharebookGroups = this.groups.get(sharebookId);
        if (sharebookGroups == null || sharebookGroups.isEmpty()) {
            return;
        }
        List<SharebookGroup> objectList = IdentifiableUtils.getObjectsByIds(sharebookGroups, groupIds);
        if (objectList != null && !objectList.isEmpty()) {
            sharebookGroups.removeAll(objectList);
            groups.put(sharebookId, sharebookGroups);
            for (long groupId : groupIds) {
                DataBus.get().notify(DataResult.deleted(new SharebookGroup(groupId)));
            }
        }
    }

    public void addMember(long sharebookId, SharebookMember sharebookMember) {
        putMember(sharebookId, sharebookMember);
        DataBus.get().notify(DataResult.added(sharebookMember));
    }

    /**
     * Posts no DataBus notice and keeps the recorded master entry in mySharebookMembers.
     */
    public void clearMembers(long sharebookId) {
        members.remove(sharebookId);
    }

    /**
     * Only the first member flagged isMaster is recorded. Members are appended as given, without
     * the id lookup putMember does, and each gets an updated notice rather than added.
     */
    public void addMembers(long sharebookId, List<SharebookMember> sharebookMembers) {
        for (SharebookMember sharebookMember : sharebookMembers) {
            if (sharebookMember.isMaster()) {
                putMySharebookMember(sharebookId, sharebookMember);
                break;
            }
        }
        List<SharebookMember> members = this.members.get(sharebookId);
        if (members == null) {
            members = new ArrayList<>();
        }
        members.addAll(sharebookMembers);
        this.members.put(sharebookId, members);
        for (SharebookMember sharebookMember : sharebookMembers) {
            DataBus.get().notify(DataResult.updated(sharebookMember));
        }
    }

    public void updateMember(long sharebookId, SharebookMember sharebookMember) {
        putMember(sharebookId, sharebookMember);
        DataBus.get().notify(DataResult.updated(sharebookMember));
    }

    private void putMember(long sharebookId, SharebookMember sharebookMember) {
        List<SharebookMember> sharebookMembers = this.members.get(sharebookId);
        if (sharebookMembers == null) {
            sharebookMembers = new ArrayList<>();
        }
        int position = IdentifiableUtils.getPositionById(sharebookMembers, sharebookMember.getId());
        if (position < 0) {
            sharebookMembers.add(sharebookMember);
        } else {
            sharebookMembers.set(position, sharebookMember);
        }
        // A member not flagged isMaster never clears the recorded one, even when it has the same
        // id.
        if (sharebookMember.isMaster()) {
            putMySharebookMember(sharebookId, sharebookMember);
        }
        members.put(sharebookId, sharebookMembers);
    }

    public void deleteMembers(long sharebookId, List<Long> memberIds) {
        List<SharebookMember> sharebookMembers = this.members.get(sharebookId);
        if (sharebookMembers == null || sharebookMembers.isEmpty()) {
            return;
        }
        List<SharebookMember> objectList = IdentifiableUtils.getObjectsByIds(sharebookMembers, memberIds);
        if (objectList == null || objectList.isEmpty()) {
            return;
        }
        sharebookMembers.removeAll(objectList);
        // The recorded master entry is dropped when its id is among the deleted ids, so
        // getMySharebookMember returns null afterwards.
        SharebookMember mySharebookMember = getMySharebookMember(sharebookId);
        if (mySharebookMember != null) {
            if (memberIds.contains(mySharebookMember.getId())) {
                putMySharebookMember(sharebookId, null);
            }
        }
        members.put(sharebookId, sharebookMembers);
        for (long memberId : memberIds) {
            DataBus.get().notify(DataResult.deleted(new SharebookMember(memberId)));
        }
    }

    /**
     * Teams and sharebooks stored in the repositories are untouched.
     */
    public void clear() {
        groups.clear();
        members.clear();
        mySharebookMembers.clear();
        myTeamMember = null;
    }
}
