// Part of the stand-in for the app's backend (stubs/server): the server's state and data files.
package com.cy18.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Everything the stand-in server knows: the catalogue read from stubs/server/data (sections,
 * classes, goods, decoration, partner levels, packages, messages, popups, settings), the seed users
 * with their orders and ledgers, and what the app changes at run time (accounts, tokens, SMS codes,
 * browsing, withdrawals, tao-passwords …). Handlers call it while holding its lock, so one request
 * sees and leaves a consistent state.
 */
final class Store {

    /** The last SMS code issued per phone by the current store, for tests (there is no SMS gateway). */
    static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private static final BigDecimal ZERO = new BigDecimal("0.00");
    private static final long DAY = 24L * 3600 * 1000;
    private static final String ALNUM = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    static final class Address {
        String name = "";
        String phone = "";
        String address = "";
    }

    static final class User {
        String id = "";
        String phone = "";
        String password = "";
        String nickname = "";
        String head = "";
        String unionid = "";
        String invitation_code = "";
        String inviter = "";
        String alipay = "";
        String real_name = "";
        String taobao_id = "";
        String device_id = "";
        String register_time = "";
        String sign_date = "";
        int sex;
        int integral;
        int dis_power;
        int dis_level_id;
        int days;
        BigDecimal balance = ZERO;
        BigDecimal wallet = ZERO;
        BigDecimal cash_commission = ZERO;
        Address address = new Address();
        transient Set<String> tokens = new HashSet<>();
        transient long oldPhoneVerified;
    }

    static final class Goods {
        String num_iid;
        String title;
        String shop_title = "";
        int class_id;
        List<Integer> sections = new ArrayList<>();
        String zk_final_price;
        String coupon_jian = "";
        String commission_rate = "0";
        int volume;
        int user_type;
        int coupon_total_count;
        int coupon_remain_count;
        int single_status;
        String singleitem_rebate = "0.00";
        String item_end_time = "";

        BigDecimal price() {
            return new BigDecimal(zk_final_price);
        }

        BigDecimal coupon() {
            return coupon_jian.isEmpty() ? BigDecimal.ZERO : new BigDecimal(coupon_jian);
        }

        BigDecimal realPrice() {
            return price().subtract(coupon()).max(new BigDecimal("0.01"));
        }

        /** Commission of one sale at the coupon price. */
        BigDecimal tkFee() {
            return Api.percent(realPrice(), commission_rate);
        }

        int section() {
            return sections.isEmpty() ? 0 : sections.get(0);
        }

        String pict() {
            return "/img/goods/" + num_iid + ".png";
        }

        String clickUrl() {
            return "https://item.taobao.com/item.htm?id=" + num_iid;
        }

        String couponUrl() {
            return coupon_jian.isEmpty() ? "" : "https://uland.taobao.com/coupon/edetail?itemId=" + num_iid + "&activityId=Q" + num_iid;
        }
    }

    /** A shop's credit level (1–20) and its description, service and logistics scores. */
    static final class Shop {
        String credit_level;
        List<String> scores;
    }

    static final class Order {
        String order_id;
        String num_iid;
        String buyer = "";
        String taobao_id = "";
        String pay_money;
        int status;
        int order_type;
        int is_safeguard;
        String safeguard_amount = "0.00";
        int paid;
        Integer settled;
        String create_time = "";
        String pay_time = "";
        String settle_time = "";
    }

    static final class SelfOrder {
        int id;
        String user_id;
        int package_id;
        /** What the order costs (a level upgrade: the gap); null: the package's price. */
        String sing_price;
        int status;
        int pay_type;
        int days;
        String track_num = "";
        String pay_time = "";
        String pay_num = "";
    }

    static final class Income {
        String user_id;
        int income_type;
        int days;
        String income_date = "";
        String income_count = "";
        String income_price = "";
    }

    static final class Expense {
        String user_id;
        int out_type;
        int out_status;
        int days;
        String out_time = "";
        String out_price = "";
        String remark = "";
    }

    static final class Visit {
        String user_id;
        String num_iid;
        String item_name;
        String item_url;
        String pic_url;
        String price;
        String time;
    }

    static final class Message {
        String user_id = "";
        int days;
        String time = "";
        String informtitle;
        String informdetails;
        String informpic = "";
        String informurl = "";
    }

    static final class Window {
        int scene;
        String img;
        String link;
        String title;
    }

