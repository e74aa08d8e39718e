package kr.co.lantadex.ui.networking

/**
 *  인맥관리 탭 타입
 */
enum class NetworkingTab {

    REQUESTED_MEMBER,      // 요청된 사용자 탭
    CONTACT_MEMBER;        // 인맥 리스트 탭

    /**
     * Uses declaration order, so reordering constants changes which page opens.
     */
    fun position(): Int {
        return this.ordinal
    }
}
