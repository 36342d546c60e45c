package com.cy18.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * put/get keep a value's type, share the "config" file with the typed getters, and a token put
 * there is what LoginUtils takes for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilsTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void putAndGetRoundTripEachType() {
        SpUtils.put(context, "s", "abc");
        SpUtils.put(context, "i", 2);
        SpUtils.put(context, "b", true);
        SpUtils.put(context, "f", 1.5f);
        SpUtils.put(context, "l", 9000000000L);

        assertEquals("abc", SpUtils.get(context, "s", ""));
        assertEquals(2, SpUtils.get(context, "i", 0));
        assertEquals(true, SpUtils.get(context, "b", false));
        assertEquals(1.5f, SpUtils.get(context, "f", 0f));
        assertEquals(9000000000L, SpUtils.get(context, "l", 0L));
        assertEquals("none", SpUtils.get(context, "absent", "none"));
        assertNull(SpUtils.get(context, "absent", null));
    }

    @Test
    public void putWritesTheFileTheTypedGettersRead() {
        SpUtils.put(context, ApiConfig.userSexKey, 1);
        SpUtils.put(context, ApiConfig.userIdKey, "42");
        assertEquals(1, SpUtils.getInt(context, ApiConfig.userSexKey, 0));
        assertEquals("42", SpUtils.getString(context, ApiConfig.userIdKey, ""));
        assertEquals("42", context.getSharedPreferences("config", Context.MODE_PRIVATE)
                .getString(ApiConfig.userIdKey, ""));
    }

    @Test
    public void aPutTokenEndsTheNeedForAuthorization() {
        assertTrue(LoginUtils.needsAuthorization(context));
        SpUtils.put(context, ApiConfig.tokenKey, "token-1");
        assertFalse(LoginUtils.needsAuthorization(context));
        // The settings screen logs out by clearing its own key name, which must be the same key.
        SpUtils.putString2(context, ApiConfig.KEY_LOGIN_STATE, "");
        assertTrue(LoginUtils.needsAuthorization(context));
    }
}
