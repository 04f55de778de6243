/*
 * Sends numbered game events to the started main screen, then checks the lines logged under the
 * AppLog and Umeng tags and which activity the app starts. Event 1 reports the game as active.
 */
package com.brivonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

public class ReportsTest extends GameAppHarness {

    @Test
    public void gameReadyReportsActiveToTheMarket() {
        startMain();
        event(1, "");
        assertTrue(logs("AppLog").contains("event active"));
    }

    @Test
    public void analyticsEventsReachUmeng() {
        startMain();
        // Events 23 and 24 take JSON with an eventId and an optional key, which is logged as the
        // label; a bare name with no JSON also works.
        event(23, "{\"eventId\":\"level_start\"}");
        event(24, "{\"eventId\":\"level_end\",\"key\":\"3\"}");
        event(23, "plain_name");
        assertTrue(logs("Umeng").contains("event level_start"));
        assertTrue(logs("Umeng").contains("event level_end label=3"));
        assertTrue(logs("Umeng").contains("event plain_name"));
    }

    @Test
    public void jumpLinkOpensTheUrl() {
        startMain();
        // Event 21 opens the url as an ACTION_VIEW intent, with the address passed on unchanged.
        event(21, "{\"url\":\"https://example.org/x\"}");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/x", view.getDataString());
    }
}
