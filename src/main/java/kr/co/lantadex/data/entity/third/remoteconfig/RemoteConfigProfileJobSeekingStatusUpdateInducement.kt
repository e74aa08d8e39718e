package kr.co.lantadex.data.entity.third.remoteconfig

import com.google.gson.annotations.SerializedName

/**
 * 이직님들 프로필 입력 유도 모달 리모트 컨피그
 *
 * @property title 제목
 * @property message 본문
 * @property animationUrl 애니메이션 url
 * @property imageUrl 이미지 url
 * @property guide 하단 안내문구
 * @property buttonText 버튼 내용
 * @property campaign 캠페인
 */
data class RemoteConfigProfileJobSeekingStatusUpdateInducement(
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("animationUrl") val animationUrl: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("guide") val guide: String? = null,
        @SerializedName("buttonText") val buttonText: String? = null,
        @SerializedName("campaign") val campaign: String? = null
)
