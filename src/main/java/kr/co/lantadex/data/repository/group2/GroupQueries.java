/*
 * Static helpers that look up groups through the shared GroupRepository, building a StackIdQuery
 * for each call and filling it with a stack id, a group type or a set of ids as the method
 * requires.
 */
package kr.co.lantadex.data.repository.group2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.repository.group.GroupRepository;
import kr.co.lantadex.data.repository.stack2.StackIdQuery;

public class GroupQueries {

    /**
     * No criteria are added to the query before it runs.
     */
    public static List<Group> findAll() {
        StackIdQuery query = new StackIdQuery();
        return GroupRepository.get().findByQuery(query);
    }

    public static List<Group> findByStackId(long stackId) {
        StackIdQuery query = new StackIdQuery();
        query.addStackId(stackId);
        return GroupRepository.get().findByQuery(query);
    }

    public static List<Group> findSalesforceGroups() {
        StackIdQuery query = new StackIdQuery();
        query.setSalesforceGroupType();
        return GroupRepository.get().findByQuery(query);
    }

    public static Group read(long id) {
        return GroupRepository.get().read(id);
    }

    /**
     * A null or empty collection yields a new empty list without calling the repository.
     */
    public static List<Group> findByIds(Collection<Long> ids) {

        if (null == ids || ids.isEmpty()) {
            return new ArrayList<>();
        }

        StackIdQuery query = new StackIdQuery();
        query.addIds(ids);
        return GroupRepository.get().findByQuery(query);
    }
}
