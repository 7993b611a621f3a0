package com.test.rommatch.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AutoPermission implements Parcelable{

    private String title;
    private String summary;
    private String detail;
    private int permissionId;
    /** 0-未授权，1-授权成功 */
    private int state = 0;
    private int iconRes;

    public AutoPermission(int permissionId) {
        this.permissionId = permissionId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPermissionId() {
        return permissionId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isGranted() {
        return state == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.detail);
        dest.writeInt(this.permissionId);
        dest.writeInt(this.state);
        dest.writeInt(this.iconRes);
    }

    public AutoPermission() {
    }

    protected AutoPermission(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.detail = in.readString();
        this.permissionId = in.readInt();
        this.state = in.readInt();
        this.iconRes = in.readInt();
    }

    public static final Parcelable.Creator<AutoPermission> CREATOR = new Parcelable.Creator<AutoPermission>() {
        @Override
        public AutoPermission[] newArray(int size) {
            return new AutoPermission[size];
        }

        @Override
        public AutoPermission createFromParcel(Parcel in) {
            return new AutoPermission(in);
        }
    };
}
