package kr.co.lantadex.ui.career.offer.list

/**
 * 채용 제안 리스트 아이템 타입
 */
enum class JobOfferListType {
    /**
     * from() looks types up by ordinal, so reordering entries changes the mapping.
     */
    JOB_OFFER,
    ACCEPT_GUIDE,
    LOADING;

    companion object {

        /**
         * @param ordinal: 아이템 타입을 구분하기 위한 ordinal
         * @return ordinal에 해당하는 아이템 타입. ordinal 값을 이상한 값을 넣었다면 [LOADING] 타입으로 반환.
         */
        fun from(ordinal: Int): JobOfferListType =
            values().find { it.ordinal == ordinal } ?: LOADING
    }
}
