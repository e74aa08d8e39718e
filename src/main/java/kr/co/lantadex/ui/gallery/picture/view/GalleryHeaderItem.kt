package kr.co.lantadex.ui.gallery.picture.view

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar
import kr.co.lantadex.ui.common.view.check.CheckGroup
import kr.co.lantadex.ui.common.view.toolbar.select.CheckSelectToolbar
import kr.co.lantadex.ui.gallery.picture.GalleryPicture
import kr.co.lantadex.util.DateUtils
import java.util.Date

/**
 * 헤더 아이템
 * @param createdAt : 해당 정보 생성 일자
 */
class GalleryHeaderItem(private val createdAt: Date) : CheckGroup<GalleryPicture>(), CheckSelectToolbar.OnCheckStateListener, GalleryItem {

    private lateinit var listener: GalleryItem.GalleryItemListener

    /**
     * 아이템 리스너 설정
     */
    override fun setListener(listener: GalleryItem.GalleryItemListener) {
        this.listener = listener
    }

    override fun viewType(): GalleryItem.ViewType {
        return GalleryItem.ViewType.TYPE_HEADER
    }

    companion object {

        /**
         * 헤더 아이템 뷰 스팬 카운트
         */
        const val COLUMN_SIZE: Int = 3

        /**
         * 뷰 홀더 생성
         */
        fun newViewHolder(env: DialogHost, listener: GalleryItem.GalleryItemListener): GalleryItemViewHolder {
            // Runs once per created holder, not per bind, so onHeaderCreated fires only when a new
            // toolbar is made.
            val header = CheckSelectToolbar(env.context())
            header.initialize(env)
            header.setCheckText(R.string.word_select)
            listener.onHeaderCreated(header)
            return GalleryItemViewHolder(header)
        }
    }

    /**
     * 뷰 홀더 바인딩
     */
    override fun bindViewHolder(holder: GalleryItemViewHolder) {
        val header = holder.bind<CheckSelectToolbar>(this)
        header.setGuideText(DateUtils.convertPassedDayFormat(createdAt))
        // Shows all-checked only when the group reports itself checked; otherwise the header
        // offers checking.
        header.changeCheckState(if (isChecked()) BaseSelectToolbar.State.STATE_ALL_CHECKED else BaseSelectToolbar.State.STATE_CHECKABLE)
        // Rebinding replaces the click target, so a recycled toolbar reports to the header bound
        // last.
        header.setOnClickListener(this)
    }

    /**
     * 뷰 홀더 언바인딩
     */
    override fun unbindViewHolder() {
    }

    /**
     * 헤더 선택 이벤트 처리
     * @param state : 현재 상태에 따라 동작 변경
     * @see BaseSelectToolbar.State.STATE_ALL_CHECKED // 하위 사진들 체크 처리
     * @see BaseSelectToolbar.State.STATE_CHECKABLE // 하위 사진들 체크 해제 처리
     */
    override fun onClickCheck(state: BaseSelectToolbar.State) {
        // The same check blocks both checking and unchecking the whole date.
        if (!listener.isItemCheckable(this)) return

        // ALL_CHECKED checks every child; any other state unchecks them. The children that check()
        // or uncheck() return are passed to the listener.
        if (state == BaseSelectToolbar.State.STATE_ALL_CHECKED) {
            val children = check()
            listener.onItemsChecked(children)
        } else {
            val children = uncheck()
            listener.onItemsUnchecked(children)
        }
    }

    /**
     * 헤더 아이템 뷰 스팬 카운터 리턴
     */
    override fun spanCount(): Int {
        return COLUMN_SIZE
    }

}
