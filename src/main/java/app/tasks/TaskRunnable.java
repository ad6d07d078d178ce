/*
 * Packs many unrelated background and UI jobs into one Runnable: run() switches on kind and casts
 * the three untyped slots owner, target and input to whatever that case expects. The constructors
 * decide which argument lands in which slot, so an instance works only when its slots were filled
 * the way its kind reads them, and a slot holding another type fails with ClassCastException at
 * run time. Cases 0, 1 and 20 block the running thread on futures, others hand work to a Handler,
 * executor or the main thread, and the default case re-posts itself every animation frame.
 */
package app.tasks;

import views.PropertyAnimator;
import views.ViewAnimations;
import views.ViewRegistry;

import dispatch.DispatchRunnable;

import app.wallpaper.NativeAdLoadedListener;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.l0_2;
import androidx.fragment.app.l_2;
import androidx.work.impl.WorkDatabase;

import common.InstanceProvider;
import common.ResultSource;
import concurrent.ListenableResult;
import consent.ConsentInfo;
import factories.CompositeFactory;
import futures.SettableResult;
import model.WorkRecord;
import requests.ResultCallable;
import requests.ResultConsumer;
import scrolling.FlingBehavior;
import support.SupportUtils;
import tracking.ConstraintDispatcher;
import work.WorkLogger;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.internal.ads.Ax;
import com.google.android.gms.internal.ads.BK;
import com.google.android.gms.internal.ads.DF;
import com.google.android.gms.internal.ads.DI;
import com.google.android.gms.internal.ads.FX;
import com.google.android.gms.internal.ads.Fx;
import com.google.android.gms.internal.ads.GI;
import com.google.android.gms.internal.ads.H0_2;
import com.google.android.gms.internal.ads.HI;
import com.google.android.gms.internal.ads.I4;
import com.google.android.gms.internal.ads.JI;
import com.google.android.gms.internal.ads.Jp;
import com.google.android.gms.internal.ads.KB;
import com.google.android.gms.internal.ads.N6;
import com.google.android.gms.internal.ads.PX;
import com.google.android.gms.internal.ads.QI;
import com.google.android.gms.internal.ads.QW;
import com.google.android.gms.internal.ads.Ql;
import com.google.android.gms.internal.ads.SL;
import com.google.android.gms.internal.ads.SX;
import com.google.android.gms.internal.ads.Sm;
import com.google.android.gms.internal.ads.TD;
import com.google.android.gms.internal.ads.V4;
import com.google.android.gms.internal.ads.WX;
import com.google.android.gms.internal.ads.XJ;
import com.google.android.gms.internal.ads.Xj;
import com.google.android.gms.internal.ads.Y4;
import com.google.android.gms.internal.ads.YX;
import com.google.android.gms.internal.ads.ZD;
import com.google.android.gms.internal.ads.ZF;
import com.google.android.gms.internal.ads.aK;
import com.google.android.gms.internal.ads.b5;
import com.google.android.gms.internal.ads.bd;
import com.google.android.gms.internal.ads.bt;
import com.google.android.gms.internal.ads.eA;
import com.google.android.gms.internal.ads.i00;
import com.google.android.gms.internal.ads.l00;
import com.google.android.gms.internal.ads.lz;
import com.google.android.gms.internal.ads.oI;
import com.google.android.gms.internal.ads.q00;
import com.google.android.gms.internal.ads.qI;
import com.google.android.gms.internal.ads.r00;
import com.google.android.gms.internal.ads.sL;
import com.google.android.gms.internal.ads.tI;
import com.google.android.gms.internal.ads.tk;
import com.google.android.gms.internal.ads.uy;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.ads.yF;
import com.google.android.gms.internal.ads.yX;
import com.google.android.gms.internal.ads.yk;
import com.google.android.gms.internal.ads.z_2;

