package app.ui.support;

import java.lang.reflect.Method;

/**
 * Cache metadata for accessing APIs via reflection.
 */
public class ReflectionCache {

    /**
     * Guards initialisation of the fields below.
     */
    public static final Object LOCK = new Object();

    public static Method sMethod;
    /**
     * Set once lookup has been tried, so a failed lookup is not repeated.
     */
    public static boolean sInitialized;

    private ReflectionCache() {}
}
