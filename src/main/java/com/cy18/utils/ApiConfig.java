package com.cy18.utils;

import com.cy18.MyApplication;

/**
 * 接口地址与常量: every server address, SharedPreferences key, intent-extra name and SDK id the
 * app uses, in one place so that screens and the replacement server agree on them.
 * <p>
 * All addresses hang off the server read from assets/albc.properties ({@code appUrl}), which
 * MyApplication.onCreate loads before anything reads this class; each endpoint is
 * {@code siteUrl + "/api/" + its own constant name}. Keys the code writes under one name and
 * reads under another are given the same value here (see the KEY_* and EXTRA_* constants).
 * The SDK ids are placeholders, not the ids of a real account.
 */
public class ApiConfig {

    // ---------------- 服务器地址 ----------------

    /** 应用服务器, without a trailing slash; H5 pages and relative picture paths are appended to it. */
    public static final String siteUrl = MyApplication.getSharedValue();
    /** Same server as siteUrl (relative picture paths, item landing pages). */
    public static final String baseUrl = siteUrl;
    /** Same server as siteUrl (help page of the settings screen). */
    public static final String BASE_URL = siteUrl;

    // ---------------- H5 页面 ----------------

    /** 用户协议 shown from the login and register screens. */
    public static final String agreementPageUrl = siteUrl + "/h5/html/agreement.html";
    /** 签到 page; callers append ?userId=..&domain_Name=.. */
    public static final String signInPageUrl = siteUrl + "/h5/html/qiandao.html";
    /** 关于我们 (settings). */
    public static final String ABOUT_US_URL = siteUrl + "/h5/html/about.html";
    /** 用户协议 (settings). */
    public static final String USER_AGREEMENT_URL = siteUrl + "/h5/html/user_agreement.html";

    // ---------------- 接口 (JSON POST) ----------------

