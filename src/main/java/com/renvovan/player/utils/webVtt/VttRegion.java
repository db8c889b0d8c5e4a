/*
 * Plain data holder for one WebVTT region's settings, filled in by callers; nothing here checks or
 * derives values. width starts at 0 and the other numbers at Java's defaults, and toString prints
 * every field for logging.
 */
package com.renvovan.player.utils.webVtt;

public class VttRegion {
    public String regionId;
    public float width = 0;
    public int lines;
    public int lineMaxScroll;
    public float regionAnchorX;
    public float regionAnchorY;
    public float viewportAnchorX;
    public float viewportAnchorY;
    public String scroll;

    @Override
    public String toString() {
        return "VttRegion{" +
                "regionId='" + regionId + '\'' +
                ", width=" + width +
                ", lines=" + lines +
                ", lineMaxScroll=" + lineMaxScroll +
                ", regionAnchorX=" + regionAnchorX +
                ", regionAnchorY=" + regionAnchorY +
                ", viewportAnchorX=" + viewportAnchorX +
                ", viewportAnchorY=" + viewportAnchorY +
                ", scroll='" + scroll + '\'' +
                '}';
    }
}
