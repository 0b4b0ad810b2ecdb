/*
 * Checks the reply envelope rules of FastJsonUtil and JsonUtil by feeding literal JSON replies and
 * reading the returned value, the latest toast, and JsonUtil's static status and message. A reply
 * carries status, message and result. Accepted statuses yield the result, other statuses show the
 * message as a toast and yield null, and an empty reply shows a fixed network error toast.
 */
package com.velnotro.env.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.velnotro.env.base.BaseResultBean;
import com.velnotro.env.bean.City;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The response envelope rules that every screen rests on (FastJsonUtil, JsonUtil). */
@RunWith(RobolectricTestRunner.class)
public class ResponseRulesTest {

    /**
     * Application context that the utilities are given to show toasts.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void successStatusesGiveTheResult() {
        // result is returned as its string, so the escaped JSON comes back unescaped;
        // getPageResult also accepts status 806.
        assertEquals("{\"a\":1}", FastJsonUtil.getResult("{\"status\":\"200\",\"result\":\"{\\\"a\\\":1}\"}", context));
        assertEquals("ok", FastJsonUtil.getPageResult("{\"status\":\"806\",\"result\":\"ok\"}", context));
    }

    @Test
    public void otherStatusShowsItsMessageAndGivesNull() {
        // Status 500 is refused: the result is ignored and the message shown instead.
        assertNull(FastJsonUtil.getResult("{\"status\":\"500\",\"message\":\"token expired\",\"result\":\"x\"}", context));
        assertEquals("token expired", ShadowToast.getTextOfLatestToast());
        assertNull(FastJsonUtil.getPageResult("{\"status\":\"404\",\"message\":\"no page\"}", context));
        assertEquals("no page", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyReplyShowsTheNetworkErrorAndGivesNull() {
        assertNull(FastJsonUtil.getResult("", context));
        // The expected toast text is written as escapes.
        assertEquals("\u7f51\u7edc\u5f02\u5e38", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listFilterKeepsTheListOnlyOn200() {
        String ok = "{\"status\":\"200\",\"message\":\"\",\"result\":[{\"name\":\"A\"},{\"name\":\"B\"}]}";
        List<?> cities = JsonUtil.BaseJsonListFilter(ok, City.class);
        assertEquals(2, cities.size());
        assertEquals("B", ((City) cities.get(1)).getName());
        String refused = "{\"status\":\"401\",\"message\":\"login first\",\"result\":[{\"name\":\"A\"}]}";
        // A refused status gives an empty list, not null, and leaves its message in the static
        // JsonUtil.message.
        assertTrue(JsonUtil.BaseJsonListFilter(refused, City.class).isEmpty());
        assertEquals("login first", JsonUtil.message);
    }

    @Test
    public void beanConvertGivesTheBeanOrNullWithTheMessage() {
        City city = (City) JsonUtil.convert("{\"status\":\"200\",\"result\":{\"name\":\"A\"}}", City.class, context);
        assertEquals("A", city.getName());
        assertNull(JsonUtil.convert("{\"status\":\"300\",\"message\":\"bad\",\"result\":{}}", City.class, context));
        assertEquals("bad", ShadowToast.getTextOfLatestToast());
        // BaseJsonBeanFilter returns the envelope even when the status is refused, and records
        // that status in the static JsonUtil.status.
        BaseResultBean<?> bean = JsonUtil.BaseJsonBeanFilter("{\"status\":\"300\",\"message\":\"bad\"}", City.class);
        assertEquals("300", bean.getStatus());
        assertEquals("300", JsonUtil.status);
    }
}
