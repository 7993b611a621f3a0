/*
 * A debug-panel row that shows a title and a value next to a copy button. setCopyItem fills both
 * texts from the item's setting and registers an update listener, so later changes to the item
 * redraw the row through refreshView. Tapping the button copies whatever the content text
 * currently shows to the clipboard, or only shows a toast when that text is empty.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.obraren.step_obraren.StringCipher;

import unnamed.ClipboardUtils;

public class CopyItemView extends LinearLayout {

    private TextView titleText;
    private TextView contentText;
    private TextView buttonText;
    /**
     * Kept from the constructor and used for toasts and clipboard access in place of getContext();
     * it is the same context passed to super.
     */
    private Context context;

    public CopyItemView(Context context) {
        this(context, null);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        setButtonText();
        setClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_copy_item, this);
        titleText = findViewById(R.id.tv_item_title);
        contentText = findViewById(R.id.tv_item_content);
        buttonText = findViewById(R.id.tv_item_button);
    }

    private void setClickListener() {
        buttonText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @SuppressLint("ShowToast")
            @Override
            public void onClick(View v) {
                // Reads the displayed text rather than the item, so the copy matches the most
                // recent refresh.
                String contentStr = contentText.getText().toString();
                // TextUtils.isEmpty covers both null and zero-length text, so an empty row never
                // writes to the clipboard.
                if (TextUtils.isEmpty(contentStr)) {
                    Toast.makeText(context, StringCipher.decrypt("oTVyyEs8eAkrYw1nM5OKl0ZHalljlS6f8dEXy1jnWx4="), Toast.LENGTH_SHORT).show();
                } else {
                    ClipboardUtils.copyText(context, contentStr);
                    Toast.makeText(context, StringCipher.decrypt("8AcnLLjNG7NwWeWtE9A6jXiN4qdjl8HTzMPKVUlbBXCZN26hSVj7mnVTfsWeH1cs"), Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    private void setButtonText() {
        buttonText.setText(StringCipher.decrypt("v4fxcouPfTW1rsqjIVoOZg=="));
    }

    public void setCopyItem(DebugModelItemCopyFac.DebugModelItemCopy copyItem) {
        // The listener captures this copyItem, so every update re-reads that item's setting rather
        // than any later binding.
        copyItem.setUpdateListener(() -> refreshView(copyItem));
        titleText.setText(copyItem.getIDebugModelItemSetting().showTitle());
        contentText.setText(copyItem.getIDebugModelItemSetting().defaultValue());
    }

    /**
     * Repeats the same two assignments as setCopyItem, so the initial bind and later updates show
     * identical fields.
     */
    private void refreshView(DebugModelItemCopyFac.DebugModelItemCopy copyItem) {
        titleText.setText(copyItem.getIDebugModelItemSetting().showTitle());
        contentText.setText(copyItem.getIDebugModelItemSetting().defaultValue());
    }
}
