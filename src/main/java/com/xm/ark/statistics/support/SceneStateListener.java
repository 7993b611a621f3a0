package com.xm.ark.statistics.support;

import com.xm.ark.base.common.ad.SceneAdPath;

public abstract interface SceneStateListener
{
    public abstract void onSceneStateChanged(SceneAdPath sceneAdPath, boolean isPageChange);
}
