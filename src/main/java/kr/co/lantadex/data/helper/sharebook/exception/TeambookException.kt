/*
 * Wraps a failed API response and sorts its code string into an upgrade, permission or activation
 * requirement.
 */
package kr.co.lantadex.data.helper.sharebook.exception

import kr.co.lantadex.data.retrofit.Response
import kr.co.lantadex.data.retrofit.ResponseException

class TeambookException(response: Response) : ResponseException(response) {

    /**
     * This is true when any of the three checks below matches, and false for every other code.
     */
    val isPolicyException: Boolean
        get() = isUpgradeRequired || isPermissionRequired || isActivationRequired


    val isUpgradeRequired: Boolean
        get() = "require_upgrade" == response.code

    val isPermissionRequired: Boolean
        get() = "require_permission" == response.code

    val isActivationRequired: Boolean
        get() = "require_activate" == response.code

}
