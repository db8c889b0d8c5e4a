// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ZoomReason).
package app.scan;

public enum ZoomReason {
    SCANNER_AUTO_ZOOM_AUTO_RESET;
}
