// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl (obfuscated name): kind 0 flags, kind 1 WindowInsetsController.
package app.insets;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import app.keyboard.KeyboardController;

public class Failure {
    public final Window window;
    public final int kind;
    /** kind 1: the WindowInsetsController; kind 0: the KeyboardController. */
    public final Object target;

    public Failure(Window window, KeyboardController keyboard, int kind) {
        this.window = window;
        this.kind = kind;
        this.target = kind == 1 ? window.getInsetsController() : keyboard;
    }

    public int getFlags() {
        return kind == 1 ? ((WindowInsetsController) target).getSystemBarsBehavior() : 0;
    }

    public void setBehavior(int behavior) {
        if (kind == 1) {
            ((WindowInsetsController) target).setSystemBarsBehavior(behavior);
            return;
        }
        if (behavior == 0) {
            removeSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            addSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE);
        } else if (behavior == 1) {
            removeSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else if (behavior == 2) {
            removeSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE);
            addSystemUiFlag(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    public void addSystemUiFlag(int flag) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flag);
    }

    public void removeSystemUiFlag(int flag) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flag);
    }
}
