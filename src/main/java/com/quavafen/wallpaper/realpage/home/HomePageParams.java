package com.quavafen.wallpaper.realpage.home;

import androidx.appcompat.app.AppCompatActivity;

public class HomePageParams {
    private AppCompatActivity activity;
    private int index;

    public HomePageParams(AppCompatActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
}
