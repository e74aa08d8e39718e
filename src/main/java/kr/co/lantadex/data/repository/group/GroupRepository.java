/*
 * Stores groups and keeps their two kinds of link rows, stack ids and integration strings, in step
 * with the group row. Insert writes the group and then its links. Update rewrites the row and
 * replaces all links by deleting every link of the group and inserting the model's current lists.
 * Deletion removes the links before the group row.
 */
package kr.co.lantadex.data.repository.group;

import kr.co.lantadex.data.db.DatabaseManager;
import kr.co.lantadex.data.db.entity.group.GroupVo;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.repository.base.LongKeyRepository;
import kr.co.lantadex.data.repository.mapper.group.GroupMapper;
import kr.co.lantadex.data.repository.stack2.StackIdQuery;

public class GroupRepository extends LongKeyRepository<Group, GroupVo, StackIdQuery> {
    private static GroupRepository instance;

    private final GroupUnitRepository groupUnitRepository = GroupUnitRepository.get();
    private final GroupIntegrationsRepository groupIntegrationsRepository = GroupIntegrationsRepository.get();

    public static GroupRepository get() {
        if (null == instance) createInstance();
        return instance;
    }

    private static synchronized void createInstance() {
        if (null != instance) return;

        instance = new GroupRepository();
    }

    private GroupRepository() {
        init(DatabaseManager.getDaoSession().getGroupVoDao(), new GroupMapper());
    }

    @Override
    public void save(Group m) {
        // Picks update for an existing id and insert otherwise, so either path runs its own link
        // handling.
        if (exists(m.getId())) {
            update(m);
        } else {
            insert(m);
        }
    }

    @Override
    public long insert(Group model) {
        long id = super.insert(model);
        insertStacks(model);
        insertIntegrations(model);
        return id;
    }

    @Override
    public void update(Group model) {
        super.update(model);
        // Links are replaced wholesale: a group updated from stacks [1, 2] to [2, 3] ends with
        // exactly the rows (id, 2) and (id, 3).
        groupUnitRepository.deleteByGroupId(model.getId());
        insertStacks(model);

        groupIntegrationsRepository.deleteByGroupId(model.getId());
        insertIntegrations(model);
    }

    @Override
    public Group newDomainObject() {
        Group group = new Group();
        group.setCategory("custom");
        return group;
    }

    private void insertStacks(Group group) {
        // Writes one link row per stack id through GroupUnitRepository, which also clears the
        // stack count cache on each insert.
        for (long stackId : group.getStackIds()) {
            groupUnitRepository.insert(group.getId(), stackId);
        }
    }

    private void insertIntegrations(Group group) {
        for (String integration : group.getIntegrations()) {
            groupIntegrationsRepository.insert(group.getId(), integration);
        }
    }

    @Override
    protected void deleteValue(GroupVo value) {
        // Link rows are removed before the group row itself, so none are left pointing at the
        // deleted group id.
        groupUnitRepository.deleteByGroupId(value.getId());
        groupIntegrationsRepository.deleteByGroupId(value.getId());
        super.deleteValue(value);
    }

    @Override
    public GroupVo newValueObject() {
        return new GroupVo();
    }
}
