package com.cy18.utils;

/**
 * 应用配置: the preference key of the rebate points' unit name (shown after share_integral in the
 * super-rebate list). Nothing writes it yet, so readers fall back to their default.
 */
public class AppConfig {

    public static final String rebateNameKey = "rebate_name";
}
