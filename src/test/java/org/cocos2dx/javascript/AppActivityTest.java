/*
 * Launches AppActivity under Robolectric and checks the view tree its start builds: a first
 * content child whose first child is the banner view, and a skip label reading 跳过 that sits
 * directly in the second content child.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.bkb.zzds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void startAddsBannerContainerAndSplash() {
        // setup() drives the activity through create, start and resume, so onCreate has run and
        // topOn must already be set.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertNotNull(AppActivity.topOn);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup bottom = (ViewGroup) content.getChildAt(0);
        assertTrue(bottom.getChildAt(0) instanceof ATBannerView);
        TextView skip = activity.findViewById(R.id.toponTextView);
        assertEquals("跳过", skip.getText().toString());
        // The label's parent must be the content's second child itself, not a view nested deeper
        // inside it.
        assertSame(content.getChildAt(1), skip.getParent());
    }
}
