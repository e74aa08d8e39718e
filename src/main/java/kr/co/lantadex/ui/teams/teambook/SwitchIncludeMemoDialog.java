/*
 * Asks whether to include memos, shows an optional title, and reports the answer through an Rx
 * subject. newInstance stores the name as an argument, and onViewCreated reads it back as the
 * title and wires both buttons. Confirm emits the switch state to onComplete subscribers and then
 * dismisses; cancel dismisses without emitting.
 */
package kr.co.lantadex.ui.teams.teambook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Unit;

import kr.co.lantadex.binding.DialogSwitchIncludeMemoBinding;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SwitchIncludeMemoDialog extends BaseDialog {

    /**
     * A PublishSubject delivers only to subscribers present at emission, so callers must subscribe
     * before the user confirms. Here it is never completed.
     */
    private final PublishSubject<Boolean> completeSubject = PublishSubject.create();

    public Observable<Boolean> onComplete() {
        return completeSubject;
    }

    public static SwitchIncludeMemoDialog newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("NAME_INTENT_KEY", name);

        SwitchIncludeMemoDialog dialog = new SwitchIncludeMemoDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    private DialogSwitchIncludeMemoBinding binding;

    private String title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = DialogSwitchIncludeMemoBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        loadTitle();

        // A missing or empty name keeps the layout's own title text.
        if (!StringUtils.isEmpty(title)) {
            binding.txtTitle.setText(title);
        }

        binding.boxButton.setOnCancelListener(this::onCancelClicked);
        binding.boxButton.setOnConfirmListener(this::onConfirmClicked);
    }

    private Unit onCancelClicked() {
        dismissDialog();

        return Unit.INSTANCE;
    }

    private Unit onConfirmClicked() {
        submitAndClose();

        return Unit.INSTANCE;
    }

    private void loadTitle() {
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("NAME_INTENT_KEY");
        }
    }

    void dismissDialog() {
        dismiss();
    }

    void submitAndClose() {
        // Reads the switch when the button is clicked, so a checked switch emits true. binding is
        // set in onCreateView, so this needs the view to exist.
        boolean includeMemo = binding.switchIncludeMemo.isChecked();
        completeSubject.onNext(includeMemo);

        dismiss();
    }

}
