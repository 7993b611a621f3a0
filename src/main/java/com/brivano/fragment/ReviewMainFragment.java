package com.brivano.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivano.dialog.ChargeModeDialog;
import com.brivano.dialog.ChargeTipsDialog;
import com.brivano.utils.ChargeState;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.quavafen.wallpaper.receiver.ChargeReceiver;
import com.youbale.chargelibrary.R;

/**
 * 充电主页: 当前充电模式, 切换模式 (ChargeModeDialog), 充电提示 (ChargeTipsDialog)
 */
public class ReviewMainFragment extends BaseFragment {
    private static final String[] MODE_NAMES = {"标准充电", "快速充电", "睡眠充电"};

    private TextView modeText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_charge_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        modeText = view.findViewById(R.id.tv_charge_value);
        showMode(ChargeState.getInstance().getChargeMode());
        view.findViewById(R.id.tv_charge_action).setOnClickListener(v ->
                new ChargeModeDialog(requireContext(), this::showMode).show());
        // 未充电时提示插上充电器, 否则提示当前模式
        view.findViewById(R.id.tv_charge_title).setOnClickListener(v ->
                new ChargeTipsDialog(requireContext(), ChargeReceiver.charging ? ChargeState.getInstance().getChargeMode() : 4).show());
    }

    private void showMode(int mode) {
        modeText.setText(MODE_NAMES[Math.max(0, Math.min(mode, MODE_NAMES.length - 1))]);
    }
}
