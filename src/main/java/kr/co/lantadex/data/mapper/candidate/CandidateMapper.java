/*
 * Fills a Candidate from a JSON object. The id, name and creation date are always read, and the
 * name is handed to the injected NameMapper; company and profile image URL are set only when
 * present. newDomainObject supplies the blank Candidate, and the Object-typed doMaterialize casts
 * and forwards to the typed overload.
 */
package kr.co.lantadex.data.mapper.candidate;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kr.co.lantadex.data.entity.live.Candidate;
import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.json.JsonMapper;
import kr.co.lantadex.data.mapper.telephone.NameMapper;

public class CandidateMapper extends JsonMapper {

    private NameMapper nameMapper;

    @Override
    public void doMaterialize(JsonElement json, Object dest) {
        doMaterialize(json, (Candidate) dest);
    }

    @Override
    protected Object newDomainObject() {
        return newCandidate();
    }

    public CandidateMapper(NameMapper nameMapper) {
        this.nameMapper = nameMapper;
    }

    public void doMaterialize(JsonElement jsonElement, Candidate object) {
        JsonObject json = jsonElement.getAsJsonObject();

        // The id is required: json.get returns null for a missing key, so getAsLong would throw.
        object.setId(json.get("id").getAsLong());
        object.setName(nameMapper.materialize(json.get("name")));
        object.setCreatedAt(GsonHolder.getDate(json.get("created_at")));

        JsonElement company = json.get("company");
        // This field is optional and stays unset on the Candidate when GsonHolder.isEmpty reports
        // it empty.
        if (!GsonHolder.isEmpty(company)) {
            object.setCompany(company.getAsString());
        }
        JsonElement profileImageUrl = json.get("profile_image_url");
        if (!GsonHolder.isEmpty(profileImageUrl)) {
            object.setProfileImageUrl(profileImageUrl.getAsString());
        }
    }

    protected Candidate newCandidate() {
        return new Candidate();
    }

}
