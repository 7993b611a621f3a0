package com.quavafen.wallpaper.view.dialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BottomVoiceModeDialog extends BottomSheetDialog {

    protected BottomVoiceModeDialog() {
        super(null);
    }
}
