/*
 * Starts AppActivity under Robolectric and checks two things: that TSFunc.app is this activity,
 * and that the ad holder logged the pangleId string resource and then "success: true" under the
 * tag HD_AdHolder.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.qsyy.game.island.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startInitialisesTheAdSdkAndHandsTheActivityToTSFunc() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(activity, TSFunc.app);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("HD_AdHolder");
        // Log order matters: the app id is expected first and the init outcome second.
        assertEquals(activity.getString(R.string.pangleId), logs.get(0).msg);
        assertEquals("success: true", logs.get(1).msg);
    }
}
