package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.utils.BucketChecks
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils
import com.quavafen.stepaward.module.lauch.LaunchAdActivity
import com.obraren.step_obraren.StringCipher

object AppShortcuts {

    private fun buildShortcuts(context: Context): List<ShortcutInfo> {
        if (BucketChecks.isBucketSeventh()) {
            val list = buildTrafficShortcuts(context);
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc");
            }
            return list;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val list = ArrayList<ShortcutInfo>();

            if (!GuideRewardUtils.isFinishGuide()) {
                val launchRedPacketIntent = Intent(context, LaunchAdActivity::class.java);
                StringCipher.decrypt("rWPM6DvKqohoNod3T+YEjOCKvTPfa7/kcltyY3MGzN0=");
                launchRedPacketIntent.setPackage(context.packageName);
                launchRedPacketIntent.action = StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8=");
                launchRedPacketIntent.putExtra(StringCipher.decrypt("Q76xcxbZm6GQ6+f5OmGuQg=="), StringCipher.decrypt("R6dyzksCQU6rEOAXIsqUbA=="));
                launchRedPacketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                launchRedPacketIntent.putExtra(StringCipher.decrypt("7SnG1KZJQzyQQycV/4IJMHBdRrQr5r84Qyjdvqmf98g="),true);
                val launchRedPacketInfo = ShortcutInfo.Builder(context, StringCipher.decrypt("R6dyzksCQU6rEOAXIsqUbA==")).setShortLabel(context.getString(R.string.short_cut_red_packet)).setLongLabel(context.getString(R.string.short_cut_red_packet)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_red_packet)).setIntent(launchRedPacketIntent).build();
                list.add(launchRedPacketInfo);

                StringCipher.decrypt("rWPM6DvKqohoNod3T+YEjJVhyhlz6gOtJBPWlHkUgs4=");
                val launchCashIntent = Intent(context, LaunchAdActivity::class.java);
                launchCashIntent.putExtra(StringCipher.decrypt("Q76xcxbZm6GQ6+f5OmGuQg=="), StringCipher.decrypt("WT8rEh6EBHuFK7530sO18A=="));
                launchCashIntent.setPackage(context.packageName);
                launchCashIntent.action = StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8=");
                launchCashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                launchCashIntent.putExtra(StringCipher.decrypt("7SnG1KZJQzyQQycV/4IJMHBdRrQr5r84Qyjdvqmf98g="), true);
                val launchCashInfo = ShortcutInfo.Builder(context, StringCipher.decrypt("WT8rEh6EBHuFK7530sO18A==")).setShortLabel(context.getString(R.string.short_cut_cash)).setLongLabel(context.getString(R.string.short_cut_cash)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_cash)).setIntent(launchCashIntent).build();
                list.add(launchCashInfo);
            } else {
                StringCipher.decrypt("rWPM6DvKqohoNod3T+YEjMn4jH4uOCJpEnfCX5sSCJHFSGoZyr6k21q6200jjMG3");
                val openRedPacketIntent = Intent(context, LaunchAdActivity::class.java);
                openRedPacketIntent.putExtra(StringCipher.decrypt("Q76xcxbZm6GQ6+f5OmGuQg=="), StringCipher.decrypt("R6dyzksCQU6rEOAXIsqUbA=="));
                openRedPacketIntent.setPackage(context.packageName);
                openRedPacketIntent.action = StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8=");
                openRedPacketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                openRedPacketIntent.putExtra(StringCipher.decrypt("7SnG1KZJQzyQQycV/4IJMHBdRrQr5r84Qyjdvqmf98g="), true);
                val openRedPacketInfo = ShortcutInfo.Builder(context, StringCipher.decrypt("R6dyzksCQU6rEOAXIsqUbA==")).setShortLabel(context.getString(R.string.short_cut_red_packet)).setLongLabel(context.getString(R.string.short_cut_red_packet)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_red_packet)).setIntent(openRedPacketIntent).build();
                list.add(openRedPacketInfo);

                val openCashIntent = Intent(context, LaunchAdActivity::class.java);
                StringCipher.decrypt("rWPM6DvKqohoNod3T+YEjMn4jH4uOCJpEnfCX5sSCJGHEgHTp0iII2YDRbc0kxXc");
                openCashIntent.putExtra(StringCipher.decrypt("x0M6aff2hpzUcdWetkSZxQ=="), StringCipher.decrypt("/0fr7YGd2MJYk7VM9GfIScL9EvJ0GHhizfRIdkpnA4J00Oduhjp3UfxGIzA19Af2"));
                openCashIntent.putExtra(StringCipher.decrypt("hnGTIFD/renVsaZbjf8oJg=="), StringCipher.decrypt("cLYcD5O2laJkyuIby84wRA=="));
                openCashIntent.putExtra(StringCipher.decrypt("Q76xcxbZm6GQ6+f5OmGuQg=="),StringCipher.decrypt("WT8rEh6EBHuFK7530sO18A=="));
                openCashIntent.setPackage(context.packageName);
                openCashIntent.action = StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8=");
                openCashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
                openCashIntent.putExtra(StringCipher.decrypt("7SnG1KZJQzyQQycV/4IJMHBdRrQr5r84Qyjdvqmf98g="), true);
                val openCashInfo = ShortcutInfo.Builder(context, StringCipher.decrypt("WT8rEh6EBHuFK7530sO18A==")).setShortLabel(context.getString(R.string.short_cut_cash)).setLongLabel(context.getString(R.string.short_cut_cash)).setIcon(Icon.createWithResource(context, R.drawable.ic_shortcut_cash)).setIntent(openCashIntent).build();
                list.add(openCashInfo);
            }

            var i = 0;
            while (i < 10) {
                i++;
            }
            return list;
        }

        var result = emptyList<ShortcutInfo>();

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken");
        }
        return result;
    }

    private fun buildTrafficShortcuts(context: Context): List<ShortcutInfo> {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val list = ArrayList<ShortcutInfo>();

            StringCipher.decrypt("QECbVua+eKY6Rz32C1T3HqLb95xEo/XyMIKC6y5yYXU=");
            val openRedPacketIntent = Intent(context, LaunchAdActivity::class.java);
            openRedPacketIntent.putExtra(StringCipher.decrypt("Q76xcxbZm6GQ6+f5OmGuQg=="), StringCipher.decrypt("QAmmtUFE0Sa/2CV2hSANn/Cww7nNNaUCG61P70dd16M="));
            openRedPacketIntent.setPackage(context.packageName);
            openRedPacketIntent.action = StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8=");
            openRedPacketIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
            openRedPacketIntent.putExtra(StringCipher.decrypt("7SnG1KZJQzyQQycV/4IJMHBdRrQr5r84Qyjdvqmf98g="), true);
            val openRedPacketInfo = ShortcutInfo.Builder(context, StringCipher.decrypt("QAmmtUFE0Sa/2CV2hSANn/Cww7nNNaUCG61P70dd16M=")).setShortLabel(context.getString(R.string.traffic_red_packet_account)).setLongLabel(context.getString(R.string.traffic_red_packet_account)).setIcon(Icon.createWithResource(context, R.drawable.traffic_ic_red_packet)).setIntent(openRedPacketIntent).build();
            list.add(openRedPacketInfo);

            StringCipher.decrypt("KiDawdpGI0Du4Ilopk59iF1kyPjmToFZbUCVSDinJkUiiSWz1gvwBwcyR+UeXFDm");
            val queryTrafficIntent = Intent(context, LaunchAdActivity::class.java);
            queryTrafficIntent.setPackage(context.packageName);
            queryTrafficIntent.action = StringCipher.decrypt("vdVEMtFlKkOgVbQ1+VaSVOnItblThM7vJwC0iKnLGt8=");
            queryTrafficIntent.putExtra(StringCipher.decrypt("Q76xcxbZm6GQ6+f5OmGuQg=="), StringCipher.decrypt("eKpr7o5Vge7Dgq79riJSxg=="));
            queryTrafficIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK;
            queryTrafficIntent.putExtra(StringCipher.decrypt("7SnG1KZJQzyQQycV/4IJMHBdRrQr5r84Qyjdvqmf98g="), true);
            val queryTrafficInfo = ShortcutInfo.Builder(context, StringCipher.decrypt("eKpr7o5Vge7Dgq79riJSxg==")).setShortLabel(context.getString(R.string.traffic_query)).setLongLabel(context.getString(R.string.traffic_query)).setIcon(Icon.createWithResource(context, R.drawable.traffic_ic_query)).setIntent(queryTrafficIntent).build();
            list.add(queryTrafficInfo);

            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc");
            }
            return list;
        }

        var result = emptyList<ShortcutInfo>();
        if (67108864 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc");
        }
        return result;
    }

    private fun updateDynamicShortcuts(context: Context, shortcuts: List<ShortcutInfo>) {
        if (!ConnectivityUtil.isWifiConnected() && !ConnectivityUtil.isMobileConnected()) {
            StringCipher.decrypt("dB7Px+kWcI9avPgbmdWDRw==");
            StringCipher.decrypt("FhvA4bGrld6B1EtxsB9NkHfxgV0TxJr1kyQGILkxPBGkfFi9XFIip9thx0S6LUOBNzvX+QsO1RUcMMd4F7HmzA==");
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken");
            }
            return;
        }

        val networkType = ConnectivityUtil.networkType();
        if (isInRange(Integer.parseInt(networkType), 1, 100)) {
            StringCipher.decrypt("dB7Px+kWcI9avPgbmdWDRw==");
            StringCipher.decrypt("yTTUGWvSph7pZHYNfnsHR7E5EB62QWkZkUKgGnRCSgM=") + networkType + StringCipher.decrypt("BDmfcliexIuLAz5gn35I3iVEd9i82fdMEbrxhHiSuQmNz3m4TtCk1/DX93tXwRE39gVQK21K0A/FO6bjTX/pvQ==");
            if (67108864 > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc");
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            try {
                context.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts = shortcuts;
                StringCipher.decrypt("dB7Px+kWcI9avPgbmdWDRw==");
                StringCipher.decrypt("cDjAD4WloRkdEYRx36v+62/6gRgt1x5Pl4IK7G9NPqY=");
            } catch (throwable: Throwable) {
            }
        } else {
            StringCipher.decrypt("dB7Px+kWcI9avPgbmdWDRw==");
            StringCipher.decrypt("NMhWNemu++QhejXDj7s08pWLyvr/tNR82oVAgifhLFOkgcBeLJ6Jr7JhhYTN4DA8");
        }
        if (67108864 > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc");
        }
    }

    private fun isInRange(value: Int, low: Int, high: Int): Boolean {
        val result = Math.max(low, value) == Math.min(value, high);
        if (12.floorDiv(10) < 0) {
            println("no, I am going to eat launch");
        }
        return result;
    }

    fun clearDynamicShortcuts(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
            val dynamicShortcuts = shortcutManager.dynamicShortcuts
            if (dynamicShortcuts != null && dynamicShortcuts.isNotEmpty()) {
                val idList = ArrayList<String>()
                for (item in dynamicShortcuts) {
                    idList.add(item.id)
                }
                shortcutManager.removeDynamicShortcuts(idList)
            }
        } else {
            StringCipher.decrypt("dB7Px+kWcI9avPgbmdWDRw==")
            StringCipher.decrypt("NMhWNemu++QhejXDj7s08mzG1hdsTrP23gbWS+I9aGqX8bkH5QhsQe2pwLSDtyro")
        }
        var i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * 刷新快捷方式
     */
    fun refreshShortcuts(context: Context) {
        try {
            val oldShortcuts = buildShortcuts(context)
            if (oldShortcuts.isNotEmpty()) {
                val shortcuts = oldShortcuts.toList()
                updateDynamicShortcuts(context, shortcuts)
            }
            StringCipher.decrypt("dB7Px+kWcI9avPgbmdWDRw==")
            StringCipher.decrypt("q3aCTLnXT0l474vqpweZg6OQIff0v1csbMY+lOXv2ac=")
        } catch (throwable: Throwable) {
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java");
        }
    }

}
