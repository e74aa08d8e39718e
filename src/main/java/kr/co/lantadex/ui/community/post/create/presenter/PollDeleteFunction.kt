package kr.co.lantadex.ui.community.post.create.presenter

/**
 * Named () -> Unit that forwards to the presenter's onPollDeleteClicked.
 */
internal class PollDeleteFunction(val receiver: CommunityPostCreatePresenter): () -> Unit {
    override operator fun invoke() {
        receiver.onPollDeleteClicked()
    }
}
