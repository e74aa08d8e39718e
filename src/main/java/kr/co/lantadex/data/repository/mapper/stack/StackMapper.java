/*
 * Rebuilds a stack from one database row, together with its cards, group ids and memos, and writes
 * a stack's own fields back. Cards are sorted by comparing each card row's id with the row's main
 * card id: matches go to setMainCard and all other cards become sub cards. Cards and memos are
 * built on fresh domain objects from their repositories and filled by their own mappers. On write,
 * only the scalar fields and the main card id are stored; cards, groups and memos are not written
 * here.
 */
package kr.co.lantadex.data.repository.mapper.stack;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.card.CardVo;
import kr.co.lantadex.data.db.entity.group.GroupUnitVo;
import kr.co.lantadex.data.db.entity.stack.MemoVo;
import kr.co.lantadex.data.db.entity.stack.StackVo;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Memo;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.mapper.card.CardMapper;
import kr.co.lantadex.data.repository.card.CardRepository;
import kr.co.lantadex.data.repository.stack.MemoRepository;
import kr.co.lantadex.data.repository.stack.StackRepository;

public class StackMapper implements EntityMapper<Stack, StackVo> {

    private final CardMapper cardMapper = new CardMapper();
    private final MemoMapper memoMapper = new MemoMapper();

    @Override
    public void materialize(StackVo vo, Stack stack) {
        stack.setId(vo.getId());
        stack.setMaster(vo.getMaster());
        stack.setUserId(vo.getUserId());
        stack.setCandidateCardId(vo.getCandidateCardId());
        stack.setInviteEmailSentAt(vo.getInviteEmailSentAt());
        stack.setCreatedAt(vo.getCreatedAt());
        stack.setUpdatedAt(vo.getUpdatedAt());
        stack.setRelation(vo.getRelation());
        // The sort keys come from the full-name and company columns, and dematerialize writes them
        // back to the same columns.
        stack.setNameSort(vo.getFullName());
        stack.setCompanySort(vo.getCompany());
        stack.setReadAt(vo.getReadAt());
        stack.setLive(vo.getLive());
        stack.setRequestedAt(vo.getRequestedAt());

        boolean mainCardExists = false;
        for (CardVo cardVo : vo.getCards()) {
            Card card = CardRepository.get().newDomainObject();
            cardMapper.materialize(cardVo, card);
            // equals is called on the card row's id, so a card with a null id throws
            // NullPointerException; if more than one card matches, setMainCard is called once for
            // each match.
            if (cardVo.getId().equals(vo.getMainCardId())) {
                stack.setMainCard(card);
                mainCardExists = true;
            } else {
                stack.addSubCard(card);
            }
        }
        // A stack with no matching card is rejected. For example, a main card id of 7 with cards 3
        // and 5 throws here, and materializeList catches this and skips the row.
        if (!mainCardExists) {
            throw new IllegalStateException("MainCard is not found! stack id: " + vo.getId());
        }

        for (GroupUnitVo groupUnitVo : vo.getGroupIds()) {
            stack.addGroupId(groupUnitVo.getGroupId());
        }

        for (MemoVo memoVo : vo.getMemos()) {
            Memo memo = MemoRepository.get().newDomainObject();
            memoMapper.materialize(memoVo, memo);
            stack.addMemo(memo);
        }
    }

    @Override
    public void dematerialize(Stack stack, StackVo vo) {
        vo.setId(stack.getId());
        vo.setMaster(stack.isMaster());
        vo.setUserId(stack.getUserId());
        // The main card must be set, because its id is read without a null check.
        vo.setMainCardId(stack.getMainCard().getId());
        vo.setCandidateCardId(stack.getCandidateCardId());
        vo.setInviteEmailSentAt(stack.getInviteEmailSentAt());
        vo.setCreatedAt(stack.getCreatedAt());
        vo.setUpdatedAt(stack.getUpdatedAt());
        vo.setRelation(stack.getRelation());
        vo.setFullName(stack.getNameSort());
        vo.setCompany(stack.getCompanySort());
        vo.setReadAt(stack.getReadAt());
        vo.setLive(stack.isLive());
        vo.setRequestedAt(stack.getRequestedAt());
    }

    @Override
    public List<Stack> materializeList(List<StackVo> voList) {
        List<Stack> stackList = new ArrayList<>();
        for (StackVo vo : voList) {
            // A row whose materialize throws IllegalStateException, such as a stack with no main
            // card, is printed and dropped, so the result can be shorter than voList; any other
            // exception still propagates.
            try {
                Stack stack = StackRepository.get().newDomainObject();
                materialize(vo, stack);
                stackList.add(stack);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return stackList;
    }
}
