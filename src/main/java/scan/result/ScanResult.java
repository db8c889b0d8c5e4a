/*
 * Declares only getters and no behavior; implementers supply the decoded text and raw bytes,
 * format and symbology, geometry such as result points, rotation and bounds, and property, option
 * and metadata objects.
 */
package scan.result;

import android.graphics.Point;
import android.graphics.Rect;

import scan.model.CodeType;
import scan.model.Position;
import scan.model.Quality;
import scan.model.Source;
import scan.model.Symbology;

import app.platform.ExtraInfo;

import app.regex.RegexMatch;

import app.rtc.RtcRegistry;

/**
 *
 * 扫码结果接口
 *
 */
public interface ScanResult {

    String getText();
    byte[] getRawBytes();
    Symbology getSymbology();
    int getFormat();
    RegexMatch getUrl();
    RtcRegistry getProperties();
    RtcRegistry getOptions();
    Point[] getResultPoints();
    CodeType getCodeType();
    int getRotation();
    Quality getQuality();
    Source getSource();
    Position getPosition();
    Rect getBounds();
    String getContent();
    ExtraInfo getExtraInfo();
}
