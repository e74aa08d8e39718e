package kr.co.lantadex.ui.community.usecase

/**
 * 연차에 대한 비지니스 로직을 다루는 mutator 를 가진 interface 입니다.
 */
interface CareerYearUseCase {
    /**
     * 연차와 구직상태를 서버에 저장하기 위한 mutator 입니다.
     * @param jobYear : 연차 아이디 (ID)
     * @param jobOfferStatus : 구직상태 (String)
     * @param onSaveCompleted : 변경에 성공했을 때 불리는 callback 입니다.
     * @param onError : 처리에 실패 했을 때 불리는 callback 입니다.
     */
    fun saveCareerYearWithJobOfferStatus(
        jobYear: Int,
        jobOfferStatus: String,
        onSaveCompleted: () -> Unit,
        onError: (Throwable) -> Unit
    )

    /**
     * 진행 중인 구독을 정리합니다.
     */
    fun onDestroy()

}
