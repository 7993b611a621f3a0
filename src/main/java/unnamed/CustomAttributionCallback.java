package unnamed;

import com.xm.ark.deviceActivate.DeviceActivateBean;
import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/**
 * 接入方自定义归因: 拿到 SDK 的预判/激活结果后给出自己的结果
 */
public interface CustomAttributionCallback {
    void request(PrejudgeNatureBean bean, Callback callback);

    interface Callback {
        void onSuccess(DeviceActivateBean bean);

        void onFail();
    }
}
