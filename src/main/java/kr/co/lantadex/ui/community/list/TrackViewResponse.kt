/*
 * Passes the visibility state for view tracking on to the presenter's handler.
 */
package kr.co.lantadex.ui.community.list

import kr.co.lantadex.ui.common.tracking.VisibleState

fun trackViewResponse(presenter: CommunityMainPresenter, visibleState: VisibleState) {
            presenter.onTrackViewResponse(visibleState)
        }
