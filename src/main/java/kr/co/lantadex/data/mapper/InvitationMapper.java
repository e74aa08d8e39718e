/*
 * Maps an invitation JSON object to an Invitation: inviter_card and invitee_card go through a
 * CardMapper, and expires_at and created_at go through GsonHolder.getDate. The card mapper
 * defaults to CardMapper.INSTANCE and can be replaced through the constructor.
 */
package kr.co.lantadex.data.mapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.lantadex.data.entity.live.Invitation;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.telephone.CardMapper;

public class InvitationMapper extends JsonMapper<Invitation> {
    public static final InvitationMapper INSTANCE = new InvitationMapper();

    private CardMapper cardMapper = CardMapper.INSTANCE;

    public InvitationMapper() {
    }

    public InvitationMapper(final CardMapper cardMapper) {
        this.cardMapper = cardMapper;
    }

    @Override
    protected Invitation newDomainObject() {
        return createInvitation();
    }

    @Override
    protected void doMaterialize(final JsonElement json, final Invitation invitation) {
        fillInvitation(json, invitation);
    }

    protected void fillInvitation(final JsonElement json, final Invitation invitation) {
        final JsonObject jsonObject = json.getAsJsonObject();

        // A card is set only when its key is present and non-empty, so a missing card leaves the
        // Invitation's own value in place.
        JsonElement inviterCardJson = jsonObject.get("inviter_card");
        if (!GsonHolder.isEmpty(inviterCardJson)) {
            invitation.setInviterCard(cardMapper.materialize(inviterCardJson));
        }

        JsonElement inviteeCardJson = jsonObject.get("invitee_card");
        if (!GsonHolder.isEmpty(inviteeCardJson)) {
            invitation.setInviteeCard(cardMapper.materialize(inviteeCardJson));
        }

        // Both dates are set unconditionally, so a missing key stores whatever GsonHolder.getDate
        // returns for it.
        invitation.setExpiresAt(GsonHolder.getDate(json.getAsJsonObject().get("expires_at")));
        invitation.setCreatedAt(GsonHolder.getDate(json.getAsJsonObject().get("created_at")));
    }

    /**
     * Override point for supplying the Invitation instance that materialize fills.
     */
    protected Invitation createInvitation() {
        return new Invitation();
    }
}
