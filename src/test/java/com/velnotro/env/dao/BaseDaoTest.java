/*
 * Checks the URL and timeout of the requests that BaseDao.callFunctionGet builds, by replacing the
 * static MyApplication.mQueue with a queue whose add only records what it receives. The real queue
 * is saved before each test and put back after it, since other code reads the same static field.
 */
package com.velnotro.env.dao;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.velnotro.env.activity.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** BaseDao's GET query building: the request that reaches the queue. */
@RunWith(RobolectricTestRunner.class)
public class BaseDaoTest {

    private final List<Request<?>> sent = new ArrayList<>();
    private RequestQueue saved;

    @Before
    public void captureQueue() {
        saved = MyApplication.mQueue;
        // NoCache and a null network are enough here because add is overridden and the queue is
        // never started.
        MyApplication.mQueue = new RequestQueue(new NoCache(), null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.add(request);
                return request;
            }
        };
    }

    @After
    public void restoreQueue() {
        MyApplication.mQueue = saved;
    }

    @Test
    public void getQueryJoinsFieldsAndDropsTheTrailingSeparator() {
        // LinkedHashMap keeps insertion order, and the expected query string depends on that
        // order.
        Map<String, String> data = new LinkedHashMap<>();
        data.put("pageNo", "2");
        // A null value becomes an empty value, keyword=, rather than the text null.
        data.put("keyword", null);
        new BaseDao().callFunctionGet(data, null, "http://host/v1/scenic/list", Request.Method.GET);
        new BaseDao().callFunctionGet(new LinkedHashMap<String, String>(), null, "http://host/v1/x", Request.Method.GET);
        // Fields are joined with & after a ?, and no & follows the last field.
        assertEquals("http://host/v1/scenic/list?pageNo=2&keyword=", sent.get(0).getUrl());
        // An empty map adds no ? at all.
        assertEquals("http://host/v1/x", sent.get(1).getUrl());
        assertEquals(9000, sent.get(0).getTimeoutMs());
    }
}
