package app.wallpaper;

import androidx.fragment.app.K_2;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds an enabled flag, a listener list and an optional back callback. The int/Object constructor
 * starts enabled; the K_2 one starts disabled with kind 6.
 */
public final class CallbackRegistry {
    /**
     * Copy-on-write lets the list be iterated while listeners are added or removed.
     */
    public final CopyOnWriteArrayList listeners;
    public boolean enabled;
    public androidx.activity.p_2 backCallback;
    public int kind;
    public Object payload;

    public CallbackRegistry(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public CallbackRegistry(int kind, Object payload) {
        this(true);
        this.kind = kind;
        this.payload = payload;
    }

    public CallbackRegistry(K_2 fragmentManager) {
        this(false);
        this.kind = 6;
        this.payload = fragmentManager;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Notify the attached callback that the enabled state changed.
        p3.a_2 backCallback = this.backCallback;
        // With nothing attached, only the flag changes.
        if (backCallback != null) {
            backCallback.a();
        }
    }
}
