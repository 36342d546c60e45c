// Stands in for AlibcLogin of the Alibaba Baichuan login SDK: a plain stand-in for an outside
// service, not the library.
package com.alibaba.baichuan.trade.biz.login;

/**
 * Taobao sign-in (淘宝授权). The real SDK signs in through the Taobao app or Taobao's login page;
 * neither can be reached, so showLogin makes a plain local session at once and reports success,
 * and logout drops it again. isLogin and getSession reflect that session.
 */
public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    /** Taobao user id of the local session; non-empty, so the app goes on to report it. */
    private static final String LOCAL_USER_ID = "100000001";

    private Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    /**
     * Signs in with the local session and calls onSuccess.
     */
    public void showLogin(AlibcLoginCallback callback) {
        Session signedIn = new Session();
        signedIn.nick = "淘宝用户";
        signedIn.avatarUrl = "";
        signedIn.userid = LOCAL_USER_ID;
        session = signedIn;
        callback.onSuccess(0);
    }

    /**
     * Drops the session and calls onSuccess.
     */
    public void logout(AlibcLoginCallback callback) {
        session = new Session();
        callback.onSuccess(0);
    }

    public boolean isLogin() {
        return session.userid != null;
    }

    /**
     * The current session; its fields are null while nobody is signed in.
     */
    public Session getSession() {
        return session;
    }

    /**
     * The signed-in Taobao user. The code reads the fields directly and logs the object.
     */
    public static class Session {

        public String nick;
        public String avatarUrl;
        public String userid;

        @Override
        public String toString() {
            return "Session{nick=" + nick + ", avatarUrl=" + avatarUrl + ", userid=" + userid + "}";
        }
    }
}
