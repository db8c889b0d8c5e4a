// Stand-in for the player SDK's WebVTT header bean (filled by native code).
package com.renvovan.player.utils.webVtt;

public class WebVttHeader {
}
