package kr.co.lantadex.domain.entity.ad

// 백엔드 서버의 'frame' 필드 의미
// AdBanner.format에 따라 어떤 위치에 노출하면 좋을지 결정하는 용도로 사용됨
enum class AdBannerFrame {

    /**
     * 아티클 목록화면에서, LazyRow UI 아래에 노출
     */
    LINE,

    /**
     * 전면에 노출
     */
    SCREEN,

    /**
     * 노티피케이션으로 이 광고의 정보를 가져가서, 이 광고를 노출
     */
    NOTIFICATION,

    /**
     * 보러가기화면에서, 페이저 UI 아래에 노출
     */
    CAREER_LINE,

    /**
     * 게시판 글 목록 화면에서, 리사이클러뷰 아래에 노출
     */
    COMMUNITY_CONTENT_LINE,

    /**
     * 상담 목록 화면에 노출
     */
    SQUARE
}
