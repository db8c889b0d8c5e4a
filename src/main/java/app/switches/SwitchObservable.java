/*
 * An Observable whose notifyObservers always sets the changed flag first, so each call reaches the
 * registered observers. Plain java.util.Observable sends nothing unless the flag is set. Modes 0
 * to 2 let an observer's exception pass to the caller. Any other mode catches it and logs it.
 */
package app.switches;

import java.util.Observable;

import app.media.signature.SocketUtil;

public final class SwitchObservable extends Observable {
    public final int mode;

    public SwitchObservable(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void notifyObservers(Object data) {
        // The three cases behave the same. Only the default branch differs, because it catches and
        // logs observer exceptions.
        switch (mode) {
            case 0:
                setChanged();
                super.notifyObservers(data);
                return;
            case 1:
                setChanged();
                super.notifyObservers(data);
                return;
            case 2:
                setChanged();
                super.notifyObservers(data);
                return;
            default:
                setChanged();
                try {
                    super.notifyObservers(data);
                    return;
                } catch (Exception e) {
                    SocketUtil.logThrowable("ConfigureCtrlManager", e);
                    return;
                }
        }
    }
}
