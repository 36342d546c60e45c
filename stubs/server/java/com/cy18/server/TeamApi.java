// Part of the stand-in for the app's backend (stubs/server): partners, family, orders and the self-run mall.
package com.cy18.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.cy18.server.Api.fail;
import static com.cy18.server.Api.money;
import static com.cy18.server.Api.obj;
import static com.cy18.server.Api.ok;

/**
 * Team endpoints: the partner entry check and dashboard figures, family members, the team's
 * Taobao rebate orders with each order's commission split up the inviter chain, order recovery,
 * the leaderboard, invite share texts and posters, partner levels, and the self-run mall whose
 * packages make a user a partner.
 */
final class TeamApi {

    private final Store store;

    TeamApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Endpoint> routes) {
        routes.put("disPowerUrl", this::disPower);
        routes.put("findDistributionUrl", this::distributor);
        routes.put("forecastIncomeUrl", this::forecast);
        routes.put("findByDayNumUrl", this::byDays);
        routes.put("findCommissionUrl", this::commissionSummary);
        routes.put("commissionDetailUrl", this::commissionDetail);
        routes.put("findFamilyUrl", this::familyMembers);
        routes.put("findFamilyOrderUrl", this::familyOrders);
        routes.put("findOrderUrl", this::fansOrders);
        routes.put("autoRecoveryOrderUrl", this::recoverAll);
        routes.put("manualRecoveryOrderUrl", this::recoverOne);
        routes.put("heroesListUrl", this::heroes);
        routes.put("shareRegisterUrl", this::shareTexts);
        routes.put("sharePostUrl", this::posterData);
        routes.put("sharePosterUrl", this::posterSet);
        routes.put("partnerUpUrl", this::partnerLevels);
        routes.put("applyExitUrl", this::quitPartner);
        routes.put("querySelfSingleItemUrl", this::packages);
        routes.put("querySelfOrderUrl", this::selfOrders);
        routes.put("paymentUrl", this::pay);
    }

    /** One order in which a user earns: the order, how far below the user the buyer is, the share. */
    private static final class Entry {
        Store.Order order;
        int depth;
        BigDecimal share;
    }

    private List<Entry> entries(Store.User u, int minDepth) {
        List<Entry> list = new ArrayList<>();
        for (Store.Order o : store.orders) {
            int depth = store.depth(u, o);
            if (depth >= minDepth) {
                Entry e = new Entry();
                e.order = o;
                e.depth = depth;
                e.share = store.myShare(u, o, depth);
                list.add(e);
            }
        }
        list.sort(Comparator.comparing((Entry e) -> e.order.pay_time).reversed());
        return list;
    }

    private static BigDecimal sum(List<Entry> list) {
        BigDecimal s = BigDecimal.ZERO;
        for (Entry e : list) {
            s = s.add(e.share);
        }
        return s;
    }

    /** Start of the month {@code offset} months from now, as a date text. */
    private static String monthStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return String.format("%tY-%<tm-01 00:00:00", c);
    }

    private static String dayStart(int offset) {
        return Api.date(System.currentTimeMillis() + offset * 24L * 3600 * 1000).substring(0, 10) + " 00:00:00";
    }

    /** Entries whose paid (or settled) time lies in [from, to); expired orders never count. */
    private static List<Entry> within(List<Entry> all, boolean settled, String from, String to) {
        List<Entry> list = new ArrayList<>();
        for (Entry e : all) {
            String t = settled ? e.order.settle_time : e.order.pay_time;
            boolean state = settled ? e.order.status == 1 : e.order.status != 2;
            if (state && !t.isEmpty() && t.compareTo(from) >= 0 && t.compareTo(to) < 0) {
                list.add(e);
            }
        }
        return list;
    }

    private Map<String, Object> disPower(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        return u == null ? fail("请先登录") : ok("成功", "result_data", obj("dis_power", u.dis_power));
    }

    private Map<String, Object> distributor(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        Store.User up = store.user(u.inviter);
        return ok("成功", "result_data", obj("distributor", obj("head", r.abs(u.head), "nickname", u.nickname,
                "dislevel", store.levelName(u), "promoter", up == null ? "无" : up.nickname, "cash_commission", money(u.cash_commission))));
    }

    private Map<String, Object> forecast(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Entry> all = entries(u, 0);
        String far = "9999";
        return ok("成功", "result_data", obj("currTotal", money(sum(within(all, false, monthStart(0), far))),
                "lastTotal", money(sum(within(all, false, monthStart(-1), monthStart(0)))),
                "todayTotal", money(sum(within(all, true, monthStart(0), far))),
                "historyTotal", money(sum(within(all, true, monthStart(-1), monthStart(0)))),
                "settlmet_hint", "每月25日结算上月确认收货订单的佣金，结算后可提现到余额"));
    }

    /** findByDayNumUrl: day_num 0 today, -1 yesterday, 7 / 30 the last days; paid or settled. */
    private Map<String, Object> byDays(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        int days = r.num("day_num", 0);
        String from = days == -1 ? dayStart(-1) : dayStart(days > 0 ? 1 - days : 0);
        String to = days == -1 ? dayStart(0) : "9999";
        List<Entry> list = within(entries(u, 0), r.num("settlement_type", 0) == 1, from, to);
        BigDecimal paid = BigDecimal.ZERO;
        for (Entry e : list) {
            paid = paid.add(new BigDecimal(e.order.pay_money));
        }
        return ok("成功", "result_data", obj("pay_money", money(paid), "count", String.valueOf(list.size()), "forecastIncom", money(sum(list))));
    }

    private Map<String, Object> commissionSummary(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        BigDecimal settled = BigDecimal.ZERO;
        BigDecimal open = BigDecimal.ZERO;
        if (u != null) {
            for (Entry e : entries(u, 0)) {
                if (e.order.status == 1) {
                    settled = settled.add(e.share);
                } else if (e.order.status == 0) {
                    open = open.add(e.share);
                }
            }
        }
        return ok("成功", "result_data", obj("cash_commission", money(u == null ? BigDecimal.ZERO : u.cash_commission),
                "total_quota", money(settled), "outstand_amount", money(open)));
    }

    /** commissionDetailUrl: find_type 0 all, 1 today, 2 yesterday, 3 week, 4 this month, 5 last month. */
    private Map<String, Object> commissionDetail(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        List<Object> rows = new ArrayList<>();
        if (u != null) {
            String[][] windows = {{"0000", "9999"}, {dayStart(0), "9999"}, {dayStart(-1), dayStart(0)}, {dayStart(-6), "9999"},
                    {monthStart(0), "9999"}, {monthStart(-1), monthStart(0)}};
            String[] w = windows[Math.max(0, Math.min(5, r.num("find_type", 0)))];
            for (Entry e : within(entries(u, 0), false, w[0], w[1])) {
                Store.User buyer = store.user(e.order.buyer);
                rows.add(obj("pay_time", e.order.pay_time, "order_comm_level", e.depth, "buyer_id", buyer == null ? "" : buyer.phone,
                        "comm_money", money(e.share)));
            }
        }
        return ok("成功", "result_data", Api.page(rows, r.num("pageNo", 1), r.num("size", 10)));
    }

    private Map<String, Object> familyMembers(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Entry> mine = entries(u, 1);
        List<Object> members = new ArrayList<>();
        for (Store.User m : store.family(u)) {
            BigDecimal fromThem = BigDecimal.ZERO;
            for (Entry e : mine) {
                Store.User buyer = store.user(e.order.buyer);
                if (buyer == m || buyer != null && buyer.inviter.equals(m.id)) {
                    fromThem = fromThem.add(e.share);
                }
            }
            int orders = 0;
            for (Store.Order o : store.orders) {
                if (o.buyer.equals(m.id)) {
                    orders++;
                }
            }
            members.add(obj("head", r.abs(m.head), "nickname", m.nickname, "register_time", m.register_time,
                    "commision_total", money(fromThem), "family_count", store.family(m).size(), "dis_num", orders, "level_name", store.levelName(m)));
        }
        return ok("成功", "result_data", obj("members", Api.page(members, r.num("pageNo", 1), r.num("size", 20))));
    }

    /** findFamilyOrderUrl: team orders by is_pay (1 settled, 0 unsettled, 2 refunded). */
    private Map<String, Object> familyOrders(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        int isPay = r.num("is_pay", -1);
        List<Object> rows = new ArrayList<>();
        for (Entry e : entries(u, 1)) {
            if (isPay >= 0 && e.order.status != isPay) {
                continue;
            }
            Store.User buyer = store.user(e.order.buyer);
            Store.Goods g = store.goods(e.order.num_iid);
            rows.add(obj("order_id", e.order.order_id, "create_order_time", e.order.create_time, "comm_money", money(e.share),
                    "is_pay", e.order.status, "title", g == null ? "" : g.title, "nickname", buyer.nickname, "head", r.abs(buyer.head),
                    "pic_url", g == null ? "" : r.abs(g.pict()), "order_comm_level", e.depth, "is_show_commodity", 1, "is_show_user", 1));
        }
        return ok("成功", "result_data", Api.page(rows, r.num("pageNo", 1), r.num("size", 10)));
    }

    /** findOrderUrl: my and my fans' orders with my commission as income (key result_date). */
    private Map<String, Object> fansOrders(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        int status = r.num("order_status", -1);
        List<Object> rows = new ArrayList<>();
        for (Entry e : entries(u, 0)) {
            Store.Order o = e.order;
            Store.Goods g = store.goods(o.num_iid);
            if (g == null || status >= 0 && o.status != status) {
                continue;
            }
            BigDecimal lost = o.is_safeguard == 1
                    ? e.share.multiply(new BigDecimal(o.safeguard_amount)).divide(new BigDecimal(o.pay_money), 2, BigDecimal.ROUND_HALF_UP)
                    : BigDecimal.ZERO;
            rows.add(obj("title", g.title, "pict_url", r.abs(g.pict()), "shop_name", g.shop_title, "comm_rate", g.commission_rate,
                    "reserve_price", o.pay_money, "order_id", o.order_id, "income", money(e.share), "create_time", o.create_time,
                    "pay_time", o.pay_time, "order_staues", o.status, "order_type", o.order_type, "is_safeguard", o.is_safeguard,
                    "safeguard_amount", o.safeguard_amount, "safe_incom", money(lost), "is_pay", o.status == 1 ? 1 : 0));
        }
        int page = r.num("page", 1);
        int size = r.num("size", 10);
        Map<String, Object> reply = ok("成功", "result_date", obj("items", Api.page(rows, page, size), "totalElements", rows.size(),
                "number", page, "totalPages", (rows.size() + size - 1) / size, "size", size));
        Map<String, Object> conf = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> c : store.config.getAsJsonObject("baseconf").entrySet()) {
            conf.put(c.getKey(), c.getValue().getAsString());
        }
        reply.put("baseconf", conf);
        return reply;
    }

    /** autoRecoveryOrderUrl: unowned orders bought with the user's Taobao account become theirs. */
    private Map<String, Object> recoverAll(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (u.taobao_id.isEmpty()) {
            return fail("请先授权淘宝账号");
        }
        int found = 0;
        for (Store.Order o : store.orders) {
            if (o.buyer.isEmpty() && o.taobao_id.equals(u.taobao_id)) {
                o.buyer = u.id;
                found++;
            }
        }
        return ok("找回" + found + "个订单");
    }

    private Map<String, Object> recoverOne(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        for (Store.Order o : store.orders) {
            if (o.order_id.equals(r.str("user_order_id"))) {
                if (o.buyer.isEmpty()) {
                    o.buyer = u.id;
                    return ok("订单找回成功");
                }
                return fail(o.buyer.equals(u.id) ? "该订单已在您的账户中" : "该订单已被其他用户找回");
            }
        }
        return fail("未找到该订单，请确认订单号");
    }

    /** heroesListUrl: partners by member count ("family_count") or commission ("total_quota"). */
    private Map<String, Object> heroes(Api.Req r) {
        List<Object[]> list = new ArrayList<>();
        for (Store.User u : store.users) {
            if (u.dis_power != 1) {
                continue;
            }
            List<Entry> all = entries(u, 0);
            BigDecimal earned = BigDecimal.ZERO;
            for (Entry e : all) {
                if (e.order.status == 1) {
                    earned = earned.add(e.share);
                }
            }
            Store.User up = store.user(u.inviter);
            int team = 0;
            for (Entry e : all) {
                if (e.depth > 0) {
                    team++;
                }
            }
            Map<String, Object> row = obj("head", r.abs(u.head), "nickname", u.nickname, "member_id", u.id,
                    "family_count", store.family(u).size(), "cash_commission", money(earned), "comm_count", all.size(),
                    "dislevel", store.levelName(u), "order_count", team, "dis_balance", money(u.cash_commission),
                    "promoter", up == null ? "" : up.nickname);
            list.add(new Object[] {row, earned});
        }
        boolean byMembers = !"total_quota".equals(r.str("sort_type"));
        list.sort((a, b) -> byMembers
                ? Integer.compare((Integer) ((Map<?, ?>) b[0]).get("family_count"), (Integer) ((Map<?, ?>) a[0]).get("family_count"))
                : ((BigDecimal) b[1]).compareTo((BigDecimal) a[1]));
        List<Object> rows = new ArrayList<>();
        for (Object[] o : list) {
            rows.add(o[0]);
        }
        return ok("成功", "result_data", Api.page(rows, 1, 20));
    }

    private Map<String, Object> shareTexts(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        JsonObject share = store.config.getAsJsonObject("share");
        return ok("成功", "result_title", share.get("title").getAsString(), "resulJs_content", share.get("content").getAsString(),
                "result_pic", r.abs(share.get("pic").getAsString()), "result_url", store.inviteUrl(r, u));
    }

    /** sharePostUrl: the figures printed on invite poster post_id (1–4). */
    private Map<String, Object> posterData(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        BigDecimal earned = BigDecimal.ZERO;
        for (Store.Income i : store.incomes) {
            if (i.user_id.equals(u.id) && Api.dec(i.income_price) != null) {
                earned = earned.add(Api.dec(i.income_price));
            }
        }
        List<JsonElement> posters = new ArrayList<>();
        store.config.getAsJsonArray("posters").forEach(posters::add);
        String pic = posters.get(Math.floorMod(r.num("post_id", 1) - 1, posters.size())).getAsString();
        return ok("成功", "result_app_name", store.appName(), "result_user_nick", u.nickname, "result_user_head", r.abs(u.head),
                "result_count", store.family(u).size(), "result_deposit", money(u.balance), "result_interest_price", money(earned),
                "result_url", store.inviteUrl(r, u), "result_url_pic", r.abs(pic));
    }

    /** sharePosterUrl: the user and the six poster backgrounds. */
    private Map<String, Object> posterSet(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Object> posters = new ArrayList<>();
        for (JsonElement p : store.config.getAsJsonArray("posters")) {
            String path = p.getAsString();
            posters.add(obj("picture", r.abs(path), "mini_picture", r.abs(path.replace("/poster/", "/tile/"))));
        }
        return ok("成功", "result_data", obj("member", obj("head", r.abs(u.head), "nickname", u.nickname), "posterList", posters));
    }

    private Map<String, Object> level(Store.Level l, Api.Req r) {
        return obj("id", l.id, "level_name", l.level_name, "quit_money", l.quit_money, "min_money", l.min_money,
                "level_head", r.abs(l.level_head), "level_head_cho", r.abs(l.level_head_cho), "month_money", l.month_money,
                "one_tk_rate", l.one_tk_rate, "two_tk_rate", l.two_tk_rate, "three_tk_rate", l.three_tk_rate,
                "dis_levelup_id", l.dis_levelup_id, "is_default", l.is_default);
    }

    /** partnerUpUrl: the user's level, all levels and the settled commission total. */
    private Map<String, Object> partnerLevels(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        Store.Level mine = u.dis_power == 1 ? store.level(u.dis_level_id) : null;
        List<Object> all = new ArrayList<>();
        for (Store.Level l : store.levels) {
            all.add(level(l, r));
            if (mine == null && l.is_default == 1) {
                mine = l;
            }
        }
        BigDecimal settled = BigDecimal.ZERO;
        for (Entry e : entries(u, 0)) {
            if (e.order.status == 1) {
                settled = settled.add(e.share);
            }
        }
        JsonObject partner = store.config.getAsJsonObject("partner");
        return ok("成功", "result_data", obj("again_apply", partner.get("again_apply").getAsString(), "quit_day", partner.get("quit_day").getAsInt(),
                "Total_quota", money(settled), "member_level", level(mine, r), "dengji", all));
    }

    /** applyExitUrl: a partner becomes an ordinary user again; the level deposit returns to the balance. */
    private Map<String, Object> quitPartner(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null || u.dis_power != 1) {
            return fail(u == null ? "请先登录" : "您还不是合伙人");
        }
        Store.Level l = store.level(u.dis_level_id);
        BigDecimal refund = l == null ? BigDecimal.ZERO : new BigDecimal(l.quit_money);
        u.dis_power = 0;
        u.dis_level_id = 0;
        if (refund.signum() > 0) {
            u.balance = u.balance.add(refund);
            store.income(u.id, 4, "", money(refund));
        }
        return ok("已退出合伙人，押金" + money(refund) + "元已退回余额");
    }

    private Store.Pack packForLevel(int levelId) {
        for (Store.Pack p : store.packs) {
            if (p.dis_level_id == levelId) {
                return p;
            }
        }
        return null;
    }

    private int sold(Store.Pack p) {
        int n = 0;
        for (Store.SelfOrder o : store.selfOrders) {
            if (o.package_id == p.id && o.status != 0) {
                n++;
            }
        }
        return n;
    }

    /** querySelfSingleItemUrl: the packages (one per partner level) with the stock left. */
    private Map<String, Object> packages(Api.Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Pack p : store.packs) {
            Store.Level l = store.level(p.dis_level_id);
            rows.add(obj("id", p.id, "dis_level_id", p.dis_level_id, "sk_dis_level", obj("level_name", l == null ? "" : l.level_name),
                    "sing_title", p.sing_title, "sing_img", r.abs(p.sing_img), "sing_price", p.sing_price, "sing_integral", p.sing_integral,
                    "sing_time", Api.today(), "status", p.status, "sing_shop", p.sing_shop, "sing_total", Math.max(0, p.sing_total - sold(p)),
                    "sing_type", p.sing_type));
        }
        return ok("成功", "rebate_name", store.config.getAsJsonObject("exchange").get("rebate_name").getAsString(),
                "picture", r.abs(store.config.getAsJsonObject("self_mall").get("picture").getAsString()),
                "result_data", Api.page(rows, r.num("pageNo", 1), r.num("size", 20)));
    }

    /** querySelfOrderUrl: order_type 3 all, else the orders with that status (1 paid, 2 done, 0 closed, 7 unpaid). */
    private Map<String, Object> selfOrders(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        int type = r.num("order_type", 3);
        List<Object> rows = new ArrayList<>();
        for (int i = store.selfOrders.size() - 1; i >= 0; i--) {
            Store.SelfOrder o = store.selfOrders.get(i);
            Store.Pack p = null;
            for (Store.Pack k : store.packs) {
                if (k.id == o.package_id) {
                    p = k;
                }
            }
            if (!o.user_id.equals(u.id) || p == null || type != 3 && o.status != type) {
                continue;
            }
            rows.add(obj("id", o.id, "pay_time", o.pay_time, "pay_num", o.pay_num, "sing_img", r.abs(p.sing_img), "sing_title", p.sing_title,
                    "sing_integral", p.sing_integral, "sing_price", o.sing_price == null ? p.sing_price : o.sing_price, "status", o.status, "track_num", o.track_num,
                    "pay_type", o.pay_type, "dis_level_id", p.dis_level_id, "user_name", u.address.name, "user_phone", u.address.phone,
                    "user_address", u.address.address, "user_id", Integer.parseInt(u.id)));
        }
        return ok("成功", "result_data", Api.page(rows, r.num("pageNo", 1), r.num("size", 10)));
    }

    /**
     * paymentUrl: buys the package of level_id (a level above the user's own: for the gap between
     * the two levels' prices). Balance (pay_type 1): paid at once, the user becomes
     * a partner of that level and gets the package points. Alipay (2): an unpaid order and the
     * order string for the Alipay SDK.
     */
    private Map<String, Object> pay(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        Store.Pack p = packForLevel(r.num("level_id", 0));
        if (p == null) {
            return fail("商品不存在");
        }
        if (u.dis_power == 5) {
            return fail("您是黑名单用户");
        }
        if (u.address.address.isEmpty()) {
            return fail("请先填写收货地址");
        }
        if (sold(p) >= p.sing_total) {
            return fail("商品已售罄");
        }
        int payType = r.num("pay_type", 1);
        if (payType != 1 && payType != 2) {
            return fail("请选择支付方式");
        }
        // an upgrade costs the gap to the user's own level, as UpGradeAllianceActivity computes it
        Store.Level mine = u.dis_power == 1 ? store.level(u.dis_level_id) : null;
        BigDecimal gap = mine == null ? BigDecimal.ZERO : new BigDecimal(store.level(p.dis_level_id).quit_money).subtract(new BigDecimal(mine.quit_money));
        BigDecimal price = gap.signum() > 0 ? gap : new BigDecimal(p.sing_price);
        if (payType == 1 && price.compareTo(u.balance) > 0) {
            return fail("余额不足");
        }
        Store.SelfOrder o = new Store.SelfOrder();
        o.id = store.selfOrders.size() + 1;
        o.user_id = u.id;
        o.package_id = p.id;
        o.sing_price = money(price);
        o.pay_type = payType;
        o.pay_time = Api.now();
        o.pay_num = "ZY" + o.pay_time.replaceAll("\\D", "") + o.id;
        store.selfOrders.add(o);
        if (payType == 2) {
            o.status = 7;
            // Alipay's alipay.trade.app.pay expects the order fields inside a biz_content
            // parameter, signed, with sign, sign_type, timestamp and version. This string has none
            // of those and puts out_trade_no, total_amount and subject at the top level, so
            // Alipay's gateway would not accept it as an order.
            String info = "app_id=2018000000000018&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.pay_num
                    + "&total_amount=" + o.sing_price + "&subject=" + p.sing_title;
            return ok("订单已创建", "result_data", info);
        }
        o.status = 1;
        u.balance = u.balance.subtract(price);
        u.dis_power = 1;
        u.dis_level_id = Math.max(u.dis_level_id, p.dis_level_id);
        u.integral += p.sing_integral;
        store.expense(u.id, 1, 2, money(price), "");
        store.income(u.id, 1, String.valueOf(p.sing_integral), "");
        store.notify(u.id, "购买成功", "您已购买" + p.sing_title + "，成为" + store.level(u.dis_level_id).level_name + "，我们将尽快发货。");
        return ok("购买成功");
    }
}
