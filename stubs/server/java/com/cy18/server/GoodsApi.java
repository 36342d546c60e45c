// Part of the stand-in for the app's backend (stubs/server): goods, sections, search and sharing endpoints.
package com.cy18.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.cy18.server.Api.fail;
import static com.cy18.server.Api.money;
import static com.cy18.server.Api.obj;
import static com.cy18.server.Api.ok;
import static com.cy18.server.Api.reply;

/**
 * Goods endpoints: sections with their classes and adverts, the home decoration, the goods lists
 * (filtered, sorted and paged from data/goods.json), the in-app and whole-web searches, item
 * lookups by id or tao-password, link conversion and share texts with the passwords the server
 * issues, share-commission figures and the browsing history.
 */
final class GoodsApi {

    private static final int PAGE = 10;

    private final Store store;

    GoodsApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Endpoint> routes) {
        routes.put("sectionUrl", this::sections);
        routes.put("sectionInfoUrl", this::sectionInfo);
        routes.put("sectionClassUrl", this::sectionClasses);
        routes.put("advertAllUrl", this::adverts);
        routes.put("decorationAllUrl", this::decoration);
        routes.put("classItemUrl", this::classItems);
        routes.put("favoritesCommodityUrl", this::favorites);
        routes.put("robTodayUrl", this::robToday);
        routes.put("quanCountUrl", this::couponCount);
        routes.put("screenServiceUrl", this::screenSearch);
        routes.put("volumeAndCommissionUrl", r -> {
            JsonObject s = store.config.getAsJsonObject("search");
            return ok("成功", "result_volume", s.get("result_volume").getAsString(),
                    "result_commission", s.get("result_commission").getAsString(), "result_price", s.get("result_price").getAsString());
        });
        routes.put("findMaterialUrl", this::material);
        routes.put("quanWangSearchUrl", this::itemByUrl);
        routes.put("itemDetailUrl", this::itemPictures);
        routes.put("findItemByNumiidUrl", r -> itemDialog(store.goods(r.str("num_iid")), r, 400));
        routes.put("findItemByTklUrl", this::itemByPassword);
        routes.put("switchConnectionUrl", this::switchLink);
        routes.put("querySharePriceUrl", this::shareText);
        routes.put("createTaoKouLingUrl", this::shareText);
        routes.put("passwordUrl", this::appPassword);
        routes.put("queryMoreSingleItemUrl", this::bundle);
        routes.put("shareCommissionUrl", this::shareCommission);
        routes.put("findUserShareRebateUrl", this::shareRates);
        routes.put("recordBrowseHistoryUrl", this::recordBrowse);
        routes.put("recordOutBrowseHistoryUrl", this::recordOutBrowse);
        routes.put("findBrowseHistoryUrl", this::history);
        routes.put("clearHistoryUrl", this::clearHistory);
    }

    // ---- sections ----

    private Map<String, Object> sections(Api.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Section s : store.sections) {
            if (s.id > 0) {
                list.add(obj("id", s.id, "section_name_cn", s.section_name_cn, "section_pic_url", r.abs(s.section_pic_url), "link_url", r.abs(s.link_url)));
            }
        }
        return ok("成功", "result_data", list);
    }

    private Map<String, Object> sectionInfo(Api.Req r) {
        Store.Section s = store.section(r.num("section_id", 0));
        if (s == null) {
            return fail("板块不存在");
        }
        return ok("成功", "result_data", obj("id", s.id, "section_name_cn", s.section_name_cn, "section_name_en", s.section_name_en,
                "section_pic_url", r.abs(s.section_pic_url), "link_url", r.abs(s.link_url), "is_class", s.is_class,
                "is_advertisement", s.is_advertisement, "is_rebate", s.is_rebate, "rebate", s.rebate, "section_status", 1));
    }

    private Map<String, Object> sectionClasses(Api.Req r) {
        Store.Section s = store.section(r.num("section_id", 0));
        List<Object> list = new ArrayList<>();
        if (s != null) {
            for (int id : s.classes) {
                Store.Clazz c = store.clazz(id);
                list.add(obj("id", c.id, "class_cn", c.class_cn, "class_discription", c.class_discription, "pic_url", r.abs(c.pic_url)));
            }
        }
        return ok("成功", "result_class", s == null ? 0 : s.is_class, "result_data", list);
    }

    /** advertAllUrl: the section's adverts by slot, pictures and page links made absolute. */
    private Map<String, Object> adverts(Api.Req r) {
        Store.Section s = store.section(r.num("section_id", 0));
        JsonObject data = s == null ? new JsonObject() : s.adverts.deepCopy();
        for (Map.Entry<String, JsonElement> slot : data.entrySet()) {
            for (JsonElement e : slot.getValue().getAsJsonArray()) {
                absolute(r, e.getAsJsonObject(), "img_url");
                absolute(r, e.getAsJsonObject(), "link_url");
            }
        }
        return ok("成功", "result_data", data);
    }

    private static void absolute(Api.Req r, JsonObject o, String key) {
        if (o.has(key)) {
            o.addProperty(key, r.abs(o.get(key).getAsString()));
        }
    }

    /** decorationAllUrl: pictures stay relative (the app puts baseUrl before them); links absolute. */
    private Map<String, Object> decoration(Api.Req r) {
        JsonObject d = store.decoration.deepCopy();
        absolute(r, d.getAsJsonObject("background"), "link_url");
        for (JsonElement b : d.getAsJsonArray("buttonList")) {
            absolute(r, b.getAsJsonObject(), "but_link_url");
        }
        for (JsonElement p : d.getAsJsonArray("partList")) {
            for (JsonElement pic : p.getAsJsonObject().getAsJsonArray("pict_array")) {
                absolute(r, pic.getAsJsonObject(), "pic_link_url");
            }
        }
        return ok("成功", "result_data", d);
    }

    // ---- goods lists ----

    private static String couponDay(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return String.format("%tF", c);
    }

    /** One goods row as BanKuaiShop reads it; share figures use the user's level when known. */
    private Map<String, Object> item(Store.Goods g, int sectionId, Store.User user, Api.Req r) {
        int section = sectionId > 0 && g.sections.contains(sectionId) ? sectionId : g.section();
        BigDecimal tkFee = g.tkFee();
        BigDecimal share = Api.percent(Api.percent(tkFee, store.sectionShare(section)), store.levelShare(user));
        return obj("num_iid", g.num_iid, "title", g.title, "pict_url", r.abs(g.pict()), "zk_final_price", g.zk_final_price,
                "real_price", money(g.realPrice()), "coupon_jian", g.coupon_jian,
                "coupon_start_time", g.coupon_jian.isEmpty() ? "" : couponDay(0), "coupon_end_time", g.coupon_jian.isEmpty() ? "" : couponDay(7),
                "coupon_click_url", g.couponUrl(), "click_url", g.clickUrl(), "quan_link", g.coupon_jian.isEmpty() ? "" : g.couponUrl() + "&pid=",
                "item_end_time", g.item_end_time, "section_id", String.valueOf(section), "commission_rate", g.commission_rate,
                "commission_type", g.coupon_jian.isEmpty() ? "0" : "1", "tk_fee", money(tkFee), "user_type", g.user_type,
                "volume", g.volume, "single_status", g.single_status, "singleitem_rebate", g.singleitem_rebate,
                "section_rebate", money(Api.percent(tkFee, store.config.getAsJsonObject("order_share").get("self").getAsString())),
                "share_integral", share.movePointRight(2).setScale(0, BigDecimal.ROUND_DOWN).toPlainString(), "share_price", money(share),
                "coupon_total_count", g.coupon_total_count, "coupon_remain_count", g.coupon_remain_count, "category", g.class_id);
    }

    /** The sort key of a find_type / sort_field value. */
    private static Comparator<Store.Goods> order(String field) {
        switch (field) {
            case "volume":
                return Comparator.comparingInt(g -> g.volume);
            case "coupon_jian":
            case "coupon_info":
                return Comparator.comparing(Store.Goods::coupon);
            case "real_price":
                return Comparator.comparing(Store.Goods::realPrice);
            case "zk_final_price":
            case "price":
                return Comparator.comparing(Store.Goods::price);
            case "rebate":
            case "rebate_amount":
            case "tk_rate":
                return Comparator.comparing(Store.Goods::tkFee);
            default:
                return null;
        }
    }

    private static void sort(List<Store.Goods> list, String field, String direction) {
        Comparator<Store.Goods> c = order(field);
        if (c != null) {
            list.sort("ASC".equalsIgnoreCase(direction) ? c : c.reversed());
        }
    }

    /** Keyword, seller (0 Taobao / 1 Tmall) and coupon-price range filters shared by the lists. */
    private static List<Store.Goods> filter(List<Store.Goods> all, String keyword, int seller, String min, String max) {
        BigDecimal low = Api.dec(min);
        BigDecimal high = Api.dec(max);
        if (low != null && high != null && low.compareTo(high) > 0) {
            BigDecimal t = low;
            low = high;
            high = t;
        }
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : all) {
            if (!keyword.isEmpty() && !g.title.contains(keyword) && !g.shop_title.contains(keyword)) {
                continue;
            }
            if (seller >= 0 && g.user_type != seller) {
                continue;
            }
            if (low != null && g.realPrice().compareTo(low) < 0 || high != null && g.realPrice().compareTo(high) > 0) {
                continue;
            }
            list.add(g);
        }
        return list;
    }

    /** classItemUrl: goods of a section (0 all, 1000 all by sales, absent any) and class (0 all). */
    private Map<String, Object> classItems(Api.Req r) {
        int section = r.has("section_id") ? r.num("section_id", 0) : -1;
        int clazz = r.num("class_id", 0);
        List<Store.Goods> pool = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if ((section <= 0 || section == 1000 || g.sections.contains(section)) && (clazz == 0 || g.class_id == clazz)) {
                pool.add(g);
            }
        }
        String keyword = r.has("key_word") ? r.str("key_word") : r.str("title");
        int seller = r.has("selled_type") ? r.num("selled_type", -1) : r.num("mall", -1);
        List<Store.Goods> list = filter(pool, keyword, seller, r.str("min_price"), r.str("max_price"));
        if (section == 1000) {
            sort(list, "volume", "DESC");
        } else {
            sort(list, r.str("find_type"), r.str("sort_order"));
        }
        Store.User user = store.user(r.str("user_id"));
        List<Object> items = new ArrayList<>();
        for (Store.Goods g : Api.page(list, r.num("page", 1), r.num("size", PAGE))) {
            items.add(item(g, section, user, r));
        }
        return ok("成功", "result_data", obj("items", items));
    }

    /** favoritesCommodityUrl (legacy tab): a goods page plus "data" saying whether more follow. */
    private Map<String, Object> favorites(Api.Req r) {
        int page = r.num("pageNo", 1);
        List<Object> items = new ArrayList<>();
        for (Store.Goods g : Api.page(store.goods, page, PAGE)) {
            items.add(item(g, 0, null, r));
        }
        return ok("成功", "result_data", items, "data", page * PAGE < store.goods.size() ? String.valueOf(page + 1) : "");
    }

    /** robTodayUrl: the next flash-sale session time and the biggest coupons. */
    private Map<String, Object> robToday(Api.Req r) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        Integer next = null;
        Store.Section rob = store.section(11);
        for (int id : rob.classes) {
            int h = Integer.parseInt(store.clazz(id).class_cn.substring(0, 2));
            if (h > hour && next == null) {
                next = h;
            }
        }
        if (next == null) {
            c.add(Calendar.DAY_OF_MONTH, 1);
            next = Integer.parseInt(store.clazz(rob.classes.get(0)).class_cn.substring(0, 2));
        }
        c.set(Calendar.HOUR_OF_DAY, next);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        List<Store.Goods> list = new ArrayList<>();
        for (Store.Goods g : store.goods) {
            if (!g.coupon_jian.isEmpty()) {
                list.add(g);
            }
        }
        sort(list, "coupon_jian", "DESC");
        List<Object> items = new ArrayList<>();
        for (Store.Goods g : Api.page(list, 1, PAGE)) {
            items.add(obj("num_iid", g.num_iid, "pict_url", r.abs(g.pict()), "zk_final_price", g.zk_final_price,
                    "real_price", money(g.realPrice()), "coupon_click_url", g.couponUrl()));
        }
        return ok("成功", "result_time", Api.date(c.getTimeInMillis()), "result_item", items);
    }

    private Map<String, Object> couponCount(Api.Req r) {
        int count = 0;
        for (Store.Goods g : store.goods) {
            if (!g.coupon_jian.isEmpty()) {
                count++;
            }
        }
        return ok("成功", "quan_count", count);
    }

    /** screenServiceUrl: in-app coupon search in FanLiShopBean shape (pic_url, price, rebate, tk_rate). */
    private Map<String, Object> screenSearch(Api.Req r) {
        List<Store.Goods> list = filter(store.goods, r.str("key_word"), r.num("seller_type", 0) == 1 ? 1 : -1,
                r.str("min_price"), r.str("max_price"));
        sort(list, r.str("sort_field"), r.str("sort_order"));
        List<Object> items = new ArrayList<>();
        for (Store.Goods g : Api.page(list, r.num("page", 1), PAGE)) {
            Map<String, Object> m = item(g, 0, store.user(r.str("user_id")), r);
            items.add(obj("num_iid", g.num_iid, "title", g.title, "pic_url", m.get("pict_url"), "price", g.zk_final_price,
                    "real_price", m.get("real_price"), "rebate", m.get("section_rebate"), "coupon_jian", g.coupon_jian,
                    "coupon_start_time", m.get("coupon_start_time"), "coupon_end_time", m.get("coupon_end_time"),
                    "coupon_click_url", m.get("coupon_click_url"), "click_url", m.get("click_url"), "quan_link", m.get("quan_link"),
                    "section_id", m.get("section_id"), "tk_rate", g.commission_rate, "tk_fee", m.get("tk_fee"),
                    "user_type", g.user_type, "volume", g.volume, "commission_type", m.get("commission_type")));
        }
        return ok(items.isEmpty() ? "无宝贝" : "成功", "result_data", obj("items", items));
    }

    // ---- whole-web search (Taobao affiliate shape) ----

    /** One goods item as a tbk_dg_material_optional map_data row ("2000" = 20 %). */
    private Map<String, Object> tbk(Store.Goods g, Api.Req r) {
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            images.add(r.abs("/img/goods/" + g.num_iid + "_" + i + ".png"));
        }
        String threshold = g.price().setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        return obj("num_iid", Long.parseLong(g.num_iid), "title", g.title, "pict_url", r.abs(g.pict()), "small_images", obj("string", images),
                "shop_title", g.shop_title, "user_type", g.user_type, "volume", g.volume, "zk_final_price", g.zk_final_price,
                "reserve_price", money(g.price().multiply(new BigDecimal("1.25"))),
                "commission_rate", new BigDecimal(g.commission_rate).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString(),
                "coupon_id", g.coupon_jian.isEmpty() ? "" : "Q" + g.num_iid,
                "coupon_info", g.coupon_jian.isEmpty() ? "" : "满" + threshold + "元减" + g.coupon().setScale(0, BigDecimal.ROUND_DOWN) + "元",
                "coupon_start_time", g.coupon_jian.isEmpty() ? "" : couponDay(0), "coupon_end_time", g.coupon_jian.isEmpty() ? "" : couponDay(7));
    }

    private static Map<String, Object> tbkReply(List<Object> rows) {
        if (rows.isEmpty()) {
            return ok("成功", "result_data", obj("error_response", obj("code", 15, "msg", "Remote service error", "sub_msg", "无结果")));
        }
        return ok("成功", "result_data", obj("tbk_dg_material_optional_response",
                obj("result_list", obj("map_data", rows), "total_results", rows.size())));
    }

    /** findMaterialUrl: title search over the goods with the whole-web filters and sorts. */
    private Map<String, Object> material(Api.Req r) {
        List<Store.Goods> list = filter(store.goods, r.str("q"), "true".equals(r.str("is_tmall")) ? 1 : -1,
                r.str("start_price"), r.str("end_price"));
        BigDecimal minRate = Api.dec(r.str("start_tk_rate"));
        List<Store.Goods> kept = new ArrayList<>();
        for (Store.Goods g : list) {
            boolean rateOk = minRate == null || new BigDecimal(g.commission_rate).movePointRight(2).compareTo(minRate) >= 0;
            if (rateOk && (!"true".equals(r.str("has_coupon")) || !g.coupon_jian.isEmpty())) {
                kept.add(g);
            }
        }
        String sort = r.str("sort");
        if (sort.startsWith("total_sales")) {
            sort(kept, "volume", sort.endsWith("asc") ? "ASC" : "DESC");
        } else if (sort.startsWith("price")) {
            sort(kept, "zk_final_price", sort.endsWith("asc") ? "ASC" : "DESC");
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Goods g : Api.page(kept, r.num("page_no", 1), r.num("page_size", 20))) {
            rows.add(tbk(g, r));
        }
        return tbkReply(rows);
    }

    /** quanWangSearchUrl: the item named by the id= of a Taobao item URL. */
    private Map<String, Object> itemByUrl(Api.Req r) {
        Matcher m = Pattern.compile("[?&]id=(\\d+)").matcher(r.str("q"));
        Store.Goods g = m.find() ? store.goods(m.group(1)) : null;
        List<Object> rows = new ArrayList<>();
        if (g != null) {
            rows.add(tbk(g, r));
        }
        return tbkReply(rows);
    }

    // ---- single items ----

    private Map<String, Object> itemPictures(Api.Req r) {
        List<String> pics = new ArrayList<>();
        Store.Goods g = store.goods(r.str("num_iid"));
        if (g != null) {
            for (int i = 1; i <= 3; i++) {
                pics.add(r.abs("/img/detail/" + g.num_iid + "_" + i + ".png"));
            }
        }
        return ok("成功", "result_data", obj("picList", pics));
    }

    private Map<String, Object> itemDialog(Store.Goods g, Api.Req r, int unknownCode) {
        if (g == null) {
            return reply(unknownCode, "未识别商品");
        }
        return ok("成功", "result_data", obj("title", g.title, "itemendprice", money(g.realPrice()), "itempic", r.abs(g.pict()), "num_iid", g.num_iid));
    }

    /** findItemByTklUrl: a password this server issued, with or without its ￥/€/# markers. */
    private Map<String, Object> itemByPassword(Api.Req r) {
        String[] owner = store.passwords.get(r.str("tkl").replaceAll("[￥€#\\s]", ""));
        return itemDialog(owner == null ? null : store.goods(owner[0]), r, 404);
    }

    /**
     * The tao-password share text ("<br>" = new line) for an item and user. The password is the
     * only text between ￥ marks: the app's clipboard recognition sends what stands between the
     * first two.
     */
    private String passwordText(Store.Goods g, String userId) {
        String code = store.password(g.num_iid, userId);
        return g.title + "<br>【原价】" + g.zk_final_price + "元<br>【券后价】" + money(g.realPrice()) + "元"
                + "<br>-----------------<br>复制这条信息，￥" + code + "￥ ，打开【手机淘宝】即可查看";
    }

    /** switchConnectionUrl: url_type 0 = the link to open, 1 = the share text. */
    private Map<String, Object> switchLink(Api.Req r) {
        if (r.num("url_type", 0) == 1) {
            return shareText(r);
        }
        Store.Goods g = store.goods(r.str("item_id"));
        if (g == null) {
            return reply(404, "商品不存在", "result_data", "");
        }
        return ok("成功", "result_data", g.coupon_jian.isEmpty() ? g.clickUrl() : g.couponUrl());
    }

    private Map<String, Object> shareText(Api.Req r) {
        Store.Goods g = store.goods(r.str("item_id"));
        if (g == null) {
            return reply(501, "商品不存在或已下架");
        }
        return ok("淘口令生成成功", "reuslt_data", passwordText(g, r.str("user_id")));
    }

    /** passwordUrl: the "app password" text with the item page link, and the item picture. */
    private Map<String, Object> appPassword(Api.Req r) {
        Store.Goods g = store.goods(r.str("num_iid"));
        if (g == null) {
            return fail("商品不存在或已下架");
        }
        String page = r.abs("/mobile/item/item.html?is_ios=0&item_id=" + g.num_iid + "&user_id=" + r.str("user_id") + "&is_out=0");
        String text = passwordText(g, r.str("user_id")).replace("<br>", "\n") + "\n点击查看：" + page;
        return ok("成功", "result_share_context", text, "result_share_pic", r.abs(g.pict()));
    }

    /** queryMoreSingleItemUrl: keeps up to 9 item ids under a new code served by /mobile/invyte/index1.html. */
    private Map<String, Object> bundle(Api.Req r) {
        List<String> ids = new ArrayList<>();
        for (String id : r.str("numiids").split(",")) {
            if (store.goods(id.trim()) != null && ids.size() < 9) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return fail("请选择要分享的商品");
        }
        String code = store.randomCode(8);
        store.bundles.put(code, ids);
        return ok("成功", "result_data", code);
    }

    /** shareCommissionUrl: (price − coupon) × commission % × section share % × level share %. */
    private Map<String, Object> shareCommission(Api.Req r) {
        BigDecimal price = Api.dec(r.str("zk_price"));
        BigDecimal coupon = Api.dec(r.str("coupon_amount"));
        if (price == null) {
            return fail("价格有误");
        }
        BigDecimal fee = Api.percent(price.subtract(coupon == null ? BigDecimal.ZERO : coupon), r.str("comm_rebate"));
        BigDecimal share = Api.percent(Api.percent(fee, store.sectionShare(r.num("section_id", 0))), store.levelShare(store.user(r.str("user_id"))));
        return ok("成功", "result_data", money(share));
    }

    private Map<String, Object> shareRates(Api.Req r) {
        List<Object> list = new ArrayList<>();
        for (Store.Section s : store.sections) {
            list.add(obj("section_id", s.id, "share_rebate", s.share_rebate));
        }
        return ok("成功", "result_data", obj("sectionList", list, "dislevel", obj("share_rebate", store.levelShare(store.user(r.str("user_id"))))));
    }

    // ---- browsing history ----

    /** Adds or refreshes one row per (user, item); the list keeps the newest view last. */
    private void visit(String userId, String numIid, String name, String url, String pic, String price) {
        for (int i = store.visits.size() - 1; i >= 0; i--) {
            Store.Visit v = store.visits.get(i);
            if (v.user_id.equals(userId) && v.num_iid.equals(numIid)) {
                store.visits.remove(i);
            }
        }
        Store.Visit v = new Store.Visit();
        v.user_id = userId;
        v.num_iid = numIid;
        v.item_name = name;
        v.item_url = url;
        v.pic_url = pic;
        v.price = price;
        v.time = Api.now();
        store.visits.add(v);
    }

    private Map<String, Object> recordBrowse(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        Store.Goods g = store.goods(r.str("num_iid"));
        if (u == null || g == null) {
            return fail(u == null ? "请先登录" : "商品不存在");
        }
        visit(u.id, g.num_iid, g.title, g.couponUrl().isEmpty() ? g.clickUrl() : g.couponUrl(), g.pict(), money(g.realPrice()));
        return ok("成功");
    }

    private Map<String, Object> recordOutBrowse(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        String id = r.str("auctionId");
        if (u == null || id.isEmpty()) {
            return fail(u == null ? "请先登录" : "商品不存在");
        }
        BigDecimal price = Api.dec(r.str("zkPrice"));
        visit(u.id, id, r.str("title"), "https://item.taobao.com/item.htm?id=" + id, r.str("pictUrl"), price == null ? "0.00" : money(price));
        return ok("成功");
    }

    private Map<String, Object> history(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Visit v : store.visits) {
            if (v.user_id.equals(u.id)) {
                rows.add(obj("num_iid", v.num_iid, "item_name", v.item_name, "item_url", v.item_url, "pic_url", r.abs(v.pic_url),
                        "price", v.price, "last_browse_time", v.time));
            }
        }
        Collections.reverse(rows);
        return ok("成功", "result_data", Api.page(rows, r.num("page", 1), PAGE));
    }

    private Map<String, Object> clearHistory(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        store.visits.removeIf(v -> v.user_id.equals(u.id));
        return ok("已清空");
    }
}
