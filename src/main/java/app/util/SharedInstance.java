/*
 * Singleton Callback reachable only through INSTANCE, since the constructor is private.
 */
package app.util;

public class SharedInstance implements Callback {
    public static final SharedInstance INSTANCE = new SharedInstance();

    private SharedInstance() {
    }
}
