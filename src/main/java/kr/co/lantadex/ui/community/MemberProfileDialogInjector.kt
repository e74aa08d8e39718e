/*
 * Declares a single inject method whose argument is a MemberProfileDialog.
 */
package kr.co.lantadex.ui.community

import kr.co.lantadex.ui.community.member.MemberProfileDialog

interface MemberProfileDialogInjector {

  fun inject(target: MemberProfileDialog)

}
