package com.baidu.location;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu location SDK's BDLocation: a plain value object holding what
 * com.baidu.location.indoor.i and LocationClient set, with getters for what is read back.
 */
public class BDLocation {
    private int locType;
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private float speed;
    private String time;
    private String floor;
    private String buildingId;
    private String buildingName;
    private int parkAvailable;
    private boolean indoorLocMode;
    private String networkLocationType;
    private String city;
    private Map<String, double[]> fusionLocInfo = new HashMap<>();

    public BDLocation() {
    }

    public BDLocation(BDLocation other) {
        locType = other.locType;
        latitude = other.latitude;
        longitude = other.longitude;
        radius = other.radius;
        direction = other.direction;
        speed = other.speed;
        time = other.time;
        floor = other.floor;
        buildingId = other.buildingId;
        buildingName = other.buildingName;
        parkAvailable = other.parkAvailable;
        indoorLocMode = other.indoorLocMode;
        networkLocationType = other.networkLocationType;
        city = other.city;
        fusionLocInfo = new HashMap<>(other.fusionLocInfo);
    }

    public void setLocType(int locType) { this.locType = locType; }
    public int getLocType() { return locType; }

    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLatitude() { return latitude; }

    public void setLongitude(double longitude) { this.longitude = longitude; }
    public double getLongitude() { return longitude; }

    public void setRadius(float radius) { this.radius = radius; }
    public float getRadius() { return radius; }

    public void setDirection(float direction) { this.direction = direction; }
    public float getDirection() { return direction; }

    public void setSpeed(float speed) { this.speed = speed; }
    public float getSpeed() { return speed; }

    public void setNetworkLocationType(String type) { this.networkLocationType = type; }
    public String getNetworkLocationType() { return networkLocationType; }

    public void setCity(String city) { this.city = city; }
    public String getCity() { return city; }

    /**
     * The SDK's BDLocation has getters such as getTime, getFloor, getBuildingID and
     * getBuildingName, but this stub only stores these values and gives no way to read them back.
     */
    public void setTime(String time) { this.time = time; }
    public void setFloor(String floor) { this.floor = floor; }
    public void setBuildingID(String buildingId) { this.buildingId = buildingId; }
    public void setBuildingName(String buildingName) { this.buildingName = buildingName; }
    public void setParkAvailable(int parkAvailable) { this.parkAvailable = parkAvailable; }
    public void setIndoorLocMode(boolean indoorLocMode) { this.indoorLocMode = indoorLocMode; }

    public void setFusionLocInfo(String key, double[] values) {
        fusionLocInfo.put(key, values == null ? null : values.clone());
    }
}
