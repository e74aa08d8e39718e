package kr.co.lantadex.util.decoration;

import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

/**
 * Shows, hides, enables and disables every item of a toolbar's menu. A null toolbar is ignored.
 */
public class ToolbarUtils {

    public static void showToolbarMenu(Toolbar toolbar, boolean show) {
        if (toolbar == null) return;
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(show);
        }
    }

    public static void setEnableToolbarMenu(Toolbar toolbar, boolean enable) {
        if (toolbar == null) return;
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(enable);
        }
    }
}
