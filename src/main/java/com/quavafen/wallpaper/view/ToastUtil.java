package com.quavafen.wallpaper.view;

import android.app.Application;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.R;
import com.obraren.step_obraren.StringCipher;

public class ToastUtil {

    static {
        Utils.getApp().getResources().getDimension(R.dimen.base_dp_100);
    }

    /**
     * 加载带loading图标的toast布局
     *
     * @param msg
     */
    public static void showLoadingToast(String msg) {
        showToast(msg, R.drawable.toast_loading);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * 加载带警告图标的toast布局
     */
    public static void showWarnToast(String msg) {
        showToast(msg, R.drawable.toast_warn);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 加载带成功图标的toast布局
     *
     * @param msg
     */
    public static void showSuccessToast(String msg) {
        showToast(msg, R.drawable.toast_success);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 根据图标id加载toast布局
     *
     * @param icon
     */
    public static void showToast(String msg, @DrawableRes int icon) {
        Application application = Utils.getApp();
        LayoutInflater inflater = (LayoutInflater) application.getSystemService(StringCipher.decrypt("EL7/mmWgnpVDxZmbu0lxhw=="));
        View layout = inflater.inflate(R.layout.widget_toast, null);

        ImageView imageView = (ImageView) layout.findViewById(R.id.iv_icon);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(icon); //设置toast图片

        TextView mTextView = (TextView) layout.findViewById(R.id.tv_msg);
        mTextView.setText(msg);//设置toast文字
        Toast toast = new Toast(application);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();

        if (Build.BRAND.equals("noah")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }
    /**
     * 加载纯文字的toast布局
     *
     * @param msg
     */
	public static void showTextToast(String msg) {
		Application application = Utils.getApp();
		LayoutInflater inflater = (LayoutInflater) application.getSystemService(StringCipher.decrypt("EL7/mmWgnpVDxZmbu0lxhw=="));
        View view = inflater.inflate(R.layout.widget_toast, null);
        TextView tv_msg = (TextView) view.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        Toast toast = new Toast(application);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
