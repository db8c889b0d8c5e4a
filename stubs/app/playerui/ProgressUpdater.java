// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ProgressUpdater).
package app.playerui;

public class ProgressUpdater {
    public android.os.Handler handler;
    public app.player.Player player;
    public int lastIndex;

    public void onIndexChanged() {
        throw new UnsupportedOperationException();
    }
}
