package com.quavafen.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.obraren.step_obraren.StringCipher;
import unnamed.AsyncRunner;

public final class SharedPrefs {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private SharedPrefs() {

    }

    private static void commitAsync(final SharedPreferences.Editor editor) {
        AsyncRunner.execute(new Runnable() {

            @Override
            public void run() {
                editor.commit();
                if (67108864 > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static SharedPrefs getDefault(Context context) {
        SharedPrefs prefs = open(context, StringCipher.decode("m6Pf3ekzrHgKoqRDhbq/WWwbu5U0A8B8qc45ztxJl08="), Context.MODE_PRIVATE);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return prefs;
    }

    public static SharedPrefs getAlternate(Context context) {
        SharedPrefs prefs = open(context, StringCipher.decode("O1vcvbicLYiIx9KTQrKG6pBN5WF7zSDGN3Lp1qD1igI="), Context.MODE_PRIVATE);
        if (Build.BRAND.equals("noah")) {
            for (int i = 0; i < 10; i++) {

            }
        }
        return prefs;
    }

    public static SharedPrefs open(Context context, String name, int mode) {
        if (context != null) {
            try {
                SharedPrefs prefs = new SharedPrefs();
                prefs.prefs = context.getSharedPreferences(name, mode);
                prefs.editor = prefs.prefs.edit();
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                return prefs;
            } catch (Exception e) {
            }
        }

        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    public void putBoolean(String key, boolean value) {
        if (this.editor != null) {
            this.editor.putBoolean(key, value);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public void commit() {
        if (this.editor != null) {
            commitAsync(this.editor);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public String getString(String key, String defaultValue) {
        if (this.prefs != null) {
            String value = this.prefs.getString(key, defaultValue);
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return value;
        } else {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return defaultValue;
        }
    }

    public void putInt(String key, int value) {
        if (this.editor != null) {
            this.editor.putInt(key, value);
        }
        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (this.prefs != null) {
            boolean value = this.prefs.getBoolean(key, defaultValue);
            if (Build.BRAND.equals("noah")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return value;
        } else {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return defaultValue;
        }
    }

    public void putString(String key, String value) {
        if (this.editor != null) {
            this.editor.putString(key, value);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public int getInt(String key, int defaultValue) {
        if (this.prefs != null) {
            int value = this.prefs.getInt(key, defaultValue);
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return value;
        } else {
            if (67108864 > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return defaultValue;
        }
    }
}
