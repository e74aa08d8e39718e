/*
 * Takes the stack id from each StackLink row and returns them in a new list in row order; an empty
 * input gives an empty list.
 */
package kr.co.lantadex.data.repository.mapper.stack;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.stack.StackLink;

public class StackIdMapper {
    public List<Long> materializeList(List<StackLink> voList) {
        List<Long> stackIdList = new ArrayList<>();
        for (StackLink vo : voList) {
            stackIdList.add(vo.getStackId());
        }
        return stackIdList;
    }
}
