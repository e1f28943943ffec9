/*
 * Tests TSFunc.joinQQGroup and TSFunc.umEvent, with MobclickAgent replaced by ShadowMobclickAgent
 * so that the events sent can be read back. The shadow's event list is static, so it is cleared
 * after the activity starts, and only events sent by the test itself are counted.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMobclickAgent.class)
public class QQGroupAndEventTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ShadowMobclickAgent.events.clear();
    }

    @Test
    public void joinQQGroupStartsTheGroupUrlOrAnswersFalse() {
        assertTrue(TSFunc.joinQQGroup("12345"));
        // Robolectric records the started intent instead of launching it. Its data is the group
        // URL, whose encoded query ends in %26k%3D (the URL-encoded &k=) followed by the key.
        String url = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(url, url.startsWith("mqqopensdkapi://bizAgent/qm/qr?url=") && url.endsWith("%26k%3D12345"));

        // With checkActivities(true), startActivity throws when nothing resolves the intent, and
        // joinQQGroup is then expected to return false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(TSFunc.joinQQGroup("12345"));
    }

    @Test
    public void umEventSendsTheParsedValuesAndDropsInvalidJson() {
        TSFunc.umEvent("level_end", "{\"level\":3,\"result\":\"win\"}");
        assertEquals(1, ShadowMobclickAgent.events.size());
        // The JSON number 3 must arrive as Integer 3, because Map equality compares the values
        // with equals.
        assertArrayEquals(new Object[]{activity, "level_end", Map.of("level", 3, "result", "win")}, ShadowMobclickAgent.events.get(0));

        // Neither malformed JSON nor a null string adds an event, so the count stays at one.
        TSFunc.umEvent("level_end", "{level");
        TSFunc.umEvent("level_end", null);
        assertEquals(1, ShadowMobclickAgent.events.size());
    }
}
