package kr.co.lantadex.util

import kr.co.lantadex.ui.base.DialogHost

/**
 * Asks for storage permission through this host and runs the action once it is granted, like
 * PermissionUtils.requestStoragePermissions.
 */
fun DialogHost.requestStoragePermissions(toDoAfterStoragePermissionGranted: () -> Unit) =
    PermissionUtils.requestStoragePermissions(this, toDoAfterStoragePermissionGranted)
