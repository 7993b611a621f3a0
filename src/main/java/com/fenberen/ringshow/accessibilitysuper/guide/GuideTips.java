/*
 * Builds the list of HTML-rendered tip lines shown beside a permission guide, chosen by a guide id
 * and a permission type. Ids 1001, 1002 and 1004 combine accessibility guide text from
 * AccessibilityGuideHelper with a per-permission tip. Every other id uses string resources picked
 * by permission type and, for some types, by the detected ROM.
 */
package com.fenberen.ringshow.accessibilitysuper.guide;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.fenberen.ringshow.accessibilitysuper.ui.AccessibilityGuideHelper;
import com.test.rommatch.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.RomUtils;

public class GuideTips {

    /**
     * Returns a raw List whose elements are all Spanned.
     */
    public static List getTips(Context context, int romId, int type) {
        return buildTips(context, romId, type);
    }

    private static List buildTips(Context context, int romId, int permissionType) {
        // Id 1 takes the permission-type tips without building the list below.
        if (romId == 1) {
            return buildPermissionTips(context, permissionType);
        }
        List<Spanned> list = new ArrayList<Spanned>();
        switch (romId) {
            case 1002:
                // For example, 1002 with a non-empty tip yields four lines: the title, the guide
                // text, the guide text again from the fall-through, and the tip. Ids 1001 and 1004
                // yield two.
                Spanned tipTitle = Html.fromHtml(context.getString(R.string.accessibility_tip_title, AccessibilityGuideHelper.getInstance(context).getAccessibilityGuideText()));
                list.add(tipTitle);
                list.add(Html.fromHtml(AccessibilityGuideHelper.getInstance(context).getAccessibilityGuideText()));
                // no break: 1002 加完标题后继续添加通用提示
            case 1001:
            case 1004:
                list.add(Html.fromHtml(AccessibilityGuideHelper.getInstance(context).getAccessibilityGuideText()));
                String tip = AccessibilityGuideHelper.getInstance(context).getPermissionTip(permissionType);
                // A null or empty tip adds nothing, leaving only the guide text line.
                if (!TextUtils.isEmpty(tip)) {
                    list.add(Html.fromHtml(tip));
                }
                break;
            default:
                return buildPermissionTips(context, permissionType);
        }
        return list;
    }

    private static List buildPermissionTips(Context context, int permissionType) {
        // Every branch adds one or two lines, so the result is never empty.
        ArrayList<Spanned> tips = new ArrayList<Spanned>();
        switch (permissionType) {
            case 2:
                tips.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                break;
            case 3:
                // Samsung is tested with the blankj RomUtils and only from API 23, while vivo uses
                // the imported RomUtils; the qualified name is needed because the simple name
                // refers to the import.
                if (com.blankj.utilcode.util.RomUtils.isSamsung() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.samsung_permission_guide_tips_step_one)));
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.common_permission_guide_tips_step_two)));
                } else if (RomUtils.isVivo()) {
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.vivo_permission_guide_tips_step_one)));
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.common_permission_guide_tips_step_two)));
                } else {
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                }
                break;
            case 1:
                // Permission type 1 on vivo gets a single detail-page tip instead of the generic
                // one.
                if (RomUtils.isVivo()) {
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.vivo__detail_permission_guide_tips_step_one)));
                } else {
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                }
                break;
            case 12:
                // On Flyme, type 12 gets a two-step guide ending with the shared second step.
                if (RomUtils.isFlyme()) {
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.meizu_permission_guide_tips_step_one)));
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.common_permission_guide_tips_step_two)));
                } else {
                    tips.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
                }
                break;
            default:
                tips.add(Html.fromHtml(context.getResources().getString(R.string.permission_guide_tips)));
        }
        return tips;
    }
}
