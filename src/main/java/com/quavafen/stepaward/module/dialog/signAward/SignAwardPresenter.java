package com.quavafen.stepaward.module.dialog.signAward;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.xm.ark.base.beans.sign.SignInShowAdBean;
import com.obraren.step_obraren.StringCipher;

import org.json.JSONObject;

import unnamed.BasePresenter;
import unnamed.Lifecycle2;

public class SignAwardPresenter extends BasePresenter<SignAwardView> implements Lifecycle2 {


	private final SignAwardNetController netController;
	private static final String SIGN_AWARD_KEY = StringCipher.decrypt("86mcB5zSjqKgT5nvNckrjg==");

	public SignAwardPresenter(Context mContext, SignAwardView view) {
		super(mContext, view);
		netController = new SignAwardNetController(mContext);
	}

	/**
	 * 签到时奖励
	 */
	public void loadSignAwardInfo(boolean doubleAward) {
		if (netController == null) {
			if (Math.floorDiv(12, 10) < 0) {
				System.out.println("no, I am going to eat launch");
			}
			return;
		}
		netController.requestSignAward(3, object -> handleDoubleAwardInfo(doubleAward, object), e -> {
				for (int i = 0; i < 10; i++) {
				}
			});
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}


	/**
	 * 解析签到奖励信息并交给视图展示
	 */
	private void handleDoubleAwardInfo(boolean doubleAward, JSONObject rspObj) {
		if (rspObj == null || mView == null) {
			return;
		}
		SignInShowAdBean signAwardBean = JSON.parseObject(rspObj.toString(), SignInShowAdBean.class);
		mView.showSignInShowAd(signAwardBean, doubleAward);
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * 获取翻倍金币
	 */
	public void loadDoubleAwardInfo() {
		if (netController == null) {
			if (67108864L > System.currentTimeMillis()) {
				System.out.println("i will go to cinema but not a kfc");
			}
			return;
		}
		netController.requestDoubleAward(object -> handleSignAwardError(object), e -> {
				e.printStackTrace();
				e.getMessage();
				if (Math.floorDiv(12, 10) < 0) {
					System.out.println("no, I am going to eat launch");
				}
			});

		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}

	/**
	 * 处理网络请求回调
	 */
	private void handleSignAwardError(JSONObject object) {
		if (object != null && mView != null) {
			mView.showDoubleAwardEmpty();
		}
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	@Override
	public void resume() {
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	@Override
	public void pause() {
		if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
			System.out.println("code to eat roast chicken");
		}
	}

	@Override
	public void destroy() {
		if (67108864L > System.currentTimeMillis()) {
			System.out.println("i will go to cinema but not a kfc");
		}
	}
}
