package com.dranotra.designsystem

/**
 * Aliases of this library's R ids, grouped the way the components look them up. Each entry is
 * the R field of the same name; Drawable2 holds drawables.
 */
object ResourceIds {
    object Styleable {
        val BigButton = R.styleable.BigButton
        val BigButton_android_drawableStart = R.styleable.BigButton_android_drawableStart
        val BigButton_android_enabled = R.styleable.BigButton_android_enabled
        val BigButton_android_text = R.styleable.BigButton_android_text
        val BigButton_big_styleType = R.styleable.BigButton_big_styleType
        val BigButton_isSquare = R.styleable.BigButton_isSquare
        val DeterminateProgressBar = R.styleable.DeterminateProgressBar
        val DeterminateProgressBar_android_progress = R.styleable.DeterminateProgressBar_android_progress
        val Input2Text = R.styleable.Input2Text
        val Input2Text_android_enabled = R.styleable.Input2Text_android_enabled
        val Input2Text_android_imeOptions = R.styleable.Input2Text_android_imeOptions
        val Input2Text_android_inputType = R.styleable.Input2Text_android_inputType
        val Input2Text_android_maxLength = R.styleable.Input2Text_android_maxLength
        val Input2Text_android_maxLines = R.styleable.Input2Text_android_maxLines
        val Input2Text_android_text = R.styleable.Input2Text_android_text
        val Input2Text_input2_emphasis_mark_visibility = R.styleable.Input2Text_input2_emphasis_mark_visibility
        val Input2Text_input2_error = R.styleable.Input2Text_input2_error
        val Input2Text_input2_helper = R.styleable.Input2Text_input2_helper
        val Input2Text_input2_helper_visibility = R.styleable.Input2Text_input2_helper_visibility
        val Input2Text_input2_label = R.styleable.Input2Text_input2_label
        val Input2Text_input2_modal_type = R.styleable.Input2Text_input2_modal_type
        val Input2Text_input2_placeholder = R.styleable.Input2Text_input2_placeholder
        val Input2Text_input2_state = R.styleable.Input2Text_input2_state
        val Input2Text_input2_text_limit_count = R.styleable.Input2Text_input2_text_limit_count
        val LargeButton = R.styleable.LargeButton
        val LargeButton_large_styleType = R.styleable.LargeButton_large_styleType
        val MediumButton = R.styleable.MediumButton
        val MediumButton_medium_styleType = R.styleable.MediumButton_medium_styleType
        val MultiLinesInputTextField = R.styleable.MultiLinesInputTextField
        val MultiLinesInputTextField_android_hint = R.styleable.MultiLinesInputTextField_android_hint
        val MultiLinesInputTextField_design_label = R.styleable.MultiLinesInputTextField_design_label
        val MultiLinesInputTextField_design_multiInputSizeType = R.styleable.MultiLinesInputTextField_design_multiInputSizeType
        val MultiLinesInputTextField_design_showCount = R.styleable.MultiLinesInputTextField_design_showCount
        val MultiLinesInputTextField_design_text = R.styleable.MultiLinesInputTextField_design_text
        val MultiLinesInputTextField_design_textLimitCount = R.styleable.MultiLinesInputTextField_design_textLimitCount
        val NavigationInputTextField = R.styleable.NavigationInputTextField
        val NavigationInputTextField_android_hint = R.styleable.NavigationInputTextField_android_hint
        val NavigationInputTextField_design_helper = R.styleable.NavigationInputTextField_design_helper
        val NavigationInputTextField_design_label = R.styleable.NavigationInputTextField_design_label
        val NavigationInputTextField_design_showEmphasisMark = R.styleable.NavigationInputTextField_design_showEmphasisMark
        val NavigationInputTextField_design_showHelper = R.styleable.NavigationInputTextField_design_showHelper
        val NavigationInputTextField_design_text = R.styleable.NavigationInputTextField_design_text
        val ProfileListItem = R.styleable.ProfileListItem
        val ProfileListItem_lineImage = R.styleable.ProfileListItem_lineImage
        val ProfileListItem_size = R.styleable.ProfileListItem_size
        val ProfileListItem_title = R.styleable.ProfileListItem_title
        val ProfileTabTitle = R.styleable.ProfileTabTitle
        val ProfileTabTitle_detail = R.styleable.ProfileTabTitle_detail
        val ProfileTabTitle_invisibleDetail = R.styleable.ProfileTabTitle_invisibleDetail
        val ProfileTabTitle_title = R.styleable.ProfileTabTitle_title
        val SingleLineInputTextField = R.styleable.SingleLineInputTextField
        val SingleLineInputTextField_android_hint = R.styleable.SingleLineInputTextField_android_hint
        val SingleLineInputTextField_android_imeOptions = R.styleable.SingleLineInputTextField_android_imeOptions
        val SingleLineInputTextField_android_inputType = R.styleable.SingleLineInputTextField_android_inputType
        val SingleLineInputTextField_design_helper = R.styleable.SingleLineInputTextField_design_helper
        val SingleLineInputTextField_design_label = R.styleable.SingleLineInputTextField_design_label
        val SingleLineInputTextField_design_showCount = R.styleable.SingleLineInputTextField_design_showCount
        val SingleLineInputTextField_design_showEmphasisMark = R.styleable.SingleLineInputTextField_design_showEmphasisMark
        val SingleLineInputTextField_design_showHelper = R.styleable.SingleLineInputTextField_design_showHelper
        val SingleLineInputTextField_design_text = R.styleable.SingleLineInputTextField_design_text
        val SingleLineInputTextField_design_textLimitCount = R.styleable.SingleLineInputTextField_design_textLimitCount
        val ValidationInputField = R.styleable.ValidationInputField
        val ValidationInputField_android_hint = R.styleable.ValidationInputField_android_hint
        val ValidationInputField_helper = R.styleable.ValidationInputField_helper
        val ValidationInputField_label = R.styleable.ValidationInputField_label
    }

