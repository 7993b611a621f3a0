package com.xm.ark.statistics;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.BaseApplicationProxy;

import java.util.HashSet;
import java.util.Set;

class ActivityRegistry {
    private final Set<String> names;

    private static ActivityRegistry instance;

    private ActivityRegistry() {
        names = new HashSet<>();
    }

    private boolean containsName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return names.contains(name);
    }

    static ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }

    void checkActivityValid(String name) {
        Context context = BaseApplicationProxy.getContext();
        if (!containsName(name)) {
            onInvalidActivity(context.getResources().getString(R.string.activity_show_invalid_activity, name));
        }
    }

    private void onInvalidActivity(String message) {
    }


    void register(String name) {
        names.add(name);
    }
}
