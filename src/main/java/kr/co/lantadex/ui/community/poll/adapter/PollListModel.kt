/*
 * Lists the four row kinds of the poll list as a sealed hierarchy, each with an id plus the text,
 * toggle state or click callbacks its row shows.
 */
package kr.co.lantadex.ui.community.poll.adapter

sealed class PollListModel {
    /**
     * Declared abstract on the base so every row kind must supply one.
     */
    abstract val id: Int

    data class HeaderModel(
        override val id: Int,
        var pollTitle: String = "",
        val postTitle: String,
        var samePostTitleChecked: Boolean,
    ) : PollListModel()

    data class DefaultItemModel(
        override val id: Int,
        var itemText: String = "",
    ) :
        PollListModel()

    data class AddItemModel(
        override val id: Int,
        var itemText: String = "",
        val itemDeleteClickListener: () -> Unit
    ) :
        PollListModel()

    /**
     * Data class equality also compares the lambda fields by reference, so a freshly created
     * callback makes otherwise identical models unequal.
     */
    data class TailModel(
        override val id: Int,
        val addPollButtonShown: Boolean,
        val pollPeriodDay: Int,
        var allowMultipleSelectionToggleChecked: Boolean,
        val addPollButtonClickListener: () -> Unit,
        val pollPeriodClickListener: () -> Unit
    ) :
        PollListModel()
}
