package app.wallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs one context-bound job chosen by mode. Modes 0 to 5 show a failure toast, 6 syncs app
 * locales, 7 hands work to a background thread, and any other mode runs the default branch.
 */
public final class ContextTask implements Runnable {
    public final int mode;
    public final Context context;

    public ContextTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        switch (this.mode) {
            // Modes 1, 3 and 5 and modes 0, 2 and 4 differ only in the toast text. Both groups
            // return right after showing it.
            case 1:
            case 3:
            case 5:
                Toast.makeText(context, "An error occurred while setting the wallpaper.", Toast.LENGTH_SHORT).show();
                return;
            case 2:
            case 4:
            case 0:
                Toast.makeText(context, "Unable to set wallpaper. Please try again.", Toast.LENGTH_SHORT).show();
                return;
            case 6:
                int i = Build.VERSION.SDK_INT;
                // The locale sync runs only on API 33 and above. Older releases skip straight to
                // setting the flag below.
                if (i >= 33) {
                    e.l_2 delegateExecutor = e.k_2.g;
                    ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is COMPONENT_ENABLED_STATE_ENABLED. Once the component has been enabled,
                    // later runs skip the whole sync.
                    if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                        H.j_2 emptyLocaleList;
                        resolved:
                        {
                            if (i >= 33) {
                                // Use the locales of the first live delegate that exposes a locale service.
                                Iterator iterator = e.k_2.m.iterator();
                                while (true) {
                                    p.g delegateIterator = (p.g) iterator;
                                    Object localeService;
                                    if (delegateIterator.hasNext()) {
                                        e.k_2 delegate = (e.k_2) ((WeakReference) delegateIterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = delegate.c();
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeService = delegateContext.getSystemService("locale");
                                    } else {
                                        localeService = null;
                                    }
                                    // The first non-null locale service wins. The labeled break
                                    // skips the empty-list fallback.
                                    if (localeService != null) {
                                        LocaleList localeList = e.k_2.b_2.a(localeService);
                                        emptyLocaleList = new H.j_2(new H.k_2(localeList));
                                        break resolved;
                                    }
                                    break;
                                }
                                emptyLocaleList = H.j_2.b;
                            } else {
                                emptyLocaleList = e.k_2.i;
                                if (emptyLocaleList == null) {
                                    emptyLocaleList = H.j_2.b;
                                }
                            }
                        }
                        // Stored locales are read and pushed to the system only when the resolved
                        // list is empty. A non-empty list is left as it is.
                        if (emptyLocaleList.a.a.isEmpty()) {
                            String storedLocales = A.f_2.b(context);
                            Object systemService = context.getSystemService("locale");
                            // With no locale service nothing is written, but the component is
                            // still enabled below.
                            if (systemService != null) {
                                e.k_2.b_2.b(systemService, e.k_2.a_2.a(storedLocales));
                            }
                        }
                        // Flag 1 is DONT_KILL_APP, so enabling the component does not restart the
                        // process.
                        context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                    }
                }
                // Set on every mode-6 run, whatever the API level or component state.
                e.k_2.l = true;
                return;
            case 7:
                // The pool has zero core threads, at most one worker and a 0 ms keep-alive. Its
                // thread runs the mode-8 task and ends once idle.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextTask(context, 8));
                return;
            // Mode 8 from the executor above lands here, so this branch runs on that worker
            // thread.
            default:
                j0.e_2.b(context, new h0.c_2(0), j0.e_2.a, false);
                return;
        }
    }
}
