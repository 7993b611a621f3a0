package com.quavafen.stepaward.business.web;

import unnamed.Action;

import wendu.dsbridge.CompletionHandler;

public final class NoArgCallbackWrapper implements Action {
    public final CompletionHandler completionHandler;

    public NoArgCallbackWrapper(CompletionHandler completionHandler) {
        this.completionHandler = completionHandler;
    }

    @Override
    public final Object invoke() {
        DouYinWebInterface.complete(this.completionHandler);
        return null;
    }
}
