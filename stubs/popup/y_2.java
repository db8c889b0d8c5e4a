// Stand-in for AppCompat's MenuPresenter.Callback (obfuscated name): b onCloseMenu, o onOpenSubMenu.
package popup;

public interface y_2 {
    void b(m_2 menu, boolean allMenusAreClosing);

    boolean o(m_2 subMenu);
}
