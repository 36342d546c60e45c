// Part of the stand-in for the app's backend (stubs/server): accounts, login and profile endpoints.
package com.cy18.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static com.cy18.server.Api.fail;
import static com.cy18.server.Api.money;
import static com.cy18.server.Api.obj;
import static com.cy18.server.Api.ok;
import static com.cy18.server.Api.reply;

/**
 * Account endpoints: SMS codes (kept and logged, never sent), registration, password / SMS /
 * WeChat login, password and phone changes, the profile (messageUrl) with its nickname, avatar,
 * address and Taobao id, invitation codes, ranks and the app-wide settings read at start.
 */
final class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Endpoint> routes) {
        routes.put("checkCellphoneAddUrl", this::registerCode);
        routes.put("registerUrl", this::registerUser);
        routes.put("loginUrl", this::login);
        routes.put("quickLoginCodeUrl", r -> inviteAwareCode(r, "quick", "invitation_code"));
        routes.put("quickLoginUrl", this::quickLogin);
        routes.put("otherLoginUrl", this::weChatLogin);
        routes.put("otherLoginBindPhoneUrl", r -> inviteAwareCode(r, "bind", "invite_code"));
        routes.put("bindPhoneUrl", this::bindPhone);
        routes.put("checkCellphonePswUrl", this::passwordCode);
        routes.put("forgetPwdUrl", r -> setPassword(r, false));
        routes.put("updatePwdUrl", r -> setPassword(r, true));
        routes.put("checkCellphoneUpdateUrl", this::phoneChangeCode);
        routes.put("updateOldPhoneUrl", this::verifyOldPhone);
        routes.put("updateNewPhoneUrl", this::changePhone);
        routes.put("messageUrl", this::userInfo);
        routes.put("updateNickUrl", this::changeNick);
        routes.put("uploadUrl", this::upload);
        routes.put("updateUserTaobaoIdUrl", this::taobaoId);
        routes.put("queryDisAddressUrl", this::address);
        routes.put("findRegistrationUrl", r -> ok("成功", "result_data", store.inviteOn() ? 1 : 0));
        routes.put("randomCodeUrl", this::inviteCode);
        routes.put("findUserPidInfoUrl", this::taokeIds);
        routes.put("findUserMediaIdUrl", this::mayShare);
        routes.put("findRankUrl", this::rank);
        routes.put("COMPANY_INFO_URL", r -> ok("成功", "result_data", obj("company_name", store.config.get("company_name").getAsString())));
        routes.put("compareVersionUrl", this::version);
        routes.put("getSiConfUrl", r -> ok("成功", "result_data", obj("link_or_SDK", store.config.get("link_or_SDK").getAsInt(),
                "jump_mode", store.config.get("jump_mode").getAsInt())));
    }

    private static boolean phoneOk(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** The reply to a code request: the code just issued goes by SMS (here: the log), not in it. */
    private static Map<String, Object> codeSent(int code, String issued) {
        return reply(code, "验证码已发送");
    }

    /** checkCellphoneAddUrl: a code for an unregistered phone. */
    Map<String, Object> registerCode(Api.Req r) {
        String phone = r.str("user_phone");
        if (!phoneOk(phone)) {
            return fail("请输入正确的手机号");
        }
        if (store.userByPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (r.has("invitation_code") && store.userByInviteCode(r.str("invitation_code")) == null) {
            return fail("邀请码不存在");
        }
        return codeSent(200, store.issueCode("register", phone));
    }

    /** The inviter named by an invitation code, or a failure text (null text = fine). */
    private String inviterProblem(String code) {
        if (code.isEmpty()) {
            return store.inviteOn() ? "请填写邀请码" : null;
        }
        return store.userByInviteCode(code) == null ? "邀请码不存在" : null;
    }

    private Map<String, Object> registerUser(Api.Req r) {
        String invite = r.str("invitation_code");
        return signUp(r.str("user_phone"), r.str("user_password"), r.str("user_code"), store.userByInviteCode(invite),
                inviterProblem(invite), r.str("device_id"));
    }

    /**
     * Registration with a code from checkCellphoneAddUrl (also used by the invite landing pages):
     * failures carry result_codes 500, success a token and the new user id.
     */
    Map<String, Object> signUp(String phone, String password, String smsCode, Store.User inviter, String inviteProblem, String device) {
        String problem;
        if (!phoneOk(phone)) {
            problem = "请输入正确的手机号";
        } else if (password.length() < 6) {
            problem = "密码不能少于6位";
        } else if (store.userByPhone(phone) != null) {
            problem = "该手机号已注册";
        } else if (!store.codeOk("register", phone, smsCode)) {
            problem = "验证码错误或已过期";
        } else {
            problem = inviteProblem;
        }
        if (problem != null) {
            return reply(400, problem, "result_codes", 500);
        }
        store.useCode("register", phone);
        Store.User u = store.createUser(phone, password, inviter);
        return ok("注册成功", "result_codes", 200, "result_token", store.login(u, device), "result_user_id", u.id);
    }

    private Map<String, Object> login(Api.Req r) {
        Store.User u = store.userByPhone(r.str("user_phone"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (u.password.isEmpty() || !u.password.equals(r.str("user_password"))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", "result_token", store.login(u, r.str("device_id")), "result_user_id", u.id);
    }

    /**
     * quickLoginCodeUrl / otherLoginBindPhoneUrl: 200 = code sent to a registered phone; for a new
     * phone 201 = invitation code needed first, 202 = code sent.
     */
    private Map<String, Object> inviteAwareCode(Api.Req r, String purpose, String inviteKey) {
        String phone = r.str("user_phone");
        if (!phoneOk(phone)) {
            return fail("请输入正确的手机号");
        }
        if (store.userByPhone(phone) != null) {
            return codeSent(200, store.issueCode(purpose, phone));
        }
        String invite = r.str(inviteKey);
        if (store.inviteOn() && invite.isEmpty()) {
            return reply(201, "新用户请填写邀请码");
        }
        if (!invite.isEmpty() && store.userByInviteCode(invite) == null) {
            return fail("邀请码不存在");
        }
        return codeSent(202, store.issueCode(purpose, phone));
    }

    private Map<String, Object> quickLogin(Api.Req r) {
        String phone = r.str("user_phone");
        if (!store.codeOk("quick", phone, r.str("user_dynamic_code"))) {
            return fail("验证码错误或已过期");
        }
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            String problem = inviterProblem(r.str("invitation_code"));
            if (problem != null) {
                return fail(problem);
            }
            u = store.createUser(phone, "", store.userByInviteCode(r.str("invitation_code")));
        }
        store.useCode("quick", phone);
        return ok("登录成功", "result_user_id", u.id, "result_token", store.login(u, r.str("device_id")),
                "result_user_head_url", r.abs(u.head), "result_user_nick", u.nickname);
    }

    /** otherLoginUrl: a known WeChat unionid logs in; an unknown one gets 500 (bind a phone). */
    private Map<String, Object> weChatLogin(Api.Req r) {
        String unionid = r.str("return_value");
        if (unionid.isEmpty()) {
            return fail("微信授权失败");
        }
        Store.User u = store.userByUnionid(unionid);
        if (u == null) {
            return reply(500, "请绑定手机号");
        }
        return ok("登录成功", "result_token", store.login(u, r.str("device_id")), "result_user_id", u.id, "result_phone", u.phone);
    }

    private Map<String, Object> bindPhone(Api.Req r) {
        String phone = r.str("user_phone");
        String unionid = r.str("open_id");
        if (unionid.isEmpty()) {
            return fail("微信授权失败");
        }
        if (!store.codeOk("bind", phone, r.str("user_code"))) {
            return fail("验证码错误或已过期");
        }
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            String problem = inviterProblem(r.str("invitation_code"));
            if (problem != null) {
                return fail(problem);
            }
            u = store.createUser(phone, "", store.userByInviteCode(r.str("invitation_code")));
            if (r.has("user_nick")) {
                u.nickname = r.str("user_nick");
            }
            if (r.has("user_head")) {
                u.head = r.str("user_head");
            }
            u.sex = r.num("user_sex", 0);
        }
        Store.User other = store.userByUnionid(unionid);
        if (other != null) {
            other.unionid = "";
        }
        u.unionid = unionid;
        store.useCode("bind", phone);
        return ok("绑定成功", "result_token_text", store.login(u, ""), "result_user_id", u.id);
    }

    private Map<String, Object> passwordCode(Api.Req r) {
        String phone = r.str("user_phone");
        if (store.userByPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        return codeSent(200, store.issueCode("password", phone));
    }

    /** forgetPwdUrl (by phone) and updatePwdUrl (signed-in user with token). */
    private Map<String, Object> setPassword(Api.Req r, boolean signedIn) {
        String phone = r.str("user_phone");
        Store.User u = store.userByPhone(phone);
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (signedIn) {
            Store.User me = store.user(r.str("user_id"));
            if (me != u || !u.tokens.contains(r.str("token_text"))) {
                return fail("登录已失效，请重新登录");
            }
        }
        if (r.str("user_password").length() < 6) {
            return fail("密码不能少于6位");
        }
        if (!store.codeOk("password", phone, r.str("user_code"))) {
            return fail("验证码错误或已过期");
        }
        store.useCode("password", phone);
        u.password = r.str("user_password");
        u.tokens.clear();
        return ok(signedIn ? "密码修改成功" : "密码重置成功");
    }

    /** checkCellphoneUpdateUrl: type 0 = the current (registered) phone, 1 = the new (free) one. */
    private Map<String, Object> phoneChangeCode(Api.Req r) {
        String phone = r.str("user_phone");
        int type = r.num("type", -1);
        if (!phoneOk(phone)) {
            return fail("请输入正确的手机号");
        }
        if (type == 0 && store.userByPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        if (type == 1 && store.userByPhone(phone) != null) {
            return fail("该手机号已被使用");
        }
        if (type != 0 && type != 1) {
            return fail("参数错误");
        }
        return codeSent(200, store.issueCode(type == 0 ? "oldphone" : "newphone", phone));
    }

    private Map<String, Object> verifyOldPhone(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        String phone = r.str("user_phone");
        if (u == null) {
            return fail("请先登录");
        }
        if (!u.phone.equals(phone)) {
            return fail("手机号与账户不符");
        }
        if (!store.codeOk("oldphone", phone, r.str("user_code"))) {
            return fail("验证码错误或已过期");
        }
        store.useCode("oldphone", phone);
        u.oldPhoneVerified = System.currentTimeMillis();
        return ok("验证成功");
    }

    private Map<String, Object> changePhone(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        String phone = r.str("user_phone");
        if (u == null) {
            return fail("请先登录");
        }
        if (System.currentTimeMillis() - u.oldPhoneVerified > 10 * 60 * 1000) {
            return fail("请先验证原手机号");
        }
        if (store.userByPhone(phone) != null) {
            return fail("该手机号已被使用");
        }
        if (!store.codeOk("newphone", phone, r.str("user_code"))) {
            return fail("验证码错误或已过期");
        }
        store.useCode("newphone", phone);
        u.phone = phone;
        u.oldPhoneVerified = 0;
        u.tokens.clear();
        return ok("手机号修改成功");
    }

    /** messageUrl: the user's current profile and money figures. */
    private Map<String, Object> userInfo(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        BigDecimal rebate = BigDecimal.ZERO;
        BigDecimal arrival = BigDecimal.ZERO;
        for (Store.Order o : store.orders) {
            int depth = store.depth(u, o);
            if (depth == 0 && o.status == 1) {
                rebate = rebate.add(store.myShare(u, o, 0));
            }
            if (depth >= 0 && o.status == 0) {
                arrival = arrival.add(store.myShare(u, o, depth));
            }
        }
        BigDecimal accumulate = BigDecimal.ZERO;
        for (Store.Income i : store.incomes) {
            if (i.user_id.equals(u.id) && Api.dec(i.income_price) != null) {
                accumulate = accumulate.add(Api.dec(i.income_price));
            }
        }
        return ok("成功", "result_user", obj("id", u.id, "nickname", u.nickname, "head", r.abs(u.head), "phone", u.phone,
                "balance", money(u.balance), "integral", u.integral, "rebate", money(rebate), "arrival", money(arrival),
                "accumulate", money(accumulate), "is_accredit", u.alipay.isEmpty() ? 0 : 1, "alipaynum", u.alipay,
                "real_name", u.real_name, "is_rank", 1, "rankName", store.rankName(u.integral), "is_credit", 1,
                "dis_level_id", u.dis_power == 1 ? u.dis_level_id : 0, "invitation_code", u.invitation_code));
    }

    /** updateNickUrl sends UTF-8 bytes read as ISO-8859-1; undo that when it is what came. */
    static String unmangle(String text) {
        for (char c : text.toCharArray()) {
            if (c > 0xFF) {
                return text;
            }
        }
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .decode(ByteBuffer.wrap(text.getBytes(StandardCharsets.ISO_8859_1))).toString();
        } catch (CharacterCodingException e) {
            return text;
        }
    }

    private Map<String, Object> changeNick(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null || !u.tokens.contains(r.str("token_text"))) {
            return fail("登录已失效，请重新登录");
        }
        String nick = unmangle(r.str("user_nick"));
        if (nick.isEmpty() || nick.length() > 12) {
            return fail("昵称长度为1-12个字符");
        }
        u.nickname = nick;
        return ok("修改成功", "result_user_id", u.id, "result_user_nick", nick, "result_user_head_url", r.abs(u.head));
    }

    /** uploadUrl (multipart): keeps the picture, serves it under /upload/ and makes it the avatar. */
    private Map<String, Object> upload(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (r.file == null || r.file.length == 0) {
            return fail("请选择图片");
        }
        String ext = r.fileName != null && r.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
        String path = "/upload/" + u.id + "_" + (store.uploads.size() + 1) + ext;
        store.uploads.put(path, r.file);
        u.head = path;
        return ok("上传成功", "result_data", r.abs(path));
    }

    private Map<String, Object> taobaoId(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (!r.has("user_taobao_id")) {
            return fail("淘宝账号为空");
        }
        u.taobao_id = r.str("user_taobao_id");
        return ok("授权成功");
    }

    /** queryDisAddressUrl: type 0 reads, type 1 saves the delivery address. */
    private Map<String, Object> address(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (r.num("type", 0) == 1) {
            if (!r.has("name") || !r.has("address") || !phoneOk(r.str("phone"))) {
                return fail("请填写完整的收货信息");
            }
            u.address.name = r.str("name");
            u.address.phone = r.str("phone");
            u.address.address = r.str("address");
            return ok("地址保存成功", "result_data", obj("name", u.address.name, "phone", u.address.phone, "address", u.address.address));
        }
        return ok("成功", "result_data", obj("name", u.address.name, "phone", u.address.phone, "address", u.address.address));
    }

    /** randomCodeUrl: the user's 6-character invitation code, made once. */
    private Map<String, Object> inviteCode(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        if (u.invitation_code.isEmpty()) {
            String code;
            do {
                code = store.randomCode(6);
            } while (store.userByInviteCode(code) != null);
            u.invitation_code = code;
        }
        return ok("生成成功", "result_data", u.invitation_code);
    }

    /** findUserPidInfoUrl: the Taobao-affiliate ids (per-user adzone on the shared pid). */
    private Map<String, Object> taokeIds(Api.Req r) {
        JsonObject taoke = store.config.getAsJsonObject("taoke");
        Store.User u = store.user(r.str("user_id"));
        String pid = taoke.get("taoke_params").getAsString();
        String adzone = taoke.get("adzoneid").getAsString();
        if (u != null) {
            adzone = u.id;
            pid = pid.substring(0, pid.lastIndexOf('_') + 1) + adzone;
        }
        return ok("成功", "taoke_params", pid, "taoke_appkey", taoke.get("taoke_appkey").getAsString(), "adzoneid", adzone);
    }

    private Map<String, Object> mayShare(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        return u != null && u.dis_power != 5 ? ok("成功") : reply(500, "您现在无分享赚资格~~");
    }

    /** findRankUrl: the rank for the user's points, the rank table and the next computation day. */
    private Map<String, Object> rank(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        List<Object> ranks = new ArrayList<>();
        JsonArray table = store.config.getAsJsonArray("ranks");
        for (JsonElement e : table) {
            ranks.add(obj("name", e.getAsJsonObject().get("name").getAsString(), "min_score", e.getAsJsonObject().get("min_score").getAsInt()));
        }
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        String day = String.format("%tF", next);
        return ok("成功", "result_data", obj("member_rank", obj("name", store.rankName(u == null ? 0 : u.integral)),
                "ranks", ranks, "app_name", store.appName(), "jisuan_date", day));
    }

    /**
     * compareVersionUrl: 500 with the release notes when the app's version code (or, without one,
     * its version name) is older than the stored release; 200 otherwise. A code of 0 or less means
     * the build carries no version and counts as current.
     */
    private Map<String, Object> version(Api.Req r) {
        JsonObject v = store.config.getAsJsonObject("version");
        int code = r.num("app_code", 0);
        boolean older = code > 0 ? code < v.get("app_code").getAsInt()
                : r.has("app_version") && compareNames(r.str("app_version"), v.get("app_version").getAsString()) < 0;
        if (!older) {
            return ok("已是最新版本");
        }
        Map<String, Object> data = obj("app_version", v.get("app_version").getAsString(), "downloadurl", r.abs(v.get("downloadurl").getAsString()));
        JsonArray notes = v.getAsJsonArray("updateinfo");
        for (int i = 0; i < 5; i++) {
            data.put("updateinfo_" + (i + 1), i < notes.size() ? notes.get(i).getAsString() : "");
        }
        return reply(500, "发现新版本", "result_data", data);
    }

    private static int compareNames(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0;
            int q = i < y.length ? parse(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
