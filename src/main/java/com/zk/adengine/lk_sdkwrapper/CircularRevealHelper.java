/*
 * Plays circular reveal animations over an activity's decor view and reports when they end.
 * showWithReveal either lets an AnimatedRevealView play first and then reveals it, or moves the
 * given view into the decor view and reveals it directly. When the reveal ends, the animated view
 * is hidden and a StaticOverlayView is dismissed. onRevealEnd is called only if the request's mode
 * matches the static activeMode. Center, radii and duration come from a five-number string, and a
 * scale factor multiplies the center and radii.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

public class CircularRevealHelper {

    /**
     * Compared with RevealParams.mode to decide whether onRevealEnd runs; it defaults to 0.
     */
    public static int activeMode;
    public static int MODE_REVEAL = 1;
    /**
     * Lazily creates one shared helper; instance is public and can also be assigned directly.
     */
    public static CircularRevealHelper getInstance() {
        if (instance == null)
            instance = new CircularRevealHelper();
        return instance;
    }

    public static CircularRevealHelper instance;

    // attr 格式: "x,y,起始半径,结束半径,时长"，坐标与半径按 scale 缩放
    private void startCircularReveal(final View view, String attr,float scale, final Runnable runnable)   {
        // Below Lollipop no animation runs and the end runnable is never called.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP)
            return;
        try{
            // Defaults are a center at (0,0) and a radius shrinking from 2500 to 0 px over 1000
            // ms.
            int a = 2500,b = 0, x = 0,y =0 ;
            int t = 1000;
            if(!TextUtils.isEmpty(attr)){
                String[] args = attr.split(",");
                // Any other field count keeps every default; a bad number keeps the values parsed
                // before it and the defaults after it.
                if(args != null && args.length == 5){
                    try {
                        // Rounds half up: "101,200,50,0,800" with scale 1.5 gives x 152, y 300,
                        // radii 75 and 0, and a duration of 800 ms, which is not scaled.
                        x = (int)(Integer.parseInt(args[0])*scale + 0.5f);
                        y = (int)(Integer.parseInt(args[1])*scale + 0.5f);
                        a = (int)(Integer.parseInt(args[2])*scale + 0.5f);
                        b = (int)(Integer.parseInt(args[3])*scale + 0.5f);
                        t= Integer.parseInt(args[4]);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            Animator anim = ViewAnimationUtils.createCircularReveal(view,x,y,a,b);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(t);
            anim.setStartDelay(0);
            // The view is made visible just before the animation starts; the end listener hides it
            // again, then runs the runnable.
            view.setVisibility(View.VISIBLE);
            anim.start();
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    try {
                        view.setVisibility(View.INVISIBLE);
                        if(runnable != null)
                            runnable.run();
                    }catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null params throws inside and is only logged.
     */
    public void revealView(View view, RevealParams params, Runnable runnable) {
        try {
            startCircularReveal(view, params.sizeParams,params.scale, runnable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * 将拿到的Activity的Window.getDecorView()当做overlay的关联控件。
    */
    public void showWithReveal(final RevealableView revealable, final Context context, Activity activity, final RevealParams params) {
        try {
            // The overlay is created on every call, whatever the mode.
            ViewGroup rootViewGroup = (ViewGroup)(activity.getWindow().getDecorView());
            final StaticOverlayView overlay = new StaticOverlayView(context,rootViewGroup,params.animParams);
            final Runnable runnable  = new Runnable() {
                @Override
                public void run() {
                    if (overlay != null)
                        overlay.dismiss();
                    // onRevealEnd fires only when this request's mode equals the global
                    // activeMode.
                    if (params.mode == activeMode && revealable != null)
                        revealable.onRevealEnd();
                }
            };
            // In mode 1 the AnimatedRevealView's own animation runs first, and its end starts the
            // circular reveal on that same view.
            if (params.mode == MODE_REVEAL) {
                final  AnimatedRevealView reveal = new AnimatedRevealView(context,rootViewGroup,params.animParams);
                reveal.setAnimEndRunable(new Runnable() {
                    @Override
                    public void run() {
                        revealView(reveal, params,runnable);
                    }
                });
                reveal.startReveal();
            }
            else {
                // In other modes the view is detached from any current parent and added to the
                // decor view before it animates.
                if(revealable != null) {
                    ViewGroup parentView = (ViewGroup) revealable.getParent();
                    if (parentView != null) {
                        parentView.removeView(revealable);
                    }
                    rootViewGroup.addView(revealable);
                    revealView(revealable, params,runnable);
                }
            }

        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Per-request settings: mode picks the path and the onRevealEnd check, sizeParams is the
     * five-number reveal string, animParams configures both the overlay and the
     * AnimatedRevealView, and scale multiplies the coordinates and radii.
     */
    public static class RevealParams {
        int mode;
        int kind;
        String sizeParams;
        String animParams;
        float scale = 1.0f;
        boolean flagA = false;
        boolean flagB = false;
        boolean flagC = false;
        boolean flagD = false;
    }
}
