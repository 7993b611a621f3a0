package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.quavafen.stepaward.base.fragment.BaseFragment;

/**
 * 充电模块对外接口 (ARouter /charge/IModuleChargeService)
 */
public interface ChargeModuleApi extends IProvider {
    void initCharge(Context context);

    /** 打开充电页: 按 style 应用充电模式 */
    void openChargePage(Context context, int style);

    BaseFragment getEvaluationFragment();

    BaseFragment getBatteryHealthFragment();

    BaseFragment getReviewFragment();

    void setWebHandleEnabled(boolean enable);

    void setVirtualCharge(Context context, boolean isShow);
}
