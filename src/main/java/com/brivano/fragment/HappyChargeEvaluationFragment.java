package com.brivano.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivano.utils.AppInfoStore;
import com.quavafen.stepaward.base.fragment.BaseFragment;
import com.youbale.chargelibrary.R;

/**
 * 电池评估: 点击评估后记住结果, 之后直接显示健康度
 */
public class HappyChargeEvaluationFragment extends BaseFragment {
    private TextView resultText;
    private View evaluateButton;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_charge_review, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppInfoStore store = AppInfoStore.getInstance(requireContext());
        store.initRandomDataOnce();
        resultText = view.findViewById(R.id.tv_charge_value);
        evaluateButton = view.findViewById(R.id.tv_charge_action);
        evaluateButton.setOnClickListener(v -> {
            store.markEvaluationDone();
            showResult(store);
        });
        if (store.hasEvaluationResult()) {
            showResult(store);
        }
    }

    private void showResult(AppInfoStore store) {
        resultText.setText("电池健康度 " + store.getBatteryHealthPercentage() + "%");
        evaluateButton.setVisibility(View.GONE);
    }
}
