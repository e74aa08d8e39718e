package kr.co.lantadex.ui.gallery.picture.view

import kr.co.lantadex.ui.common.view.check.CheckNode
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.ui.gallery.picture.GalleryPicture

/**
 * 갤러리 아이템 인터페이스
 * 헤더와 포토 아이템이 존재
 * @see GalleryHeaderItem
 * @see GalleryPictureItem
 */
interface GalleryItem : CheckNode<GalleryPicture> {

    /**
     * 아이템 리스너 설정
     */
    fun setListener(listener: GalleryItemListener)

    /**
     * 해당 아이템 타입 리턴
     */
    fun viewType(): ViewType

    /**
     * 아이템 뷰 홀더 바인딩
     */
    fun bindViewHolder(holder: GalleryItemViewHolder)

    /**
     * 아이템 뷰 홀더 언바인딩
     */
    fun unbindViewHolder()

    /**
     * 아이템의 스팬카운트 리턴
     */
    fun spanCount(): Int

    /**
     * 갤러리 뷰 타입
     */
    enum class ViewType {
        /**
         * Header rows hold the date toolbar and span the full grid width
         * (GalleryHeaderItem.COLUMN_SIZE columns), so each date starts a new row.
         */
        TYPE_HEADER,
        /**
         * Gallery rows are single square photo cells, one column wide.
         */
        TYPE_GALLERY
    }

    /**
     * 갤러리 아이템 리스너
     * 아이템 뷰 클릭 이벤트 처리 담당
     */
    interface GalleryItemListener {

        /**
         * 아이템 체크 가능 여부
         * @return 아이템 체크 가능 시 true, 아닐 시 false
         */
        fun isItemCheckable(item: GalleryItem): Boolean

        /**
         * 헤더 뷰가 생성 되었을 시 호출
         * @param toolbar : 헤더 뷰 인스턴스
         */
        fun onHeaderCreated(toolbar: CheckSelectToolbar)

        /**
         * 아이템 체크 시 호출
         * @param item : 체크 한 사진
         */
        fun onItemChecked(item: GalleryPicture)

        /**
         * 아이템 체크 해제시 호출
         * @param item : 체크 해제 한 사진
         */
        fun onItemUnchecked(item: GalleryPicture)

        /**
         * 한 날짜의 아이템들 체크시 호출
         * @param items : 체크 한 사진들
         */
        fun onItemsChecked(items: List<GalleryPicture>)

        /**
         * 한 날짜의 아이템들 체크 해제시 호출
         * @param items : 체크 해제 한 사진들
         */
        fun onItemsUnchecked(items: List<GalleryPicture>)
    }
}
