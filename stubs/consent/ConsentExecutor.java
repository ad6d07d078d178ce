// Stand-in for the consent SDK (user messaging), under the names Go_To_Content uses; written from the app's calls, not the vendor's code.
package consent;

import java.util.concurrent.Executor;

/** Runs each consent request on its own background thread. */
public class ConsentExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        Thread thread = new Thread(command, "consent-request");
        thread.setDaemon(true);
        thread.start();
    }
}
