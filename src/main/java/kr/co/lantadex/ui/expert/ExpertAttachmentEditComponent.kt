/*
 * Dagger subcomponent that injects ExpertAttachmentEditActivity with the bindings from
 * ExpertAttachmentEditModule.
 */
package kr.co.lantadex.ui.expert

import dagger.Subcomponent
import kr.co.lantadex.ui.expert.update.portfolio.ExpertAttachmentEditActivity

@Subcomponent(modules = [(ExpertAttachmentEditModule::class)])
interface ExpertAttachmentEditComponent {
	fun inject(expertAttachmentEditActivity: ExpertAttachmentEditActivity)
}
