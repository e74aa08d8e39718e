package kr.co.lantadex.ui.camera.preview

import kr.co.lantadex.data.entity.card.CardImage

/**
 * Preview는 CardImage.Direction의 개수만큼 image를 가진다.
 */
object PreviewSlots {
    /**
     * Each Direction value adds one image slot and one pager page.
     */
    val directionCount: Int = CardImage.Direction.values().size
}
