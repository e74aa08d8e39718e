/*
 * Gives the community CommentEditorView its own one-method inject interface.
 */
package kr.co.lantadex.dagger.component

import kr.co.lantadex.ui.community.comment.CommentEditorView

interface CommentEditorViewComponent {
    fun inject(commentEditorView: CommentEditorView)
}
