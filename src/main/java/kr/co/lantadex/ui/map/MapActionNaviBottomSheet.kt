/*
 * Lists three map-app rows in a check-style bottom sheet. Each row first closes the host
 * activity's sheet and then hands the destination to a MapAppUtil launcher.
 */
package kr.co.lantadex.ui.map

import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.base.view.BaseCheckBottomSheet
import kr.co.lantadex.ui.base.view.BaseCheckBottomSheetItem
import kr.co.lantadex.util.MapAppUtil

class MapActionNaviBottomSheet(
    private val env: DialogHost,
    private val address: String?,
    private val latitude: Double,
    private val longitude: Double,
    private val placeName: String?,
) : BaseCheckBottomSheet(env) {
    /**
     * Rows appear in the order they are added; each handler receives the clicked view but does not
     * use it.
     */
    override fun initializeList() {
        itemList.add(
            BaseCheckBottomSheetItem(
                icon = R.drawable.ico_detail_map_navermap,
                title = R.string.word_naver_map,
                onItemClickListener = ::openNaverMap,
            )
        )

        itemList.add(
            BaseCheckBottomSheetItem(
                icon = R.drawable.ico_detail_map_kakaonavi,
                title = R.string.word_kakao_navi,
                onItemClickListener = ::openKakaoNavi,
            )
        )

        itemList.add(
            BaseCheckBottomSheetItem(
                icon = R.drawable.image_map_tmap,
                title = R.string.word_tmap,
                onItemClickListener = ::openTmap,
            )
        )
    }

    /**
     * Dismisses the sheet held by the host activity, and does nothing if activity() or its
     * bottomSheet is null.
     */
    private fun setUpRecyclerView() {
        val dialogView = env.activity()
        dialogView?.bottomSheet?.dismissSheet()
    }

    private fun openNaverMap(view: View) {
        // Every handler dismisses first, so the sheet is already closed when the launcher is
        // called.
        setUpRecyclerView()

        // 네이버지도
        MapAppUtil.showNaverMapApp(env.context(), latitude, longitude)
    }

    private fun openKakaoNavi(view: View) {
        setUpRecyclerView()

        // 카카오내비
        MapAppUtil.showKakaoNaviApp(
            context = env.context(),
            lat = latitude,
            lng = longitude,
            name = placeName,
        )
    }

    private fun openTmap(view: View) {
        setUpRecyclerView()

        // 티맵
        MapAppUtil.showTmapApp(env.context(), address, latitude.toFloat(), longitude.toFloat())
    }
}
