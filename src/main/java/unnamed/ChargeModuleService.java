package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brivano.fragment.HappyChargeEvaluationFragment;
import com.brivano.fragment.ReviewBatteryHealthFragment;
import com.brivano.fragment.ReviewMainFragment;
import com.brivano.utils.ChargeModeController;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.web.handle.EventReporter;
import com.youbale.chargelibrary.ChargeHelper;

@Route(path = "/charge/IModuleChargeService")
public class ChargeModuleService implements ChargeModuleApi {

    @Override
    public void init(Context context) {

    }

    @Override
    public void initCharge(@NonNull Context context) {
        ChargeHelper.getInstance(context).init();
    }

    @Override
    public void openChargePage(Context activity, int style) {
        if (activity == null) {
            return;
        }
        ChargeModeController.applyChargeMode(activity, style);
    }

    @Nullable
    @Override
    public BaseFragment getEvaluationFragment() {
        return new HappyChargeEvaluationFragment();
    }

    @Override
    public void setWebHandleEnabled(boolean enable) {
        EventReporter.setEnabled(enable);
    }

    @Override
    public void setVirtualCharge(Context context, boolean isShow) {
        // 设置是否展示虚拟充电数据
        ChargeHelper.getInstance(context).switchVirtualCharge(isShow);
    }

    @Nullable
    @Override
    public BaseFragment getBatteryHealthFragment() {
        return new ReviewBatteryHealthFragment();
    }

    @Nullable
    @Override
    public BaseFragment getReviewFragment() {
        return new ReviewMainFragment();
    }
}
