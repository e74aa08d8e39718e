/*
 * A settings row with a label and a guide line, both configured from the SettingsCellView
 * attribute set. The constructor reads index 1 as the label, index 2 as its colour (contents000
 * when unset) and index 0 as the guide text, and recycles the array. It then inflates and binds
 * the layout before applying the values, since the text views exist only after binding. setGuide
 * later replaces the guide text.
 */
package kr.co.lantadex.ui.common.view.component.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;

public class SettingsCellGuideView extends RelativeLayout {

    private String settingsText;
    private String guideText;
    private int textColor;

    @BindView(R.id.txt_settings)
    TextView txtSettings;

    @BindView(R.id.txt_guide)
    TextView txtGuide;

    public SettingsCellGuideView(Context context) {
        this(context, null);
    }

    public SettingsCellGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingsCellGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsCellView, defStyleAttr, 0);
        settingsText = typedArray.getString(1);
        textColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.contents000));
        guideText = typedArray.getString(0);
        // Every read happens before recycle, because the array must not be used after it is
        // returned.
        typedArray.recycle();
        ButterKnife.bind(this, inflate(context, R.layout.view_settings_cell_guide, this));
        applyText();
    }

    private void applyText() {
        txtSettings.setText(settingsText);
        txtSettings.setTextColor(textColor);
        txtGuide.setText(guideText);
    }

    public void setGuide(String guideText) {
        this.guideText = guideText;
        txtGuide.setText(guideText);
    }
}
