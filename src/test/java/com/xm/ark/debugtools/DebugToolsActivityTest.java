package com.xm.ark.debugtools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xm.ark.debugtools.model.subitem.DebugModelItem;
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.xm.ark.debugtools.model.subitem.ExpandItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DebugToolsActivityTest {
    final List<String> log = new ArrayList<>();
    boolean switchClickable = true;

    static ExpandItem option(String title) {
        return new ExpandItem() {
            public String showTitle() {
                return title;
            }

            public Object data() {
                return title + "-data";
            }
        };
    }

    List<DebugModelItem<?>> items() {
        return Arrays.asList(
                DebugModelItemButtonFac.create(new DebugModelItemButtonFac.DebugModelItemButton.ISettingButton() {
                    public void onClick(Context c) { log.add("button"); }
                    public String showTitle() { return "clear cache"; }
                }),
                DebugModelItemSwitchFac.create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    public boolean defaultValue() { return false; }
                    public boolean canClick() { return switchClickable; }
                    public void onChangeValue(Context c, boolean on) { log.add("switch " + on); }
                    public String showTitle() { return "test server"; }
                }),
                DebugModelItemChangeFac.create(new DebugModelItemChangeFac.DebugModelItemChange.ISettingChange() {
                    public String defaultChange() { return "a"; }
                    public String changePageTitle() { return "pick"; }
                    public List<ExpandItem> defaultValue() { return Arrays.asList(option("a"), option("b")); }
                    public void onChangeValue(Context c, ExpandItem item) { log.add("change " + item.showTitle()); }
                    public String showTitle() { return "env"; }
                }),
                DebugModelItemEditFac.create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    public String defaultValue() { return "100"; }
                    public String rightButtonShow() { return "edit"; }
                    public String editDialogTitleShow() { return "new value"; }
                    public boolean onChangeValue(Context c, String v) { log.add("edit " + v); return true; }
                    public String showTitle() { return "coins"; }
                }),
                DebugModelItemCopyFac.create(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    public CharSequence defaultValue() { return "device-123"; }
                    public String showTitle() { return "device id"; }
                }));
    }

    @Test
    public void eachRowActsOnItsSetting() {
        Context app = RuntimeEnvironment.getApplication();
        DebugToolsActivity.start(app, items());
        DebugToolsActivity page = Robolectric.buildActivity(DebugToolsActivity.class).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) ((ScrollView) content.getChildAt(0)).getChildAt(0);
        assertEquals(5, rows.getChildCount());

        rows.getChildAt(0).findViewById(R.id.tv_button).performClick();
        rows.getChildAt(1).findViewById(R.id.ll_switch).performClick();
        switchClickable = false;
        rows.getChildAt(1).findViewById(R.id.ll_switch).performClick(); // refused: no change

        rows.getChildAt(2).findViewById(R.id.tv_item_button).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("b\nb-data", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_item_content)).getText().toString());

        rows.getChildAt(3).findViewById(R.id.tv_item_button).performClick();
        AlertDialog edit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(edit).getView()).setText("250");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("250", ((TextView) rows.getChildAt(3).findViewById(R.id.tv_item_content)).getText().toString());

        rows.getChildAt(4).findViewById(R.id.tv_item_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("device-123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("[button, switch true, change b, edit 250]", log.toString());
    }
}
