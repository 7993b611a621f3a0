package com.quavafen.stepaward.module.lauch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavafen.stepaward.module.main.MainActivity;

/**
 * 启动页: 记录冷启动时间
 */
public class LaunchActivity extends Activity {
    /** 冷启动开始时间, 主页用来计算启动耗时 */
    public static long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
