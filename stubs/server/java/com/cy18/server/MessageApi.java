// Part of the stand-in for the app's backend (stubs/server): notices, offers, popups and feedback.
package com.cy18.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.cy18.server.Api.fail;
import static com.cy18.server.Api.obj;
import static com.cy18.server.Api.ok;
import static com.cy18.server.Api.reply;

/**
 * Message endpoints: system notices (global ones from data/messages.json plus those the server
 * writes to one user, e.g. after a withdrawal), offer messages, the popup advert of a screen until
 * the user has seen it today, and feedback.
 */
final class MessageApi {

    private final Store store;

    MessageApi(Store store) {
        this.store = store;
    }

    void register(Map<String, Api.Endpoint> routes) {
        routes.put("findPidByUserIdUrl", r -> messages(r, store.notices));
        routes.put("findDiscountByUserIdUrl", r -> messages(r, store.discounts));
        routes.put("findWindowUrl", this::popup);
        routes.put("saveWindowRecordUrl", this::popupSeen);
        routes.put("feedbackUrl", this::feedback);
    }

    /** Global messages and the user's own, newest first, a page of {@code size} (default 5). */
    private Map<String, Object> messages(Api.Req r, List<Store.Message> source) {
        String userId = r.str("user_id");
        List<Object> rows = new ArrayList<>();
        for (Store.Message m : source) {
            if (m.user_id.isEmpty() || m.user_id.equals(userId)) {
                rows.add(obj("time", m.time, "informtitle", m.informtitle, "informdetails", m.informdetails,
                        "informpic", r.abs(m.informpic), "informurl", r.abs(m.informurl)));
            }
        }
        MoneyApi.newestFirst(rows, "time");
        return ok("成功", "result_data", obj("items", Api.page(rows, r.num("page", 1), r.num("size", 5))));
    }

    private String seenKey(Api.Req r) {
        return r.str("user_id") + "|" + r.num("scene", 0) + "|" + Api.today();
    }

    /** findWindowUrl: the scene's popup unless this user has already seen it today. */
    private Map<String, Object> popup(Api.Req r) {
        if (!store.windowViews.contains(seenKey(r))) {
            for (Store.Window w : store.windows) {
                if (w.scene == r.num("scene", 0)) {
                    return ok("成功", "result_data", obj("img", r.abs(w.img), "link", r.abs(w.link), "title", w.title));
                }
            }
        }
        return reply(500, "暂无活动");
    }

    private Map<String, Object> popupSeen(Api.Req r) {
        store.windowViews.add(seenKey(r));
        return ok("成功");
    }

    private Map<String, Object> feedback(Api.Req r) {
        String text = r.str("user_text");
        if (text.isEmpty()) {
            return fail("请输入反馈内容");
        }
        store.feedback.add(new String[] {r.str("user_id"), Api.now(), text});
        System.out.println("[stub-server] feedback from '" + r.str("user_id") + "': " + text);
        if (store.user(r.str("user_id")) != null) {
            store.notify(r.str("user_id"), "收到您的反馈", "感谢您的反馈，我们会尽快处理：" + text);
        }
        return ok("提交成功，感谢您的反馈");
    }
}