    static final class Section {
        int id;
        String section_name_cn;
        String section_name_en = "";
        String section_pic_url = "";
        String link_url = "";
        String share_rebate = "0";
        String rebate = "0";
        int is_class;
        int is_advertisement;
        int is_rebate;
        List<Integer> classes = new ArrayList<>();
        JsonObject adverts = new JsonObject();
    }

    static final class Clazz {
        int id;
        String class_cn;
        String class_discription;
        String pic_url;
    }

    static final class Level {
        int id;
        String level_name;
        String share_rebate;
        String one_tk_rate;
        String two_tk_rate;
        String three_tk_rate;
        String month_money;
        String min_money;
        String quit_money;
        String level_head;
        String level_head_cho;
        int dis_levelup_id;
        int is_default;
    }

    static final class Pack {
        int id;
        int dis_level_id;
        String sing_title;
        String sing_img;
        String sing_price;
        int sing_integral;
        String sing_shop;
        int sing_total;
        int sing_type;
        int status;
    }

    private static final class Code {
        String code;
        long expires;
    }

    private static final class Catalog {
        List<Clazz> classes;
        List<Section> sections;
    }

    private static final class Seed {
        List<User> users;
        List<Order> orders;
        List<Income> incomes;
        List<Expense> expenses;
        List<SelfOrder> self_orders;
    }

    private static final class Messages {
        List<Message> notices;
        List<Message> discounts;
        List<Window> windows;
    }

    private static final class Levels {
        List<Level> levels;
        List<Pack> packages;
    }

    final JsonObject config;
    final JsonObject decoration;
    final List<Clazz> classes;
    final List<Section> sections;
    final List<Goods> goods;
    final Map<String, Shop> shops;
    final List<Level> levels;
    final List<Pack> packs;
    final List<Message> notices;
    final List<Message> discounts;
    final List<Window> windows;
    final List<User> users;
    final List<Order> orders;
    final List<Income> incomes;
    final List<Expense> expenses;
    final List<SelfOrder> selfOrders;
    final List<Visit> visits = new ArrayList<>();
    final List<String[]> feedback = new ArrayList<>();
    /** "userId|scene|day" of popups already shown. */
    final Set<String> windowViews = new HashSet<>();
    /** Issued tao-password → {num_iid, user_id}. */
    final Map<String, String[]> passwords = new HashMap<>();
    /** Bundle code of queryMoreSingleItemUrl → item ids. */
    final Map<String, List<String>> bundles = new HashMap<>();
    /** Uploaded avatar path → bytes. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Store() throws IOException {
        LAST_CODES.clear();
        File dir = dataDir();
        config = read(dir, "config.json", JsonObject.class);
        decoration = read(dir, "decoration.json", JsonObject.class);
        Catalog catalog = read(dir, "sections.json", Catalog.class);
        classes = catalog.classes;
        sections = catalog.sections;
        goods = Api.GSON.fromJson(text(dir, "goods.json"), new TypeToken<List<Goods>>() { }.getType());
        shops = Api.GSON.fromJson(text(dir, "shops.json"), new TypeToken<Map<String, Shop>>() { }.getType());
        Levels lv = read(dir, "levels.json", Levels.class);
        levels = lv.levels;
        packs = lv.packages;
        Messages messages = read(dir, "messages.json", Messages.class);
        notices = messages.notices;
        discounts = messages.discounts;
        windows = messages.windows;
        Seed seed = read(dir, "seed.json", Seed.class);
        users = seed.users;
        orders = seed.orders;
        incomes = seed.incomes;
        expenses = seed.expenses;
        selfOrders = seed.self_orders;
        datesFromSeed();
    }

    /** stubs/server/data, looked up from the working directory and its parents. */
    private static File dataDir() throws IOException {
        for (File d = new File("").getAbsoluteFile(); d != null; d = d.getParentFile()) {
            File data = new File(d, "stubs/server/data");
            if (new File(data, "config.json").isFile()) {
                return data;
            }
        }
        throw new IOException("stubs/server/data not found from " + new File("").getAbsolutePath());
    }

