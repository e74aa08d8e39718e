/*
 * Shows a full-width translucent dialog with one tappable text row per board passed in through its
 * arguments. Tapping a row notifies the host activity if it implements BoardSelectListener,
 * records the choice and dismisses the dialog. newInstance packs the boards into a parcelable
 * Parameter, onCreate reads them back before any view exists, and onViewCreated turns them into
 * rows. The window is resized in onStart. The binding exists only between onCreateView and
 * onDestroyView.
 */
package kr.co.lantadex.ui.community.post.create.view.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.WindowManager
import android.widget.TextView
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityPostBoardSelectDialogBinding
import kr.co.lantadex.data.entity.community.Board
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.BaseDialog
import kr.co.lantadex.util.decoration.ViewUtils

class PostBoardSelectDialog : BaseDialog() {
    /**
     * Set by readArguments in onCreate, so reading it before onCreate has run throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var boards: List<Board>
    /**
     * Stays null until a row is clicked, and it can still be read after the dialog has been
     * dismissed.
     */
    var selectedBoard: Board? = null

    interface BoardSelectListener {
        fun onPostBoardSelected(board: Board)
    }

    private var binding: CommunityPostBoardSelectDialogBinding? = null

    /**
     * Throws a NullPointerException if it is used outside the view lifecycle, for example after
     * onDestroyView has cleared the binding.
     */
    private val requireBinding get() = binding!!

    /**
     * Wraps the list so it can travel inside the arguments Bundle, and CREATOR is the static field
     * Android looks up to rebuild a Parcelable.
     */
    class Parameter(val boards: List<Board>) : AbstractParcel() {
        companion object {
            @Suppress("unused", "UNUSED_PARAMETER") @JvmField
            val CREATOR = GsonCreator(Parameter::class.java)
        }
    }

    companion object {
        fun newInstance(boards: List<Board>): PostBoardSelectDialog {
            return PostBoardSelectDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one readArguments reads, or the dialog throws in
                    // onCreate.
                    putParcelable("LABEL_LIST_KEY", Parameter(boards))
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle before the dialog is created, which is why it is called
        // here and not in onStart.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TranslucentDialog)
        readArguments()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommunityPostBoardSelectDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBoardViews()
    }

    override fun onStart() {
        super.onStart()
        resizeWindow()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun isBoardSelected() = selectedBoard != null

    private fun readArguments() {
        // Throws only when the arguments or the Parameter are missing; an empty list is accepted
        // and produces a dialog with no rows.
        boards = arguments?.getParcelable<Parameter>("LABEL_LIST_KEY")?.boards ?: throw IllegalArgumentException("labels must not be empty")
    }

    // Stretch the dialog to the full screen width
    private fun resizeWindow() {
        val p: WindowManager.LayoutParams? = dialog?.window?.attributes
        p?.width = WindowManager.LayoutParams.MATCH_PARENT
        p?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the attributes back is what applies the new size to the window; if the dialog
        // or its window is null, nothing changes.
        dialog?.window?.attributes = p
    }

    private fun addBoardViews() {
        boards.forEach { board ->
            createBoardTextView(board.name)
                .apply {
                    // Each listener captures its own board, so a row always reports the entry it
                    // was built from.
                    setOnClickListener { onBoardClicked(board, it) }
                }
                .also {
                    requireBinding.boxBoards.addView(it)
                }
        }
        requireBinding.boxBoards.requestLayout()
    }

    private fun onBoardClicked(board: Board, view: View) {
        (activity as? BoardSelectListener)?.onPostBoardSelected(board)
        selectedBoard = board
        dismiss()
    }

    private fun createBoardTextView(text: String): TextView {
        val tv = TextView(appContext)
        tv.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        tv.setBackgroundResource(ViewUtils.getSelectableBackgroundId(tv.context))
        // getDimension returns pixels, so the vertical padding comes from medium and the side
        // padding from x_medium.
        val padding = tv.resources.getDimension(R.dimen.medium).toInt()
        val sidePadding = tv.resources.getDimension(R.dimen.x_medium).toInt()
        tv.setPadding(sidePadding, padding, sidePadding, padding)
        tv.text = text
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.resources.getDimension(R.dimen.x_large_font))
        return tv
    }
}
