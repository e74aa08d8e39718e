/*
 * Provides the album row of the avatar menu. On Android 10 (Q) and later, the click skips any
 * permission request and calls the result handler with true. On earlier versions it asks for the
 * storage permission first. The handler then opens the gallery picker or shows a rationale dialog.
 */
package kr.co.lantadex.ui.common.view.component.menu.avatar

import android.os.Build
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItem
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItemView
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.IntentGalleryUtil

/**
 * 아바타 컨텍스트 메뉴 - 갤러리
 */
class GalleryMenuItem(private val env: DialogHost) : ContextMenuItem {
    override fun itemView(): ContextMenuItemView {
        return ContextMenuItemView(
            env.context(),
            ContextMenuItemView.ContextMenuItemContent(ResourceUtil.getString(R.string.avatar_album))
        )
    }

    /**
     * On older system versions, picking from the gallery needs only the storage permission.
     */
    override fun onClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onGalleryPermissionResult(true)
            return
        }
        PermissionUtils.requestPermissions(
            env.permission(),
            env.view(),
            ::onGalleryPermissionResult,
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }

    private fun onGalleryPermissionResult(granted: Boolean) {
        // Returns without action when compatible() is null or not added, so a late permission
        // result cannot open the picker for a screen that is gone.
        if (env.compatible()?.isAdded != true) {
            return
        }
        if (granted) {
            IntentGalleryUtil.gallery(env)
        } else {
            PermissionUtils.showRationalDialog(env.context(), 103)
        }
    }
}
