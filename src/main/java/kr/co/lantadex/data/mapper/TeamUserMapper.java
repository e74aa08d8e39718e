/*
 * Fills a TeamUser from a JSON object. stack goes through a StackMaterializer and mobile through a
 * TelephoneMapper; the other keys are read as plain values, and name is wrapped in a Name. Each
 * key is set only when GsonHolder reports it non-empty, so absent keys keep the TeamUser's own
 * values. INSTANCE uses the shared stack and telephone mappers, and the two-argument constructor
 * accepts others.
 */
package kr.co.lantadex.data.mapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.user.TeamUser;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.stack.StackMaterializer;
import kr.co.lantadex.data.mapper.telephone.TelephoneMapper;

public class TeamUserMapper extends JsonMapper<TeamUser> {
    public static final TeamUserMapper INSTANCE = new TeamUserMapper();
    private final StackMaterializer stackMapper;
    private final TelephoneMapper telephoneMapper;

    public TeamUserMapper() {
        this.stackMapper = StackMaterializer.INSTANCE;
        this.telephoneMapper = TelephoneMapper.INSTANCE;
    }

    public TeamUserMapper(StackMaterializer stackMapper, TelephoneMapper telephoneMapper) {
        this.stackMapper = stackMapper;
        this.telephoneMapper = telephoneMapper;
    }

    @Override
    protected TeamUser newDomainObject() {
        return createTeamUser();
    }

    @Override
    public void doMaterialize(final JsonElement json, final TeamUser user) {
        // A non-object element throws IllegalStateException here, before any field is set.
        final JsonObject jsonObject = json.getAsJsonObject();

        if (!GsonHolder.isEmpty(jsonObject.get("stack"))) {
            // The cast below assumes the phone mapper returns a Telephone; any other result
            // throws ClassCastException.
            user.setStack(stackMapper.materialize(jsonObject.get("stack")));
        }

        if (!GsonHolder.isEmpty(jsonObject.get("mobile"))) {
            user.setMobile((Telephone) telephoneMapper.materialize(jsonObject.get("mobile")));
        }

        if (!GsonHolder.isEmpty(jsonObject.get("id"))) {
            // getAsLong throws if id is neither a JSON number nor a numeric string.
            user.setId(jsonObject.get("id").getAsLong());
        }

        if (!GsonHolder.isEmpty(jsonObject.get("email"))) {
            user.setEmail(jsonObject.get("email").getAsString());
        }

        if (!GsonHolder.isEmpty(jsonObject.get("name"))) {
            // The name arrives as one string and is wrapped whole in a Name, unlike NameMapper,
            // which reads an object with first and last keys.
            user.setName(new Name(jsonObject.get("name").getAsString()));
        }

        if (!GsonHolder.isEmpty(jsonObject.get("company"))) {
            user.setCompany(jsonObject.get("company").getAsString());
        }

        if (!GsonHolder.isEmpty(jsonObject.get("department"))) {
            user.setDepartment(jsonObject.get("department").getAsString());
        }

        if (!GsonHolder.isEmpty(jsonObject.get("position"))) {
            user.setPosition(jsonObject.get("position").getAsString());
        }

        if (!GsonHolder.isEmpty(jsonObject.get("profile_image_url"))) {
            user.setProfileImageUrl(jsonObject.get("profile_image_url").getAsString());
        }

        if (!GsonHolder.isEmpty(jsonObject.get("relation"))) {
            // relation is stored as the raw string, with no check against a fixed set of values.
            user.setRelation(jsonObject.get("relation").getAsString());
        }
    }

    /**
     * Override point for supplying the TeamUser instance that materialize fills.
     */
    protected TeamUser createTeamUser() {
        return new TeamUser();
    }
}
