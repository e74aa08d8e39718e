/*
 * Maps share books to and from CardStack rows, copying the same ten fields in each direction.
 * materializeList builds each book on a fresh domain object from SharebookRepository and reorders
 * the result so that books in the "default" category come first.
 */
package kr.co.lantadex.data.repository.mapper.team;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.cardstack.CardStack;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.sharebook.SharebookRepository;

public class SharebookMapper implements EntityMapper<Sharebook, CardStack> {
    @Override
    public void materialize(CardStack vo, Sharebook sharebook) {
        sharebook.setId(vo.getId());
        sharebook.setTeamId(vo.getTeamId());
        sharebook.setName(vo.getName());
        sharebook.setStackCount(vo.getStackCount());
        sharebook.setMaxStackCount(vo.getMaxStackCount());
        sharebook.setMemberCount(vo.getMemberCount());
        sharebook.setThisMonthStackCount(vo.getThisMonthStackCount());
        sharebook.setCategory(vo.getCategory());
        sharebook.setCreatedAt(vo.getCreatedAt());
        sharebook.setUpdatedAt(vo.getUpdatedAt());
    }

    @Override
    public void dematerialize(Sharebook sharebook, CardStack vo) {
        vo.setId(sharebook.getId());
        vo.setTeamId(sharebook.getTeamId());
        vo.setName(sharebook.getName());
        vo.setStackCount(sharebook.getStackCount());
        vo.setMaxStackCount(sharebook.getMaxStackCount());
        vo.setMemberCount(sharebook.getMemberCount());
        vo.setThisMonthStackCount(sharebook.getThisMonthStackCount());
        vo.setCategory(sharebook.getCategory());
        vo.setCreatedAt(sharebook.getCreatedAt());
        vo.setUpdatedAt(sharebook.getUpdatedAt());
    }

    @Override
    public List<Sharebook> materializeList(List<CardStack> stacks) {
        List<Sharebook> sharebookList = new ArrayList<>();
        for (CardStack vo : stacks) {
            Sharebook sharebook = SharebookRepository.get().newDomainObject();
            materialize(vo, sharebook);
            // A "default" book is inserted at index 0, so when there are several, the last one
            // read ends up first; rows A(default), B, C(default) give C, A, B. The constant is on
            // the left, so a null category adds the book at the end without throwing.
            if ("default".equals(sharebook.getCategory())) {
                sharebookList.add(0, sharebook);
            } else {
                sharebookList.add(sharebook);
            }
        }
        return sharebookList;
    }
}