    private static String text(File dir, String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private static <T> T read(File dir, String name, Class<T> type) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(new File(dir, name).toPath()), StandardCharsets.UTF_8)) {
            return Api.GSON.fromJson(in, type);
        }
    }

    /** Seed records carry "days ago"; they get real dates relative to the start. */
    private void datesFromSeed() {
        long now = System.currentTimeMillis();
        for (User u : users) {
            u.register_time = Api.date(now - u.days * DAY - 3600_000L);
        }
        for (Order o : orders) {
            o.pay_time = Api.date(now - o.paid * DAY - 1800_000L);
            o.create_time = Api.date(now - o.paid * DAY - 1860_000L);
            o.settle_time = o.settled == null ? "" : Api.date(now - o.settled * DAY - 600_000L);
        }
        for (Income i : incomes) {
            i.income_date = Api.date(now - i.days * DAY - 7200_000L);
        }
        for (Expense e : expenses) {
            e.out_time = Api.date(now - e.days * DAY - 5400_000L);
        }
        int id = 1;
        for (SelfOrder s : selfOrders) {
            s.id = id++;
            s.pay_time = Api.date(now - s.days * DAY);
            s.pay_num = "ZY" + s.pay_time.replaceAll("\\D", "") + s.id;
        }
        for (Message m : notices) {
            m.time = Api.date(now - m.days * DAY - 3600_000L);
        }
        for (Message m : discounts) {
            m.time = Api.date(now - m.days * DAY - 3600_000L);
        }
    }

    // ---- users ----

    User user(String id) {
        for (User u : users) {
            if (!id.isEmpty() && u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (!phone.isEmpty() && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userByInviteCode(String code) {
        for (User u : users) {
            if (!code.isEmpty() && u.invitation_code.equalsIgnoreCase(code)) {
                return u;
            }
        }
        return null;
    }

    User userByUnionid(String unionid) {
        for (User u : users) {
            if (!unionid.isEmpty() && u.unionid.equals(unionid)) {
                return u;
            }
        }
        return null;
    }

    boolean inviteOn() {
        return config.get("invite_switch").getAsInt() == 1;
    }

    /**
     * A new account for {@code phone} invited by {@code inviter} (may be null): register points,
     * invite points to the inviter and a welcome notice.
     */
    User createUser(String phone, String password, User inviter) {
        int max = 10000;
        for (User u : users) {
            max = Math.max(max, Integer.parseInt(u.id));
        }
        User u = new User();
        u.id = String.valueOf(max + 1);
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.head = "/img/avatar/" + String.format("%06x", phone.hashCode() & 0x7f7f7f) + ".png";
        u.inviter = inviter == null ? "" : inviter.id;
        u.register_time = Api.now();
        users.add(u);
        int points = config.getAsJsonObject("points").get("register").getAsInt();
        u.integral += points;
        income(u.id, 11, String.valueOf(points), "");
        if (inviter != null) {
            int invitePoints = config.getAsJsonObject("points").get("invite").getAsInt();
            inviter.integral += invitePoints;
            income(inviter.id, 12, String.valueOf(invitePoints), "");
            notify(inviter.id, "新成员加入", "您邀请的好友" + u.nickname + "已注册成为您的家族成员。");
        }
        notify(u.id, "注册成功", "欢迎加入" + appName() + "，已赠送" + points + "积分。");
        return u;
    }

    /** A fresh login token for the user. */
    String login(User u, String deviceId) {
        String token = hex(16);
        u.tokens.add(token);
        if (!deviceId.isEmpty()) {
            u.device_id = deviceId;
        }
        return token;
    }

    String appName() {
        return config.get("app_name").getAsString();
    }

    /** The member rank name for a number of points. */
    String rankName(int integral) {
        String name = "";
        for (JsonElement r : config.getAsJsonArray("ranks")) {
            if (integral >= r.getAsJsonObject().get("min_score").getAsInt()) {
                name = r.getAsJsonObject().get("name").getAsString();
            }
        }
        return name;
    }

    Level level(int id) {
        for (Level l : levels) {
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    String levelName(User u) {
        Level l = u.dis_power == 1 ? level(u.dis_level_id) : null;
        return l == null ? rankName(u.integral) : l.level_name;
    }

    List<User> family(User u) {
        List<User> list = new ArrayList<>();
        for (User m : users) {
            if (m.inviter.equals(u.id)) {
                list.add(m);
            }
        }
        return list;
    }

    /** The invite landing page of a user (by invitation code when codes are on). */
    String inviteUrl(Api.Req req, User u) {
        if (inviteOn() && !u.invitation_code.isEmpty()) {
            return req.abs("/h5/qqt/index.html?yqm=" + u.invitation_code);
        }
        return req.abs("/soukeAppTttService/h5Distribution/hh_yq.html?userId=" + u.id);
    }

    // ---- SMS codes ----

    /** Issues a 6-digit code for (purpose, phone), valid 5 minutes; logs it instead of sending. */
    String issueCode(String purpose, String phone) {
        Code c = new Code();
        c.code = String.format("%06d", random.nextInt(1000000));
        c.expires = System.currentTimeMillis() + 5 * 60 * 1000;
        codes.put(purpose + ":" + phone, c);
        LAST_CODES.put(phone, c.code);
        System.out.println("[stub-server] SMS code for " + phone + " (" + purpose + "): " + c.code);
        return c.code;
    }

    boolean codeOk(String purpose, String phone, String code) {
        Code c = codes.get(purpose + ":" + phone);
        return c != null && c.code.equals(code) && c.expires > System.currentTimeMillis();
    }

    void useCode(String purpose, String phone) {
        codes.remove(purpose + ":" + phone);
    }

    // ---- goods ----

    Goods goods(String numIid) {
        for (Goods g : goods) {
            if (g.num_iid.equals(numIid)) {
                return g;
            }
        }
        return null;
    }

    Section section(int id) {
        for (Section s : sections) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    Clazz clazz(int id) {
        for (Clazz c : classes) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    /** Share % of a section (0 when unknown). */
    String sectionShare(int sectionId) {
        Section s = section(sectionId);
        return s == null ? "0" : s.share_rebate;
    }

    /** Share % of the user's partner level ("0" for ordinary users). */
    String levelShare(User u) {
        Level l = u == null || u.dis_power != 1 ? null : level(u.dis_level_id);
        return l == null ? "0" : l.share_rebate;
    }

    /** Issues (or reuses) the tao-password of an item for a user, without the ￥ markers. */
    String password(String numIid, String userId) {
        for (Map.Entry<String, String[]> e : passwords.entrySet()) {
            if (e.getValue()[0].equals(numIid) && e.getValue()[1].equals(userId)) {
                return e.getKey();
            }
        }
        String code = randomCode(11);
        passwords.put(code, new String[] {numIid, userId});
        return code;
    }

    String randomCode(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(ALNUM.charAt(random.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            sb.append(String.format("%02x", random.nextInt(256)));
        }
        return sb.toString();
    }

    // ---- orders and commission ----

    /** How far the buyer of an order is below {@code me}: 0 own, 1 invitee, 2 invitee's invitee, -1 none. */
    int depth(User me, Order o) {
        if (o.buyer.isEmpty()) {
            return -1;
        }
        if (o.buyer.equals(me.id)) {
            return 0;
        }
        User buyer = user(o.buyer);
        if (buyer == null || buyer.inviter.isEmpty()) {
            return -1;
        }
        if (buyer.inviter.equals(me.id)) {
            return 1;
        }
        User up = user(buyer.inviter);
        return up != null && up.inviter.equals(me.id) ? 2 : -1;
    }

    /** The whole commission Taobao pays for an order. */
    BigDecimal commission(Order o) {
        Goods g = goods(o.num_iid);
        return Api.percent(new BigDecimal(o.pay_money), g == null ? "0" : g.commission_rate);
    }

    /** My part of an order's commission at the given depth (own rebate, or partner team share). */
    BigDecimal myShare(User me, Order o, int depth) {
        JsonObject share = config.getAsJsonObject("order_share");
        String rate;
        Level l = me.dis_power == 1 ? level(me.dis_level_id) : null;
        if (depth == 0) {
            rate = share.get("self").getAsString();
        } else if (depth == 1) {
            rate = l != null ? l.one_tk_rate : share.get("one").getAsString();
        } else if (depth == 2) {
            rate = l != null ? l.two_tk_rate : share.get("two").getAsString();
        } else {
            return BigDecimal.ZERO;
        }
        return Api.percent(commission(o), rate);
    }

    // ---- ledgers and messages ----

    void income(String userId, int type, String count, String price) {
        Income i = new Income();
        i.user_id = userId;
        i.income_type = type;
        i.income_date = Api.now();
        i.income_count = count;
        i.income_price = price;
        incomes.add(i);
    }

    Expense expense(String userId, int type, int status, String price, String remark) {
        Expense e = new Expense();
        e.user_id = userId;
        e.out_type = type;
        e.out_status = status;
        e.out_time = Api.now();
        e.out_price = price;
        e.remark = remark;
        expenses.add(e);
        return e;
    }

    /** A notice addressed to one user (shown in the 通知 tab). */
    void notify(String userId, String title, String details) {
        Message m = new Message();
        m.user_id = userId;
        m.time = Api.now();
        m.informtitle = title;
        m.informdetails = details;
        notices.add(m);
    }
}
