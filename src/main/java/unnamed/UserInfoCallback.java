package unnamed;

import com.xm.ark.base.common.account.UserInfoBean;

/**
 * 用户信息请求的结果回调 (主线程)
 */
public interface UserInfoCallback {
    void onSuccess(UserInfoBean userInfo);

    void onFail(String msg);
}
