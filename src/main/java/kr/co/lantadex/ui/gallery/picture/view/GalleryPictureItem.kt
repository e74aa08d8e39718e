package kr.co.lantadex.ui.gallery.picture.view

import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.view.check.CheckItem
import kr.co.lantadex.ui.gallery.picture.GalleryPicture

/**
 * 개별 포토 아이템
 * @param header : 포토 아이템이 속해있는 상위
 * @param image : 포토 정보
 */
class GalleryPictureItem(header: GalleryHeaderItem, image: GalleryPicture) : CheckItem<GalleryPicture>(image, header), GalleryItem, GalleryItemView.CheckListener {

    private lateinit var listener: GalleryItem.GalleryItemListener
    private lateinit var itemView: GalleryItemView

    /**
     * 아이템 리스너 설정
     */
    override fun setListener(listener: GalleryItem.GalleryItemListener) {
        this.listener = listener
    }

    override fun viewType(): GalleryItem.ViewType {
        return GalleryItem.ViewType.TYPE_GALLERY
    }

    companion object {
        /**
         * 뷰홀더 생성
         */
        fun newViewHolder(env: DialogHost): GalleryItemViewHolder {
            return GalleryItemViewHolder(GalleryItemView(env))
        }
    }

    /**
     * 아이템 뷰 바인딩 처리
     */
    override fun bindViewHolder(holder: GalleryItemViewHolder) {
        // The holder keeps this item so its own unbind can call unbindViewHolder here.
        itemView = holder.bind<GalleryItemView>(this)
        itemView.bind(item, this)
        // A recycled view still shows the previous item's state, so the model's checked state is
        // reapplied on every bind.
        itemView.setChecked(isChecked())
    }

    /**
     * 아이템 뷰 언바인딩 처리
     */
    override fun unbindViewHolder() {
        itemView.unbind()
    }

    /**
     * The list-level listener decides, and it is given this item.
     */
    override fun isCheckable(): Boolean {
        return listener.isItemCheckable(this)
    }

    override fun onCheck(item: GalleryPicture) {
        // The model state in CheckItem changes first, then the list listener is told.
        check()
        listener.onItemChecked(item)
    }

    override fun onUncheck(item: GalleryPicture) {
        uncheck()
        listener.onItemUnchecked(item)
    }

    /**
     * 포토 아이템 스팬 카운트는 하나
     */
    override fun spanCount(): Int {
        // One cell of the header's COLUMN_SIZE columns.
        return 1
    }

}
