// Stand-in for a class of AndroidX (renamed here PanelMenu).
package app.menu;

public class PanelMenu {
    public void startDispatching() {
    }

    public void stopDispatching() {
    }
}