    object Layout {
        val big_button_template = R.layout.big_button_template
        val code_validation_input_field_template = R.layout.code_validation_input_field_template
        val home_article = R.layout.home_article
        val home_banners = R.layout.home_banners
        val home_community_post = R.layout.home_community_post
        val module_dialog_button_area_horizontal = R.layout.module_dialog_button_area_horizontal
        val module_dialog_button_area_vertical = R.layout.module_dialog_button_area_vertical
        val profile_list_item = R.layout.profile_list_item
        val view_menu_bottom_sheet = R.layout.view_menu_bottom_sheet
        val view_profile_tab_title = R.layout.view_profile_tab_title
    }

    object Id {
        val box = R.id.box
        val box_bottom = R.id.box_bottom
        val box_line = R.id.box_line
        val box_text_article = R.id.box_text_article
        val btn_negative = R.id.btn_negative
        val btn_neutral = R.id.btn_neutral
        val btn_positive = R.id.btn_positive
        val btn_request_repeat = R.id.btn_request_repeat
        val button_text = R.id.button_text
        val divider = R.id.divider
        val edit_input_field_input = R.id.edit_input_field_input
        val image_card = R.id.image_card
        val image_navigation = R.id.image_navigation
        val img_banners = R.id.img_banners
        val img_close = R.id.img_close
        val img_small_leading = R.id.img_small_leading
        val img_small_trailing = R.id.img_small_trailing
        val line_bottom = R.id.line_bottom
        val line_image = R.id.line_image
        val line_top = R.id.line_top
        val tooltip = R.id.tooltip
        val txt_comment_count = R.id.txt_comment_count
        val txt_community_name = R.id.txt_community_name
        val txt_detail = R.id.txt_detail
        val txt_input_field_label = R.id.txt_input_field_label
        val txt_input_field_timer = R.id.txt_input_field_timer
        val txt_input_field_under_guide = R.id.txt_input_field_under_guide
        val txt_sub_title1 = R.id.txt_sub_title1
        val txt_sub_title2 = R.id.txt_sub_title2
        val txt_title = R.id.txt_title
        val txt_view_count = R.id.txt_view_count
    }

