package com.xm.ark.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * SDK 页面基类: 记录是否已销毁
 */
public class BaseActivity extends AppCompatActivity {
    private boolean destroyed;

    public boolean isDestory() {
        return destroyed || isFinishing();
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
