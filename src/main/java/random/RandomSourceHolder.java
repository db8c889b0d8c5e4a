/*
 * Picks the shared RandomSource once, at class load: a per-thread Random when the SDK version is
 * known and below 34, otherwise SecureRandomSource, including when the version is null.
 */
package random;

import platform.SecureRandomSource;

import build.BuildInfo;

public abstract class RandomSourceHolder {
    public static final RandomSource source;

    static {
        Integer sdkInt = BuildInfo.sdkVersion;
        RandomSource selected;
        if (sdkInt != null  && sdkInt < 34) {
            selected = new ThreadLocalRandomProvider();
        } else {
            selected = new SecureRandomSource();
        }

        source = selected;
    }

    public RandomSourceHolder() {}

    public RandomSourceHolder(int i) {}
}
