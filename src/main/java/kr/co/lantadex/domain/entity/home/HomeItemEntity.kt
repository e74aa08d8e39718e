/*
 * Groups a home category's feedback URL, quick button type, quick buttons and widgets.
 */
package kr.co.lantadex.domain.entity.home

data class HomeItemEntity(
    val category: String,
    val feedbackUrl: String,
    val quickButtonType: QuickButtonType,
    val quickButtons: List<QuickButtonEntity>,
    val widgets: List<WidgetInfoEntity>
)
