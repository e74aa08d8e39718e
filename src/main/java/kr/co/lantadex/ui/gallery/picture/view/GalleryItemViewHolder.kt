package kr.co.lantadex.ui.gallery.picture.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 갤러리 뷰 홀더
 * 해당 뷰에서 Bind/Unbind 처리가 일어남
 * 뷰의 처리는 해당 갤러리 아이템이 담당 (생성/바인딩/언바인딩)
 * 뷰 홀더의 뷰는 헤더 아이템은 툴바, 사진 아이템은 정사각형 뷰
 * @param itemView : 뷰 정보
 * @see GalleryItem
 */
class GalleryItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private var item: GalleryItem? = null

    /**
     * Unchecked cast: T must match the view this holder was built with, or the caller's assignment
     * throws ClassCastException.
     */
    fun <T : View> bind(item: GalleryItem): T {
        this.item = item
        @Suppress("UNCHECKED_CAST")
        return (itemView as T)
    }

    /**
     * 뷰 홀더 언바인드
     */
    fun unbind() {
        // The reference is cleared so a later unbind does not call the same item twice.
        item?.unbindViewHolder()
        item = null
    }
}
