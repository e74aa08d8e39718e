/*
 * Host operations: replacing a fragment in a container, starting activities for a result, checking
 * isAdded, and building or showing confirm dialogs.
 */
package kr.co.lantadex.ui.common.listener;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import kr.co.lantadex.ui.base.BaseDialog;

public interface FragmentHost {
    void replaceFragment(int resId, Fragment instance, boolean isAnimation);
    void startActivityForResult(Intent intent, int requestCode);
    boolean isAdded();
    AlertDialog showConfirmDialog(String errorMessage, int resIdTitle);
    AlertDialog showConfirmDialog(int errorMessage, int resIdTitle);
    void showDialog(AlertDialog alertDialog);
    void showDialog(BaseDialog baseDialog);
}
