/*
 * Edits one block of free text and returns it to the caller. The title, hint and starting text
 * come from an Argument parcel stored under "DESCRIPTION_ARGUMENT_KEY". The toolbar's complete
 * item sends the text back under "DESCRIPTION_KEY" with RESULT_OK and closes the screen. initState
 * must run before setupViews, because setupViews reads argument.
 */
package kr.co.lantadex.ui.expert.update.career

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.appbar.menu.TextMenuItem
import com.dranotra.designsystem.component.appbar.menu.ToolbarMenu
import kr.co.lantadex.R
import kr.co.lantadex.binding.CareerDescriptionEditBinding
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.activity.BaseActivity
import kr.co.lantadex.util.KeyboardUtils

class ExpertDescriptionEditActivity : BaseActivity() {

    /**
     * Filled only by initState; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var argument: Argument

    private lateinit var binding: CareerDescriptionEditBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CareerDescriptionEditBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        initState()
        setupViews()
    }

    override fun setDefaultToolbar() {
        super.setDefaultToolbar()

        setToolbarTitle(argument.title)
        ToolbarMenu(toolbar).append(
            TextMenuItem(
                this,
                ContextCompat.getColor(this, R.color.contents000),
                getString(R.string.word_complete),
                {
                    val intent = Intent()
                    // The text is returned as typed, including an empty string.
                    intent.putExtra("DESCRIPTION_KEY", binding.inputIntroduction.text.toString())

                    setResult(RESULT_OK, intent)
                    finish()
                },
            ))
    }

    private fun initState() {
        // Without the argument extra the screen cannot work, so it fails at once.
        argument = intent.getParcelableExtra("DESCRIPTION_ARGUMENT_KEY") ?: throw IllegalArgumentException()
    }

    private fun setupViews() {
        val inputIntroduction = binding.inputIntroduction
        inputIntroduction.setHint(argument.hint)

        inputIntroduction.setText(argument.description)
        // Puts the caret after the existing text so typing adds to it.
        inputIntroduction.setSelection(inputIntroduction.text.length)

        KeyboardUtils.showKeyboard(inputIntroduction)
    }

    /**
     * title and hint are string resource ids; a null description leaves the field empty.
     */
    data class Argument(
        val title: Int,
        val hint: Int,
        val description: String?,
    ) : AbstractParcel() {

        companion object {
            @JvmField
            val CREATOR: GsonCreator<Argument> = GsonCreator(Argument::class.java)
        }
    }
}
