/*
 * Screen where the user edits contact sync options: a hashmark toggle, an image type and a name
 * pattern, each shown as a row with a right-side argument object. Subclasses supply the presenter.
 * onCreate builds the layout and listeners, creates the presenter and asks it to load options,
 * which come back through initView. Row edits write straight into the presenter's ContactOption,
 * and the toolbar's complete item calls save, whose success reaches onSaved.
 */
package kr.co.lantadex.ui.more.sync.options

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import kr.co.lantadex.R
import kr.co.lantadex.binding.ContactSyncOptionBinding
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.ui.more.sync.entity.ContactOption

abstract class ContactSyncOptionsActivity : BaseActivity(), SyncOptionsPresenter.SyncOptionsView {
    protected lateinit var binding: ContactSyncOptionBinding

    lateinit var presenter: SyncOptionsPresenter

    /**
     * The three right-side arguments are kept as fields and changed in place; assigning one back
     * to rightArgument after a change is what redraws the row.
     */
    private val hashmarkOption: ListMenuItem.RightArgument.Toggle = ListMenuItem.RightArgument.Toggle()

    private val imageTypeOption: ListMenuItem.RightArgument.ArrowWithText = ListMenuItem.RightArgument.ArrowWithText()

    private val namePatternOption: ListMenuItem.RightArgument.ArrowWithText = ListMenuItem.RightArgument.ArrowWithText()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ContactSyncOptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        bindListeners()

        // The presenter is created after the listeners are bound, which works because the
        // listeners read presenter only when clicked; it must be assigned before setupToolbar,
        // which calls into it.
        presenter = providePresenter()

        setupToolbar()
    }

    abstract fun providePresenter(): SyncOptionsPresenter

    private fun setupViews(){
        binding.boxHashmark.visibility = View.VISIBLE
        binding.descriptionHashmark.visibility = View.VISIBLE
    }

    private fun setupToolbar() {
        presenter.setOptions()
    }

    /**
     * Tapping the complete item only starts the save; the screen closes later from onSaved, or
     * from onSaveFailed in subclasses that define it.
     */
    override fun setDefaultToolbar(){
        super.setDefaultToolbar()

        setToolbarTitle(R.string.contact_sync_save_option_title)

        ToolbarMenu(toolbar)
                .append(
                        TextMenuItem(
                                this,
                                ContextCompat.getColor(this, R.color.contents000),
                                getString(R.string.word_complete),
                                { saveContactOptions() }
                        )
                )
    }

    private fun saveContactOptions(){
        presenter.save()
    }

    private fun bindListeners(){
        binding.boxHashmark.apply {
            // The toggle callback writes the new checked state straight into the presenter's
            // option, so nothing is stored until save runs.
            hashmarkOption.toggleChangeListener = { onClickHashmark(it) }
            rightArgument = hashmarkOption
        }
        binding.boxImageType.setOnClickListener {
            showImageTypeMenu()
        }
        binding.boxDestinationPattern.setOnClickListener {
            showNamePatternMenu()
        }
    }

    fun onClickHashmark(isChecked: Boolean) {
        presenter.contactOption().hashmark = isChecked
    }

    private fun showImageTypeMenu() {
        // The theme wrapper styles the popup, and Gravity.END aligns it to the end edge of the
        // row.
        val wrapper = ContextThemeWrapper(this, R.style.AppTheme_Popup_BgContents999_PopupMenu)
        val popup = PopupMenu(wrapper, binding.boxImageType, Gravity.END)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_image_type, popup.menu)
        popup.setOnMenuItemClickListener {
            onClickImageType(it)
            // Returning true marks the menu click as handled.
            true
        }
        popup.show()
    }

    fun onClickImageType(item: MenuItem){
        // The stored value comes from the menu item's id through ContactOption.getImageOption,
        // while the row text shows the item's title.
        presenter.contactOption().imageOption = ContactOption.getImageOption(item.itemId)

        binding.boxImageType.apply {
            imageTypeOption.text = item.title.toString()
            rightArgument = imageTypeOption
        }
    }

    private fun showNamePatternMenu(){
        val wrapper = ContextThemeWrapper(this, R.style.AppTheme_Popup_BgContents999_PopupMenu)
        val popup = PopupMenu(wrapper, binding.boxDestinationPattern, Gravity.END)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_save_contact_option, popup.menu)
        popup.setOnMenuItemClickListener {
            onClickNameOption(it)
            true
        }
        popup.show()
    }

    fun onClickNameOption(item: MenuItem){
        val nameOptions = context.resources.getStringArray(R.array.save_contact_option_array)
        // The item's order is both the stored pattern and the index into the string array, so menu
        // orders must match array positions: an item with order 2 stores 2 and shows
        // nameOptions[2].
        presenter.contactOption().namePattern = item.order

        binding.boxDestinationPattern.apply {
            namePatternOption.text = nameOptions[item.order]
            rightArgument = namePatternOption
        }
    }

    override fun initView(contactOption: ContactOption){
        // The toggle state is set before the argument is attached, so the row draws with the
        // loaded value.
        hashmarkOption.checked = contactOption.hashmark
        binding.boxHashmark.apply {
            setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.contact_sync_add_hashmark)), hashmarkOption)
        }
        binding.boxImageType.apply {
            setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.contact_sync_save_option_image)), imageTypeOption.apply {
                text = contactOption.toImageOptionTitle()
            })
        }
        binding.boxDestinationPattern.apply {
            setArgument(ListMenuItem.LeftArgument.Title(getString(R.string.array_save_contact_option)), namePatternOption.apply {
                text = contactOption.toNamePatternTitle()
            })
        }
    }

    override fun onSaved(){
        // RESULT_OK tells the caller the options were saved; other exits leave the result unset.
        setResult(Activity.RESULT_OK)
        onFinish()
    }
}
