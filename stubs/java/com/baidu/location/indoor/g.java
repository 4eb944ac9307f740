package com.baidu.location.indoor;

import com.baidu.location.BDLocation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the location SDK's internal indoor locator g: only the state and hooks that the
 * decompiled com.baidu.location.indoor.i reads and calls (names kept as the decompiler left them).
 */
class g {
    /** Dead reckoning is running; i ignores steps while this is false. */
    boolean n_2;
    double J;
    /** Last matched latitude / longitude. */
    double I;
    double H;
    e ae = new e();
    /** Floor, building id, building name. */
    String w;
    String x;
    String z;
    int C;
    /** High-accuracy mode: smaller default radius. */
    boolean T;
    /** The active receiver, if any. */
    a U;
    /** Recent steps; i keeps at most 51. */
    List<h> M = new ArrayList<>();
    b j_2 = new b();
    /** Number of matched steps. */
    int u;
    SimpleDateFormat b_3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** Last location reported directly (no active receiver), and its report type. */
    BDLocation reported;
    int reportedType;
    /** Times the step history was reset by d(). */
    int resets;

    /** Resets dead reckoning after a fix the filter rejected: the step history starts again. */
    void d() {
        M.clear();
        resets++;
    }

    static void access$8000(g owner, BDLocation location, int type) {
        owner.reported = location;
        owner.reportedType = type;
    }

    /** A receiver that takes locations while it is active. */
    static class a {
        boolean active;
        BDLocation last;

        boolean c() {
            return active;
        }

        void a(BDLocation location) {
            last = location;
        }
    }

    /** Step detector: the current step length in metres. */
    static class b {
        double stepLength = 0.7D;

        double d() {
            return stepLength;
        }
    }

    /** Filter of dead-reckoned positions. */
    static class e {
        double x;
        double y;
        double heading;
        long time;

        void a(double posX, double posY, double heading, long time) {
            this.x = posX;
            this.y = posY;
            this.heading = heading;
            this.time = time;
        }

        /** Accepts a fix of the given type whose radius is positive and within 50 m. */
        static boolean access$7100(e filter, BDLocation location, double radius, String type) {
            return location != null && type != null && radius > 0.0D && radius <= 50.0D;
        }
    }

    /** One step: its length, position and heading. */
    class h {
        final double length;
        final double x;
        final double heading;
        final double y;

        h(double length, double x, double heading, double y) {
            this.length = length;
            this.x = x;
            this.heading = heading;
            this.y = y;
        }
    }
}
