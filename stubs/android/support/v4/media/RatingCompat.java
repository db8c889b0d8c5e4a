// Stand-in for android.support.v4.media.RatingCompat.
package android.support.v4.media;

public class RatingCompat {
    public RatingCompat(float value, int ratingStyle) {
    }
}
