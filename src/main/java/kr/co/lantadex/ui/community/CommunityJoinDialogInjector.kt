/*
 * Declares one inject method whose argument is a CommunityJoinDialog.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.dialog.CommunityJoinDialog

interface CommunityJoinDialogInjector {
  fun inject(CommunityJoinDialog: CommunityJoinDialog)
}
