/*
 * Shows a team's usage figures: the creation date and the member, book and card counts. The date
 * and the row labels are bound as soon as the view exists. The counts are then fetched from
 * TeamHelper for the team id and filled into the right side of each row. The view is switched off
 * while the request runs and switched on again on both success and failure. Because the result can
 * arrive after the view is destroyed, each callback checks that the binding still exists before
 * touching it.
 */
package kr.co.lantadex.ui.teams.team.settings;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;

import java.util.HashMap;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.TeamUsageBinding;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.guidemail.TeamHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;

public class TeamUsageFragment extends BaseFragment {

    public static TeamUsageFragment newInstance(Team team) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("TEAM_INTENT_KEY", team);

        TeamUsageFragment fragment = new TeamUsageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private TeamUsageBinding binding;

    private Team team;

    @Inject TeamHelper usageHelper;

    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = TeamUsageBinding.inflate(inflater, container, false);

        // The team must be set before setDefaultToolbar and onViewCreated run, because both
        // dereference it with no null check.
        initFields();
        setupToolbar(binding.getRoot());
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds the static rows and starts the usage request.
        unregisterEventBus();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(R.string.team_settings_product_usage);
        setToolbarSubTitle(team.getName());
    }

    private void initFields() {
        team = getArguments().getParcelable("TEAM_INTENT_KEY");
    }

    private void unregisterEventBus() {
        String format = ResourceUtil.getString(R.string.team_settings_usage_date_format);
        // The creation date is reformatted with the pattern from the
        // team_settings_usage_date_format string resource.
        String formattedDate = DateUtils.convertFormat(team.getCreatedAt(), format);

        binding.rdsCreatedAt.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_usage_created_at)),
                new ListMenuItem.RightArgument.Text(new SpannableStringBuilder(formattedDate)));
        // Only the left labels of the three count rows are set here. Their right side stays empty
        // until showUsageCounts runs.
        binding.rdsNumMemberNo.setLeftArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_usage_member_no)));
        binding.rdsNumBookNo.setLeftArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_settings_usage_book_no)));
        binding.rdsNumCardNo.setLeftArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.team_setttings_usage_card_no)));

        // The view is switched off for the length of the request and switched on again in
        // whichever callback runs.
        offView();

        // This subscription is not added to the fragment's subscription. Both callbacks therefore
        // check the binding themselves.
        usageHelper.getUsage(team.getId())
                .subscribe(usages -> showUsageCounts(usages), throwable -> {
                    // On failure the view is only switched back on, and the count rows keep their
                    // labels with no values.
                    if (binding != null) {
                        onView();
                    }
                });
    }

    private void showUsageCounts(HashMap<String, Integer> usages) {
        // The result can arrive after onDestroyView has cleared the binding. In that case the
        // counts are dropped.
        if (binding == null) {
            return;
        }
        onView();
        // Each count is read from the map by key ("memberCount", "bookCount" or "stackCount") and
        // substituted into its unit string's format placeholder. For example, 12 members formats
        // unit_people with 12.
        binding.rdsNumMemberNo.setRightArgument(
                new ListMenuItem.RightArgument.Text(new SpannableStringBuilder(
                        String.format(getString(R.string.unit_people), usages.get("memberCount")))));
        binding.rdsNumBookNo.setRightArgument(
                new ListMenuItem.RightArgument.Text(new SpannableStringBuilder(
                        String.format(getString(R.string.unit_object), usages.get("bookCount")))));
        binding.rdsNumCardNo.setRightArgument(
                new ListMenuItem.RightArgument.Text(new SpannableStringBuilder(
                        String.format(getString(R.string.unit_sheet), usages.get("stackCount")))));
    }
}
