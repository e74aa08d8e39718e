package kr.co.lantadex.ui.ads

/**
 * Call initialize to load; events reach the listener passed to setAdsContainer.
 */
interface AdController {
    fun initialize()

    /**
     * 획득한 광고를 반환한다.
     * @return 획득한 광고 또는 null[해당 광고 없을시]
     */
    fun getAdWrapper(): AdWrapper?

    fun setAdsContainer(container: AdEventListener)

    /**
     * 광고 종료한다.
     */
    fun destroy()
}
