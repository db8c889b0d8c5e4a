// Stand-in for the player SDK's @NativeUsed marker annotation.
package com.renvovan.player.utils;

public @interface NativeUsed {
}
