/*
 * Hides the status bar on request and later shows it again only if it was visible before, choosing
 * an insets controller by SDK level on each call. The constructor creates a channel on the engine
 * and registers a handler, while applyBarsVisibility keeps the saved behavior and visibility
 * between a hide and the show that follows it.
 */
package app.startup;

import V9.s_2;
import kotlin.jvm.internal.Intrinsics;
import L9.c_2;
import app.engine.TextInputDelegate;
import app.insets.ControllerApi26;
import app.insets.ControllerApi35;
import app.insets.Failure;
import app.insets.ViewCompat;
import app.insets.ViewTags;
import app.insets.WindowInsetsCompat;
import app.keyboard.KeyboardController;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import ha.M_2;

import com.peltatro.peltatro_im.MainActivity;

import java.util.WeakHashMap;

/// Hides and restores the status bar; registers a handler on the sheet-system-ui channel.
public final class SheetSystemUiController {

    public final MainActivity activity;
    public final s_2 channel;
    public boolean barsHidden;
    /**
     * Starts true; on hide it records whether the status bar was visible, and show only reveals
     * the bar when it was.
     */
    public boolean restoreOnShow;
    /**
     * Behavior read from the controller at the first hide and passed back to setBehavior on show.
     */
    public int savedFlags;

    public SheetSystemUiController(MainActivity activity, c_2 engine) {
        this.activity = activity;
        Intrinsics.checkNotNullParameter(engine, "engine");
        this.channel = new s_2(
            engine.c.f,
            "peltatro/sheet-system-ui"
        );
        this.restoreOnShow = true;
        // The handler is registered last, after every field is set, so a call arriving through it
        // sees a fully built object.
        channel.b(new M_2(15, this));
    }

    public void applyBarsVisibility(boolean hide) {
        View decor = activity.getWindow().getDecorView();
        Intrinsics.checkNotNullExpressionValue(decor, "getDecorView(...)");
        Window window = activity.getWindow();
        KeyboardController keyboard = new KeyboardController(decor);
        int sdk = Build.VERSION.SDK_INT;
        Failure controller;
        // A new controller is built on every call: API 35 and up, 30 to 34, 26 to 29, and below 26
        // each get their own choice.
        if (sdk >= 35) {
            controller = new ControllerApi35(window, keyboard, 1);
        } else if (sdk >= 30) {
            controller = new Failure(window, keyboard, 1);
        } else if (sdk >= 26) {
            controller = new ControllerApi26(window, keyboard, 0);
        } else {
            controller = new Failure(window, keyboard, 0);
        }
        // State is captured only on the first hide in a row; a second hide would otherwise save
        // the already hidden state.
        if (hide && !barsHidden) {
            WeakHashMap viewMap = ViewTags.viewMap;
            WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(decor);
            // Missing root insets count as visible; type 1 is the status bar type in
            // WindowInsetsCompat.
            restoreOnShow = rootInsets == null || rootInsets.impl.isVisible(1);
            savedFlags = controller.getFlags();
        }
        int kind = controller.kind;
        Object target = controller.target;
        if (hide) {
            controller.setBehavior(2);
            switch (kind) {
                case 0:
                    // kind 0 is the flag-based path used below API 30
                    for (int type = 1; type <= 512; type <<= 1) {
                        // The mask is 1, so only the first iteration passes and the only effect is
                        // adding flag 4.
                        if ((1 & type) != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type == 8) {
                                        ((TextInputDelegate) ((KeyboardController) target).delegate).hide();
                                    }
                                } else {
                                    controller.addSystemUiFlag(2);
                                }
                            } else {
                                controller.addSystemUiFlag(4);
                            }
                        }
                    }
                    break;
                default:
                    ((WindowInsetsController) target).hide(1);
                    break;
            }
        } else if (barsHidden) {
            controller.setBehavior(savedFlags);
            if (restoreOnShow) {
                switch (kind) {
                    case 0:
                        for (int type = 1; type <= 512; type <<= 1) {
                            // As when hiding, only type 1 passes the mask: flag 4 is removed and
                            // the window flag 1024, FLAG_FULLSCREEN, is cleared.
                            if ((1 & type) != 0) {
                                if (type != 1) {
                                    if (type != 2) {
                                        if (type == 8) {
                                            ((TextInputDelegate) ((KeyboardController) target).delegate).show();
                                        }
                                    } else {
                                        controller.removeSystemUiFlag(2);
                                    }
                                } else {
                                    controller.removeSystemUiFlag(4);
                                    controller.window.clearFlags(1024);
                                }
                            }
                        }
                        break;
                    default:
                        ((WindowInsetsController) target).show(1);
                        break;
                }
            }
        }
        // Updated last, so the checks above compare against the previous call's request.
        barsHidden = hide;
    }
}
