/*
 * Holds the login response. Gson fills it by matching the JSON keys user_id, is_register and token
 * to these field names, so renaming a field breaks parsing. The class has getters only.
 */
package com.zenvovel.asdk.functionsdk.framework.function.minigamelogin.entity;

/**
 * 用户登录 返回信息，由 Gson 按字段名解析 api/minGameLogin 的响应
 */
public class MiniGameLoginResult {

    //用户ID
    private String user_id;
    //是否新注册
    private boolean is_register;
    //登录凭证，绑定账号时带上
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public boolean isIs_register() {
        return is_register;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "MiniGameLoginResult{" +
                "user_id='" + user_id + '\'' +
                ", is_register=" + is_register +
                ", token='" + token + '\'' +
                '}';
    }
}
