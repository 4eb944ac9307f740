package com.baidu.location.indoor.mapversion.b;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the location SDK's indoor map matcher. There is no indoor map data here, so a floor
 * is only known once an origin has been set for it; a position given in metres east (x) and north (y)
 * of that origin is turned into latitude/longitude.
 * Result slots: [0] status (0 = matched, -1 = no map for the floor), [1] longitude, [2] latitude,
 * [5] radius in metres, [6] direction in degrees, [8] metres moved since the previous match on the floor.
 */
public class a {
    private static final double METRES_PER_DEGREE_LAT = 110540.0;
    private static final double METRES_PER_DEGREE_LNG_AT_EQUATOR = 111320.0;
    private static final double MATCH_RADIUS = 3.0;

    private static final Map<String, double[]> ORIGINS = new HashMap<>();
    private static final Map<String, double[]> LAST = new HashMap<>();

    public static synchronized void setOrigin(String floor, double latitude, double longitude) {
        ORIGINS.put(floor, new double[]{latitude, longitude});
        LAST.remove(floor);
    }

    public static synchronized double[] a(String floor, double x, double y, double heading) {
        double[] result = new double[9];
        double[] origin = floor == null ? null : ORIGINS.get(floor);
        if (origin == null) {
            result[0] = -1.0D;
            return result;
        }
        result[1] = origin[1] + x / (METRES_PER_DEGREE_LNG_AT_EQUATOR * Math.cos(Math.toRadians(origin[0])));
        result[2] = origin[0] + y / METRES_PER_DEGREE_LAT;
        result[5] = MATCH_RADIUS;
        result[6] = heading;
        double[] last = LAST.get(floor);
        result[8] = last == null ? 0.0D : Math.hypot(x - last[0], y - last[1]);
        LAST.put(floor, new double[]{x, y});
        return result;
    }
}
