package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;

import com.xm.ark.adcore.ad.controller.AdControllerUtils;
import com.xm.ark.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.xm.ark.adcore.ad.lifecycle.LifecycleBinder;
import com.xm.ark.adcore.global.AdSourceType;
import com.obraren.step_obraren.StringCipher;

public abstract class LifeCycleLoader {

    private String tag = StringCipher.decrypt("iLFfjUXmJsHdA8gWquAHQA==");

    protected LifecycleObserver lifecycleObserver;

    protected LifecycleBinder.LifecycleObservable observable;

    protected void onResume() {

    }

    protected void onStop() {

    }

    protected void onStart() {

    }

    protected void onDestroy() {

    }

    protected void onPause() {

    }

    protected void onCreate() {

    }

    private void handlerOnCreate() {
        tag();
        String message = this + StringCipher.decrypt("WZ28MKzRcNsTfiWrtrkpSCQaHJu36iTtF2yNj4f4u3s=");
        onCreate();
    }

    private void handlerOnDestroy() {
        tag();
        String message = this + StringCipher.decrypt("nPLPF6b2G6hH5Gi1T46AgFC5OF8EFkQQjpRWeEy7q5g=");
        onDestroy();
    }

    private void handlerOnPause() {
        tag();
        String message = this + StringCipher.decrypt("smzLkKlCB2aRztfJmQHxUoBdPNOlVCVQEKTc3hg1kGg=");
        onPause();
    }

    private void handlerOnResume() {
        tag();
        String message = this + StringCipher.decrypt("wWvbXpye6vHjw98TWNzhZQaNNUkqW82VUkutY5/OLEg=");
        onResume();


    }

    private void handlerOnStart() {
        tag();
        String message = this + StringCipher.decrypt("BoaiD5D6a1DcAx/xZMri4YzuQEnUGNqp8C6Dq4kVTkM=");
        onStart();

    }

    private void handlerOnStop() {
        tag();
        String message = this + StringCipher.decrypt("7MD8Mbt1uVa1Huw3/RhWig==");
        onStop();

    }

    private String tag() {
        if (this instanceof AdLoader) {
            return ((AdLoader) this).AD_LOG_TAG;
        }
        return tag;
    }


    protected void checkAndRemoveInSpecialType(ViewGroup container, int adSourceType, AdSourceType[] disappearAdSourceTypes) {
        boolean isSpecialAdSourceType = false;
        for (AdSourceType disappearAdSourceType : disappearAdSourceTypes) {
            if (disappearAdSourceType.getType() == adSourceType) {
                isSpecialAdSourceType = true;
                break;
            }
        }
        if (isSpecialAdSourceType) {
            if (container != null) {
                AdControllerUtils.removeAdViews(container,
                        null,
                        this::removeObserver);
            }
        }
    }

    protected LifecycleObserver getLifecycleObserver() {
        if (lifecycleObserver == null) {
            lifecycleObserver = new AutoUnregisterLifeObserver() {
                @Override
                public void onDestroy() {
                    handlerOnDestroy();
                }

                @Override
                public void onCreate() {
                    handlerOnCreate();
                }

                @Override
                public void onPause() {
                    handlerOnPause();
                }

                @Override
                public void onResume() {
                    handlerOnResume();
                }

                @Override
                public void onStart() {
                    handlerOnStart();
                }

                @Override
                public void onStop() {
                    handlerOnStop();
                }
            };
        }

        return lifecycleObserver;
    }

    protected void postDoShow(ViewGroup container, int adSourceType, AdSourceType[] disappearAdSourceTypes) {
        checkAndRemoveInSpecialType(container, adSourceType, disappearAdSourceTypes);
    }

    protected void preDoShow(Activity adResponse) {
        reInitObservable(adResponse);
    }

    protected void reInitObservable(Activity adResponse) {
        removeObserver();
        if (adResponse != null && !adResponse.isDestroyed()) {
            observable = LifecycleBinder.bind(adResponse, getLifecycleObserver());
        }
    }

    protected void removeObserver() {
        if (observable != null) {
            StringCipher.decrypt("3GgFTdSUA2+bGoe8vaa1pp8FZY1e0YBaOdlTzMOMdErbSykxhc0cEdrdw0HQE2+C");
            observable.unregister(getLifecycleObserver());
        }
    }
}
