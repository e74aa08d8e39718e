/*
 * A composite button built on ConstraintLayout that inflates a template holding a text view, an
 * icon and a progress spinner, then restyles those three from four properties: scale, type, label
 * and status. Each property setter stores the value and runs a matching apply method, which
 * changes layout params, text appearance, padding, background selector, tints, visibility or the
 * enabled state. XML attributes go through the same setters once, in the second init block. Scale
 * also adds a corner-radius drawable state through onCreateDrawableState.
 */
package com.dranotra.designsystem.component.boxbutton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.dranotra.designsystem.R
import kotlin.TypeCastException

/**
 * @property scale 버튼 size 설정
 * @property type 버튼 type 설정
 * @property label 버튼 label 설정
 * @property status 버튼 status 설정
 */
class Button @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Bundles all four settings so a caller can restyle the button with one assignment to argument.
   */
  data class Argument(
    val scale: Scale,
    val type: ButtonType,
    val label: Label,
    val status: Status
  )

  var argument: Argument? = null
    set(value) {
      field = value
      // A null argument is stored, but the current appearance stays as it is. A non-null one is
      // applied in the order scale, type, label, status, and each assignment runs its own setter.
      value?.let {
        scale = it.scale
        type = it.type
        label = it.label
        status = it.status
      }
    }

  enum class Scale {
    BIG, LARGE, MEDIUM, SMALL
  }

  /**
   * The initializer writes the backing field directly, so no setter runs until init or a caller
   * assigns a value.
   */
  var scale: Scale = Scale.BIG
    set(value) {
      field = value
      // The field is written first, so onCreateDrawableState already reads the new scale when the
      // drawable state is rebuilt.
      refreshDrawableState()
      applyScale(value)
      checkScaleForType()
    }

  /**
   * Solid with both colour resources left at 0 means the background gets no tint. Only Solid
   * carries data; the other types are singletons.
   */
  sealed class ButtonType {
    data class Solid(
      val enabledColorRes: Int = 0,
      val disabledColorRes: Int = 0
    ) : ButtonType()
    object Alert : ButtonType()
    object Outline : ButtonType()
    object Square : ButtonType()
    object Dashedline : ButtonType()

    companion object {
      /**
       * Maps the XML enum integer: for example 3 gives Square. Zero and any unknown value give an
       * untinted Solid.
       */
      internal fun getType(typeInt: Int): ButtonType {
        return when(typeInt) {
          1 -> Alert
          2 -> Outline
          3 -> Square
          4 -> Dashedline
          else -> Solid()
        }
      }
    }
  }

  var type: ButtonType = ButtonType.Solid()
    set(value) {
      field = value
      applyType(value)
      checkScaleForType()
    }

  sealed class Label {
    data class Text(val text: String) : Label()
    data class Icon(@DrawableRes val iconDrawableRes: Int, val text: String) : Label()
    object Loading : Label()

    companion object {
      /**
       * 1 gives an Icon with no drawable (resource 0) and empty text, 2 gives Loading, and
       * anything else gives empty Text.
       */
      internal fun getLabel(labelInt: Int): Label {
        return when(labelInt) {
          1 -> Icon(0, "")
          2 -> Loading
          else -> Text("")
        }
      }
    }
  }

  var label: Label = Label.Text("")
    set(value) {
      field = value
      applyLabel(value)
    }

  enum class Status {
    BASIC, DISABLED
  }

  // getter 는 enabled 여부로 status 를 판단
  var status: Status = Status.BASIC
    get() {
      // The backing field is written but never read, so a direct isEnabled change also shows up
      // here.
      return if (isEnabled) Status.BASIC else Status.DISABLED
    }
    set(value) {
      field = value
      applyStatus(value)
    }

  init {
    // This must run before the findViewById fields below are initialised. The second init block
    // must come after those fields, because its setters touch text, icon and progress.
    inflate(context, R.layout.box_button_template, this)
  }

  private val text: AppCompatTextView = findViewById(R.id.txt_button_text)
  private val icon: AppCompatImageView = findViewById(R.id.img_icon)
  private val progress: ProgressBar = findViewById(R.id.progress)

  init {
    val typedArray = context.obtainStyledAttributes(
      attrs,
      R.styleable.Button,
      defStyleAttr,
      0
    )
    try {
      typedArray.getInt(R.styleable.Button_button_scale, 0).apply {
        // The attribute is matched by ordinal: 2 gives MEDIUM, and an out-of-range value falls
        // back to BIG.
        scale = Scale.values().firstOrNull { it.ordinal == this } ?: Scale.BIG
      }
      typedArray.getInt(R.styleable.Button_button_type, 0).apply {
        type = ButtonType.getType(this)
      }
      typedArray.getInt(R.styleable.Button_button_label, 0).apply {
        label = Label.getLabel(this)
      }
      typedArray.getInt(R.styleable.Button_button_status, 0).apply {
        status = Status.values().firstOrNull { it.ordinal == this } ?: Status.BASIC
      }
      // At this point the label setter has already run and cleared or hidden the icon. This step
      // installs drawableStart and picks its visibility from the label type, so a Text label keeps
      // the drawable but leaves it GONE.
      typedArray.getResourceId(R.styleable.Button_android_drawableStart, 0).let {
        if (it != 0) {
          icon.visibility = when(label) {
            is Label.Text -> View.GONE
            is Label.Icon -> View.VISIBLE
            is Label.Loading -> View.INVISIBLE
          }
          icon.setImageDrawable(ContextCompat.getDrawable(context, it))
        } else {
          icon.visibility = View.GONE
          icon.setImageDrawable(null)
        }
      }
      // Runs after the label is applied, so android:text replaces the label's empty text. A
      // missing attribute leaves the text untouched.
      typedArray.getString(R.styleable.Button_android_text)?.let { text.text = it }
    } finally {
      typedArray.recycle()
    }
  }

  /**
   * 모서리 각도가 다른 배경 drawable 을 위한 추가 state 병합
   * ***/
  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // One extra slot is requested so that mergeDrawableStates has free room to append the radius
    // attribute.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)

    when(this.scale) {
      Scale.BIG, Scale.LARGE -> mergeDrawableStates(drawableState, intArrayOf(R.attr.button_radius_m))
      Scale.MEDIUM, Scale.SMALL -> mergeDrawableStates(drawableState, intArrayOf(R.attr.button_radius_s))
    }

    return drawableState
  }

  /**
   * Called from both the scale and type setters, so whichever is assigned last does the check. A
   * mismatch only prints a stack trace and does not stop the change.
   */
  private fun checkScaleForType() {
    if (type == ButtonType.Square || type == ButtonType.Dashedline) {
      if (scale != Scale.BIG) {
        Throwable("Square and Dashedline can only be used with Big").printStackTrace()
      }
    }
  }

  /**
   * Each scale sets the text height and start margin, the text appearance, equal left and right
   * padding, and a square progress size. For example, MEDIUM gives the medium height, spacing_4,
   * Body1, spacing_12 padding and the small spinner. The text view's params must be
   * MarginLayoutParams, as the cast requires.
   */
  private fun applyScale(scale: Scale) {
    context.resources.run {
      when (scale) {
        Scale.BIG -> {
          text.layoutParams = (text.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = getDimensionPixelSize(R.dimen.big_button_height)
            marginStart = getDimensionPixelSize(R.dimen.spacing_8)
          }
          TextViewCompat.setTextAppearance(text, R.style.TextAppearance_DesignSystem_Title2)
          setHorizontalPadding(R.dimen.spacing_0)
          progress.layoutParams = (progress.layoutParams ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
            width = getDimensionPixelSize(R.dimen.button_progress_size_m)
            height = getDimensionPixelSize(R.dimen.button_progress_size_m)
          }
        }
        Scale.LARGE -> {
          text.layoutParams = (text.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = getDimensionPixelSize(R.dimen.large_button_height)
            marginStart = getDimensionPixelSize(R.dimen.spacing_8)
          }
          TextViewCompat.setTextAppearance(text, R.style.TextAppearance_DesignSystem_Title2)
          setHorizontalPadding(R.dimen.spacing_12)
          progress.layoutParams = (progress.layoutParams ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
            width = getDimensionPixelSize(R.dimen.button_progress_size_m)
            height = getDimensionPixelSize(R.dimen.button_progress_size_m)
          }
        }
        Scale.MEDIUM -> {
          text.layoutParams = (text.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = getDimensionPixelSize(R.dimen.medium_button_height)
            marginStart = getDimensionPixelSize(R.dimen.spacing_4)
          }
          TextViewCompat.setTextAppearance(text, R.style.TextAppearance_DesignSystem_Body1)
          setHorizontalPadding(R.dimen.spacing_12)
          progress.layoutParams = (progress.layoutParams ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
            width = getDimensionPixelSize(R.dimen.button_progress_size_s)
            height = getDimensionPixelSize(R.dimen.button_progress_size_s)
          }
        }
        Scale.SMALL -> {
          text.layoutParams = (text.layoutParams as ViewGroup.MarginLayoutParams).apply {
            height = getDimensionPixelSize(R.dimen.small_button_height)
            marginStart = getDimensionPixelSize(R.dimen.spacing_2)
          }
          TextViewCompat.setTextAppearance(text, R.style.TextAppearance_DesignSystem_Subtitle2)
          setHorizontalPadding(R.dimen.spacing_8)
          progress.layoutParams = (progress.layoutParams ?: throw TypeCastException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")).apply {
            width = getDimensionPixelSize(R.dimen.button_progress_size_s)
            height = getDimensionPixelSize(R.dimen.button_progress_size_s)
          }
        }
      }
    }
  }

  /**
   * Each type picks a background selector and one colour for the text, icon and spinner. Every
   * type except a tinted Solid clears backgroundTintList, so a tint left by an earlier Solid does
   * not carry over.
   */
  private fun applyType(type: ButtonType) {
    when(type) {
      is ButtonType.Solid -> {
        setBackgroundResource(R.drawable.selector_button_type_solid)

        ContextCompat.getColor(context, R.color.contents999).let {
          text.setTextColor(it)
          icon.setColorFilter(it)
          progress.indeterminateDrawable.setTint(it)
        }
        // Both resources must be non-zero. Then the background is tinted by enabled state, and
        // white replaces the contents999 colour set just above. If either is 0, the background has
        // no tint and the foreground stays contents999.
        if (type.enabledColorRes != 0 && type.disabledColorRes != 0) {
          backgroundTintList = createTintList(type.enabledColorRes, type.disabledColorRes)

          ContextCompat.getColor(context, R.color.white_fixed).let {
            text.setTextColor(it)
            icon.setColorFilter(it)
            progress.indeterminateDrawable.setTint(it)
          }
        } else {
          backgroundTintList = null
        }
      }
      is ButtonType.Alert -> {
        setBackgroundResource(R.drawable.selector_button_type_alert)

        ContextCompat.getColor(context, R.color.white_fixed).let {
          text.setTextColor(it)
          icon.setColorFilter(it)
          progress.indeterminateDrawable.setTint(it)
        }

        backgroundTintList = null
      }
      is ButtonType.Outline -> {
        setBackgroundResource(R.drawable.selector_button_type_outline)

        ContextCompat.getColorStateList(context, R.color.selector_button_outline_text_color).let {
          text.setTextColor(it)
          // The colour filter set by other types would hide imageTintList, so it is cleared before
          // the state-list tint is applied.
          icon.clearColorFilter()
          icon.imageTintList = it
          DrawableCompat.setTintList(progress.indeterminateDrawable, it)
        }

        backgroundTintList = null
      }
      is ButtonType.Square -> {
        setBackgroundResource(R.drawable.selector_button_type_square)

        ContextCompat.getColor(context, R.color.contents999).let {
          text.setTextColor(it)
          icon.setColorFilter(it)
          progress.indeterminateDrawable.setTint(it)
        }

        backgroundTintList = null
      }
      is ButtonType.Dashedline -> {
        setBackgroundResource(R.drawable.selector_button_type_dashedline)

        text.setTextColor(ContextCompat.getColor(context, R.color.contents200))
        ContextCompat.getColor(context, R.color.contents200).let {
          text.setTextColor(it)
          icon.setColorFilter(it)
          progress.indeterminateDrawable.setTint(it)
        }

        backgroundTintList = null
      }
    }
  }

  /**
   * The first matching state wins. The negated attribute matches any state without state_enabled,
   * so an enabled button gets enabledColor and a disabled one gets disabledColor.
   */
  private fun createTintList(@ColorRes enabledColorRes: Int, @ColorRes disabledColorRes: Int): ColorStateList {
    val enabledColor = ContextCompat.getColor(context, enabledColorRes)
    val disabledColor = ContextCompat.getColor(context, disabledColorRes)

    return ColorStateList(
      arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf(-android.R.attr.state_enabled)
      ),
      intArrayOf(enabledColor, disabledColor)
    )
  }

  private fun applyLabel(label: Label) {
    when (label) {
      is Label.Text -> {
        setIcon(0)
        text.text = label.text
        text.visibility = View.VISIBLE
        progress.visibility = View.GONE
      }
      is Label.Icon -> {
        setIcon(label.iconDrawableRes)
        text.text = label.text
        text.visibility = View.VISIBLE
        progress.visibility = View.GONE
      }
      is Label.Loading -> {
        // INVISIBLE rather than GONE keeps the text and icon taking up layout space, so the button
        // keeps its size while the spinner shows. Their content is left as it was.
        icon.visibility = View.INVISIBLE
        text.visibility = View.INVISIBLE
        progress.visibility = View.VISIBLE
      }
    }
  }

  private fun applyStatus(status: Status) {
    // Goes through the overridden setEnabled below, so the child views follow the same enabled
    // state.
    isEnabled = when(status) {
      Status.BASIC -> true
      Status.DISABLED -> false
    }
  }

  /**
   * Uses left and right, not start and end, with the same pixel value on both sides and zero
   * vertical padding.
   */
  private fun setHorizontalPadding(@DimenRes dimenRes: Int) =
      setPadding(
          context.resources.getDimensionPixelSize(dimenRes),
          0,
          context.resources.getDimensionPixelSize(dimenRes),
          0
      )

  /**
   * Resource 0 means no icon: the image is cleared and the view is GONE, so it takes no space
   * beside the text.
   */
  private fun setIcon(@DrawableRes drawableRes: Int) {
    if (drawableRes != 0) {
      icon.setImageDrawable(ContextCompat.getDrawable(context, drawableRes))
      icon.visibility = View.VISIBLE
    } else {
      icon.setImageDrawable(null)
      icon.visibility = View.GONE
    }
  }

  /**
   * Passes the enabled state down to the children, so their state-based colours, such as the
   * Outline colour state list, switch along with the background.
   */
  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    text.isEnabled = enabled
    icon.isEnabled = enabled
    progress.isEnabled = enabled
  }
}
