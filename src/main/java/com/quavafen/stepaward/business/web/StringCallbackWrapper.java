package com.quavafen.stepaward.business.web;

import unnamed.Action1;

import wendu.dsbridge.CompletionHandler;

public final class StringCallbackWrapper implements Action1 {
    public final CompletionHandler completionHandler;

    public StringCallbackWrapper(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke(Object obj) {
        DouYinWebInterface.complete(this.completionHandler, (String) obj);
        return null;
    }
}
