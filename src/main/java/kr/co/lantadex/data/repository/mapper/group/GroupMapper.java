/*
 * Converts between Group domain objects and group records. The scalar fields are copied both ways,
 * but the stack ids and integrations only go from record to object.
 */
package kr.co.lantadex.data.repository.mapper.group;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.group.GroupIntegrationsVo;
import kr.co.lantadex.data.db.entity.group.GroupUnitVo;
import kr.co.lantadex.data.db.entity.group.GroupVo;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.repository.group.GroupRepository;
import kr.co.lantadex.data.repository.mapper.EntityMapper;

public class GroupMapper implements EntityMapper<Group, GroupVo> {

    @Override
    public void materialize(GroupVo vo, Group object) {
        object.setId(vo.getId());
        object.setName(vo.getName());
        object.setCreatedAt(vo.getCreatedAt());
        object.setUpdatedAt(vo.getUpdatedAt());
        object.setDeletedAt(vo.getDeletedAt());

        // Appends to the group's existing lists without clearing them, so materializing twice into
        // one object repeats the entries. Each unit row contributes its stack id.
        for (GroupUnitVo unitVo : vo.getStackIds()) {
            object.getStackIds().add(unitVo.getStackId());
        }

        for (GroupIntegrationsVo integrations : vo.getIntegrations()) {
            object.getIntegrations().add(integrations.getIntegrations());
        }
    }

    @Override
    public void dematerialize(Group object, GroupVo vo) {
        // Only these five fields are written, and vo's stack-id and integration rows are left as
        // they were.
        vo.setId(object.getId());
        vo.setName(object.getName());
        vo.setCreatedAt(object.getCreatedAt());
        vo.setUpdatedAt(object.getUpdatedAt());
        vo.setDeletedAt(object.getDeletedAt());
    }

    @Override
    public List<Group> materializeList(List<GroupVo> voList) {
        // Each row yields a repository-created group, in input order.
        List<Group> groups = new ArrayList<>();
        for (GroupVo vo : voList) {
            Group group = GroupRepository.get().newDomainObject();
            materialize(vo, group);
            groups.add(group);
        }
        return groups;
    }
}
