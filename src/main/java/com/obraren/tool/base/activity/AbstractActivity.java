package com.obraren.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * 视图绑定 Activity 基类: 创建时填充绑定并设为内容, 再依次 initView / initData
 *
 * @param <VB> 视图绑定类 (带 getRoot() 的生成类形式)
 */
public abstract class AbstractActivity<VB> extends ComponentActivity {
    private VB binding;

    public VB getBinding() {
        return binding;
    }

    protected abstract VB inflateBinding(LayoutInflater layoutInflater);

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding(getLayoutInflater());
        setContentView(rootOf(binding));
        initView();
        initData();
    }

    /** 绑定类的根视图 (view binding 生成类的 getRoot()) */
    private static View rootOf(Object binding) {
        try {
            return (View) binding.getClass().getMethod("getRoot").invoke(binding);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("binding has no getRoot(): " + binding, e);
        }
    }
}
