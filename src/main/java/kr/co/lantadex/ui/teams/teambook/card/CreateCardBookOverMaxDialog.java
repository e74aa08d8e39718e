/*
 * Shows a read-only list of share books under a guide line built from the first book's team grade
 * name and maximum stack count. A confirm button only dismisses the dialog. onCreateView reads the
 * book list and the entry type from the arguments. If the list is not empty, it logs one exposure
 * event for the first book's team on a page chosen by that type. onViewCreated then wires the
 * button, sets the guide text, sets up the list and fills the adapter, and onDestroyView drops the
 * view binding.
 */
package kr.co.lantadex.ui.teams.teambook.card;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.binding.CreateCardBookOverMaxDialogBinding;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.cards.card.create.confirm.CreateCardConfirmActivity;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.common.view.component.WrapLinearLayoutManager;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.util.DeviceInfo;
import kr.co.lantadex.util.ResourceUtil;

/**
 * 내가 속한 팀북들이 정원을 초과했을 때 보여주는 다이얼로그입니다.
 */
public class CreateCardBookOverMaxDialog extends BaseDialog {
    /**
     * Taken from the binding in onCreateView rather than looked up by id, and cleared by nothing
     * here.
     */
    TextView guideText;
    RecyclerView recyclerView;
    CreateCardBookOverMaxAdapter adapter;
    /**
     * Filled by readArguments in onCreateView, so every later step needs that call to have run
     * first.
     */
    private List<Sharebook> sharebooks;
    private CreateCardConfirmActivity.Type type;
    private CreateCardBookOverMaxDialogBinding binding;

    public static CreateCardBookOverMaxDialog newInstance(ArrayList<Sharebook> sharebooks, CreateCardConfirmActivity.Type type) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("SHAREBOOK_INTENT_KEY", sharebooks);
        // The enum is stored by its name and rebuilt with valueOf in readArguments.
        args.putString("TYPE_KEY", String.valueOf(type));
        CreateCardBookOverMaxDialog dialog = new CreateCardBookOverMaxDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        binding = CreateCardBookOverMaxDialogBinding.inflate(inflater, container, false);
        guideText = binding.txtTitle;
        recyclerView = binding.list;
        readArguments();
        // Logging happens once per view creation, keyed to the first book's team id; an empty list
        // skips it.
        if(!sharebooks.isEmpty()) {
            long teamId = sharebooks.get(0).getTeamId();
            // The page name comes from getLogPage, which yields an empty string for any type other
            // than camera or gallery.
            new TeamLogger(getLogPage(type)).log("productGuidePopup", "exposure", new TeamPayload(teamId));
        }
        return binding.getRoot();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindClicks();
        bindGuideText();
        setupRecyclerView();
        // Items are added only after setupRecyclerView has attached the adapter and its header
        // decoration.
        adapter.addAll(sharebooks);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the dialog no longer refers to the destroyed view hierarchy.
        binding = null;
    }

    private void readArguments() {
        sharebooks = getArguments().getParcelableArrayList("SHAREBOOK_INTENT_KEY");
        type = CreateCardConfirmActivity.Type.valueOf(getArguments().getString("TYPE_KEY"));
    }

    private void bindClicks() {
        binding.btnConfirm.setOnClickListener(v -> onConfirmClick(v));
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    private void bindGuideText() {
        // Only the first book is read: its team supplies the grade name, and the book itself
        // supplies the max stack count.
        Sharebook sharebook = sharebooks.get(0);
        // Without a team the guide cannot be built, so the dialog dismisses. The return ends only
        // this method, and onViewCreated still sets up and fills the list.
        if(sharebook.getTeam() == null) {
            dismiss();
            return;
        }
        // The string resource's format specifiers are filled in order: the contract grade name
        // first, then the book's max stack count.
        String description = String.format(ResourceUtil.getString(R.string.add_card_check_book_register_max_guide), sharebook.getTeam().getContract().getGradeName(), sharebook.getMaxStackCount());
        guideText.setText(description);
    }

    private void setupRecyclerView() {
        int height = DeviceInfo.getScreenHeight() / 2;
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(appContext, height) {
            @Override public boolean isAutoMeasureEnabled() {
                return true;
            }
        };

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StickyHeaderDecoration(adapter));
        recyclerView.setAdapter(adapter);
    }

    private String getLogPage(CreateCardConfirmActivity.Type type) {
        // Any type other than the two listed falls through to the empty string after the switch.
        switch (type) {
            case CAMERA: return "teambookUploadCamera";
            case GALLERY: return "teambookUploadGallery";
        }
        return "";
    }
}
