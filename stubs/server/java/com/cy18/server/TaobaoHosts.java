// Part of the stand-in for outside hosts (stubs/server): the Taobao item endpoints the app fetches itself.
package com.cy18.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.cy18.server.Api.obj;

/**
 * The Taobao item endpoints the app fetches over plain HTTP, which cannot be had here. The app
 * reaches them through the JVM's proxy setting (http.proxyHost / http.proxyPort at this server,
 * set for the tests and the start in pom.xml), and they are answered from the server's own goods
 * and shops: the item detail with its pictures and shop (acs.m.taobao.com), the affiliate item
 * search by item link (pub.alimama.com), and the coupon page's item (uland.taobao.com).
 */
final class TaobaoHosts {

    /** The scores a shop's are compared with to give 高 / 平 / 低. */
    private static final BigDecimal AVERAGE = new BigDecimal("4.7");
    private static final String[] SCORE_TITLES = {"宝贝描述", "卖家服务", "物流服务"};

    private final Store store;

    TaobaoHosts(Store store) {
        this.store = store;
    }

    static boolean answers(String host) {
        String name = host.split(":")[0];
        return name.equals("acs.m.taobao.com") || name.equals("pub.alimama.com") || name.equals("uland.taobao.com");
    }

    /** The reply for a GET of {@code path} on one of those hosts; pictures point at {@code base}; null = no such page. */
    Map<String, Object> serve(String path, Map<String, String> params, String base) {
        if (path.startsWith("/h5/mtop.taobao.detail.getdetail/")) {
            Matcher m = Pattern.compile("\"itemNumId\"\\s*:\\s*\"?(\\d+)").matcher(params.getOrDefault("data", ""));
            return detail(m.find() ? store.goods(m.group(1)) : null, base);
        }
        if (path.equals("/items/search.json")) {
            Matcher m = Pattern.compile("[?&]id=(\\d+)").matcher(params.getOrDefault("q", ""));
            return search(m.find() ? store.goods(m.group(1)) : null, base);
        }
        if (path.equals("/cp/coupon")) {
            Store.Goods g = store.goods(params.getOrDefault("itemId", ""));
            return g == null || g.coupon_jian.isEmpty()
                    ? obj("success", false, "result", obj("retStatus", 1, "msg", "该优惠券不存在或已失效"))
                    : obj("success", true, "result", obj("retStatus", 0, "item", obj("itemId", g.num_iid)));
        }
        return null;
    }

    private Map<String, Object> detail(Store.Goods g, String base) {
        if (g == null) {
            return obj("api", "mtop.taobao.detail.getdetail", "v", "6.0", "ret", new String[] {"ERRCODE_QUERY_DETAIL_FAIL::宝贝不存在"}, "data", obj());
        }
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(base + "/img/goods/" + g.num_iid + "_" + i + ".png");
        }
        Store.Shop shop = store.shops.get(g.shop_title);
        List<Object> evaluates = new ArrayList<>();
        for (int i = 0; i < SCORE_TITLES.length; i++) {
            int c = new BigDecimal(shop.scores.get(i)).compareTo(AVERAGE);
            evaluates.add(obj("title", SCORE_TITLES[i], "score", shop.scores.get(i), "levelText", c > 0 ? "高" : c == 0 ? "平" : "低"));
        }
        return obj("api", "mtop.taobao.detail.getdetail", "v", "6.0", "ret", new String[] {"SUCCESS::调用成功"},
                "data", obj("item", obj("images", images),
                        "seller", obj("shopName", g.shop_title, "creditLevel", shop.credit_level, "evaluates", evaluates,
                                "shopIcon", base + "/img/icon/shop" + (g.shop_title.hashCode() & 0x7fffffff) + ".png")));
    }

    private static Map<String, Object> search(Store.Goods g, String base) {
        if (g == null) {
            return obj("data", obj("pageList", null), "ok", true);
        }
        return obj("data", obj("pageList", new Object[] {obj("auctionId", g.num_iid, "title", g.title,
                "pictUrl", base + g.pict(), "zkPrice", g.zk_final_price, "shopTitle", g.shop_title, "tkRate", g.commission_rate)}), "ok", true);
    }
}
