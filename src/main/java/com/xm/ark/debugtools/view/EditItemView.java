/*
 * A debug-panel row for free-text values. It shows a title, the current value and a button whose
 * label comes from the bound item. The first button tap builds an EditItemDialog with the item's
 * dialog title and keeps it for later taps. An edited value is passed to the setting's
 * onChangeValue, and the content text is updated only when that call returns true. A long press on
 * the content copies it to the clipboard and shows a toast.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.EditItemDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.obraren.step_obraren.StringCipher;

import unnamed.ClipboardUtils;

public class EditItemView extends LinearLayout {

    private TextView titleText;
    private TextView contentText;
    private TextView buttonText;
    private DebugModelItemEditFac.DebugModelItemEdit editItem;
    private EditItemDialog dialog;
    private Context context;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initData();
        setClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_edit_item, this);
        titleText = findViewById(R.id.tv_item_title);
        contentText = findViewById(R.id.tv_item_content);
        buttonText = findViewById(R.id.tv_item_button);
        // Wired here instead of in setClickListener, so it works before any item is bound and
        // copies whatever text is shown.
        contentText.setOnLongClickListener(view -> onContentLongClick(view));
    }

    private void initData() {

    }

    private void setClickListener() {
        buttonText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // editItem is read without a check on the first tap, so setEditItem must have been
                // called before the button is used. The dialog title is fixed at that moment.
                if (null == dialog) {
                    DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit settingEdit = editItem.getIDebugModelItemSetting();
                    final String title = settingEdit.editDialogTitleShow();
                    dialog = new EditItemDialog(context, title);

                    dialog.setOnEditListener(new EditItemDialog.OnEditListener() {
                        @Override
                        public void onEdit(String value) {
                            // A null value or an unbound item is ignored. When onChangeValue
                            // returns false, the previous text stays in place.
                            if (null != value && null != editItem) {
                                DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit debugModelItemSettingEdit = editItem.getIDebugModelItemSetting();
                                if (debugModelItemSettingEdit.onChangeValue(getContext(), value)) {
                                    contentText.setText(value);
                                }
                            }
                        }
                    });
                    dialog.show();
                } else {
                    dialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private boolean onContentLongClick(View view) {
        CharSequence content = contentText.getText();
        if (content != null) {
            ClipboardUtils.copyText(getContext(), content.toString());
            Toast.makeText(context, StringCipher.decrypt("+b8hGgUSbcQyFx/2PqVXnA=="), Toast.LENGTH_SHORT).show();
        }
        // Returning false leaves the long click unconsumed, so other long-click handling on the
        // view may still run after the copy.
        return false;
    }


    /**
     * Unlike the other rows, the button label also comes from the item, through rightButtonShow.
     */
    public void setEditItem(DebugModelItemEditFac.DebugModelItemEdit editItem) {
        this.editItem = editItem;
        titleText.setText(editItem.getIDebugModelItemSetting().showTitle());
        contentText.setText(editItem.getIDebugModelItemSetting().defaultValue());
        buttonText.setText(editItem.getIDebugModelItemSetting().rightButtonShow());
    }
}
