package com.bytedance.applog;

import android.accounts.AccountManager;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public class AccountInfoCollector extends AccountCollector {
    public final AccountManager accountManager;
    public final ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<>();

    public AccountInfoCollector(Context context) {
        accountManager = AccountManager.get(context);
    }

}
