package com.quavafen.stepaward.module.lauch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quavafen.stepaward.base.utils.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.RomUtils;

/** The launch gate: ROM whitelist, one launch a minute, and the date window it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchCheckerTest {

    private static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    @Test
    public void romWhitelistAndThrottle() {
        ReflectionHelpers.setStaticField(RomUtils.class, "romType", "SAMSUNG");
        ReflectionHelpers.setStaticField(LaunchChecker.class, "lastCheckTime", 0L);
        assertFalse(LaunchChecker.INSTANCE.isRomAllowed());
        assertTrue(LaunchChecker.INSTANCE.canLaunch()); // other ROMs skip the date checks
        assertFalse(LaunchChecker.INSTANCE.canLaunch()); // again within a minute

        ReflectionHelpers.setStaticField(RomUtils.class, "romType", "MIUI");
        assertTrue(LaunchChecker.INSTANCE.isRomAllowed());
        ReflectionHelpers.setStaticField(RomUtils.class, "romType", null);
    }

    @Test
    public void dateWindowIncludesBothEnds() {
        assertTrue(DateUtils.isInDateRange(day(0), day(0)));
        assertTrue(DateUtils.isInDateRange(day(-3), day(3)));
        assertFalse(DateUtils.isInDateRange(day(-3), day(-1)));
        assertFalse(DateUtils.isInDateRange(day(1), day(3)));
        assertFalse(DateUtils.isInDateRange("imOIKLHJDB39R6VWubi6tQ==", day(3))); // unreadable date: closed
    }
}
