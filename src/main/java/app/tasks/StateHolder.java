/*
 * Publishes an operation's state in two ways: each new state is posted to an observable holder for
 * delivery on the main thread, and a success or failure also settles a result future. The
 * constructor marks the operation IN_PROGRESS before returning.
 */
package app.tasks;

import dispatch.DispatchRunnable;

import android.os.Looper;

import androidx.lifecycle.C_2;
import androidx.lifecycle.LiveData;

import executor.AppExecutors;
import executor.MainThreadExecutor;
import futures.SettableResult;
import work.FailureState;
import work.Operation;
import work.OperationState;

public class StateHolder implements Operation {
    public final C_2 liveState;

    public final SettableResult resultFuture;

    public StateHolder() {
        liveState = new C_2();
        resultFuture = SettableResult.create();
        setState(Operation.IN_PROGRESS);
    }

    /**
     * Sets the state.
     *
     * @param state the state to set
     */
    public final void setState(OperationState state) {
        // Posts the value: the main-thread dispatch is queued only when no value was pending yet.
        LiveData liveData = liveState;
        boolean postTask;
        // The check and the write happen together under the holder's lock, so a second caller sees
        // the first caller's value when it decides whether to queue a dispatch.
        synchronized (liveData.a) {
            postTask = liveData.f == LiveData.k_3;
            liveData.f = state;
        }
        if (postTask) {
            AppExecutors executors = AppExecutors.getInstance();
            DispatchRunnable postValueRunnable = liveData.j;
            MainThreadExecutor delegate = executors.delegate;
            // The main handler is created lazily with double-checked locking, so callers that race
            // here build only one handler.
            if (delegate.mainHandler == null) {
                synchronized (delegate.lock) {
                    if (delegate.mainHandler == null) {
                        delegate.mainHandler = MainThreadExecutor.createAsync(Looper.getMainLooper());
                    }
                }
            }
            delegate.mainHandler.post(postValueRunnable);
        }
        // Only Success and FailureState settle resultFuture; IN_PROGRESS and any other state leave
        // it pending.
        if (state instanceof OperationState.Success) {
            resultFuture.set(((OperationState.Success) state));
        } else if (state instanceof FailureState) {
            FailureState errorState = (FailureState) state;
            resultFuture.setException(errorState.throwable);
        }
    }
}
