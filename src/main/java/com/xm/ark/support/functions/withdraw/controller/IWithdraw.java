package com.xm.ark.support.functions.withdraw.controller;

import com.xm.ark.support.functions.withdraw.ResultListener;
import com.xm.ark.support.functions.withdraw.data.WithdrawError;

import org.json.JSONObject;

/**
 * 外部调用的提现请求: newRequest().success(..).fail(..).param(..) 后选一个接口发出
 */
public interface IWithdraw {
    IWithdraw newRequest();

    IWithdraw success(ResultListener<JSONObject> listener);

    IWithdraw fail(ResultListener<WithdrawError> listener);

    void withdraw();

    void withdrawTasks();

    void customizeWithdrawApply(int type, double amount, int points);

    void customizeWithdrawApply(String userId, int type, double amount, int points);
}
