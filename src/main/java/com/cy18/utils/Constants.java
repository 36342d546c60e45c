package com.cy18.utils;

/**
 * 常量: the order-tracking screen's constants. The user id key is ApiConfig's, so the screen reads
 * the id the login stored.
 */
public class Constants {

    public static final String userIdKey = ApiConfig.userIdKey;

    /** 找回订单 (automatic order recovery), POST {user_id}. */
    public static final String autoRecoveryOrderUrl = ApiConfig.siteUrl + "/api/autoRecoveryOrderUrl";
}
