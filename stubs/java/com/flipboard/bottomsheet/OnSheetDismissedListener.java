/*
 * Stand-in for flipboard bottomsheet (com.flipboard:bottomsheet-core, not served): told when the
 * sheet of a BottomSheetLayout has been dismissed.
 */
package com.flipboard.bottomsheet;

public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
