/*
 * Robolectric shadow that stands in for MobclickAgent.onEventObject in any test class that lists
 * it in @Config. Each call appends its context, event id and map, in that order, to one shared
 * list.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Records the events that reach MobclickAgent.onEventObject, which leaves no trace of its own here.
 */
@Implements(MobclickAgent.class)
public class ShadowMobclickAgent {
    /**
     * Static and never cleared here, so every test that uses it must clear it, as
     * QQGroupAndEventTest does in its setup.
     */
    static final List<Object[]> events = new ArrayList<>();

    @Implementation
    protected static void onEventObject(Context context, String id, Map<String, Object> map) {
        events.add(new Object[]{context, id, map});
    }
}
