/*
 * Renders one book's block in an all-books search result: a header with the book name and a more
 * link, with at most two stack rows below it. Tapped stacks whose main card has a full address are
 * emitted on the subject returned by onClick. The more link opens TeamMapSearchMoreFragment for
 * that book with the same search model. bind must run before either action, because both use the
 * fields it sets.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.ViewSearchAllItemBinding;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class TeamMapSearchAllItemView
    extends BaseItemView<Pair<Sharebook, List<SharebookStack>>> {

  private final ViewSearchAllItemBinding binding;

  private List<SharebookStack> stacks;

  /**
   * A PublishSubject delivers only the taps that happen after a subscriber has subscribed.
   */
  private PublishSubject<SharebookStack> stackClickSubject = PublishSubject.create();

  private StackSearchModel searchModel;
  private Team team;
  private Sharebook sharebook;

  public TeamMapSearchAllItemView(Context context, BaseFragment fragment,
      CompositeSubscription subscription) {
    super(context, fragment, subscription);
    binding = ViewSearchAllItemBinding.inflate(LayoutInflater.from(this.context), this, true);
    binding.boxMore.setOnClickListener(v -> onItemClicked(v));
  }

  public PublishSubject<SharebookStack> onClick() {
    return stackClickSubject;
  }

  private void onItemClicked(View v) {
    openMoreSearch();
  }

  public void bind(Sharebook sharebook, List<SharebookStack> stacks, StackSearchModel searchModel) {
    this.team = sharebook.getTeam();
    this.sharebook = sharebook;
    this.stacks = stacks;
    this.searchModel = searchModel;

    bindHeader();
    bindStacks();
  }

  /** Header */
  private void bindHeader() {
    binding.txtName.setText(sharebook.getName());
    int stackCount = sharebook.getStackCount();
    binding.txtMore.setText(String.format(ResourceUtil.getString(R.string.map_search_more), stackCount));
    // The more link appears only when the book has more stacks than the two rows shown. A count of
    // 2 keeps it hidden and a count of 3 shows it.
    binding.boxMore.setVisibility(stackCount > 2 ? View.VISIBLE : View.GONE);
  }

  /** Stacks */
  private void bindStacks() {
    // Old rows are removed first, so rebinding does not add rows on top of the previous book's
    // rows.
    binding.list.removeAllViews();

    // Caps the rows at two, the same limit the header uses to decide whether to show the more
    // link.
    int length = Math.min(stacks.size(), 2);
    for (int i = 0; i < length; i++) {
      TeamMapSearchStackItemView itemView = new TeamMapSearchStackItemView(context, environment(),
          subscription, team.getId(), sharebook.getId(), searchModel);

      itemView.setOnClickItemListener(stack -> onStackClicked(stack));
      itemView.bind(stacks.get(i));
      binding.list.addView(itemView);
    }
  }

  private void onStackClicked(SharebookStack stack) {
    if (StringUtils.isEmpty(stack.getMainCard().getFullAddress())) {
      showToast(R.string.map_empty_address);
      return;
    }

    stackClickSubject.onNext(stack);
  }

  void openMoreSearch() {
    activity.addFragment(TeamMapSearchMoreFragment.newInstance(team, sharebook, searchModel), true);
  }
}