    public static final String advertAllUrl = siteUrl + "/api/advertAllUrl";
    public static final String alipayUrl = siteUrl + "/api/alipayUrl";
    public static final String allianceWithdrawUrl = siteUrl + "/api/allianceWithdrawUrl";
    public static final String applyExitUrl = siteUrl + "/api/applyExitUrl";
    public static final String bindPhoneUrl = siteUrl + "/api/bindPhoneUrl";
    public static final String cashWithdrawalRulesUrl = siteUrl + "/api/cashWithdrawalRulesUrl";
    public static final String checkCellphoneAddUrl = siteUrl + "/api/checkCellphoneAddUrl";
    public static final String checkCellphonePswUrl = siteUrl + "/api/checkCellphonePswUrl";
    public static final String checkCellphoneUpdateUrl = siteUrl + "/api/checkCellphoneUpdateUrl";
    public static final String classItemUrl = siteUrl + "/api/classItemUrl";
    public static final String clearHistoryUrl = siteUrl + "/api/clearHistoryUrl";
    public static final String commissionDetailUrl = siteUrl + "/api/commissionDetailUrl";
    public static final String compareVersionUrl = siteUrl + "/api/compareVersionUrl";
    public static final String createTaoKouLingUrl = siteUrl + "/api/createTaoKouLingUrl";
    public static final String decorationAllUrl = siteUrl + "/api/decorationAllUrl";
    public static final String disPowerUrl = siteUrl + "/api/disPowerUrl";
    public static final String exchangeRateUrl = siteUrl + "/api/exchangeRateUrl";
    public static final String favoritesCommodityUrl = siteUrl + "/api/favoritesCommodityUrl";
    public static final String feedbackUrl = siteUrl + "/api/feedbackUrl";
    public static final String findBrowseHistoryUrl = siteUrl + "/api/findBrowseHistoryUrl";
    public static final String findByDayNumUrl = siteUrl + "/api/findByDayNumUrl";
    public static final String findCommissionUrl = siteUrl + "/api/findCommissionUrl";
    public static final String findDiscountByUserIdUrl = siteUrl + "/api/findDiscountByUserIdUrl";
    public static final String findDistributionUrl = siteUrl + "/api/findDistributionUrl";
    public static final String findFamilyOrderUrl = siteUrl + "/api/findFamilyOrderUrl";
    public static final String findFamilyUrl = siteUrl + "/api/findFamilyUrl";
    public static final String findItemByNumiidUrl = siteUrl + "/api/findItemByNumiidUrl";
    public static final String findItemByTklUrl = siteUrl + "/api/findItemByTklUrl";
    public static final String findMaterialUrl = siteUrl + "/api/findMaterialUrl";
    public static final String findOrderUrl = siteUrl + "/api/findOrderUrl";
    public static final String findPidByUserIdUrl = siteUrl + "/api/findPidByUserIdUrl";
    public static final String findRankUrl = siteUrl + "/api/findRankUrl";
    public static final String findRegistrationUrl = siteUrl + "/api/findRegistrationUrl";
    public static final String findUserMediaIdUrl = siteUrl + "/api/findUserMediaIdUrl";
    public static final String findUserPidInfoUrl = siteUrl + "/api/findUserPidInfoUrl";
    public static final String findUserShareRebateUrl = siteUrl + "/api/findUserShareRebateUrl";
    public static final String findWindowUrl = siteUrl + "/api/findWindowUrl";
    public static final String forecastIncomeUrl = siteUrl + "/api/forecastIncomeUrl";
    public static final String forgetPwdUrl = siteUrl + "/api/forgetPwdUrl";
    public static final String getSiConfUrl = siteUrl + "/api/getSiConfUrl";
    public static final String heroesListUrl = siteUrl + "/api/heroesListUrl";
    public static final String incomeHistoryUrl = siteUrl + "/api/incomeHistoryUrl";
    public static final String indexInfoUrl = siteUrl + "/api/indexInfoUrl";
    public static final String itemDetailUrl = siteUrl + "/api/itemDetailUrl";
    public static final String jifenbaoUrl = siteUrl + "/api/jifenbaoUrl";
    public static final String loginUrl = siteUrl + "/api/loginUrl";
    public static final String manualRecoveryOrderUrl = siteUrl + "/api/manualRecoveryOrderUrl";
    public static final String messageUrl = siteUrl + "/api/messageUrl";
    public static final String otherLoginBindPhoneUrl = siteUrl + "/api/otherLoginBindPhoneUrl";
    public static final String otherLoginUrl = siteUrl + "/api/otherLoginUrl";
    public static final String outHistoryUrl = siteUrl + "/api/outHistoryUrl";
    public static final String partnerUpUrl = siteUrl + "/api/partnerUpUrl";
    public static final String passwordUrl = siteUrl + "/api/passwordUrl";
    public static final String paymentUrl = siteUrl + "/api/paymentUrl";
    public static final String quanCountUrl = siteUrl + "/api/quanCountUrl";
    public static final String quanWangSearchUrl = siteUrl + "/api/quanWangSearchUrl";
    public static final String queryAnnualizedRateUrl = siteUrl + "/api/queryAnnualizedRateUrl";
    public static final String queryDetailUrl = siteUrl + "/api/queryDetailUrl";
    public static final String queryDisAddressUrl = siteUrl + "/api/queryDisAddressUrl";
    public static final String queryMoreSingleItemUrl = siteUrl + "/api/queryMoreSingleItemUrl";
    public static final String querySelfOrderUrl = siteUrl + "/api/querySelfOrderUrl";
    public static final String querySelfSingleItemUrl = siteUrl + "/api/querySelfSingleItemUrl";
    public static final String querySharePriceUrl = siteUrl + "/api/querySharePriceUrl";
    public static final String quickLoginCodeUrl = siteUrl + "/api/quickLoginCodeUrl";
    public static final String quickLoginUrl = siteUrl + "/api/quickLoginUrl";
    public static final String randomCodeUrl = siteUrl + "/api/randomCodeUrl";
    public static final String recordBrowseHistoryUrl = siteUrl + "/api/recordBrowseHistoryUrl";
    public static final String recordOutBrowseHistoryUrl = siteUrl + "/api/recordOutBrowseHistoryUrl";
    public static final String registerUrl = siteUrl + "/api/registerUrl";
    public static final String robTodayUrl = siteUrl + "/api/robTodayUrl";
    public static final String saveWindowRecordUrl = siteUrl + "/api/saveWindowRecordUrl";
    public static final String screenServiceUrl = siteUrl + "/api/screenServiceUrl";
    public static final String sectionClassUrl = siteUrl + "/api/sectionClassUrl";
    public static final String sectionInfoUrl = siteUrl + "/api/sectionInfoUrl";
    public static final String sectionUrl = siteUrl + "/api/sectionUrl";
    public static final String sendWithMessageUrl = siteUrl + "/api/sendWithMessageUrl";
    public static final String shareCommissionUrl = siteUrl + "/api/shareCommissionUrl";
    public static final String sharePostUrl = siteUrl + "/api/sharePostUrl";
    public static final String sharePosterUrl = siteUrl + "/api/sharePosterUrl";
    public static final String shareRegisterUrl = siteUrl + "/api/shareRegisterUrl";
    public static final String switchConnectionUrl = siteUrl + "/api/switchConnectionUrl";
    public static final String todayProfitUrl = siteUrl + "/api/todayProfitUrl";
    public static final String transferMoneyUrl = siteUrl + "/api/transferMoneyUrl";
    public static final String updateNewPhoneUrl = siteUrl + "/api/updateNewPhoneUrl";
    public static final String updateNickUrl = siteUrl + "/api/updateNickUrl";
    public static final String updateOldPhoneUrl = siteUrl + "/api/updateOldPhoneUrl";
    public static final String updatePwdUrl = siteUrl + "/api/updatePwdUrl";
    public static final String updateUserTaobaoIdUrl = siteUrl + "/api/updateUserTaobaoIdUrl";
    public static final String uploadUrl = siteUrl + "/api/uploadUrl";
    public static final String volumeAndCommissionUrl = siteUrl + "/api/volumeAndCommissionUrl";
    public static final String withdrawalUrl = siteUrl + "/api/withdrawalUrl";
    public static final String COMPANY_INFO_URL = siteUrl + "/api/COMPANY_INFO_URL";

