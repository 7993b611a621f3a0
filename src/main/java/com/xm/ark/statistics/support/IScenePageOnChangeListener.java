package com.xm.ark.statistics.support;

import androidx.viewpager.widget.ViewPager;

import com.xm.ark.base.common.ad.SceneAdPath;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class IScenePageOnChangeListener
        implements ViewPager.OnPageChangeListener
{
    private Map<Integer, SceneAdPath> pathByPosition = new HashMap<>();
    private SceneAdPath         fallbackPath;
    private int            currentPosition;

    public IScenePageOnChangeListener()
    {
    }

    private boolean isSamePath(SceneAdPath p, SceneAdPath target)
    {
        return p != null && target != null && Objects.equals(target.getActivityEntrance(), p.getActivityEntrance()) && Objects.equals(target.getActivitySource(), p.getActivitySource());
    }

    public abstract SceneStateListener getStateListener(int position);

    public abstract SceneAdPath getCurrentPath();

    public void onPageChanged()
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        SceneStateListener l = getStateListener(position);
        SceneAdPath currentPath = getCurrentPath();
        if (l != null)
        {
            SceneAdPath p = pathByPosition.get(Integer.valueOf(position));
            if (p == null)
                p = fallbackPath;
            boolean isEqual = isSamePath(currentPath, p);
            l.onSceneStateChanged(currentPath, !isEqual);
        }
        pathByPosition.put(Integer.valueOf(position), new SceneAdPath(currentPath));
        currentPosition = position;
        onPageChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }
}
