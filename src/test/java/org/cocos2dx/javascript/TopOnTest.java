/*
 * Drives the ad code through AppActivity under Robolectric with the stub ad SDK, whose loads
 * answer on the main looper, so each test launches, idles the looper and then taps views or calls
 * AppActivity.topOn. Static fields hold the launched activity and its two content containers for
 * the helpers and for ReYunTrackingTest, which calls launch and tap too. Failures are forced by
 * setting StubAds.failCode before a load or show, and clearFailure resets it after each test. Game
 * events are read back from the bridge stub's log.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.StubAds;
import com.bkb.zzds.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TopOnTest {
    static AppActivity activity;
    static ViewGroup bottom;
    static ViewGroup splash;

    /**
     * Idling runs the posted load answers, so ads are filled or failed before the containers are
     * read; child 0 is the banner container and child 1 the splash one, which is null when the
     * content has a single child.
     */
    static void launch() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        bottom = (ViewGroup) content.getChildAt(0);
        splash = (ViewGroup) content.getChildAt(1);
    }

    /** Taps the first view under root that shows the text, as a user would. */
    static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws when nothing shows the text, failing the test at the tap; the idle
        // then runs whatever the click posted.
        found.get(0).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * True when any view under root shows the placeholder's AD text, meaning a filled ad is on
     * screen there.
     */
    static boolean showsAd(View root) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, "AD", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Bridge log lines in order; since the stub's runOnGLThread posts to the main looper, an emit
     * shows up here only after the looper is idled.
     */
    static List<String> gameEvents() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Root view of the latest dialog Robolectric recorded, where the full-screen stubs draw their
     * placeholder.
     */
    static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @After
    public void clearFailure() {
        // failCode is static, so a value left by one test would make the next test's loads fail.
        StubAds.failCode = null;
    }

    @Test
    public void splashShowsThenSkipCountdownAndShowSplashAd() {
        launch();
        // Two children: the ad placeholder, which the stub inserts at index 0, and the skip label
        // at index 1.
        assertEquals(2, splash.getChildCount());
        assertTrue(showsAd(splash.getChildAt(0)));
        assertSame(activity.findViewById(R.id.toponTextView), splash.getChildAt(1));

        tap(splash, "跳过");
        assertNull(splash.getParent());

        // A new splash container is found through the skip label, and it must be removed once the
        // stub's 3000 ms countdown has passed.
        AppActivity.topOn.showSplashAd();
        shadowOf(getMainLooper()).idle();
        splash = (ViewGroup) activity.findViewById(R.id.toponTextView).getParent();
        assertTrue(showsAd(splash));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(splash.getParent());
    }

    @Test
    public void failedSplashLoadHidesAndDestroysIt() {
        // Set before launch, the code makes the splash load fail, so the content ends with no
        // second child; once cleared, showSplashAd fills again.
        StubAds.failCode = "3001";
        launch();
        assertNull(splash);

        StubAds.failCode = null;
        AppActivity.topOn.showSplashAd();
        shadowOf(getMainLooper()).idle();
        assertTrue(showsAd((View) activity.findViewById(R.id.toponTextView).getParent()));
    }

    @Test
    public void bannerShowsClosesAndShowsAgain() {
        launch();
        assertTrue(showsAd(bottom));
        // Tapping × empties the bottom container; showBannerAd then loads again and refills it
        // once the looper runs.
        tap(bottom, "×");
        assertEquals(0, bottom.getChildCount());

        AppActivity.topOn.showBannerAd();
        shadowOf(getMainLooper()).idle();
        assertTrue(showsAd(bottom));
    }

    @Test
    public void interstitialShowsReloadsOnCloseAndFullScreenVideoShowsIt() {
        launch();
        AppActivity.topOn.showInterstitialAd();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing() && showsAd(latestDialog()));

        // A second call while the first dialog is showing must open no new dialog, so the latest
        // stays the same.
        AppActivity.topOn.showInterstitialAd();
        assertSame(first, ShadowDialog.getLatestDialog());

        // The tap idles the looper, so whatever the close posted has run before
        // showFullScreenVideoAd, which must open a new dialog without further idling.
        tap(latestDialog(), "×");
        assertFalse(first.isShowing());
        AppActivity.topOn.showFullScreenVideoAd();
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardTellsTheGamePlayAdSuccess() {
        launch();
        // Closing the reward dialog must emit exactly one playADSuccess event and nothing else.
        AppActivity.topOn.showRewardAd();
        assertTrue(showsAd(latestDialog()));
        tap(latestDialog(), "×");
        assertEquals(List.of("evalString cc.game.emit(\"playADSuccess\")"), gameEvents());
    }

    @Test
    public void rewardFailingWhilePlayingTellsTheGameAndReloads() {
        launch();
        // The stub reads failCode when show is called and posts the play failure; clearing it
        // before idling lets any reload started by that failure succeed, so the next showRewardAd
        // opens a dialog at once.
        StubAds.failCode = "4006";
        AppActivity.topOn.showRewardAd();
        StubAds.failCode = null;
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("evalString cc.game.emit(\"playADFailed\")"), gameEvents());

        AppActivity.topOn.showRewardAd();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rewardWithNoneReadyFailsAndOnly4004LoadFailureRewards() {
        // Every load fails from launch, and launching alone must emit nothing.
        StubAds.failCode = "2001";
        launch();
        assertEquals(List.of(), gameEvents());

        AppActivity.topOn.showRewardAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("evalString cc.game.emit(\"playADFailed\")"), gameEvents());

        // With 4004 the event list grows from one to three: another playADFailed, then
        // playADSuccess.
        StubAds.failCode = "4004";
        AppActivity.topOn.showRewardAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("evalString cc.game.emit(\"playADFailed\")",
                "evalString cc.game.emit(\"playADFailed\")",
                "evalString cc.game.emit(\"playADSuccess\")"), gameEvents());
    }
}