    /** 板块商品, the name SuperQuanFragment uses for classItemUrl. */
    public static final String SECTION_GOODS = classItemUrl;
    /** 板块分类, the name SuperQuanFragment uses for sectionClassUrl. */
    public static final String SECTION_CLASSES = sectionClassUrl;
    /** 板块广告, the name SuperQuanFragment uses for advertAllUrl. */
    public static final String SECTION_ADVERTS = advertAllUrl;

    // ---------------- SharedPreferences keys (SpUtils file "config") ----------------

    public static final String tokenKey = "token";
    public static final String userIdKey = "user_id";
    public static final String phoneNumKey = "phone_num";
    public static final String aliPushDeviceIdKey = "ali_push_device_id";
    public static final String taobaoUserIdKey = "taobao_user_id";
    /** 分享佣金比例. */
    public static final String rateKey = "share_rate";
    /** "you" when a newer version exists, "wu" when not. */
    public static final String upVersionKey = "up_version";
    public static final String upVersionNameKey = "up_version_name";
    public static final String newRegisterKey = "new_register";
    public static final String registerUniKey = "register_uni";
    public static final String transferStateKey = "transfer_state";
    public static final String unionIdKey = "union_id";
    public static final String openIdKey = "open_id";
    public static final String nickKey = "nick";
    public static final String userIconKey = "user_icon";
    /** Stored as an int. */
    public static final String userSexKey = "user_sex";
    public static final String KEY_PUSH_SWITCH = "push_switch";
    public static final String KEY_BAOLIAO_SWITCH = "baoliao_switch";
    public static final String KEY_USER_INFO = "user_info";
    /** The settings screen's names for keys that login and the update check write under others. */
    public static final String KEY_LOGIN_STATE = tokenKey;
    public static final String KEY_USER_ID = userIdKey;
    public static final String KEY_TAOBAO_AUTH = taobaoUserIdKey;
    public static final String KEY_UPDATE_FLAG = upVersionKey;
    public static final String KEY_NEW_VERSION_NAME = upVersionNameKey;

    // ---------------- Intent extras ----------------

    /** Mode switch of the Bound, GaiMi, DingDan and ShouZhi screens. */
    public static final String stringKey = "type";
    /** The settings screen's name for stringKey. */
    public static final String EXTRA_BOUND_TYPE = stringKey;

    // ---------------- SDK ids (placeholders) ----------------

    public static final String wechatAppId = "wx0000000000000000";
    public static final String wechatAppSecret = "wechat-app-secret-placeholder";
    /** Overwritten by BaseActivity with the server's taoke_appkey. */
    public static String taobaoAppKey = "00000000";
    /** App key of the push channel. */
    public static final String taobaoAppKeyAlt = "00000000";
    public static final String pushAppSecret = "push-app-secret-placeholder";
    /** 淘客 pid, appended to quan_link; overwritten by BaseActivity with the server's taoke_params. */
    public static String alimamaPid = "mm_0_0_0";
    /** 推广位 id; overwritten by BaseActivity with the server's adzoneid. */
    public static String alimamaSiteId = "0";
    /** The old home screen's name for alimamaPid (its initial value). */
    public static final String quanLinkSuffix = alimamaPid;

    /** Shown in the title of the 客服电话 dialog. */
    public static final String appName = "cy18";
}
