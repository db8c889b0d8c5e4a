/*
 * Checks that a delivered object is an EventListener and is not null, using a kind fixed at
 * construction. Every kind, including the default, does the same cast and getClass call, so the
 * kind value does not change the outcome.
 */
package app.dispatch2;

import app.notify.NotifyEvent;

import app.media.Acceptor;

public final class KindDispatcher implements Acceptor {

    /**
     * Selects the switch branch in accept; it is set once, either copied from the int constructor
     * or fixed at 28.
     */
    public final int kind;

    /**
     * Ignores both arguments and always sets kind to 28, which is the last explicit case in
     * accept.
     */
    public KindDispatcher(EventContext task, NotifyEvent event) {
        kind = 28;
    }

    public KindDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The cast throws ClassCastException for any object that is not an EventListener, before
        // the switch runs.
        EventListener message = (EventListener) obj;
        switch (kind) {
            case 0:
                // Calling getClass on a null reference throws NullPointerException, so each branch
                // acts as a null check on the message.
                message.getClass();
                break;
            case 1:
                message.getClass();
                break;
            case 2:
                message.getClass();
                break;
            case 3:
                message.getClass();
                break;
            case 4:
                message.getClass();
                break;
            case 5:
                message.getClass();
                break;
            case 6:
                message.getClass();
                break;
            case 7:
                message.getClass();
                break;
            case 8:
                message.getClass();
                break;
            case 9:
                message.getClass();
                break;
            case 10:
                message.getClass();
                break;
            case 11:
                message.getClass();
                break;
            case 12:
                message.getClass();
                break;
            case 13:
                message.getClass();
                break;
            case 14:
                message.getClass();
                break;
            case 15:
                message.getClass();
                break;
            case 16:
                message.getClass();
                break;
            case 17:
                message.getClass();
                break;
            case 18:
                message.getClass();
                break;
            case 19:
                message.getClass();
                break;
            case 20:
                message.getClass();
                break;
            case 21:
                message.getClass();
                break;
            case 22:
                message.getClass();
                break;
            case 23:
                message.getClass();
                break;
            case 24:
                message.getClass();
                break;
            case 25:
                message.getClass();
                break;
            case 26:
                message.getClass();
                break;
            case 27:
                message.getClass();
                break;
            case 28:
                message.getClass();
                break;
            // Kinds outside 0 to 28, such as negative values, land here and get the same null
            // check.
            default:
                message.getClass();
                break;
        }
    }
}
