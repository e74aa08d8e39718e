/*
 * Hosts two request card pages in a view pager, with a scrolling sub tab bar kept in sync in both
 * directions. The starting page is chosen from the state in the launching intent. Page counts come
 * from session preferences and are refreshed whenever RequestCardStore emits. As the check-mode
 * toolbar lifecycle, it locks tab switching while a page is in check mode and restores it
 * afterwards. A back press goes to the current page's fragment first when that fragment has its
 * own back action.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.subtabbar.SubTabBarScroll;
import com.dranotra.designsystem.component.subtabbar.SubTabBarTemplate;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.lantadex.R;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.store.cache.RequestCardStore;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseCheckModeToolbar;
import kr.co.lantadex.ui.common.view.pager.ExtendedViewPager;

public class RequestCardsActivity extends BaseActivity implements BaseCheckModeToolbar.ToolbarLifecycle {
	@BindView(R.id.tab) SubTabBarScroll tabLayout;
	@BindView(R.id.pager) ExtendedViewPager viewPager;

	RequestCardsPagerAdapter pagerAdapter;

	private String requestState;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_request_cards);
		ButterKnife.bind(this);

		// setupToolbar must run before setupPager, which reads requestState to choose the first
		// page.
		setupToolbar();
		setupViews();
		setupPager();
	}

	@Override
	public void onBackPressed() {
		if (!initState()) {
			// 첫 탭이라면 뒤로 가기, 그렇지 않다면 첫 탭으로 이동
			if (viewPager.getCurrentItem() == 0) {
				super.onBackPressed();
			} else {
				viewPager.setCurrentItem(0);
			}
			return;
		}

		// Reached only when initState found a back action on page 0 or 1.
		switch (viewPager.getCurrentItem()) {
			case 0:
				pagerAdapter.getFragments().get(0).onBack();
				break;
			case 1:
				pagerAdapter.getFragments().get(1).onBack();
				break;
		}
	}

	/**
	 * True only when the adapter, its fragment map and the current page's fragment all exist and
	 * that fragment reports a back action; any page past 1 returns false.
	 */
	private boolean initState() {
		if (pagerAdapter == null) {
			return false;
		}

		SparseArray<BaseFragment> fragments = pagerAdapter.getFragments();

		if (fragments == null) {
			return false;
		}

		switch (viewPager.getCurrentItem()) {
			case 0:
				BaseFragment fragment0 = fragments.get(0);
				return fragment0 != null && fragment0.hasBackAction();
			case 1:
				BaseFragment fragment1 = fragments.get(1);
				return fragment1 != null && fragment1.hasBackAction();
		}

		return false;
	}

	@Override
	public void setDefaultToolbar() {
		super.setDefaultToolbar();
		setToolbarTitle(R.string.request_card_wait_card);
	}

	private void setupViews() {
		// Each store emission recounts the pages; an error is only printed, and it ends the
		// subscription.
		subscriptions.add(RequestCardStore.get().register()
				.subscribe(v -> onStoreRegistered(v),
						ex -> ex.printStackTrace()));
	}

	private void onStoreRegistered(Void v) {
		updateCounts();
	}

	private void setupToolbar() {
		requestState = getIntent().getStringExtra("REQUEST_STATE_INTENT_KEY");
	}

	private void setupPager() {
		pagerAdapter.setOnCheckModeOpenListener(this);

		// Counts are pushed to the adapter before the adapter is attached to the pager.
		updateCounts();
		viewPager.setAdapter(pagerAdapter);

		viewPager.clearOnPageChangeListeners();
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the tab bar in step with swipes; onTabSelected handles the other
				// direction.
				tabLayout.onSubTabBarChange(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		ArrayList<String> tabTexts = new ArrayList<>();

		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			CharSequence pageTitle = pagerAdapter.getPageTitle(i);

			// A null title becomes an empty string, so the tab list keeps one entry per page.
			if (pageTitle == null) {
				tabTexts.add("");
				continue;
			}

			tabTexts.add(pageTitle.toString());
		}

		Function1<Integer, Unit> listener = position -> onTabSelected(position);
		SubTabBarTemplate.Argument argument = new SubTabBarTemplate.Argument(tabTexts, SubTabBarTemplate.TypoOption.Title2, 0, null, false, listener);
		tabLayout.setArgument(argument);

		int index = 0;

		// "request" and any missing or unknown state open page 0; only "defer" opens page 1.
		if ("request".equals(requestState)) {
			index = 0;
		} else if ("defer".equals(requestState)) {
			index = 1;
		}

		viewPager.setCurrentItem(index);
	}

	private Unit onTabSelected(Integer index) {
		viewPager.setCurrentItem(index);
		// The Kotlin callback type requires a Unit return.
		return Unit.INSTANCE;
	}

	private void updateCounts() {
		pagerAdapter.setCount(SessionPreferences.REQUEST_CARD_WAIT_COUNT(), SessionPreferences.REQUEST_CARD_DEFER_COUNT());
	}

	@Override
	public void setup() {
		// While check mode is open, tabs and swiping are locked so the user stays on the current
		// page.
		setTabsSwipeable(false);
	}

	@Override
	public void tearDown() {
		setTabsSwipeable(true);
	}

	private void setTabsSwipeable(boolean swipeable) {
		// Assumes the tab bar's first child is a RecyclerView; only tab views attached at this
		// moment get the listener and the alpha.
		RecyclerView tabRoot = (RecyclerView) tabLayout.getChildAt(0);

		for (int i = 0; i < tabRoot.getChildCount(); i++) {
			View tab = tabRoot.getChildAt(i);
			tab.setOnTouchListener((v, event) -> interceptTabTouch(swipeable, v, event));
			tab.setAlpha(swipeable ? 1.f : 0.3f);
		}

		viewPager.setSwipe(swipeable);
	}

	private static boolean interceptTabTouch(boolean swipeable, View view, MotionEvent event) {
		// Returning true consumes every touch on a tab and blocks tab changes; when swipeable,
		// touches pass through.
		return !swipeable;
	}
}
