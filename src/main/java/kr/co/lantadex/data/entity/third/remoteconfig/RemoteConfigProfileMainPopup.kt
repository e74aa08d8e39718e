package kr.co.lantadex.data.entity.third.remoteconfig

/**
 * @property showAgainInterval 팝업 새로운 이 숫자 인덱스의 버전에 대해서만 팝업보여주기
 * @property showAgainTag 팝업 새로운 이 태그의 팝업에 대해서만 보여주기
 * @property showNextField 다음 제외분야 권유 팝업 보여주기
 * @property popups 소스(VISIBLE_SOURCE_INDEX)와 맞는 데이터를 보여준다
 */
data class RemoteConfigProfileMainPopup @JvmOverloads constructor(
        val showAgainInterval: Int? = null,
        val showAgainTag: String? = null,
        val showNextField: Boolean = false,
        val popups: List<ProfileMainPopupField>? = null
)
