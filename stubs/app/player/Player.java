// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here Player).
package app.player;

public interface Player {
    int currentIndex();

    int playbackState();

    boolean isPlaying();
}
