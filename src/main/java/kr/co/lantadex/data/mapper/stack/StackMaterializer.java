/*
 * Builds a Stack from JSON by setting the base stack fields first. Nested memos then go through
 * the memo mapper, and the main card and sub cards through the card mapper. The scalar extras come
 * next, and setSortInstance is called as the final step. The no-argument constructor wires the
 * shared INSTANCE mappers, while the other constructor lets callers pass their own.
 */
package kr.co.lantadex.data.mapper.stack;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.mapper.telephone.CardMapper;

public class StackMaterializer extends BaseStackMaterializer<Stack> {
    public static final StackMaterializer INSTANCE = new StackMaterializer();

    private final CardMapper cardMaterializer;
    private final MemoMaterializer memoMaterializer;

    @Override
    protected Stack newDomainObject() {
        return newStack();
    }

    /**
     * INSTANCE is created through this constructor, so the shared stack mapper uses the shared
     * card and memo mapper singletons.
     */
    public StackMaterializer() {
        cardMaterializer = CardMapper.INSTANCE;
        memoMaterializer = MemoMaterializer.INSTANCE;
    }

    public StackMaterializer(CardMapper cardMaterializer, MemoMaterializer memoMaterializer) {
        this.cardMaterializer = cardMaterializer;
        this.memoMaterializer = memoMaterializer;
    }

    @Override
    public void doMaterialize(JsonElement json, Stack m) {
        super.doMaterialize(json, m);

        JsonObject object = json.getAsJsonObject();
        JsonElement memos = object.get("memos");
        if (!GsonHolder.isEmpty(memos)) {
            // The memo list replaces whatever the object held, and only when the "memos" key has a
            // non-empty value; otherwise the previous list is kept.
            m.setMemos(memoMaterializer.materializeList(memos));
        }

        JsonElement mainCard = object.get("main_card");
        if (!GsonHolder.isEmpty(mainCard)) {
            m.setMainCard(cardMaterializer.materialize(object.get("main_card")));
        }

        JsonElement subCards = object.get("sub_cards");
        if (!GsonHolder.isEmpty(subCards)) {
            m.setSubCards(cardMaterializer.materializeList(object.get("sub_cards")));
        }

        JsonElement candidateCardId = json.getAsJsonObject().get("candidate_card_id");
        if (!GsonHolder.isEmpty(candidateCardId)) {
            m.setCandidateCardId(candidateCardId.getAsLong());
        }

        JsonElement relation = json.getAsJsonObject().get("relation");
        if (!GsonHolder.isEmpty(relation)) {
            m.setRelation(relation.getAsString());
        }

        // Unlike the other extras, this date is set with no emptiness check, so a missing key
        // stores whatever getDate returns for it.
        Date inviteEmailSentAt = GsonHolder.getDate(json.getAsJsonObject().get("invite_email_sent_at"));
        m.setInviteEmailSentAt(inviteEmailSentAt);

        // Kept as the last step so it runs on the stack after every field, cards and memos
        // included, has been filled.
        m.setSortInstance();
    }

    protected Stack newStack() {
        return new Stack();
    }
}
