/*
 * Collects inject overloads for view classes rather than screens. Besides item views, it covers
 * three toolbars (the memo switch and two check-mode ones) and one check-mode bottom sheet, so it
 * is not limited to list rows. Each overload takes the view itself and returns Unit, so any result
 * has to end up inside the view.
 */
package kr.co.lantadex.dagger.component

import kr.co.lantadex.ui.mybook.export.SelectSharebookItemView
import kr.co.lantadex.ui.mybook.export.SwitchIncludeMemoToolbar
import kr.co.lantadex.ui.teams.team.list.TeamListItemView
import kr.co.lantadex.ui.teams.team.member.TeamMemberItemView
import kr.co.lantadex.ui.teams.teambook.SharebookItemView
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapAddressItemView
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchAllItemView
import kr.co.lantadex.ui.teams.teambook.map.search.TeamMapSearchStackItemView
import kr.co.lantadex.ui.teams.teambook.member.list.SharebookMemberItemView
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashCheckModeToolbar
import kr.co.lantadex.ui.teams.teambook.settings.trash.list.SharebookTrashItemView
import kr.co.lantadex.ui.teams.teambook.stack.detail.subcards.SharebookSubCardItemView
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeBottomSheet
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackCheckModeToolbar
import kr.co.lantadex.ui.teams.teambook.stack.list.SharebookStackItemView

/**
 * The view's compile-time type picks the overload. A new view therefore needs its own overload and
 * import here before it can pass itself in, unless it extends a listed type, in which case it is
 * handled as that type. Declaration order has no effect.
 */
interface ItemViewComponent {
    // SelectSharebookItemView
    fun inject(selectSharebookItemView: SelectSharebookItemView)

    // SwitchIncludeMemoToolbar
    fun inject(switchIncludeMemoToolbar: SwitchIncludeMemoToolbar)

    // TeamListItemView
    fun inject(teamListItemView: TeamListItemView)

    // TeamMemberItemView
    fun inject(teamMemberItemView: TeamMemberItemView)

    // SharebookItemView
    fun inject(sharebookItemView: SharebookItemView)

    // TeamMapAddressItemView
    fun inject(teamMapAddressItemView: TeamMapAddressItemView)

    // TeamMapSearchAllItemView
    fun inject(teamMapSearchAllItemView: TeamMapSearchAllItemView)

    // TeamMapSearchStackItemView
    fun inject(teamMapSearchStackItemView: TeamMapSearchStackItemView)

    // SharebookMemberItemView
    fun inject(sharebookMemberItemView: SharebookMemberItemView)

    // SharebookTrashCheckModeToolbar
    fun inject(sharebookTrashCheckModeToolbar: SharebookTrashCheckModeToolbar)

    // SharebookTrashItemView
    fun inject(sharebookTrashItemView: SharebookTrashItemView)

    // SharebookSubCardItemView
    fun inject(sharebookSubCardItemView: SharebookSubCardItemView)

    // SharebookStackCheckModeBottomSheet
    fun inject(sharebookStackCheckModeBottomSheet: SharebookStackCheckModeBottomSheet)

    // SharebookStackCheckModeToolbar
    fun inject(sharebookStackCheckModeToolbar: SharebookStackCheckModeToolbar)

    // SharebookStackItemView
    fun inject(sharebookStackItemView: SharebookStackItemView)
}
