/*
 * Builds a static chain of launch handles found through ServiceLoader and sends each launch
 * request to its head. initChain must run before handleLaunch, because until then the head is null
 * and every launch returns false.
 */
package com.obraren.tool.web;

import android.content.Context;

import com.obraren.step_obraren.StringCipher;

import java.util.Iterator;
import java.util.ServiceLoader;

import unnamed.LaunchHandler;

/**
 * 默认器链
 */
public class LaunchHandlerChain extends LaunchHandler {

    /**
     * Head of the chain, shared by all instances; it stays null if no service was found.
     */
    private static LaunchHandle firstHandle;

    /**
     * 初始化器链
     */
    public static void initChain(Context context) {
        try {
            final ServiceLoader<BaseModuleProtocolHandle> load = ServiceLoader.load(BaseModuleProtocolHandle.class, context.getClassLoader());
            final Iterator<BaseModuleProtocolHandle> iterator = load.iterator();
            LaunchHandle lastHandle = null;
            // Links handles in ServiceLoader's iteration order: the first becomes the head, and
            // each later one is set as the next of the one before it.
            while (iterator.hasNext()) {
                final BaseModuleProtocolHandle next = iterator.next();
                StringCipher.decode("63p54pvvNU4I9K5zNC4PGhAninD7jaSDF5kKDwUlKFE=");
                next.getClass().getSimpleName();
                if (firstHandle == null) {
                    firstHandle = next;
                } else if (lastHandle != null) {
                    lastHandle.setNextLaunchHandle(next);
                }
                lastHandle = next;
            }
        } catch (Exception e) {
            // A loading failure ends the loop but leaves the handles already linked in place.
            e.printStackTrace();
        }
    }

    @Override
    public boolean handleLaunch(Context context, String uri) {
        // Only the head is called here; moving on to later handles is left to each doLaunch.
        boolean result = firstHandle == null ? false : firstHandle.doLaunch(context, uri);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }
}
