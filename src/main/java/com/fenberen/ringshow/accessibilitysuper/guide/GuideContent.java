/*
 * Turns a permission's guide data into displayable HTML lines and picks a numeric guide type for
 * it. Guide lines come from the permission's own steps, or else from GuideTips. The type comes
 * from an explicit value first, then from the permission type and SDK level, then from ordered
 * device and ROM checks.
 */
package com.fenberen.ringshow.accessibilitysuper.guide;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceModelUtils;
import unnamed.MeizuUtils;
import unnamed.PermissionItem;
import unnamed.SpecialRomUtils;

public class GuideContent {
    public List<Spanned> buildGuideSpans(Context context, int romId, PermissionItem permission) {
        // A null permission, or one with no steps, falls back to GuideTips keyed by romId, using
        // permission type 1 when the permission itself is null.
        if (permission == null || permission.getGuideSteps() == null) {
            int guideType = permission != null ? permission.getPermissionType() : 1;
            return GuideTips.getTips(context, romId, guideType);
        }

        List<Spanned> spans = new ArrayList<>();
        for (Object step : permission.getGuideSteps()) {
            if (step == null) {
                continue;
            }
            // Steps must be HTML Strings; null steps are skipped, so the list can be shorter than
            // the step list.
            spans.add(Html.fromHtml((String) step));
        }
        return spans;
    }

    public int resolveGuideType(PermissionItem permission) {
        if (permission == null) {
            return 1;
        }
        // A nonzero explicit guide type overrides every rule below.
        if (permission.getGuideType() != 0) {
            return permission.getGuideType();
        }
        switch (permission.getPermissionType()) {
            case 4:
                return 1004;
            case 2:
                // For type 2, API 19 and up gives 1, API 18 gives 1001, and lower levels give
                // 1002.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return 1;
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    return 1001;
                }
                return 1002;
            case 1:
                // 仅此权限类型按机型选择引导
                break;
            default:
                return 1;
        }

        // The first match wins; a device passing both tests gets 2006.
        if (DeviceModelUtils.isGuide2006Model() || DeviceModelUtils.isGuide2007Model()) {
            return DeviceModelUtils.isGuide2006Model() ? 2006 : 2007;
        }

        if (DeviceModelUtils.isGuide2010Model()) {
            return 2010;
        }

        // The 2000 group switches to 2001 when prefersGuide2001 holds.
        if (DeviceModelUtils.isGuide2000Model() || DeviceModelUtils.isGuide2000ModelVariant()) {
            return DeviceModelUtils.prefersGuide2001() ? 2001 : 2000;
        }

        if (DeviceModelUtils.isGuide2001Model() || DeviceModelUtils.isGuide2001ModelVariant()) {
            return 2001;
        }

        if (MeizuUtils.checkVersion(45)) {
            return 2011;
        }

        if (SpecialRomUtils.isSpecialRom()) {
            return 2012;
        }

        return 1;
    }

}
