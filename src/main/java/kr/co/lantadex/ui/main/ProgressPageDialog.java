/*
 * Shows a dialog that cannot be cancelled, with a message and a progress line of the form "34%
 * <wordComplete>.. (17/50)". The message and total size come from the fragment arguments.
 * setProgress may be called before or after the view exists: it stores the value capped at the
 * total, and it changes the text only while isCreated is true. onViewCreated applies the stored
 * progress again, so a value set early still appears.
 */
package kr.co.lantadex.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.ResourceUtil;

public class ProgressPageDialog extends BaseDialog {

  public static ProgressPageDialog newInstance(String message, int size) {
    Bundle bundle = new Bundle();
    bundle.putString("MESSAGE_KEY", message);
    bundle.putInt("SIZE_KEY", size);

    ProgressPageDialog create = new ProgressPageDialog();
    create.setArguments(bundle);

    return create;
  }

  /**
   * The resource-id variant resolves the string at once, so the argument stored is the text, not
   * the id.
   */
  public static ProgressPageDialog newInstance(int message, int size) {
    return newInstance(ResourceUtil.getString(message), size);
  }

  @BindView(R.id.txt_guide) TextView txtGuide;
  @BindView(R.id.txt_percentage) TextView txtPercentage;
  @BindString(R.string.word_complete) String wordComplete;

  public void setProgress(int progress) {
    // Caps at the total: with a total of 50, a progress of 60 is stored as 50. Values below the
    // total, including negatives, pass through unchanged.
    this.progress = Math.min(progress, getArguments().getInt("SIZE_KEY"));
    updateProgressText();
  }

  private int totalSize = 0;
  private int progress = 0;

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.dialog_gallery_upload, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The total is read here; progress set before this point was clamped against the same argument.
    totalSize = getArguments().getInt("SIZE_KEY");
    txtGuide.setText(getArguments().getString("MESSAGE_KEY"));
    setProgress(progress);
  }

  @Override public void onStart() {
    super.onStart();
    getDialog().setCancelable(false);
    getDialog().setCanceledOnTouchOutside(false);
  }

  private void updateProgressText() {
    // While isCreated is false, the text is left alone; the stored progress is applied again from
    // onViewCreated.
    if (!isCreated()) return;
    // Math.ceil rounds partial percentages up before the int cast. For example, 1 of 3 gives
    // 33.33, which shows as "34% ... (1/3)".
    txtPercentage.setText(
        (int) Math.ceil(progress * 100.0 / totalSize) + "% " + wordComplete + ".. " + "("
            + progress + "/" + totalSize + ")");
  }

}
