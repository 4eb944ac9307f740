/*
 * Tests the step handler i built on an owner g on floor "F2" whose U receiver is active, after the
 * matcher's origin has been set for that floor. One test makes two step calls a(x, y, direction,
 * time) with n_2 set and compares the location that reaches U with a replay of the matcher; the
 * other makes one call with n_2 cleared and expects nothing to change.
 */
package com.baidu.location.indoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.location.BDLocation;

import org.junit.Before;
import org.junit.Test;

/** The decompiled dead-reckoning step handler i, on a plain JVM against the location stand-in. */
public class IndoorDrUpdateTest {
    private g owner;
    private i handler;

    @Before
    public void setUp() {
        // The origin is registered for the same floor name that owner.w gets below.
        com.baidu.location.indoor.mapversion.b.a.setOrigin("F2", 31.2304, 121.4737);
        owner = new g();
        owner.w = "F2";
        owner.U = new g.a();
        owner.U.active = true;
        handler = new i(owner);
    }

    @Test
    public void matchedStepDeliversDr2CopyToActiveReceiver() {
        owner.n_2 = true;
        // The first step at (0, 0) has to come first so that the replay below sees the same
        // sequence of calls.
        handler.a(0, 0, 90, 1000L);
        handler.a(3, 4, 45, 2000L);

        // The matcher is deterministic per call sequence: replay it on another floor with the same origin.
        com.baidu.location.indoor.mapversion.b.a.setOrigin("F3", 31.2304, 121.4737);
        com.baidu.location.indoor.mapversion.b.a.a("F3", 0, 0, 90);
        double[] expected = com.baidu.location.indoor.mapversion.b.a.a("F3", 3, 4, 45);
        assertEquals(0.0, expected[0], 0.0);

        BDLocation delivered = owner.U.last;
        assertNotNull(delivered);
        assertEquals("dr2", delivered.getNetworkLocationType());
        assertEquals(161, delivered.getLocType());
        // The matcher's result array holds latitude at index 2, longitude at index 1, radius at 5,
        // direction at 6 and speed at 8.
        assertEquals(expected[2], delivered.getLatitude(), 1e-12);
        assertEquals(expected[1], delivered.getLongitude(), 1e-12);
        assertEquals((float) expected[5], delivered.getRadius(), 0f);
        assertEquals((float) expected[6], delivered.getDirection(), 0f);
        assertEquals((float) expected[8], delivered.getSpeed(), 0f);
        assertEquals(5.0f, delivered.getSpeed(), 1e-6f);
        assertTrue(delivered.getLatitude() > 31.2304);
        // Both steps are counted in u and recorded in M, and the delivery goes only to U, never to
        // reported.
        assertEquals(2, owner.u);
        assertEquals(2, owner.M.size());
        assertNull(owner.reported);
    }

    @Test
    public void stepWhileStoppedDoesNothing() {
        owner.n_2 = false;
        // With n_2 false the step changes none of the state checked below, including J.
        handler.a(3, 4, 45, 2000L);

        assertNull(owner.U.last);
        assertNull(owner.reported);
        assertEquals(0, owner.u);
        assertEquals(0, owner.M.size());
        assertEquals(0.0, owner.J, 0.0);
    }
}
