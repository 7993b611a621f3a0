/*
 * A debug-panel row that lets a value be picked from a list. It shows a title, the current content
 * and a fixed button label. setChangeItem must run before the button is first tapped, because the
 * click handler reads changeItem without a null check to build a SelectDialog lazily. The dialog
 * is created once and reused. Each selection is passed to the setting's onChangeValue and, when it
 * is non-null, written into the content text as title and data on two lines.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.SelectDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.obraren.step_obraren.StringCipher;

public class ChangeItemView extends LinearLayout {

    private TextView titleText;
    private TextView contentText;
    private TextView buttonText;
    private DebugModelItemChangeFac.DebugModelItemChange changeItem;
    private SelectDialog dialog;

    public ChangeItemView(Context context) {
        this(context, null);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        setButtonText();
        setClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_change_item, this);
        titleText = findViewById(R.id.tv_item_title);
        contentText = findViewById(R.id.tv_item_content);
        buttonText = findViewById(R.id.tv_item_button);
    }

    private void setClickListener() {
        buttonText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // The dialog and its listener are built only on the first tap, so its title and
                // default come from whatever item was bound then. Calling setChangeItem again
                // later does not rebuild the dialog.
                if (null == dialog) {
                    final DebugModelItemChangeFac.DebugModelItemChange.ISettingChange change = changeItem.getIDebugModelItemSetting();
                    dialog = new SelectDialog(getContext(), change.changePageTitle(), change.defaultValue());
                    dialog.setOnItemSelectListener(new SelectDialog.OnItemSelectListener() {
                        @Override
                        public void onItemSelect(ExpandItem selectItem) {
                            // onChangeValue receives the selection even when it is null; only the
                            // displayed text is skipped in that case. For example, an item titled
                            // A with data 5 shows as A, then 5 on the next line.
                            change.onChangeValue(getContext(), selectItem);
                            if (null != selectItem) {
                                contentText.setText(selectItem.showTitle() + "\n" + selectItem.data().toString());
                            }
                        }
                    });
                }
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Sets the button label once, at construction, from a string decrypted at runtime.
     */
    private void setButtonText() {
        buttonText.setText(StringCipher.decrypt("sk8D7/VRzQxK4EygGUU9cA=="));
    }

    /**
     * The initial content comes from defaultChange, not defaultValue; defaultValue is only handed
     * to the SelectDialog.
     */
    public void setChangeItem(DebugModelItemChangeFac.DebugModelItemChange changeItem) {
        this.changeItem = changeItem;
        DebugModelItemChangeFac.DebugModelItemChange.ISettingChange change = changeItem.getIDebugModelItemSetting();
        titleText.setText(change.showTitle());
        contentText.setText(change.defaultChange());

    }
}