import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import consentform.ActionHandler;
import consentform.ConsentFormResources;
import consentform.DelegateFactory;
import consentform.FormComponent;
import consentform.FormKeys;
import consentform.FormLoader;
import consentform.FormModule;
import consentform.FormValues;
import consentform.KindedFactory;
import consentform.LazyProvider;
import consentform.LoadedForm;
import consentform.MainThread;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    public final int kind;
    /**
     * The slots have no fixed meaning of their own; each case gives them one through its casts,
     * e.g. kind 11 reads owner as an SQLiteDatabase, input as a query id and target as a zzr.
     */
    public Object owner;
    public Object target;
    public Object input;

    /**
     * Leaves all three slots null, so the caller must fill them as the chosen kind expects before
     * run() is called, since most cases dereference their slots.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a kind 20 action dispatch: the action name goes in input, its JSON argument text in
     * owner, and the handlers to try, in order, in target.
     */
    public TaskRunnable(String actionName, String args, ActionHandler[] identities) {
        kind = 20;
        this.input = actionName;
        this.owner = args;
        this.target = identities;
    }


    /**
     * Builds a kind 9 error report: what and extra are the two strings forwarded to the task's
     * error listener.
     */
    public TaskRunnable(tk task, String what, String extra) {
        kind = 9;
        this.input = what;
        this.owner = extra;
        this.target = task;
    }


    /**
     * The parameter named owner is stored in target and the one named target in owner, so callers
     * must pass arguments in the order the chosen case reads its slots, not by these parameter
     * names.
     */
    public TaskRunnable(Object owner, Object target, Object input, int kind) {
        this.kind = kind;
        this.target = owner;
        this.owner = target;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Starts as true so that an interrupted wait or a failed future still reports true
                // to the listener; only a completed future can change it.
                boolean needsReschedule = true;
                try {
                    // Blocks this thread until the future in target completes.
                    needsReschedule = (boolean) ((SettableResult) target).get();
                } catch (InterruptedException | ExecutionException e) {
                    // intentionally empty
                }

                ((ExecutionListener) owner).onExecuted((String) input, needsReschedule);
                break;
            case 1:
                SettableResult future = (SettableResult) owner;
                WorkerWrapper work = (WorkerWrapper) input;
                // The future in target must finish before work starts; if it fails, its
                // ExecutionException lands in the catch and fails the owner future instead of
                // starting the worker.
                try {
                    ((SettableResult) target).get();
                    WorkLogger.get().debug(
                            WorkerWrapper.TAG,
                            "Starting work for " + work.spec.workerClassName);
                    // The worker's own result future is kept on the wrapper and chained into the
                    // owner future, so the owner completes when the worker does, not when this run
                    // ends.
                    future.setFuture(work.workResult = work.worker.startWork());
                } catch (final Throwable e) {
                    future.setException(e);
                }
                break;
            case 2:
                // A callable that throws leaves result null; that null is still packed with the
                // consumer and posted to the handler in target, so the handler is posted to
                // whether or not the call succeeded.
                Object result = null;
                try {
                    result = ((ResultCallable) owner).call();
                } catch (Exception e) {
                    // do nothing
                }
                SL sl = new SL((ResultConsumer) input, 6, result);
                ((Handler) target).post(sl);
                break;
            case 3:
                bt updateListener = (bt) input;
                // The listener is attached before start() so that it is already in place when the
                // animator begins running.
                ViewAnimations.attachUpdateListener((View) owner, updateListener);
                ((ValueAnimator) target).start();
                break;
            case 4:
                // input is the record id; a missing record, or one without constraints, is skipped
                // and nothing is tracked for it.
                WorkRecord workSpec = ((WorkDatabase) owner)
                        .n()
                        .getRecord((String) input);
                if (workSpec != null && workSpec.hasConstraints()) {
                    // All three updates happen under the dispatcher's lock, so other code holding
                    // that lock never sees the map and list out of step; the tracker always
                    // receives the whole list, not only the new record.
                    synchronized (((ConstraintDispatcher) target).lock) {
                        ((ConstraintDispatcher) target).recordsById.put((String) input, workSpec);
                        ((ConstraintDispatcher) target).trackedRecords.add(workSpec);
                        ((ConstraintDispatcher) target).tracker.replace(((ConstraintDispatcher) target).trackedRecords);
                    }
                }
                break;
            case 5:
                final ArrayList pendingOps = ((ArrayList) owner);
                final l0_2 operation = (l0_2) input;
                // The contains check turns a second run, or a run after the operation was taken
                // elsewhere, into a no-op; the getClass() call below only throws
                // NullPointerException when target is null.
                if (pendingOps.contains(operation)) {
                    pendingOps.remove(operation);
                    ((l_2) target).getClass();
                    SupportUtils.applyState(operation.c.K, operation.a);
                }
                break;
            case 6:
                z_2 player = (z_2) owner;
                // getClass() throws NullPointerException for a null player before any event is
                // recorded.
                player.getClass();
                int ignoredValue = KB.a;
                final YX collector = player.b.g.p;
                final SX eventTime = collector.i();
                // Same as kind 18 except for event code 1017 and a final WX argument of 0, where
                // kind 18 uses 1009 and 1.
                collector.d(eventTime, 1017, new WX(eventTime, (H0_2) input, (QW) target, 0));
                break;
            case 7:
                V4 ownerR = (V4) owner;
                ownerR.zzw();
                final Y4 inputR = (Y4) input;
                // A null j leads to the call to b with h, otherwise zzn receives the j value;
                // afterwards the g flag picks between the "intermediate-response" call and the
                // "done" call.
                b5 resultObjectR = (b5) inputR.j;
                if (resultObjectR == null) {
                    ownerR.b(inputR.h);
                } else {
                    ownerR.zzn(resultObjectR);
                }
                if (inputR.g) {
                    ownerR.zzm("intermediate-response");
                } else {
                    ownerR.c("done");
                }
                // target may be null, in which case nothing runs after the response has been
                // handled.
                SL completion = (SL) target;
                if (completion != null) {
                    completion.run();
                }
                break;
            case 8:
                final zzby client = (zzby) this.input;
                AdManagerAdView adView = (AdManagerAdView) this.owner;
                // When the bind fails, only a message is logged and the listener reached through
                // target is not told.
                if (adView.zzb(client)) {
                    ((bd) this.target).g.onAdManagerAdViewLoaded(adView);
                } else {
                    zzm.zzj("Could not bind.");
                }
                break;
            case 9:
                // Nothing is reported when the task has no error listener; otherwise input and
                // owner are sent after the "what" and "extra" labels.
                yk errorListener = ((tk) target).v;
                if (errorListener != null) {
                    errorListener.c("error", "what", (String) input, "extra", (String) owner);
                }
                break;
            case 10:
                ((Ql) owner).M((String) input,
                        (ValueCallback) target);
                break;
            case 11:
                // Marks every buffered ping row whose gws_query_id equals input with event_state
                // 1; the id is bound through the ? placeholder, and when no row matches the update
                // changes nothing but uy.k still runs.
                ContentValues contentValues = new ContentValues();
                contentValues.put("event_state", 1);
                String[] strings = {(String) input};
                SQLiteDatabase database = (SQLiteDatabase) owner;
                database.update("offline_buffered_pings", contentValues, "gws_query_id = ?", strings);
                uy.k(database, (zzr) target);
                break;
            case 12:
                lz adLoader = (lz) owner;
                final TD request = (TD) target;
                final ZD adSource = (ZD) input;
                // The ad request's future is passed with request.R and TimeUnit.SECONDS and the
                // executor in adLoader.e; the listener built next is registered with adLoader.c as
                // its executor.
                ListenableResult pendingResult = sL.Z(adLoader.b.a(adSource, request), request.R,
                        TimeUnit.SECONDS, adLoader.e);
                eA timeoutCallback = new eA(29, adLoader);
                pendingResult.addListener(new SL(pendingResult, 0, timeoutCallback), adLoader.c);
                break;
            case 13:
                ZF reporter = (ZF) owner;

                yF event = I4.k(reporter.a,
                        14);
                event.zzi();
                event.t(reporter.c.zza((String) input));

                final DF tracker = (DF) target;
                // Without a tracker the event is finished with zzm() and handed to reporter.d;
                // with one, the unfinished event goes to the tracker, followed by h().
                if (tracker == null) {
                    reporter.d.b(event.zzm());
                } else {
                    tracker.a(event);
                    tracker.h();
                }
                break;
            case 14:
                tI dismissRequest = (tI) input;
                ResultSource dismissSource = (ResultSource) target;
                HI overlay = (HI) owner;
                String callerPackage = overlay.b;
                try {
                    // A null service skips the request without any log; a RemoteException from the
                    // binder call is logged together with the caller package.
                    qI service = (qI) overlay.a.j;
                    if (service != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", callerPackage);
                        HI.b(
                                dismissRequest.a,
                                new DI(6, bundle));
                        HI.b(dismissRequest.b,
                                new DI(7, bundle));
                        GI callback = new GI(overlay, dismissSource);
                        oI binder = (oI) service;
                        // The parcel is written in the order the receiving side reads it, bundle
                        // then callback; this dismiss path uses transaction code 2, while kind 15
                        // uses 1 for show.
                        Parcel parcel = binder.k();
                        x7.c(parcel, bundle);
                        x7.e(parcel, callback);
                        binder.i2(parcel, 2);
                    }
                } catch (RemoteException e) {
                    HI.c.b(
                            e,
                            "dismiss overlay display from: %s",
                            (Object) callerPackage);
                }
                break;
            case 15:
                JI showRequest = (JI) input;
                ResultSource showSource = (ResultSource) target;
                HI showOverlay = (HI) owner;
                String showCallerPackage = showOverlay.b;
                try {
                    qI service = (qI) showOverlay.a.j;
                    if (service != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("callerPackage", showCallerPackage);
                        bundle.putBinder("windowToken", showRequest.d());
                        HI.b(
                                showRequest.e(),
                                new DI(8, bundle));
                        // These layout values come from the show request, while displayMode and
                        // triggerMode are always sent as 0.
                        bundle.putInt("layoutGravity", showRequest.b());
                        bundle.putFloat("layoutVerticalMargin", showRequest.a());
                        bundle.putInt("displayMode", 0);
                        bundle.putInt("triggerMode", 0);
                        bundle.putInt("windowWidthPx", showRequest.c());

                        HI.b(null, new DI(1, bundle));
                        HI.b(null, new DI(2, bundle));
                        HI.b(showRequest.f(),
                                new DI(3, bundle));
                        HI.b(null, new DI(4, bundle));

                        // This flag is put before the parcel is written, so it is part of the
                        // bundle the service receives.
                        bundle.putBoolean("stableSessionToken", true);

                        GI callback = new GI(showOverlay, showSource);
                        oI binder = (oI) service;
                        Parcel parcel = binder.k();
                        // Unlike kind 14, the caller package is also written as a plain string
                        // ahead of the bundle.
                        parcel.writeString(showCallerPackage);
                        x7.c(parcel, bundle);
                        x7.e(parcel, callback);
                        binder.i2(parcel, 1);
                    }
                } catch (RemoteException e) {
                    HI.c.b(
                            e,
                            "show overlay display from: %s",
                            new Object[]{showCallerPackage});
                }
                break;
            case 16:
                yX session = (yX) owner;
                session.getClass();
                BK periods = ((XJ) input).f();
                YX listenerCollector = session.c;
                final PX playerState = listenerCollector.m;
                playerState.getClass();
                Sm mediaQueue = listenerCollector.j;
                mediaQueue.getClass();
                // h always takes the new periods, but k and l change only for a non-empty list,
                // the first period becoming k and target becoming l, so an empty list keeps the
                // previous pair.
                mediaQueue.h = aK.l(periods);
                if (!periods.isEmpty()) {
                    mediaQueue.k = (l00) periods.get(0);
                    final l00 readingPeriod = (l00) target;
                    readingPeriod.getClass();
                    mediaQueue.l = readingPeriod;
                }
                // j is derived from the player state only while it is still null, so an existing
                // value survives this update.
                if (((l00) mediaQueue.j) == null) {
                    mediaQueue.j = Sm.k(playerState, (aK) mediaQueue.h, (l00) mediaQueue.k, (Xj) mediaQueue.g);
                }
                mediaQueue.m(playerState.c());
                break;
            case 17:
                ((FX) ((Ax) owner).i).h.f((Integer) ((Pair) input).first, (l00) ((Pair) input).second, (i00) target);
                break;
            case 18:
                z_2 loadPlayer = (z_2) owner;
                loadPlayer.getClass();
                int ignoredState = KB.a;
                final YX loadCollector = loadPlayer.b.g.p;
                final SX loadEventTime = loadCollector.i();
                loadCollector.d(loadEventTime, 1009, new WX(loadEventTime, (H0_2) this.input, (QW) target, 1));
                break;
            case 19:
                ((r00) input).f(0, ((q00) owner).a, (i00) target);
                break;
            case 20:
                String actionName = (String) input;
                // A null or empty name skips to the error log after this block; every other path
                // leaves run() through a return.
                if (!TextUtils.isEmpty(actionName)) {
                    // The name is lower-cased for logging and for the handlers, e.g. "Dismiss"
                    // reaches them as "dismiss".
                    String actionNameWithCase = actionName.toLowerCase();
                    String str = (String) owner;
                    JSONObject tempArgs;
                    // Missing argument text gives an empty JSONObject, while unparsable text is
                    // logged and the action is abandoned without asking any handler.
                    if (TextUtils.isEmpty(str)) {
                        tempArgs = new JSONObject();
                    } else {
                        try {
                            tempArgs = new JSONObject(str);
                        } catch (JSONException e) {
                            Log.d(
                                    "UserMessagingPlatform",
                                    "Action["
                                            + actionNameWithCase
                                            + "]: failed to parse args: "
                                            + str);
                            return;
                        }
                    }

                    Log.d(
                            "UserMessagingPlatform",
                            "Action[" + actionNameWithCase + "]: " + tempArgs.toString());

                    // Handlers are tried in array order; each runs on its own executor while this
                    // thread waits for it, and the first to return true ends the loop. A handler
                    // that throws or is interrupted is logged and the next one is tried; e.g. with
                    // handlers A and B, A returning false and B true, both run and B ends it.
                    for (ActionHandler callback : (ActionHandler[]) target) {
                        final FutureTask task =
                                new FutureTask<>(new Jp(callback, actionNameWithCase, tempArgs, 4));
                        callback.getExecutor().execute(task);
                        try {
                            if ((Boolean) task.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            Log.d(
                                    "UserMessagingPlatform",
                                    "Failed to run Action[" + actionNameWithCase + "]: ",
                                    e.getCause());
                        } catch (InterruptedException e) {
                            Log.d(
                                    "UserMessagingPlatform",
                                    "Thread interrupted for Action[" + actionNameWithCase + "]: ",
                                    e);
                        }
                    }
                    return;
                }
                Log.d("UserMessagingPlatform", "Error on action: empty action name");
                break;
            case 21:
                N6 consentHandler = (N6) owner;
                consentHandler.getClass();
                NativeAdLoadedListener adListener = (NativeAdLoadedListener) input;

                // The listener notification is posted to consentHandler.h before the status check,
                // so it is sent whether or not a form is preloaded afterwards.
                DispatchRunnable notifyRunnable = new DispatchRunnable(24, adListener);
                ((Handler) consentHandler.h).post(notifyRunnable);

                ConsentInfo consentInfo = (ConsentInfo) target;
                // Status 2 skips preloading; any other status builds and preloads a form.
                if (consentInfo.status != 2) {
                    FormLoader formLoader = (FormLoader) consentHandler.k;
                    ConsentFormResources resources = (ConsentFormResources) formLoader.resources.get();
                    // Null resources are logged and the break leaves the switch, so no form is
                    // built.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                        break;
                    }
                    FormComponent component = (FormComponent) formLoader.componentProvider.get();
                    component.getClass();
                    FormModule module = component.module;
                    InstanceProvider appProvider = module.appProvider;
                    LazyProvider appFactory = LazyProvider.of(new KindedFactory(appProvider, 1));
                    InstanceProvider resourcesProvider = new InstanceProvider(14, resources);
                    // delegateFactory is handed to formFactory before the provider it stands for
                    // exists; setting its delegate once formProvider is built closes that loop,
                    // since formProvider is itself made from formFactory through wrappedFactory.
                    DelegateFactory delegateFactory = new DelegateFactory();
                    int keysSize = FormKeys.size;
                    int valuesSize = FormValues.size;
                    CompositeFactory formFactory = new CompositeFactory(module.appProvider, appFactory, module.activityProvider, module.clientProvider, delegateFactory, module.executorProvider, 3);
                    Fx wrappedFactory = new Fx(appFactory, 18, formFactory);
                    LazyProvider formProvider = LazyProvider.of(new CompositeFactory(module.appProvider, module.storeProvider, appFactory, module.executorProvider, resourcesProvider, wrappedFactory, 2));
                    // A delegate may be set only once; the check throws if one is already present.
                    if (delegateFactory.delegate != null) {
                        throw new IllegalStateException();
                    }
                    delegateFactory.delegate = formProvider;
                    // get() reads through the delegate just set; the resulting form is marked
                    // preloaded and posted with the loader to the main-thread handler.
                    LoadedForm loadedForm = (LoadedForm) delegateFactory.get();
                    loadedForm.preloaded = true;
                    MainThread.handler.post(new QI(formLoader, 7, loadedForm));
                }
                break;
            default:
                // Runs one fling frame: while the scroller still computes an offset, the view is
                // moved to its current Y and this runnable re-posts itself for the next animation
                // frame; once scrolling stops, onFlingFinished is called. A null view or scroller
                // ends the chain without a callback.
                if ((View) input != null) {
                    FlingBehavior behavior = ((FlingBehavior) target);
                    OverScroller scroller = behavior.scroller;
                    if (scroller != null) {
                        if (scroller.computeScrollOffset()) {
                            final int currY = behavior.scroller.getCurrY();
                            // The widest int range is passed as the bounds, so any currY the
                            // scroller yields, e.g. 120, lies within them.
                            behavior.setOffset(
                                    (CoordinatorLayout) owner,
                                    (View) input,
                                    currY,
                                    Integer.MIN_VALUE,
                                    Integer.MAX_VALUE);
                            WeakHashMap viewTags = ViewRegistry.views;
                            ((View) input).postOnAnimation(this);
                            // The break leaves the switch, so onFlingFinished is skipped while the
                            // fling is still running.
                            break;
                        }
                        behavior.onFlingFinished((View) input);
                    }
                }
        }
    }

    /**
     * Fills the slots the way kind 11 reads them: thiz in owner, the query id in input and the
     * signal in target; the boolean only tells this constructor apart from the four-argument one
     * and is not stored.
     */
    public TaskRunnable(Object thiz, Object zQueryId, Object offlineSignal, int kind, boolean t) {
        this.kind = kind;
        this.owner = thiz;
        this.input = zQueryId;
        this.target = offlineSignal;
    }

    /**
     * Kind 1 setup: the wrapper goes in input, the future to wait for in target and the future to
     * complete in owner.
     */
    public TaskRunnable(WorkerWrapper thiz, SettableResult zInner, SettableResult zFuture) {
        this.kind = 1;
        this.input = thiz;
        this.target = zInner;
        this.owner = zFuture;
    }

    /**
     * Kind 3 setup: the view goes in owner, the update listener in input and the animator to start
     * in target.
     */
    public TaskRunnable(View view, PropertyAnimator animator, bt listener, ValueAnimator valueAnimator) {
        this.kind = 3;
        this.owner = view;
        this.input = listener;
        this.target = valueAnimator;
    }
}
