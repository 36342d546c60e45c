// Part of the stand-in for the app's backend (stubs/server): balance, withdrawals and ledgers.
package com.cy18.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.cy18.server.Api.fail;
import static com.cy18.server.Api.money;
import static com.cy18.server.Api.obj;
import static com.cy18.server.Api.ok;

/**
 * Money endpoints: exchange and withdrawal rules, the withdrawal SMS code, cash withdrawal to
 * Alipay and points → Jifenbao exchange (each lowers the balance or points and writes an expense
 * row), Alipay binding, moving wallet or partner commission into the balance, the income and
 * expense ledgers and the earnings-wallet figures of the older screens.
 */
final class MoneyApi {

    private static final int PAGE = 10;

    private final Store store;

    MoneyApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Endpoint> routes) {
        routes.put("exchangeRateUrl", r -> ok("成功", "result_data", store.config.getAsJsonObject("exchange")));
        routes.put("cashWithdrawalRulesUrl", r -> ok("成功", "result_data", store.config.getAsJsonObject("rules")));
        routes.put("sendWithMessageUrl", this::withdrawCode);
        routes.put("withdrawalUrl", this::withdraw);
        routes.put("jifenbaoUrl", this::jifenbao);
        routes.put("alipayUrl", this::alipay);
        routes.put("transferMoneyUrl", this::walletToBalance);
        routes.put("allianceWithdrawUrl", this::commissionToBalance);
        routes.put("incomeHistoryUrl", this::incomes);
        routes.put("outHistoryUrl", this::expenses);
        routes.put("indexInfoUrl", this::wallet);
        routes.put("queryDetailUrl", this::walletDetail);
        routes.put("queryAnnualizedRateUrl", r -> {
            Map<String, Object> m = ok("成功");
            for (Map.Entry<String, JsonElement> e : store.config.getAsJsonObject("annualized").entrySet()) {
                m.put(e.getKey(), e.getValue().getAsString());
            }
            return m;
        });
        routes.put("todayProfitUrl", this::todayProfit);
    }

    private JsonObject rules() {
        return store.config.getAsJsonObject("rules");
    }

    private Map<String, Object> withdrawCode(Api.Req r) {
        String phone = r.str("user_phone");
        if (store.userByPhone(phone) == null) {
            return fail("手机号与账户不符");
        }
        store.issueCode("withdraw", phone);
        return ok("验证码已发送");
    }

    /** The user of a withdrawal request after the code and Alipay checks, or the failure text. */
    private Object checkedUser(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return "请先登录";
        }
        if (u.alipay.isEmpty()) {
            return "请先绑定支付宝";
        }
        if (!store.codeOk("withdraw", u.phone, r.str("user_code"))) {
            return "验证码错误或已过期";
        }
        return u;
    }

    private static boolean multipleOf(BigDecimal amount, String step) {
        BigDecimal s = Api.dec(step);
        return s == null || s.signum() <= 0 || amount.remainder(s).signum() == 0;
    }

    /** withdrawalUrl: amount (fee included) leaves the balance; an expense row 审核中. */
    private Map<String, Object> withdraw(Api.Req r) {
        Object checked = checkedUser(r);
        if (checked instanceof String) {
            return fail((String) checked);
        }
        Store.User u = (Store.User) checked;
        BigDecimal amount = Api.dec(r.str("user_price"));
        JsonObject rules = rules();
        if (amount == null || amount.signum() <= 0) {
            return fail("请输入正确的提现金额");
        }
        if (amount.compareTo(new BigDecimal(rules.get("minimum_money").getAsString())) < 0) {
            return fail("最低提现" + rules.get("minimum_money").getAsString() + "元");
        }
        if (!multipleOf(amount, rules.get("money_multiple").getAsString())) {
            return fail("提现金额须为" + rules.get("money_multiple").getAsString() + "的整数倍");
        }
        if (amount.compareTo(u.balance) > 0) {
            return fail("余额不足");
        }
        BigDecimal fee = rules.get("single").getAsInt() == 0 ? new BigDecimal(rules.get("money_single").getAsString())
                : Api.percent(amount, rules.get("money_withdraw").getAsString());
        if (fee.compareTo(amount) >= 0) {
            return fail("提现金额不能小于手续费金额");
        }
        store.useCode("withdraw", u.phone);
        u.balance = u.balance.subtract(amount);
        store.expense(u.id, 0, 1, money(amount), "");
        store.notify(u.id, "提现申请已提交", "提现" + money(amount) + "元到支付宝" + u.alipay + "，手续费" + money(fee)
                + "元，实际到账" + money(amount.subtract(fee)) + "元，请等待审核。");
        return ok("提现申请已提交，请等待审核");
    }

    /** jifenbaoUrl: amount × proportion points become Jifenbao; an expense row 审核中. */
    private Map<String, Object> jifenbao(Api.Req r) {
        Object checked = checkedUser(r);
        if (checked instanceof String) {
            return fail((String) checked);
        }
        Store.User u = (Store.User) checked;
        BigDecimal amount = Api.dec(r.str("jifenbao"));
        JsonObject rules = rules();
        if (amount == null || amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 0) {
            return fail("请输入正确的兑换数量");
        }
        if (amount.compareTo(new BigDecimal(rules.get("lowest").getAsString())) < 0) {
            return fail("最低兑换" + rules.get("lowest").getAsString());
        }
        if (!multipleOf(amount, rules.get("multiple").getAsString())) {
            return fail("兑换数量须为" + rules.get("multiple").getAsString() + "的整数倍");
        }
        int points = amount.intValue() * Integer.parseInt(store.config.getAsJsonObject("exchange").get("proportion").getAsString());
        if (points > u.integral) {
            return fail("积分不足");
        }
        store.useCode("withdraw", u.phone);
        u.integral -= points;
        store.expense(u.id, 2, 1, money(amount), "");
        store.notify(u.id, "集分宝兑换已提交", "使用" + points + "积分兑换" + points + "个集分宝到支付宝" + u.alipay + "，请等待审核。");
        return ok("兑换申请已提交，请等待审核");
    }

    private Map<String, Object> alipay(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        String account = r.str("user_alipay");
        String name = r.str("user_realname");
        if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("请输入正确的支付宝账号");
        }
        if (name.length() < 2) {
            return fail("请输入真实姓名");
        }
        u.alipay = account;
        u.real_name = name;
        return ok("支付宝绑定成功");
    }

    /** Moves a positive amount not above {@code available} into the balance, or says why not. */
    private static String transferProblem(BigDecimal amount, BigDecimal available) {
        if (amount == null || amount.signum() <= 0) {
            return "请输入正确的金额";
        }
        return amount.compareTo(available) > 0 ? "可转金额不足" : null;
    }

    /** transferMoneyUrl (earnings wallet → balance). */
    private Map<String, Object> walletToBalance(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        BigDecimal amount = Api.dec(r.str("transfer_money"));
        String problem = transferProblem(amount, u.wallet);
        if (problem != null) {
            return fail(problem);
        }
        u.wallet = u.wallet.subtract(amount);
        u.balance = u.balance.add(amount);
        store.income(u.id, 4, "", money(amount));
        return ok("转入余额成功");
    }

    /** allianceWithdrawUrl (whole yuan of partner commission → balance, income 佣金收入). */
    private Map<String, Object> commissionToBalance(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        BigDecimal amount = Api.dec(r.str("amount"));
        if (amount != null && (amount.compareTo(BigDecimal.ONE) < 0 || amount.stripTrailingZeros().scale() > 0)) {
            return fail("提现金额须为不少于1元的整数");
        }
        String problem = transferProblem(amount, u.cash_commission);
        if (problem != null) {
            return fail(problem);
        }
        u.cash_commission = u.cash_commission.subtract(amount);
        u.balance = u.balance.add(amount);
        store.income(u.id, 3, "", money(amount));
        return ok("提现到余额成功");
    }

    private Map<String, Object> incomes(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Income i : store.incomes) {
            if (i.user_id.equals(u.id)) {
                rows.add(obj("income_type", i.income_type, "income_date", i.income_date, "income_count", i.income_count, "income_price", i.income_price));
            }
        }
        newestFirst(rows, "income_date");
        return ok("成功", "result_data", Api.page(rows, r.num("page", 1), PAGE));
    }

    private Map<String, Object> expenses(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Expense e : store.expenses) {
            if (e.user_id.equals(u.id)) {
                rows.add(obj("out_type", e.out_type, "out_status", e.out_status, "out_time", e.out_time, "out_price", e.out_price, "remark", e.remark));
            }
        }
        newestFirst(rows, "out_time");
        return ok("成功", "result_data", Api.page(rows, r.num("page", 1), PAGE));
    }

    /** Sorts rows by a date key, newest first; rows written later win ties. */
    @SuppressWarnings("unchecked")
    static void newestFirst(List<Object> rows, String key) {
        Collections.reverse(rows);
        rows.sort((a, b) -> ((String) ((Map<String, Object>) b).get(key)).compareTo((String) ((Map<String, Object>) a).get(key)));
    }

    /** Money income of a user in a day ("yyyy-MM-dd"). */
    private BigDecimal incomeOn(Store.User u, String day) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Income i : store.incomes) {
            if (i.user_id.equals(u.id) && i.income_date.startsWith(day) && Api.dec(i.income_price) != null) {
                sum = sum.add(Api.dec(i.income_price));
            }
        }
        return sum;
    }

    /** indexInfoUrl (earnings wallet, older screen): no code check, so zeros for unknown users. */
    private Map<String, Object> wallet(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        BigDecimal profit = BigDecimal.ZERO;
        if (u != null) {
            for (Store.Income i : store.incomes) {
                if (i.user_id.equals(u.id) && Api.dec(i.income_price) != null) {
                    profit = profit.add(Api.dec(i.income_price));
                }
            }
        }
        return ok("成功", "result_rate", store.config.getAsJsonObject("annualized").get("result_intere_rate").getAsString(),
                "result_today", money(u == null ? BigDecimal.ZERO : incomeOn(u, Api.today())),
                "result_deposit", money(u == null ? BigDecimal.ZERO : u.balance), "result_wallet", money(u == null ? BigDecimal.ZERO : u.wallet),
                "result_profit", money(profit), "result_count", u == null ? 0 : store.family(u).size());
    }

    /** queryDetailUrl: query_type 2 = own orders (consumption), others = money income rows. */
    private Map<String, Object> walletDetail(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        if (u == null) {
            return fail("请先登录");
        }
        int page = r.num("page", 1);
        List<Object> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        if (r.num("query_type", 0) == 2) {
            for (Store.Order o : store.orders) {
                Store.Goods g = store.goods(o.num_iid);
                if (o.buyer.equals(u.id) && g != null) {
                    total = total.add(new BigDecimal(o.pay_money));
                    rows.add(obj("title", g.title, "reserve_price", o.pay_money, "settlement_time", o.settle_time.isEmpty() ? o.pay_time : o.settle_time,
                            "mall", g.user_type));
                }
            }
            return ok("成功", "result_price", money(total), "result_data", obj("items", Api.page(rows, page, PAGE)));
        }
        String from = r.str("query_time_start");
        String to = r.str("query_time_end");
        BigDecimal running = BigDecimal.ZERO;
        int id = 0;
        for (Store.Income i : store.incomes) {
            BigDecimal price = Api.dec(i.income_price);
            boolean inRange = (from.isEmpty() || i.income_date.compareTo(from) >= 0) && (to.isEmpty() || i.income_date.substring(0, 10).compareTo(to) <= 0);
            if (i.user_id.equals(u.id) && price != null && inRange) {
                running = running.add(price);
                rows.add(obj("id", String.valueOf(++id), "interest_price", money(price), "total_interest_price", money(running),
                        "settlement_time", i.income_date, "deposit_money", money(u.balance)));
            }
        }
        newestFirst(rows, "settlement_time");
        int pages = (rows.size() + PAGE - 1) / PAGE;
        return ok("成功", "result_price", money(running), "result_data", obj("number", page, "size", PAGE, "totalPages", pages,
                "totalElements", rows.size(), "items", Api.page(rows, page, PAGE)));
    }

    /** todayProfitUrl (older chart): money income of each of the last 7 days. */
    private Map<String, Object> todayProfit(Api.Req r) {
        Store.User u = store.user(r.str("user_id"));
        List<Object> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int d = 6; d >= 0; d--) {
            String day = Api.date(now - d * 24L * 3600 * 1000).substring(0, 10);
            rows.add(obj("interest_price", money(u == null ? BigDecimal.ZERO : incomeOn(u, day)), "settlement_time", day + " 00:00:00"));
        }
        return ok("成功", "result_totalprice", money(u == null ? BigDecimal.ZERO : incomeOn(u, Api.today())), "result_list", rows);
    }
}
