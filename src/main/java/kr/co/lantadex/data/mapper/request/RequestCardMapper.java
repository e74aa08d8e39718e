/*
 * Turns a request-card JSON object into a RequestCard and hands nested parts to three
 * collaborators: data.default goes to CardDataMapper, image to CardImageMapper, and each book
 * entry to RequestCardBookMapper. Scalar fields are copied only when present, while all three
 * timestamps are always passed through GsonHolder.getDate. The no-argument constructor wires the
 * singleton mappers, and the three-argument one lets callers substitute them.
 */
package kr.co.lantadex.data.mapper.request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Date;

import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.telephone.CardDataMapper;
import kr.co.lantadex.data.mapper.telephone.CardImageMapper;

public class RequestCardMapper extends JsonMapper {

    public static final RequestCardMapper INSTANCE = new RequestCardMapper();

    private CardDataMapper cardDataMapper;
    private CardImageMapper cardImageMapper;
    private RequestCardBookMapper bookMapper;

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (RequestCard) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newRequestCard();
    }

    public RequestCardMapper() {
        this.cardDataMapper = CardDataMapper.INSTANCE;
        this.cardImageMapper = CardImageMapper.INSTANCE;
        this.bookMapper = RequestCardBookMapper.INSTANCE;
    }

    public RequestCardMapper(CardDataMapper cardDataMapper, CardImageMapper cardImageMapper, RequestCardBookMapper bookMapper) {
        this.cardDataMapper = cardDataMapper;
        this.cardImageMapper = cardImageMapper;
        this.bookMapper = bookMapper;
    }

    /**
     * Mutates the passed card in place, and the books list is appended to, not replaced, so
     * reusing a card that already holds books adds to them.
     */
    public void doMaterialize(JsonElement jsonElement, RequestCard card) {
        JsonObject json = jsonElement.getAsJsonObject();

        // Each scalar follows the same pattern: a missing or empty key leaves the card's current
        // value untouched rather than clearing it.
        JsonElement idElement = json.get("id");
        if (!GsonHolder.isEmpty(idElement)) {
            card.setId(idElement.getAsLong());
        }
        JsonElement stateElement = json.get("state");
        if (!GsonHolder.isEmpty(stateElement)) {
            card.setState(stateElement.getAsString());
        }
        JsonElement masterElement = json.get("master");
        if (!GsonHolder.isEmpty(masterElement)) {
            card.setMaster(masterElement.getAsBoolean());
        }
        JsonElement requestTypeElement = json.get("request_type");
        if (!GsonHolder.isEmpty(requestTypeElement)) {
            card.setRequestType(requestTypeElement.getAsString());
        }
        JsonElement trackingCodeElement = json.get("tracking_code");
        if (!GsonHolder.isEmpty(trackingCodeElement)) {
            card.setTrackingCode(trackingCodeElement.getAsString());
        }
        JsonElement deferMessageElement = json.get("defer_message");
        if (!GsonHolder.isEmpty(deferMessageElement)) {
            card.setDeferMessage(deferMessageElement.getAsString());
        }
        // Only the default variant inside data is mapped; if data has no default object, the card
        // data stays unset.
        JsonElement dataElement = json.get("data");
        if (!GsonHolder.isEmpty(dataElement)) {
            JsonObject defaultElement = dataElement.getAsJsonObject().getAsJsonObject("default");
            if (!GsonHolder.isEmpty(defaultElement)) {
                card.setData(cardDataMapper.materialize(defaultElement));
            }
        }
        JsonElement memoElement = json.get("memo");
        if (!GsonHolder.isEmpty(memoElement)) {
            card.setMemo(memoElement.getAsString());
        }
        // Books are appended in order: the personal book first, when it is included, then every
        // team book.
        JsonObject bookElement = json.getAsJsonObject("book");
        if (!GsonHolder.isEmpty(bookElement)) {
            JsonObject mybookElement = bookElement.getAsJsonObject("mybook");
            if (!GsonHolder.isEmpty(mybookElement)) {
                // The personal book is added only when exclude is present and false, so an absent
                // exclude and exclude=true both leave it out.
                JsonPrimitive excludeElement = mybookElement.getAsJsonPrimitive("exclude");
                if (!GsonHolder.isEmpty(excludeElement) && !excludeElement.getAsBoolean()) {
                    // The cast is needed because the book mapper extends raw JsonMapper. Any id
                    // read from mybook's JSON is replaced right after by the fixed value.
                    RequestCardBook mybook = (RequestCardBook) bookMapper.materialize(mybookElement);
                    // the own book is stored under the fixed id -2
                    mybook.setId(-2L);
                    card.getBooks().add(mybook);
                }
            }
            JsonArray teambookElement = bookElement.getAsJsonArray("teambook");
            if (!GsonHolder.isEmpty(teambookElement)) {
                // Team books keep the ids from their own JSON, unlike the personal book, and they
                // follow it in the list.
                card.getBooks().addAll(bookMapper.materializeList(teambookElement));
            }
        }
        JsonElement imageElement = json.get("image");
        if (!GsonHolder.isEmpty(imageElement)) {
            card.setImage(cardImageMapper.materialize(imageElement));
        }

        // The dates are read without an emptiness check, and whatever GsonHolder.getDate returns
        // for a missing key is stored as is.
        Date requestedAt = GsonHolder.getDate(jsonElement.getAsJsonObject().get("requested_at"));
        Date createdAt = GsonHolder.getDate(jsonElement.getAsJsonObject().get("created_at"));
        Date updatedAt = GsonHolder.getDate(jsonElement.getAsJsonObject().get("updated_at"));
        card.setRequestedAt(requestedAt);
        card.setCreatedAt(createdAt);
        card.setUpdatedAt(updatedAt);
    }

    protected RequestCard newRequestCard() {
        return new RequestCard();
    }

}
