/*
 * Shows a Taobao search page for the host activity's keyword inside an AgentWeb-hosted WebView,
 * and turns taps on product links into a look-up, record and open sequence. Every navigation
 * passes through webViewClient. A coupon link is rewritten and fetched so loadExternalItem can
 * read the item id from the JSON it returns. Other links have the id cut out of their query
 * string. Either way, queryAlimamaItem searches for the item, uploadItemRecord posts its details
 * with the stored user id, and a result code of 200 opens the item through the BaseActivity. The
 * ButterKnife binding must run before initAgentWeb, because the WebView is placed inside
 * quanwangLl.
 */
package com.cy18.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.activity.BaseActivity;
import com.cy18.activity.ZhanNeiSearchActivity;
import com.cy18.activity.TradeCallbackStub;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.just.library.AgentWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity is cast to both BaseActivity and ZhanNeiSearchActivity, so this fragment may
 * only be attached to an activity that is both.
 */
public class QuanWangSearchFragmentCopy extends Fragment {

    /**
     * Set by the generated QuanWangSearchFragmentCopy_ViewBinding and cleared again by unbind. It
     * is the parent into which AgentWeb inserts its WebView.
     */
    @BindView(R.id.quanwang_ll)
    LinearLayout quanwangLl;
    private View rootView;
    private AgentWeb agentWeb;
    private WebView webView;
    /**
     * These three fields are rebuilt on every showSearchPage call and passed straight to
     * AlibcTrade.show.
     */
    private AlibcShowParams showParams;
    private AlibcBasePage alibcPage;
    private AlibcTaokeParams taokeParams;
    Unbinder unbinder;
    private BaseActivity baseActivity;
    private SearchQuanChildFragment childFragment = new SearchQuanChildFragment();
    /**
     * Holds the taokeAppkey entry. The same map is given to AlibcTrade.show twice: once as
     * extraParams and once as its own argument.
     */
    public Map<String, String> taokeParamMap = new HashMap<>();
    /**
     * Written by the URL handler. The coupon branch stores the rewritten coupon URL here rather
     * than an id. Each id branch clears it before scanning, so a branch that finds no matching
     * pair looks nothing up.
     */
    private String itemId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the container argument is ignored.
        rootView = inflater.inflate(R.layout.fragment_quanwang_search_layout, null);
        // Binding has to come before initAgentWeb, which reads quanwangLl. The returned Unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // Kept for the network callbacks, which call showTaobaoDetail on it once the response
        // arrives.
        baseActivity = (BaseActivity) getActivity();
        initAgentWeb();
        return rootView;
    }

    private void initAgentWeb() {
        // The -1, -1 layout params are MATCH_PARENT in both directions. go(null) builds the
        // WebView without loading anything, because the page is loaded later by AlibcTrade.show.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(quanwangLl, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .createAgentWeb()
                .ready()
                .go(null);
        if (agentWeb != null) {
            // The raw WebView is pulled out so that showSearchPage can hand the same view to the
            // Baichuan SDK.
            webView = agentWeb.getWebCreator().get();
        }
        showSearchPage(((ZhanNeiSearchActivity) getActivity()).getKeyword());
    }


    /**
     * This client is given to both AgentWeb and AlibcTrade.show, so the interception below also
     * covers pages that the SDK loads.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Logger.logWithTag("QuanWangSearchFragment", url);
        }

        // Coupon pages are loaded through the coupon API; other links are scanned for an item id
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView not to load the URL itself. It stays false only
            // when none of the keys below appears in the URL.
            boolean isJump = false;
            if (url.contains("https://uland.taobao.com/coupon/edetail")
                    || url.contains("http://uland.taobao.com/coupon/edetail")) {
                // Only the path segment is swapped; the host and query stay the same. The result
                // is a URL to fetch, and its JSON response supplies the real item id.
                itemId = url.replace("/coupon/edetail", "/cp/coupon");
                Logger.logWithTag("这是截取的URL吗", url + "===" + itemId);
                loadExternalItem(itemId);
                return true;
            }
            // The branches below are separate ifs, not else-ifs, so a URL that contains several
            // keys triggers one lookup per match. Worked example: for "…?a=1&item_id=42&b=2", the
            // part after the first '?' is split on '&'. The pair "item_id=42" then splits into
            // ["", "42"], which gives itemId 42. If several pairs match, the last one wins.
            if (url.contains("item_id=")) {
                Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                String params = url.contains("?") ? url.split("\\?", -1)[1] : "";
                itemId = null;
                String[] keyValueArray = params.split("&");
                for (int j = 0; j < keyValueArray.length; j++) {
                    // startsWith makes sure a pair such as "xitem_id=9" is not mistaken for the
                    // key.
                    if (keyValueArray[j].startsWith("item_id=")) {
                        String[] idArr = keyValueArray[j].split("item_id=", -1);
                        itemId = idArr[1];
                    }
                }
                if (!TextUtils.isEmpty(itemId)) {
                    Logger.logWithTag("这是测试ID", "===============" + itemId);
                    queryAlimamaItem(itemId);
                }
                // The URL is consumed here even when no id was found, so the WebView does not
                // navigate.
                isJump = true;
            }

            // This is the lowercase key; the parsing is the same as above.
            if (url.contains("itemid=")) {
                Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                String params = url.contains("?") ? url.split("\\?", -1)[1] : "";
                itemId = null;
                String[] keyValueArray = params.split("&");
                for (int j = 0; j < keyValueArray.length; j++) {
                    if (keyValueArray[j].startsWith("itemid=")) {
                        String[] idArr = keyValueArray[j].split("itemid=", -1);
                        itemId = idArr[1];
                    }
                }
                if (!TextUtils.isEmpty(itemId)) {
                    Logger.logWithTag("这是测试ID", "===============" + itemId);
                    queryAlimamaItem(itemId);
                }
                isJump = true;
            }

            // The trigger requires "&id=", but the loop accepts any pair that starts with "id=",
            // including the first pair after '?'.
            if (url.contains("&id=")) {
                Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                String params = url.contains("?") ? url.split("\\?", -1)[1] : "";
                itemId = null;
                String[] keyValueArray = params.split("&");
                for (int j = 0; j < keyValueArray.length; j++) {
                    if (keyValueArray[j].startsWith("id=")) {
                        // Splitting "id=77" on "id=" gives ["", "77"], so index 1 holds the value.
                        String[] idArr = keyValueArray[j].split("id=", -1);
                        itemId = idArr[1];
                    }
                }
                if (!TextUtils.isEmpty(itemId)) {
                    Logger.logWithTag("这是测试ID", "===============" + itemId);
                    queryAlimamaItem(itemId);
                }
                isJump = true;
            }

            // This covers URLs whose first parameter is id. A URL that contains both "?id=" and
            // "&id=" is looked up twice.
            if (url.contains("?id=")) {
                Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                String params = url.contains("?") ? url.split("\\?", -1)[1] : "";
                itemId = null;
                String[] keyValueArray = params.split("&");
                for (int j = 0; j < keyValueArray.length; j++) {
                    Logger.logWithTag("示例商店", "===============" + keyValueArray[j].toString());
                    if (keyValueArray[j].startsWith("id=")) {
                        String[] idArr = keyValueArray[j].split("id=", -1);
                        itemId = idArr[1];
                    }
                }
                if (!TextUtils.isEmpty(itemId)) {
                    Logger.logWithTag("这是测试ID", "===============" + itemId);
                    queryAlimamaItem(itemId);
                }
                isJump = true;
            }

            // This is the camelCase key, handled the same way.
            if (url.contains("itemId=")) {
                Logger.logWithTag("这是截取到带有ID的链接吗", "===============" + url);
                String params = url.contains("?") ? url.split("\\?", -1)[1] : "";
                itemId = null;
                String[] keyValueArray = params.split("&");
                for (int j = 0; j < keyValueArray.length; j++) {
                    if (keyValueArray[j].startsWith("itemId=")) {
                        String[] idArr = keyValueArray[j].split("itemId=", -1);
                        itemId = idArr[1];
                    }
                }
                if (!TextUtils.isEmpty(itemId)) {
                    Logger.logWithTag("这是测试ID", "===============" + itemId);
                    queryAlimamaItem(itemId);
                }
                isJump = true;
            }
            return isJump;
        }
    };

    private void showSearchPage(String keywords) {
        // The keyword is appended URL-encoded, together with the Alimama pid from ApiConfig.
        String url = "https://ai.m.taobao.com/search.html?q=" + Uri.encode(keywords) + "&pid=" + ApiConfig.alimamaPid;
        if (!TextUtils.isEmpty(url)) {
            alibcPage = new AlibcPage(url);
            Logger.logWithTag("这是拼接的爱淘宝的链接吗", url);
        }
        // The app key, pid and adzone id from ApiConfig are attached so the SDK-loaded page
        // carries them.
        taokeParamMap.put("taokeAppkey", ApiConfig.taobaoAppKey);
        // The page is opened in H5 mode, which keeps it inside the supplied WebView.
        showParams = new AlibcShowParams(OpenType.H5, false);
        taokeParams = new AlibcTaokeParams();
        taokeParams.extraParams = taokeParamMap;
        taokeParams.setPid(ApiConfig.alimamaPid);
        taokeParams.setAdzoneid(ApiConfig.alimamaSiteId);
        // Passing webView and webViewClient means the page loads in this fragment's view, with the
        // interception above still active.
        AlibcTrade.show(getActivity(), webView, webViewClient, null, alibcPage, showParams, taokeParams, taokeParamMap, new TradeCallbackStub());
    }

    /**
     * Takes the rewritten coupon URL, not an id. A failed request shows a short toast and ends
     * the flow with no lookup.
     */
    public void loadExternalItem(String url) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        Toast.makeText(MyApplication.getAppContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseItemDetail((String) response, id);
                    }

                    public void parseItemDetail(String response, int id) {
                        Logger.logWithTag("这是站外第一步商品详情数据吗", response);
                        try {
                            // The response must contain result.item.itemId. If any key is missing,
                            // JSONException is printed and nothing more happens.
                            JSONObject mainObj = new JSONObject(response);
                            JSONObject result = mainObj.getJSONObject("result");
                            JSONObject item = result.getJSONObject("item");
                            String foundItemId = item.getString("itemId");
                            queryAlimamaItem(foundItemId);
                            Logger.logWithTag("这是站外第一步商品详情数据吗", foundItemId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * The search query is a percent-encoded item page URL with the id appended. A network failure
     * shows a short toast and ends the flow.
     */
    public void queryAlimamaItem(String itemId) {
        OkHttpUtils.get()
                .url("http://pub.alimama.com/items/search.json?q=http%3A%2F%2Fitem.taobao.com%2Fitem.htm%3Fid%3D" + itemId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        Toast.makeText(MyApplication.getAppContext(), "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseAlimamaItem((String) response, id);
                    }

                    public void parseAlimamaItem(String response, int id) {
                        Logger.logWithTag("这是站外商品详情数据吗", response);
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            JSONObject data = mainObj.getJSONObject("data");
                            Logger.log("data" + data.toString());
                            // When pageList is JSON null, getString returns the text "null". The
                            // toast is shown and the item opens directly, using the id this method
                            // was given.
                            String s = data.getString("pageList");
                            if (s == null || s.equals("null")) {
                                Logger.log("这是进判断null了吗+++++++");
                                Toast.makeText(MyApplication.getAppContext(), "此商品购买后不支持存入", Toast.LENGTH_SHORT).show();
                                baseActivity.showTaobaoDetail(itemId);
                            }
                            // In the JSON-null case just above, getJSONArray throws JSONException,
                            // which is caught below, so no record is uploaded for that item.
                            JSONArray pageList = data.getJSONArray("pageList");
                            // Only the first search hit is used, and an empty list does nothing.
                            // Its fields are passed on in the same order that uploadItemRecord
                            // declares them.
                            if (pageList.length() != 0) {
                                JSONObject obj = (JSONObject) pageList.get(0);
                                String auctionId = obj.getString("auctionId");
                                String title = obj.getString("title");
                                String pictUrl = obj.getString("pictUrl");
                                String zkPrice = obj.getString("zkPrice");
                                String shopTitle = obj.getString("shopTitle");
                                String tkRate = obj.getString("tkRate");
                                uploadItemRecord(auctionId, title, pictUrl, zkPrice, shopTitle, tkRate);
                                Logger.logWithTag("这是站外商品详情数据吗", auctionId + title + pictUrl + zkPrice + shopTitle + tkRate);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * auctionId is final because the callback uses it to open the detail page once the server
     * confirms the record.
     */
    private void uploadItemRecord(final String auctionId, String title, String icon, String zkPrice, String shopName, String tkRate) {
        HashMap map = new HashMap();
        // Falls back to an empty user id when none is stored.
        map.put("user_id", SpUtils.getString(MyApplication.getAppContext(), ApiConfig.userIdKey, ""));
        map.put("auctionId", auctionId);
        map.put("title", title);
        map.put("pictUrl", icon);
        map.put("zkPrice", zkPrice);
        map.put("shopTitle", shopName);
        map.put("tkRate", tkRate);
        // The map is sent as a JSON body to the browse-history endpoint configured in ApiConfig.
        OkHttpUtils.postString()
                .url(ApiConfig.recordOutBrowseHistoryUrl)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleRecordResponse((String) response, id);
                    }

                    public void handleRecordResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Re-encoding as ISO-8859-1 recovers the raw bytes, which are then
                                // decoded as UTF-8. For example, the three bytes E4 B8 AD read as
                                // Latin-1 become three characters; re-encoding gives E4 B8 AD
                                // back, and decoding as UTF-8 yields one Chinese character.
                                response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("记录浏览历史返回数据", "" + response);
                                JSONObject mainObj = new JSONObject(response);
                                int result_code = mainObj.getInt("result_code");
                                // Any other code, or an unparsable body, leaves the user on the
                                // search page.
                                if (result_code == 200) {
                                    baseActivity.showTaobaoDetail(auctionId);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // The WebView is paused before the fragment's own pause, and resumed before its resume.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroyView();
        unbinder.unbind();
        // This is called every time the fragment's view is destroyed, right after the bound views
        // are cleared.
        AlibcTradeSDK.destory();
    }
}
