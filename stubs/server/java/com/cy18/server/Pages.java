// Part of the stand-in for the app's backend (stubs/server): the H5 pages, pictures and downloads.
package com.cy18.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Everything the server answers outside /api/: the plain H5 pages the app opens in its web views
 * (help, agreements, about, daily sign-in, invite landings that register a visitor with the
 * inviter, promotion and share pages calling the app's JS object {@code android}, the item and
 * item-bundle pages), generated solid-colour PNG pictures for every picture path the data names,
 * uploaded avatars, and the update package.
 */
final class Pages {

    /** A finished answer: HTTP status, content type and bytes. */
    static final class Page {
        final int status;
        final String type;
        final byte[] body;

        Page(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Store store;
    private final AccountApi account;
    private final Map<String, byte[]> pictures = new HashMap<>();

    Pages(Store store, AccountApi account) {
        this.store = store;
        this.account = account;
    }

    /** Answers a GET (or a form POST of the invite pages) for {@code path} with its parameters. */
    Page serve(String path, Map<String, String> params, String base) throws IOException {
        Api.Req req = new Api.Req(new JsonObject(), base);
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            return new Page(200, "image/png", picture(path));
        }
        if (store.uploads.containsKey(path)) {
            return new Page(200, path.endsWith(".png") ? "image/png" : "image/jpeg", store.uploads.get(path));
        }
        if (path.equals("/download/cy18.apk")) {
            return new Page(200, "application/vnd.android.package-archive", apk());
        }
        String userId = params.getOrDefault("userId", params.getOrDefault("user_id", ""));
        switch (path) {
            case "/h5/html/qiandao.html":
                return html("签到", signIn(userId));
            case "/h5/html/agreement.html":
            case "/h5/html/user_agreement.html":
                return html("用户协议", agreement());
            case "/h5/html/about.html":
                return html("关于我们", "<h2>" + esc(store.appName()) + "</h2><p>领淘宝隐藏优惠券，购物拿返利，分享赚佣金。</p><p>©"
                        + esc(store.config.get("company_name").getAsString()) + "</p>");
            case "/soukeAppTttService/h5/html/help.html":
            case "/shopAppService/h5/html/help.html":
                return html("帮助中心", help());
            case "/shopAppService/h5/html/hyshuoming.html":
                return html("会员等级说明", ranks());
            case "/soukeAppTttService/h5Distribution/hh_yq.html":
            case "/soukeDistribution/h5/hh_yq.html":
                return html("邀请注册", invite(store.user(userId), params, req));
            case "/h5/qqt/index.html":
                return html("邀请注册", invite(store.userByInviteCode(params.getOrDefault("yqm", "")), params, req));
            case "/soukeAppTttService/h5Distribution/tuiguang.html":
                return html("开始推广", promote(store.user(userId), req));
            case "/soukeAppTttService/h5Distribution/shouyi.html":
                return html("晒收益", shareTarget(store.user(userId), "我在" + store.appName() + "购物拿返利，分享还能赚佣金！", req));
            case "/soukeAppTttService/h5Distribution/gouwu.html":
                return html("购物省钱", shareTarget(store.user(userId), "淘宝购物先领券，每单都省钱。", req));
            case "/soukeAppTttService/h5Distribution/wanggou.html":
                return html("网购优惠", shareTarget(store.user(userId), "海量隐藏优惠券，网购立省一大笔。", req));
            case "/soukeAppTttService/h5ProductInformation/improve.html":
                return html("分享", shareTarget(store.user(userId), "一起来领券省钱，收益天天涨。", req));
            case "/soukeAppTttService/h5Distribution/hhr_xieyi.html":
                return html("合伙人协议", partnerAgreement());
            case "/mobile/item/item.html":
                return html("商品详情", item(store.goods(params.getOrDefault("item_id", "")), req));
            case "/mobile/invyte/index1.html":
                return html("好物推荐", bundle(params.getOrDefault("code", ""), req));
            default:
                return new Page(404, "text/html; charset=utf-8", ("<html><body>404 " + esc(path) + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Query or form text as a map (UTF-8, URL-decoded). */
    static Map<String, String> params(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) throws UnsupportedEncodingException {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static Page html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}"
                + ".btn{display:block;margin:10px 0;padding:10px;background:#ff5a3c;color:#fff;text-align:center;border-radius:6px;text-decoration:none;border:0;width:100%}"
                + "input{width:100%;padding:8px;margin:4px 0;box-sizing:border-box}.msg{color:#e53935}img{max-width:100%}</style>"
                + "<script>function app(s){if(window.android){android.callAndroid(s);}}</script></head><body>"
                + "<h3>" + esc(title) + "</h3>" + body + "</body></html>";
        return new Page(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The sign-in page: opening it with a known userId adds the day's points once per day. */
    private String signIn(String userId) {
        Store.User u = store.user(userId);
        if (u == null) {
            return "<p class=\"msg\">请先登录后再签到</p>";
        }
        int points = store.config.getAsJsonObject("points").get("sign_in").getAsInt();
        String message;
        if (Api.today().equals(u.sign_date)) {
            message = "今天已经签到过了，明天再来吧";
        } else {
            u.sign_date = Api.today();
            u.integral += points;
            store.income(u.id, 0, String.valueOf(points), "");
            message = "签到成功，获得" + points + "积分";
        }
        return "<p class=\"msg\" id=\"result\">" + message + "</p><p>" + esc(u.nickname) + "，当前积分：<b id=\"points\">" + u.integral
                + "</b>（" + esc(store.rankName(u.integral)) + "）</p><p>每日签到可获得" + points + "积分，积分可兑换集分宝。</p>";
    }

    private String agreement() {
        String app = esc(store.appName());
        return "<p>欢迎使用" + app + "。注册即表示您同意本协议。</p><ol><li>您应使用本人手机号注册，并妥善保管账号密码。</li>"
                + "<li>返利、佣金以淘宝联盟实际结算为准，违规订单不予结算。</li><li>提现需绑定本人实名支付宝账号。</li>"
                + "<li>我们仅在提供服务所必需的范围内使用您的信息。</li></ol>";
    }

    private String help() {
        return "<h4>如何领券购物？</h4><p>在首页或搜索中找到商品，点击“领券购买”，在淘宝下单即可享受优惠。</p>"
                + "<h4>返利什么时候到账？</h4><p>订单确认收货后进入待结算，每月25日结算上月订单。</p>"
                + "<h4>如何提现？</h4><p>在“我的-可用余额”中绑定支付宝后申请提现，最低" + esc(store.config.getAsJsonObject("rules").get("minimum_money").getAsString())
                + "元。</p><h4>订单找不到？</h4><p>在“我的-订单找回”中输入淘宝订单号即可找回。</p>";
    }

    private String ranks() {
        StringBuilder sb = new StringBuilder("<p>会员等级按积分计算：</p><table border=\"1\" cellpadding=\"6\"><tr><th>等级</th><th>所需积分</th></tr>");
        for (JsonElement e : store.config.getAsJsonArray("ranks")) {
            sb.append("<tr><td>").append(esc(e.getAsJsonObject().get("name").getAsString())).append("</td><td>")
                    .append(e.getAsJsonObject().get("min_score").getAsInt()).append("</td></tr>");
        }
        return sb.append("</table><p>签到、购物、邀请好友都能获得积分。</p>").toString();
    }

    private String partnerAgreement() {
        StringBuilder sb = new StringBuilder("<p>成为合伙人即同意以下条款：</p><ul>");
        for (Store.Level l : store.levels) {
            sb.append("<li>").append(esc(l.level_name)).append("：礼包").append(esc(l.quit_money)).append("元，一级佣金")
                    .append(esc(l.one_tk_rate)).append("%，二级佣金").append(esc(l.two_tk_rate)).append("%</li>");
        }
        return sb.append("</ul><p>退出合伙人后押金退回余额。</p>").toString();
    }

    /**
     * Invite landing: a registration form that registers the visitor with the inviter (step
     * action=code issues the SMS code, action=register signs up), under registerUrl's rules.
     */
    private String invite(Store.User inviter, Map<String, String> p, Api.Req req) throws UnsupportedEncodingException {
        if (inviter == null) {
            return "<p class=\"msg\">邀请链接无效</p>";
        }
        String phone = p.getOrDefault("phone", "");
        String message = "";
        String action = p.getOrDefault("action", "");
        if (action.equals("code")) {
            Api.Req r = new Api.Req(new JsonObject(), req.base);
            r.body.addProperty("user_phone", phone);
            Map<String, Object> reply = account.registerCode(r);
            message = (String) reply.get("result_message");
        } else if (action.equals("register")) {
            Map<String, Object> reply = account.signUp(phone, p.getOrDefault("password", ""), p.getOrDefault("code", ""), inviter, null, "");
            if (Integer.valueOf(200).equals(reply.get("result_code"))) {
                return "<p class=\"msg\" id=\"result\">注册成功！</p><p>请下载" + esc(store.appName()) + "，使用手机号" + esc(phone)
                        + "登录。</p><a class=\"btn\" href=\"/download/cy18.apk\">下载APP</a>";
            }
            message = (String) reply.get("result_message");
        }
        return "<p><img src=\"" + esc(req.abs(inviter.head)) + "\" width=\"48\"> " + esc(inviter.nickname) + " 邀请你加入" + esc(store.appName())
                + "，领券购物拿返利！</p><p class=\"msg\" id=\"result\">" + esc(message) + "</p>"
                + "<form method=\"post\"><input name=\"phone\" placeholder=\"手机号\" value=\"" + esc(phone) + "\">"
                + "<button class=\"btn\" name=\"action\" value=\"code\">获取验证码</button>"
                + "<input name=\"code\" placeholder=\"验证码\"><input name=\"password\" type=\"password\" placeholder=\"设置密码（至少6位）\">"
                + "<button class=\"btn\" name=\"action\" value=\"register\">立即注册</button></form>";
    }

    /** The partner's promotion page: buttons that call the app's share and poster functions. */
    private String promote(Store.User u, Api.Req req) {
        String link = u == null ? req.abs("/h5/html/about.html") : store.inviteUrl(req, u);
        return "<p>邀请好友注册，好友购物你拿佣金。</p><p>邀请链接：<br><small>" + esc(link) + "</small></p>"
                + "<a class=\"btn\" href=\"javascript:app('family')\">邀请微信好友</a>"
                + "<a class=\"btn\" href=\"javascript:app('zhuanqian')\">分享赚钱攻略</a>"
                + "<a class=\"btn\" href=\"javascript:app('one')\">邀请海报一</a><a class=\"btn\" href=\"javascript:app('two')\">邀请海报二</a>"
                + "<a class=\"btn\" href=\"javascript:app('three')\">邀请海报三</a><a class=\"btn\" href=\"javascript:app('four')\">邀请海报四</a>"
                + "<a class=\"btn\" href=\"javascript:app('shai')\">晒收益海报</a>"
                + "<a class=\"btn\" href=\"javascript:app('superhuixuan')\">超值汇选</a>";
    }

    /** The pages a share opens for a friend: a pitch and the way to the invite landing. */
    private String shareTarget(Store.User u, String pitch, Api.Req req) {
        String body = "<p>" + esc(pitch) + "</p>";
        if (u != null) {
            body += "<p>来自 " + esc(u.nickname) + " 的邀请</p><a class=\"btn\" href=\"" + esc(store.inviteUrl(req, u)) + "\">立即注册</a>";
        }
        return body + "<a class=\"btn\" href=\"javascript:app('gou')\">分享购物省钱</a><a class=\"btn\" href=\"javascript:app('youhui')\">分享优惠</a>";
    }

    private String item(Store.Goods g, Api.Req req) {
        if (g == null) {
            return "<p class=\"msg\">商品不存在或已下架</p>";
        }
        String buy = g.coupon_jian.isEmpty() ? g.clickUrl() : g.couponUrl();
        return "<img src=\"" + esc(req.abs(g.pict())) + "\"><h4 id=\"title\">" + esc(g.title) + "</h4><p>原价：￥" + esc(g.zk_final_price)
                + (g.coupon_jian.isEmpty() ? "" : "　券：￥" + esc(g.coupon_jian)) + "</p><p>券后价：<b>￥" + Api.money(g.realPrice())
                + "</b>　月销" + g.volume + "</p><p>" + esc(g.shop_title) + "</p><a class=\"btn\" href=\"" + esc(buy) + "\">"
                + (g.coupon_jian.isEmpty() ? "立即购买" : "领券购买") + "</a>";
    }

    private String bundle(String code, Api.Req req) throws UnsupportedEncodingException {
        List<String> ids = store.bundles.get(code);
        if (ids == null) {
            return "<p class=\"msg\">链接已失效</p>";
        }
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            Store.Goods g = store.goods(id);
            sb.append("<p><a href=\"").append(esc(req.abs("/mobile/item/item.html?is_ios=0&item_id=" + enc(id) + "&is_out=1"))).append("\">")
                    .append("<img src=\"").append(esc(req.abs(g.pict()))).append("\" width=\"80\"> ").append(esc(g.title))
                    .append(" 券后￥").append(Api.money(g.realPrice())).append("</a></p>");
        }
        return sb.toString();
    }

    // ---- pictures and files ----

    /** A solid PNG: colour from a 6-hex-digit file name (else from the path), size by folder. */
    private byte[] picture(String path) throws IOException {
        byte[] cached = pictures.get(path);
        if (cached != null) {
            return cached;
        }
        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 4);
        int rgb = name.matches("[0-9a-fA-F]{6}") ? Integer.parseInt(name, 16) : (path.hashCode() & 0x7f7f7f) | 0x404040;
        String folder = path.split("/")[2];
        int[] size;
        switch (folder) {
            case "banner":
            case "deco":
                size = new int[] {750, 300};
                break;
            case "poster":
                size = new int[] {600, 900};
                break;
            case "popup":
                size = new int[] {500, 640};
                break;
            case "icon":
            case "avatar":
                size = new int[] {120, 120};
                break;
            case "detail":
                size = new int[] {750, 500};
                break;
            default:
                size = new int[] {400, 400};
        }
        byte[] png = png(size[0], size[1], rgb);
        pictures.put(path, png);
        return png;
    }

    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[] {8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** The "update package": a small zip standing in for the APK. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Stand-in update package " + store.config.getAsJsonObject("version").get("app_version").getAsString() + "\n")
                    .getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
