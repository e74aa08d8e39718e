package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName
import kr.co.lantadex.data.preferences.SessionPreferences2

data class RemoteConfigCommunityInduceMainPopup(
    val tag: String,
    @SerializedName("config")
    var fields: List<CommunityMainPopupField>? = null,
    @SerializedName("confirmActionText")
    val confirmText: String? = null
) {
    /**
     * With no saved tag, the popup shows whenever fields is non-empty.
     */
    fun canShow(): Boolean {
        // 로컬에 저장된 태그를 통해 한번이라도 본 적이 없어야지 보여줌
        val currentTag = SessionPreferences2.getString("COMMUNITY_MAIN_INDUCE_POPUP_TAG")
            ?: return fields.isNullOrEmpty().not()

        // 로컬에 저장된 태그와 지금 받아온 태그가 다르고, 현재 fields가 존재할때만 보여줌
        return tag != currentTag && fields.isNullOrEmpty().not()
    }

    /**
     * Returns the first field matching communityId, or null if none matches or fields is null.
     */
    fun config(communityId: Long): CommunityMainPopupField? {
        return fields?.find { it.communityId == communityId }
    }

    /**
     * Saving the tag hides the popup until remote config sends a different tag.
     */
    fun handle(field: CommunityMainPopupField) {
        // 로컬 저장소로 그걸 아는 값 저장
        SessionPreferences2.put("COMMUNITY_MAIN_INDUCE_POPUP_TAG", tag)
    }
}
