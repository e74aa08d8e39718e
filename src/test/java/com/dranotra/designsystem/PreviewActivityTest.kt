/*
 * Robolectric tests that start PreviewActivity and check that design-system views and dialogs
 * render their layouts inside it. The first test turns a list of view factories into one instance
 * each, stacks them in a vertical LinearLayout wrapped in a ScrollView, and makes that the content
 * view. It then walks back down from the content frame to count and inspect the children. The
 * second test shows an alert dialog and a menu bottom sheet through the activity's fragment
 * manager and reads their text views by id. In both tests the main looper is idled after the setup
 * and before any assertion, so work queued on it has run.
 */
package com.dranotra.designsystem

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.dranotra.designsystem.component.DropdownInputTextField
import com.dranotra.designsystem.component.MultiLinesInputTextField
import com.dranotra.designsystem.component.NavigationInputTextField
import com.dranotra.designsystem.component.SingleLineInputTextField
import com.dranotra.designsystem.component.appbar.AppBar
import com.dranotra.designsystem.component.appbar.menu.MenuItemView
import com.dranotra.designsystem.component.appbar.menu.NotificationMenuItem
import com.dranotra.designsystem.component.boxbutton.Button
import com.dranotra.designsystem.component.button.BigButton
import com.dranotra.designsystem.component.button.LargeButton
import com.dranotra.designsystem.component.button.MediumButton
import com.dranotra.designsystem.component.bottomsheet.MenuBottomSheet
import com.dranotra.designsystem.component.card.CardListItem
import com.dranotra.designsystem.component.career.CareerCompanyLogo
import com.dranotra.designsystem.component.community.*
import com.dranotra.designsystem.component.dialog.AlertDialog
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder
import com.dranotra.designsystem.component.dialog.module.body.argument.BodyContent
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument
import com.dranotra.designsystem.component.home.*
import com.dranotra.designsystem.component.input2.Input2Arrow
import com.dranotra.designsystem.component.input2.Input2Submenu
import com.dranotra.designsystem.component.input2.Input2Text
import com.dranotra.designsystem.component.input2.Input2TextMulti
import com.dranotra.designsystem.component.inputField.CodeRequestInputField
import com.dranotra.designsystem.component.inputField.CodeValidationInputField
import com.dranotra.designsystem.component.inputField.InputField
import com.dranotra.designsystem.component.inputField.NavigationInputField
import com.dranotra.designsystem.component.listmenu.ListMenuItem
import com.dranotra.designsystem.component.networking.NetworkingMemberListItem
import com.dranotra.designsystem.component.profile.*
import com.dranotra.designsystem.component.progressbar.BufferProgressBar
import com.dranotra.designsystem.component.progressbar.DeterminateProgressBar
import com.dranotra.designsystem.component.subtabbar.SubTabBarFill
import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate
import com.dranotra.designsystem.component.teambook.JoinBookTitle
import com.dranotra.designsystem.component.teambook.TeamBookMemoList
import com.dranotra.designsystem.component.tooltip.PrimaryTooltip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The app's own Application lives in the part of the tree the CI build leaves out for now.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PreviewActivityTest {

    /**
     * These are factories rather than views, so each instance is built against the activity that
     * hosts it. Most components are built bare. The notification view is bound with 3, and both
     * sub tab bars get a two-label argument before they are added.
     */
    private val components = listOf<(Context) -> View>(
        { AppBar(it).title("Preview").subTitle("components").showBorder() }, { MenuItemView(it) },
        { NotificationMenuItem.NotificationView(it).apply { bind(3) } },
        { Button(it) }, { BigButton(it) }, { LargeButton(it) }, { MediumButton(it) },
        { CardListItem(it) }, { CareerCompanyLogo(it) },
        { CommunityGatherBoardListItem(it) }, { CommunityGatherBoardTitleItem(it) }, { CommunityLabelView(it) },
        { CommunityListItem(it) }, { CommunityListTitle(it) }, { CommunityPollDataItem(it) }, { CommunityProfile(it) },
        { CommunityProfileImageView(it) }, { CommunitySmallButton(it) }, { RankingListItem(it) },
        { Article(it) }, { Banners(it) }, { CommunityPost(it) }, { ImageCardLarge(it) }, { ImageCardMedium(it) },
        { ImageCardNameCard(it) }, { ImageCardSmall(it) }, { Profile(it) }, { Surveys(it) }, { Title(it) },
        { Input2Arrow(it) }, { Input2Submenu(it) }, { Input2Text(it) }, { Input2TextMulti(it) },
        { InputField(it) }, { NavigationInputField(it) }, { CodeRequestInputField(it) }, { CodeValidationInputField(it) },
        { SingleLineInputTextField(it) }, { MultiLinesInputTextField(it) }, { NavigationInputTextField(it) },
        { DropdownInputTextField(it) }, { ListMenuItem(it) }, { NetworkingMemberListItem(it) },
        { ProfileDashboardBanner(it) }, { ProfileListItem(it) }, { ProfilePopupMenuItem(it) }, { ProfileTabTitle(it) },
        { DeterminateProgressBar(it) }, { BufferProgressBar(it) },
        { SubTabBarFill(it).apply { argument = SubTabBarTemplate.Argument(listOf("A", "B")) } },
        { SubTabBarScroll(it).apply { argument = SubTabBarTemplate.Argument(listOf("A", "B")) } },
        { JoinBookTitle(it) }, { TeamBookMemoList(it) }, { PrimaryTooltip(it) },
    )

    /**
     * Checks that every factory yields a view that ends up in the activity and that, where the
     * view is a ViewGroup, it has children of its own.
     */
    @Test
    fun previewActivityShowsEveryComponent() {
        // setup() drives the activity through create, start and resume, so it has a window and a
        // content frame before views are swapped in.
        val activity = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        // The block builds the whole tree and replaces the activity's content. The checks below
        // read the tree only after the looper has been idled.
        activity.launchOnMainThread {
            val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            components.forEach { column.addView(it(activity)) }
            activity.setContentView(ScrollView(activity).apply { addView(column) })
        }
        // Runs everything queued on the main looper, so content set by work that
        // launchOnMainThread posts is in place before the lookups below.
        shadowOf(Looper.getMainLooper()).idle()

        // setContentView makes the ScrollView the only child of the content frame, so it sits at
        // index 0. Any other root there makes this cast throw.
        val scroll = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ScrollView
        // A ScrollView holds a single child, which here is the column of components.
        val column = scroll.getChildAt(0) as ViewGroup
        // Expects one child per factory. In the next check, a child that isn't a ViewGroup passes,
        // because as? gives null and null != 0 is true. Only a ViewGroup with no children fails
        // it.
        assertEquals(components.size, column.childCount)
        // Each component inflated its own template.
        assertTrue((0 until column.childCount).all { (column.getChildAt(it) as? ViewGroup)?.childCount != 0 })
        // findViewById returns the first match in the whole hierarchy. The expected text is the
        // title given to the AppBar built by the first factory.
        assertEquals("Preview", activity.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }

    /**
     * Builds both modules through their public builders and checks the text they place in their
     * layouts.
     */
    @Test
    fun alertDialogAndMenuBottomSheetShowTheirModules() {
        val activity = Robolectric.buildActivity(PreviewActivity::class.java).setup().get()
        // Both fragments are shown on this one manager so they can be found again by tag.
        val manager = activity.supportFragmentManager
        // The dialog gets a title on the left, a plain text body and two vertically stacked
        // buttons. It is shown under the tag that is read back below.
        AlertDialogBuilder().setTitleArgument(TitleArgument.Left("Title")).setBodyArgument(BodyContent.Text("Body"))
            .setButtonArgument(ButtonArea.Vertical("OK", "Later")).show(manager, "alert")
        // Passes one menu entry with an empty click listener. With this single Argument, the box
        // is expected to hold one child.
        MenuBottomSheet.getInstance("Menu", listOf(MenuBottomSheet.Argument(R.string.word_notification, clickListener = {})))
            .show(manager, "menu")
        // DialogFragment.show commits a fragment transaction that runs later on the main looper.
        // Without this idle, findFragmentByTag below returns null.
        shadowOf(Looper.getMainLooper()).idle()

        // requireDialog throws if the fragment has no dialog, so a missing dialog fails here
        // rather than at a text check.
        val alert = (manager.findFragmentByTag("alert") as AlertDialog).requireDialog().window!!.decorView
        assertEquals("Title", alert.findViewById<TextView>(R.id.title).text.toString())
        // The first button label lands in button_text, and the second lands in btn_neutral.
        assertEquals("OK", alert.findViewById<TextView>(R.id.button_text).text.toString())
        assertEquals("Later", alert.findViewById<TextView>(R.id.btn_neutral).text.toString())
        // The bottom sheet's content is read from its fragment view, unlike the alert, whose views
        // are read from the dialog window.
        val menu = (manager.findFragmentByTag("menu") as MenuBottomSheet).requireView()
        assertEquals("Menu", menu.findViewById<TextView>(R.id.txt_title).text.toString())
        assertEquals(1, menu.findViewById<LinearLayout>(R.id.box).childCount)
    }
}
