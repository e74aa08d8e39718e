/*
 * Lets the user pick a book to search in and returns it as the activity result. The list holds an
 * "all" book at position 0, my book at 1, then each team's books in the order TeamService returns
 * them. The id passed in under BOOK_KEY preselects a row. Picking any row except my book requires
 * team-book policy agreement. Without it, a terms dialog opens, and closing it without agreeing
 * returns my book instead.
 */
package kr.co.lantadex.ui.search;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.teams.team.TeamTermsDialog;

public class SearchSelectBookActivity extends BaseActivity {
    /**
     * Carries a long book id into the activity, and the selected Sharebook back out in the result.
     */
    public static final String BOOK_KEY = "BOOK_KEY";

    SearchBookAdapter adapter;
    @BindView(R.id.list) RecyclerView recyclerView;

    private long selectedBookId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list);
        ButterKnife.bind(this);

        initState();
        setupViews();
        setupToolbar();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_select_book);
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initState() {
        // Defaults to 0 when the caller passes no id.
        selectedBookId = getIntent().getLongExtra(BOOK_KEY, 0L);
    }

    private void setupViews() {
        adapter.setOnClickItemPositionListener(position -> onBookSelected(position));
        // This fixed order matters, because onBookSelected and onTermsDismissed both treat
        // position 1 as my book.
        adapter.add(0, Sharebook.createAllBook());
        adapter.add(1, Sharebook.createMybook());
        for (Team team : TeamService.findAll()) {
            adapter.addAll(team.getBooks());
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        recyclerView.setAdapter(adapter);
    }

    private void setupToolbar() {
        // Despite its name, this only marks the preselected row.
        int position = adapter.getPositionById(selectedBookId);
        adapter.setSelectedPosition(position);
    }

    private void onBookSelected(int position) {
        // Position 1 is "my book", which needs no team book policy agreement
        if (position == 1 || SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            finishWithBook(position);
        } else {
            TeamTermsDialog dialog = new TeamTermsDialog();
            dialog.setOnDismissListener(di -> onTermsDismissed(position, di));
            showDialog(dialog);
        }
    }

    /**
     * If a team book at position 4 was tapped and agreement is now set, position 4 is returned;
     * otherwise the result falls back to my book at position 1.
     */
    private void onTermsDismissed(int position, DialogInterface di) {
        if (SessionPreferences.TEAMBOOK_POLICY_AGREE()) {
            finishWithBook(position);
        } else {
            finishWithBook(1);
        }
    }

    private void finishWithBook(int position) {
        adapter.setSelectedPosition(position);
        // The result holds the Sharebook item itself, not its id.
        setResult(Activity.RESULT_OK, new Intent().putExtra(SearchSelectBookActivity.BOOK_KEY, adapter.getItem(position)));
        finish();
    }
}
