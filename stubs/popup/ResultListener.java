// Stand-in for a class of AndroidX (renamed here ResultListener).
package popup;

public interface ResultListener {
    boolean onMenuItemSelected(MenuBuilder menu, android.view.MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
