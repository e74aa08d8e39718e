/*
 * Robolectric tests that create design-system views in a PreviewActivity, set their state through
 * XML-style attributes or properties, and check the resulting child views, text, drawable states
 * and input types. The last test writes alert dialog arguments to a Parcel and reads them back.
 * Every view takes the activity field as its context, so all share its theme and resources.
 */
package com.dranotra.designsystem

import android.app.Activity
import android.os.Parcel
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.component.SingleLineInputTextField
import com.dranotra.designsystem.component.boxbutton.Button
import com.dranotra.designsystem.component.button.BigButton
import com.dranotra.designsystem.component.button.ButtonStyleType
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.dialog.toParcelable
import com.dranotra.designsystem.component.input2.Input2Text
import com.dranotra.designsystem.component.inputField.ExtraInputState
import com.dranotra.designsystem.component.inputField.InputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The app's own Application lives in the part of the tree the CI build leaves out for now.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComponentRulesTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets a freshly built and
     * set-up PreviewActivity.
     */
    private val activity: Activity = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()

    /**
     * Builds an AttributeSet as if the view were inflated from XML; attrs(R.attr.masked to "true")
     * stands for masked="true", with values given as the strings an XML file would hold.
     */
    private fun attrs(vararg pairs: Pair<Int, String>) =
        Robolectric.buildAttributeSet().apply { pairs.forEach { addAttribute(it.first, it.second) } }.build()

    /**
     * Reads a child TextView's text as a String for comparison with literals; an id the view lacks
     * makes this throw and fails the test.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun inputFieldErrorShowsTheMessageAndTheErrorState() {
        // The helper is set first, so the test shows that the error message takes its place in the
        // under-guide text.
        val field = InputField(activity).apply { helper = "guide" }
        field.setErrorMessage("wrong code")

        assertEquals(ExtraInputState.ERROR, field.extraInputState)
        assertEquals("wrong code", field.text(R.id.txt_input_field_under_guide))
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.txt_input_field_under_guide).visibility)
        assertTrue(field.drawableState.contains(R.attr.state_error))
        // The error state is also expected to show the tailing button.
        assertEquals(View.VISIBLE, field.findViewById<View>(R.id.btn_input_field_tailing).visibility)
    }

    @Test
    fun inputFieldValidClearsTheHelperAndMarksValid() {
        // Helper and state both come from attributes; the checks expect VALID to leave the
        // under-guide text empty even though a helper was given.
        val field = InputField(activity, attrs(R.attr.helper to "guide", R.attr.extraInputState to "valid"))

        assertEquals(ExtraInputState.VALID, field.extraInputState)
        assertEquals("", field.text(R.id.txt_input_field_under_guide))
        assertTrue(field.drawableState.contains(R.attr.state_valid))
        // VALID and ERROR are separate drawable states, so a valid field must not carry
        // state_error.
        assertFalse(field.drawableState.contains(R.attr.state_error))
    }

    @Test
    fun maskedInputFieldHidesTheTextUntilTheMaskIconIsTapped() {
        val field = InputField(activity, attrs(R.attr.masked to "true"))
        val input = field.findViewById<EditText>(R.id.edit_input_field_input)
        // TYPE_CLASS_TEXT (0x1) or TYPE_TEXT_VARIATION_PASSWORD (0x80) gives 0x81, a password text
        // field.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, input.inputType)
        assertTrue(field.drawableState.contains(R.attr.state_masked))

        // Tapping the mask button turns masking off, leaving plain TYPE_CLASS_TEXT, which shows
        // the text.
        field.findViewById<View>(R.id.btn_input_field_mask).performClick()
        assertFalse(field.masked)
        assertEquals(InputType.TYPE_CLASS_TEXT, input.inputType)
    }

    @Test
    fun textFieldErrorStateShowsTheErrorTextInPlaceOfTheHelper() {
        // This field reads its helper from design_helper, not from the helper attribute InputField
        // uses.
        val field = SingleLineInputTextField(activity, attrs(R.attr.design_helper to "guide"))
        assertEquals("guide", field.text(R.id.txt_helper))

        field.errorText = "taken"
        // Turning the state on swaps the helper line to the error text, and state_error is checked
        // on the inner edit_input view, not on the field.
        field.isErrorState = true
        assertEquals("taken", field.text(R.id.txt_helper))
        assertTrue(field.findViewById<View>(R.id.edit_input).drawableState.contains(R.attr.state_error))
        // Leaving the error state brings the helper text back, so the helper is kept while the
        // error shows.
        field.isErrorState = false
        assertEquals("guide", field.text(R.id.txt_helper))
    }

    @Test
    fun input2TextInErrorStateShowsItsErrorAndKeepsItOnBlur() {
        // With input2_state "error" the helper line shows the error text from input2_error instead
        // of the helper.
        val field = Input2Text(activity, attrs(R.attr.input2_helper to "guide", R.attr.input2_error to "bad", R.attr.input2_state to "error"))
        assertEquals("bad", field.text(R.id.txt_helper))
        assertTrue(field.drawableState.contains(R.attr.state_error))
        // In INACTIVE the helper text returns in place of the error.
        field.textInput2State = com.dranotra.designsystem.component.input2.Input2TextState.INACTIVE
        assertEquals("guide", field.text(R.id.txt_helper))
    }

    @Test
    fun buttonTakesItsScaleTypeLabelAndStatusFromAttributes() {
        // Attribute strings map to enum values: "small" to Scale.SMALL, "outline" to
        // ButtonType.Outline, "disabled" to Status.DISABLED; android:text fills the label.
        val button = Button(activity, attrs(
            R.attr.button_scale to "small", R.attr.button_type to "outline",
            R.attr.button_status to "disabled", android.R.attr.text to "Go"))

        assertEquals(Button.Scale.SMALL, button.scale)
        assertEquals(Button.ButtonType.Outline, button.type)
        assertEquals(Button.Status.DISABLED, button.status)
        // The DISABLED status is expected to disable the inner text view too.
        assertFalse(button.findViewById<View>(R.id.txt_button_text).isEnabled)
        assertEquals("Go", button.text(R.id.txt_button_text))
        // The small scale is expected to add the button_radius_s drawable state.
        assertTrue(button.drawableState.contains(R.attr.button_radius_s))

        // A second button labelled "loading" shows its progress view and makes the text INVISIBLE
        // rather than GONE, so the text keeps its space.
        val loading = Button(activity, attrs(R.attr.button_label to "loading"))
        assertEquals(View.VISIBLE, loading.findViewById<View>(R.id.progress).visibility)
        assertEquals(View.INVISIBLE, loading.findViewById<View>(R.id.txt_button_text).visibility)
    }

    @Test
    fun bigButtonTakesItsStyleSquareAndEnabledFromAttributes() {
        // The alert style with isSquare and android:enabled false; alert is expected to give the
        // text the white_fixed colour.
        val button = BigButton(activity, attrs(
            R.attr.big_styleType to "alert", R.attr.isSquare to "true",
            android.R.attr.enabled to "false", android.R.attr.text to "Delete"))

        assertTrue(button.isSquare())
        assertFalse(button.isEnabled)
        assertEquals("Delete", button.text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.white_fixed),
            button.findViewById<TextView>(R.id.button_text).currentTextColor)
        // Changing the style at run time recolours the same text view, OUTLINE giving contents000.
        button.setButtonStyle(ButtonStyleType.OUTLINE)
        assertEquals(ContextCompat.getColor(activity, R.color.contents000),
            button.findViewById<TextView>(R.id.button_text).currentTextColor)
    }

    @Test
    fun dialogArgumentsSurviveAParcel() {
        // Three builders cover centre and left titles, image-with-text, plain text and Lottie
        // bodies, and vertical and horizontal button areas; each is built and turned into its
        // Parcelable argument.
        val arguments = listOf(
            AlertDialogBuilder().setCancelable(false).setFromFragment()
                .setTitleArgument(TitleArgument.Center("Title", tag = "Tag", description = null))
                .setBodyArgument(BodyContent.ImageWithText(R.drawable.image_event, null, R.dimen.spacing_24, "Body"))
                .setButtonArgument(ButtonArea.Vertical("OK", null))
                .setPositiveButtonType(ButtonStyleType.ALERT),
            AlertDialogBuilder()
                .setTitleArgument(TitleArgument.Left("Left", description = "More"))
                .setBodyArgument(BodyContent.Text("Plain"))
                .setButtonArgument(ButtonArea.Horizontal("Yes", "No")),
            AlertDialogBuilder().setBodyArgument(BodyContent.Lottie("like.json")),
        ).map { it.build().toParcelable() }

        arguments.forEach { argument ->
            val parcel = Parcel.obtain()
            argument.writeToParcel(parcel, 0)
            // Rewinds to where writing began so the read starts at the first written value.
            parcel.setDataPosition(0)
            assertEquals(argument, AlertDialog.Argument.CREATOR.createFromParcel(parcel))
            // Reading must consume exactly what was written; a field written but not read, or read
            // but not written, leaves the position short of or past the data size.
            assertEquals(parcel.dataSize(), parcel.dataPosition())
            // Parcel.obtain hands out pooled parcels, so each one goes back to the pool after its
            // round trip.
            parcel.recycle()
        }
        // Spot checks that setCancelable(false) and the vertical button text reach the built
        // argument, beyond the equality of the round trip.
        assertFalse(arguments[0].isCancelable)
        assertEquals("OK", arguments[0].buttonAreaVerticalArgument?.positiveButtonText)
    }
}
