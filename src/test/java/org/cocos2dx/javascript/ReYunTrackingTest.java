/*
 * Checks what the app reports to the tracking SDK by reading the stub's log lines under the
 * Tracking tag. It covers the init at launch, a banner impression and click with the stub's ad
 * source and placement, and the exit report.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ReYunTrackingTest {
    /**
     * Messages come back in log order, so the last element is the most recent tracking call.
     */
    static List<String> tracked() {
        return ShadowLog.getLogsForTag("Tracking").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerImpressionAndClickAreTracked() {
        TopOnTest.launch();
        assertTrue(tracked().contains("initWithKeyAndChannelId  _default_"));
        assertTrue(tracked().contains("setAdShow stub-adsource b62f095fe72ec1 1"));
        TopOnTest.tap(TopOnTest.bottom, "AD");
        // The click must be the last report, so tapping the banner reports nothing after it.
        assertEquals("setAdClick stub-adsource b62f095fe72ec1", tracked().get(tracked().size() - 1));
    }

    @Test
    public void exitAppReportsExitAndLeavesExitTaskWaiting() {
        TopOnTest.launch();
        // The looper must be idle before exitApp, so any pending task seen afterwards can only
        // come from exitApp; the test leaves that task unrun.
        assertTrue(shadowOf(getMainLooper()).isIdle());
        ReYunTracking.exitApp();
        assertEquals("exitSdk", tracked().get(tracked().size() - 1));
        assertFalse(shadowOf(getMainLooper()).isIdle());
    }
}
