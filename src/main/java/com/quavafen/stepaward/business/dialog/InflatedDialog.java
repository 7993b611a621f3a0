/*
 * Builds an Android dialog whose content comes from a layout resource. The constructor inflates
 * that layout once into contentView, and onCreate then installs it as the dialog's content. show
 * and dismiss pass through to the platform but catch and drop any exception it throws, so callers
 * never see one. Subclasses can reach the inflated view through the protected contentView field.
 */
package com.quavafen.stepaward.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.obraren.stepaward.business.R$style;

public class InflatedDialog extends Dialog {

    private int layoutId;
    private boolean stopped;
    protected View contentView;

    /**
     * Uses R$style.customDialog as the theme, then passes the layout id to the three-argument
     * constructor.
     */
    public InflatedDialog(Activity activity, int layoutId) {
        this(activity, R$style.customDialog, layoutId);
    }

    @Override
    public void dismiss() {
        // Any exception from the platform dismiss is caught and discarded, so calling dismiss on a
        // dialog that cannot be dismissed returns quietly.
        try {
            super.dismiss();
        } catch (Exception e) {
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // contentView was inflated in the constructor, so it is ready before the Dialog asks for
        // its content here.
        setContentView(contentView);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    protected void onStop() {
        stopped = true;
        super.onStop();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void show() {
        // As in dismiss, an exception from the platform show is caught, so a failed show leaves
        // the dialog hidden without an error reaching the caller.
        try {
            super.show();
        } catch (Exception e) {
        }

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public InflatedDialog(Activity activity, int theme, int layoutId) {
        super(activity, theme);
        this.layoutId = layoutId;
        // getContext() only works after super() has run, hence this order; inflating with a null
        // root returns the layout's root view unattached to any parent.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }
}
