/*
 * Launches MainActivity under Robolectric and checks that its bridge's WebView was pointed at the
 * localhost URL.
 */
package com.zenrifen.tianhui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsBridgeOnLocalhost() {
        // setupActivity runs the activity through create, start and resume, so the bridge has
        // loaded its page before the assertion.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // shadowOf reads the URL recorded by Robolectric's WebView shadow.
        assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
