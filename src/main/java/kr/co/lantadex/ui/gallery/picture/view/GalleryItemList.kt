/*
 * Turns pictures into one flat list for the gallery: a header item opens each date group, and a
 * picture item follows for each image. Each header hangs under the shared root, and each picture
 * item under its header. A picture whose id is in viewed starts checked.
 */
package kr.co.lantadex.ui.gallery.picture.view

import kr.co.lantadex.ui.common.view.check.CheckGroup
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.util.DateUtils
import java.util.Date

/**
 * 갤러리 아이템 리스트
 * 사진 정보를 기준으로 날짜별 리스트로 변환하는 작업 진행
 */
class GalleryItemList(images: List<GalleryPicture>, viewed: List<Long>? = null) {

    val root = CheckGroup<GalleryPicture>()

    /** 아이템 리스트 */
    val items: ArrayList<GalleryItem> = arrayListOf()

    init {
        var date = Date()

        var header: GalleryHeaderItem? = null

        images.forEachIndexed { _, item ->
            if (header == null || DateUtils.diffDay(item.date, date) >= 1) {
                date = item.date
                header = GalleryHeaderItem(date)
                header?.parent = root
                items.add(header!!)
            }

            val spliceItem = GalleryPictureItem(header!!, item)
            if (viewed?.contains(item.id) == true)
                spliceItem.check()
            items.add(spliceItem)
        }
    }
}
