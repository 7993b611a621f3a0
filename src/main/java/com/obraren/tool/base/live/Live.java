package com.obraren.tool.base.live;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 可观察的值: 随页面生命周期分发给观察者
 */
public class Live<T> extends MutableLiveData<T> {

    public void observeValue(LifecycleOwner owner, Function1<? super T, Unit> observer) {
        observe(owner, observer::invoke);
    }
}
