/*
 * Injects dependencies into a CommentEditorView using the component returned by
 * plusCommunityViewComponent(module); any other InjectionView is left untouched, and no error is
 * raised.
 */
package kr.co.lantadex.dagger.injector

import kr.co.lantadex.dagger.component.ApplicationComponent
import kr.co.lantadex.dagger.factory.ViewModule
import kr.co.lantadex.dagger.injection.InjectionView
import kr.co.lantadex.ui.community.comment.CommentEditorView

object CommentEditorInjector {

    @JvmStatic
    fun inject(applicationComponent: ApplicationComponent, module: ViewModule, view: InjectionView) {
        if (view is CommentEditorView) {
            applicationComponent.plusCommunityViewComponent(module)
                .inject(view)
        }
    }
}
