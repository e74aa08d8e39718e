/*
 * Copies Branch referring parameters from a Gson JSON object into an InstallParams: channel,
 * campaign, feature (stored as source), referrer external user id, and tags joined into one
 * creative string. Each field is set only when its JSON element is non-empty, so fields missing
 * from the payload keep whatever the InstallParams already holds.
 */
package kr.co.lantadex.third.branch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.entity.third.InstallParams;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.util.text.StringUtils;

public class BranchParamsMapper extends JsonMapper {
    @Override
    public void doMaterialize(JsonElement jsonElement, Object domainObject) {
        // The untyped entry point casts, so passing anything other than an InstallParams throws
        // ClassCastException.
        doMaterialize(jsonElement, (InstallParams) domainObject);
    }

    @Override
    protected Object newDomainObject() {
        return createInstallParams();
    }

    public void doMaterialize(JsonElement json, InstallParams domainObject) {
        // The input must be a JSON object; getAsJsonObject throws IllegalStateException otherwise.
        JsonObject jsonObject = json.getAsJsonObject();

        // SET CHANNEL
        JsonElement channel = jsonObject.get("~channel");
        if (!GsonHolder.isEmpty(channel)) {
            domainObject.setChannel(channel.getAsString());
        }

        // SET CAMPAIGN
        JsonElement campaign = jsonObject.get("~campaign");
        if (!GsonHolder.isEmpty(campaign)) {
            domainObject.setCampaign(campaign.getAsString());
        }

        // SET SOURCE
        JsonElement feature = jsonObject.get("~feature");
        if (!GsonHolder.isEmpty(feature)) {
            domainObject.setSource(feature.getAsString());
        }

        // SET REFERRER_EXTERNAL_USER_ID
        JsonElement referrerExternalUserId = jsonObject.get("$referrer_external_user_id");
        if (!GsonHolder.isEmpty(referrerExternalUserId)) {
            domainObject.setReferrerExternalUserId(referrerExternalUserId.getAsString());
        }

        // SET CREATIVE
        JsonArray tags = jsonObject.getAsJsonArray("~tags");
        if (!GsonHolder.isEmpty(tags)) {
            List<String> creatives = new ArrayList<>();
            for (JsonElement jsonElement : tags) {
                creatives.add(jsonElement.getAsString());
            }
            // Tags are joined with underscores in array order, e.g. ["master","invite"] becomes
            // "master_invite"; an empty join leaves creative unset.
            String joinedCreatives = StringUtils.join("_", creatives);
            if (!StringUtils.isEmpty(joinedCreatives)) {
                domainObject.setCreative(joinedCreatives);
            }
        }
    }

    /**
     * Factory behind newDomainObject, protected so a subclass can supply its own InstallParams
     * instance.
     */
    protected InstallParams createInstallParams() {
        return new InstallParams();
    }
}