    object Dimen {
        val font_body_2_fixed = R.dimen.font_body_2_fixed
        val font_title_2_fixed = R.dimen.font_title_2_fixed
        val large_button_height = R.dimen.large_button_height
        val medium_button_bottom_padding = R.dimen.medium_button_bottom_padding
        val medium_button_height = R.dimen.medium_button_height
        val medium_button_top_padding = R.dimen.medium_button_top_padding
        val multi_input_view_large_height = R.dimen.multi_input_view_large_height
        val multi_input_view_small_height = R.dimen.multi_input_view_small_height
        val progress_bar_thickness = R.dimen.progress_bar_thickness
        val spacing_12 = R.dimen.spacing_12
        val spacing_14 = R.dimen.spacing_14
        val spacing_24 = R.dimen.spacing_24
        val spacing_8 = R.dimen.spacing_8
    }

    object Attr {
        val state_error = R.attr.state_error
        val state_valid = R.attr.state_valid
    }

    object color {
        val background100 = R.color.background100
        val background300 = R.color.background300
        val background_modal100 = R.color.background_modal100
        val contents000 = R.color.contents000
        val contents200 = R.color.contents200
        val contents999 = R.color.contents999
        val primary100 = R.color.primary100
        val secondary100 = R.color.secondary100
        val white_fixed = R.color.white_fixed
    }

    object style {
        val MenuBottomSheetDialogTheme = R.style.MenuBottomSheetDialogTheme
        val TextAppearance_DesignSystem_Body1_Fixed = R.style.TextAppearance_DesignSystem_Body1_Fixed
        val TextAppearance_DesignSystem_Subtitle1 = R.style.TextAppearance_DesignSystem_Subtitle1
        val TextAppearance_DesignSystem_Title2 = R.style.TextAppearance_DesignSystem_Title2
        val TextAppearance_DesignSystem_Title2_Fixed = R.style.TextAppearance_DesignSystem_Title2_Fixed
    }

    object Drawable2 {
        val btn_big_dashed_line_background = R.drawable.btn_big_dashed_line_background
        val btn_big_outline_background = R.drawable.btn_big_outline_background
        val control_add = R.drawable.control_add
        val ico_vector_field_clear = R.drawable.ico_vector_field_clear
        val ico_vector_field_nextarrow = R.drawable.ico_vector_field_nextarrow
        val icon_input2_trailing_correct = R.drawable.icon_input2_trailing_correct
        val image_career = R.drawable.image_career
        val image_edu = R.drawable.image_edu
        val image_event = R.drawable.image_event
        val selector_btn_big_alert = R.drawable.selector_btn_big_alert
        val selector_btn_big_alert_square = R.drawable.selector_btn_big_alert_square
        val selector_btn_big_solid1 = R.drawable.selector_btn_big_solid1
        val selector_btn_big_solid1_square = R.drawable.selector_btn_big_solid1_square
        val selector_btn_big_solid2 = R.drawable.selector_btn_big_solid2
        val selector_btn_big_solid2_square = R.drawable.selector_btn_big_solid2_square
        val selector_btn_large_alert = R.drawable.selector_btn_large_alert
        val selector_btn_large_outline = R.drawable.selector_btn_large_outline
        val selector_btn_large_solid1 = R.drawable.selector_btn_large_solid1
        val selector_btn_large_solid2 = R.drawable.selector_btn_large_solid2
        val selector_btn_medium_outline = R.drawable.selector_btn_medium_outline
        val selector_btn_medium_solid1 = R.drawable.selector_btn_medium_solid1
    }
}
