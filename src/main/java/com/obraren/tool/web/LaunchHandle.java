/*
 * One link of a chain that tries to launch a URI.
 */
package com.obraren.tool.web;

import android.content.Context;

interface LaunchHandle {

    boolean doLaunch(Context context, String uri);

    void setNextLaunchHandle(LaunchHandle handle);
}
