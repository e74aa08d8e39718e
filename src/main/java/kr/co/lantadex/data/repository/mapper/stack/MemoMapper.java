/*
 * Copies a stack memo's id, value, timestamps and owning stack id between the domain Memo and its
 * row, field by field, in both directions. materializeList asks MemoRepository for a fresh Memo
 * for each row and keeps the rows' order.
 */
package kr.co.lantadex.data.repository.mapper.stack;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.stack.MemoVo;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.stack.MemoRepository;

public class MemoMapper implements EntityMapper<Memo, MemoVo> {

    @Override
    public void materialize(MemoVo vo, Memo memo) {
        memo.setId(vo.getId());
        // The row calls the owner stackId and the domain calls it cardStackId; dematerialize maps
        // them back the same way.
        memo.setCardStackId(vo.getStackId());
        memo.setValue(vo.getValue());
        memo.setCreatedAt(vo.getCreatedAt());
        memo.setUpdatedAt(vo.getUpdatedAt());
    }

    @Override
    public void dematerialize(Memo memo, MemoVo vo) {
        vo.setId(memo.getId());
        vo.setValue(memo.getValue());
        vo.setCreatedAt(memo.getCreatedAt());
        vo.setUpdatedAt(memo.getUpdatedAt());
        vo.setStackId(memo.getCardStackId());
    }

    @Override
    public List<Memo> materializeList(List<MemoVo> voList) {
        List<Memo> memoList = new ArrayList<>();
        for (MemoVo vo : voList) {
            Memo memo = MemoRepository.get().newDomainObject();
            materialize(vo, memo);
            memoList.add(memo);
        }
        return memoList;
    }
}
