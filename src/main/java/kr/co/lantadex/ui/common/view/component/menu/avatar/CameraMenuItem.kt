/*
 * Provides the camera row of the avatar menu. Tapping it asks for the camera and storage
 * permissions. The result callback then opens the camera through IntentGalleryUtil or, if the
 * permissions are refused, shows a rationale dialog that names both of them.
 */
package kr.co.lantadex.ui.common.view.component.menu.avatar

import kr.co.lantadex.R
import kr.co.lantadex.ui.base.DialogHost
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItem
import kr.co.lantadex.ui.common.view.component.menu.ContextMenuItemView
import kr.co.lantadex.util.PermissionUtils
import kr.co.lantadex.util.ResourceUtil
import kr.co.lantadex.util.intent.IntentGalleryUtil

/**
 * 아바타 컨텍스트 메뉴 - 카메라
 */
class CameraMenuItem(private val env: DialogHost) : ContextMenuItem {
    override fun itemView(): ContextMenuItemView {
        return ContextMenuItemView(
            env.context(),
            ContextMenuItemView.ContextMenuItemContent(
                ResourceUtil.getString(R.string.avatar_camera)
            )
        )
    }

    override fun onClick() {
        PermissionUtils.requestPermissions(
            env.permission(),
            env.view(),
            ::onPermissionResult,
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
    }

    private fun onPermissionResult(granted: Boolean) {
        // Skips all work when compatible() returns null or reports isAdded as false, so a
        // permission result that arrives after the screen has gone does nothing.
        if (env.compatible()?.isAdded != true) {
            return
        }
        if (granted) {
            IntentGalleryUtil.camera(env)
        } else {
            // The rationale text and the permission names are each two strings joined with a
            // comma, camera first and storage second, which matches the order of the request.
            val rationalMessage = PermissionUtils.getRationalMessage(
                ResourceUtil.getString(R.string.permission_camera_rational) +
                    "," + ResourceUtil.getString(R.string.permission_storage_rational),
                ResourceUtil.getString(R.string.permission_camera) +
                    "," +
                    ResourceUtil.getString(R.string.permission_storage)
            )
            PermissionUtils.showRationalDialog(env.context(), rationalMessage)
        }
    }
}
