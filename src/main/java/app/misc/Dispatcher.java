/*
 * One class plays many unrelated callback roles: the int kind fixed at construction picks a role,
 * and the untyped payload holds that role's state. Every method casts payload to the type its role
 * expects, so only the methods that match an instance's construction can be called on it. Several
 * roles share a one-count latch: signal, onFailure and onResult release it, and checkForeground's
 * default branch blocks on it. Font loading runs from createFromFontInfo or createFromFontFiles
 * through selectBest and temporary files. Kind 11 keeps a map from each loaded typeface's native
 * handle to its font family. Other roles cover camera session errors, device quirk lookup,
 * analytics sessions, the cube timer screen and billing results.
 */
package app.misc;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.internal.measurement.la;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.r_2;
import com.msydapps.mofang.R;

import cytanex.cubex.ui.CubeTimer;
import cytanex.cubex.utils.TimesAndStatsArchive;

import runnables.TaskRunnable;

import fontcompat.FontFamilyEntry;
import fontcompat.FontFileEntry;

import typeface.SolveTask;
import typeface.TypefaceCache;


import adapters.StyleAdapter;

import widget.CompletionListener;
import widget.CustomSelectListener;
import widget.PopupController;

import analytics.AnalyticsFlags;
import analytics.AnalyticsService;
import analytics.SessionTracker;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeoutException;

import app.ui.async.CameraController;

import app.ui.callbacks.CubeTimerAction;

import v4.FailureRelay;

import camera.DeferredSurface;
import camera.DeviceQuirk;
import camera.ErrorListener;
import camera.LayoutRunnable;
import camera.SchemeCheckedListener;

import futures.ResultCallback;
import storage.KeyTable;
import connection.ServiceClient;
import connection.UpdateListener;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;
import tasks.TaskStep;
import common.ConnectionStatus;
import fontprovider.FontFileInfo;
import compat.ContextExecutors;
import collections.SmallMap;
import quirks.ConfigQuirk;
import quirks.SurfaceQuirk;
import events.AnalyticsEventListener;
import helpers.Logger2;
import helpers.StateError;
import util.MainExecutor;
import storage.SettingsStore;
import text.TextViewHelper;
import app.colorutil.ColorUtils;
import javax.inject.Provider;

// Multi-purpose callback; kind selects which role an instance plays.
public class Dispatcher implements CompletionListener, CustomSelectListener, ResultCallback, ActivityResultCallback, Provider, KeyTable, UpdateListener, SuccessListener, FailureListener, CancelListener, TaskStep {
   /**
    * Set once by each constructor; onResult, closeIfIdle, toString, checkForeground and onError
    * switch on it to choose a branch.
    */
   public final int kind;
   /**
    * Its runtime type must match kind, because methods cast it without checking; a mismatch fails
    * with ClassCastException.
    */
   public Object payload;

   /**
    * Kind 25 gets a fresh one-count latch, which is released by signal, onFailure or onResult and
    * awaited by checkForeground.
    */
   public Dispatcher() {
      this.kind = 25;
      this.payload = new CountDownLatch(1);
   }

   // Picks the candidate closest to the requested weight and italic flag.
   public static Object selectBest(Object[] candidates, int style, SolveTask styleSource) {
      // Bit 0 of style selects bold (target weight 700) and otherwise regular (400); bit 1 selects
      // italic.
      int targetWeight;
      if ((style & 1) == 0) {
         targetWeight = 400;
      } else {
         targetWeight = 700;
      }

      boolean italic;
      if ((style & 2) != 0) {
         italic = true;
      } else {
         italic = false;
      }

      int bestScore = Integer.MAX_VALUE;
      Object best = null;

      for(Object candidate : candidates) {
         int italicPenalty;
         if (styleSource.isItalic(candidate) == italic) {
            italicPenalty = 0;
         } else {
            italicPenalty = 1;
         }

         // Weight distance is doubled so it always outweighs the one-point italic penalty. For
         // style 3 (bold italic), an italic weight-600 candidate scores 200 and an upright
         // weight-700 candidate scores 1, so the upright bold wins.
         int score = Math.abs(styleSource.getWeight(candidate) - targetWeight) * 2 + italicPenalty;
         // The strict comparison keeps the earliest candidate among equal scores; an empty array
         // leaves best as null.
         if (best == null || bestScore > score) {
            best = candidate;
            bestScore = score;
         }
      }

      return best;
   }

   /**
    * Further calls after the latch reaches zero have no effect, so repeated signals are harmless.
    */
   @Override
   public final void signal() {
      ((CountDownLatch)this.payload).countDown();
   }

   /**
    * The payload is the activity that launched the flow. The response code and the result intent's
    * extras go to its receiver, if one is set, with null extras when no intent came back. Any
    * result other than RESULT_OK with response code 0 is logged. The activity finishes on every
    * path.
    */
   @Override
   public final void onActivityResult(Object value) {
      ProxyBillingActivity activity = (ProxyBillingActivity)this.payload;
      ActivityResult result = (ActivityResult)value;
      Intent data = result.Y;
      int responseCode = r_2.b(data, "ProxyBillingActivity").b;
      ResultReceiver receiver = activity.v0;
      if (receiver != null) {
         Bundle extras;
         if (data == null) {
            extras = null;
         } else {
            extras = data.getExtras();
         }

         receiver.send(responseCode, extras);
      }

      int resultCode = result.X;
      if (resultCode != -1 || responseCode != 0) {
         r_2.e("ProxyBillingActivity", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", resultCode, responseCode));
      }

      activity.finish();
   }

   /**
    * Code 0 requests the service with the payload client's own scopes. Any other status goes to
    * the client's update listener, and is dropped when no listener is set.
    */
   @Override
   public final void onBillingResult(ConnectionStatus status) {
      if (status.code == 0) {
         ((ServiceClient)this.payload).requestService(null, ((ServiceClient)this.payload).getScopes());
      } else {
         UpdateListener listener = ((ServiceClient)this.payload).updateListener;
         if (listener != null) {
            listener.forwardUpdate(status);
         }
      }

   }

   /**
    * Kinds 5 and 6 go to closeIfIdle, which acts only for kind 5. Every other kind counts down the
    * latch, so its payload must be a CountDownLatch.
    */
   @Override
   public final void onResult(Object value) {
      int currentKind = this.kind;
      switch(currentKind) {
      case 5:
         this.closeIfIdle();
         break;
      default:
         switch(currentKind) {
         case 6:
            this.closeIfIdle();
            break;
         default:
            ((CountDownLatch)this.payload).countDown();
         }
      }

   }

   /**
    * The list is copied into a new ArrayList, so later changes to the caller's list do not affect
    * lookups here.
    */
   public Dispatcher(ArrayList list) {
      this.kind = 10;
      this.payload = new ArrayList(list);
   }

   /**
    * Matches the type or any subtype, unlike findByClass, which needs the exact class. Each
    * element must be a DeviceQuirk.
    */
   public final boolean hasInstanceOf(Class type) {
      Iterator iterator = ((List)this.payload).iterator();

      while(iterator.hasNext()) {
         if (type.isAssignableFrom(((DeviceQuirk)iterator.next()).getClass())) {
            return true;
         }
      }

      return false;
   }

   /**
    * Derives its payload from another instance's quirk list. Kind 8 keeps the SurfaceQuirk found
    * by exact class. Any other kind keeps the config of the ConfigQuirk. The payload is null when
    * the wanted quirk is absent.
    */
   public Dispatcher(Dispatcher source, int kind) {
      this.kind = kind;
      ConfigQuirk quirk;
      if (kind != 8) {
         quirk = (ConfigQuirk)source.findByClass(ConfigQuirk.class);
         Object config;
         if (quirk == null) {
            config = null;
         } else {
            config = quirk.config;
         }

         this.payload = config;
      } else {
         this.payload = (SurfaceQuirk)source.findByClass(SurfaceQuirk.class);
      }

   }

   /**
    * Picks the family entry closest to style, loads it from resources and caches it under a key
    * whose fourth argument is 0. It then reads the typeface's native handle by reflection and
    * records handle→family in the payload map, which kind 11 creates. A null typeface or a failed
    * reflective read gives handle 0, and then nothing is recorded, though the typeface is still
    * returned. A null entry returns null.
    */
   public Typeface createFromFontInfo(Context context, FontFamilyEntry family, Resources resources, int style) {
      FontFileEntry entry = (FontFileEntry)selectBest(family.entries, style, new StyleAdapter(10, this));
      if (entry == null) {
         return null;
      } else {
         int resourceId = entry.resourceId;
         String fileName = entry.fileName;
         Typeface typeface = TypefaceCache.impl.createFromResources(context, resources, resourceId, fileName, style);
         if (typeface != null) {
            String key = TypefaceCache.cacheKey(resources, resourceId, fileName, 0, style);
            TypefaceCache.cache.put(key, typeface);
         }

         long nativeInstance;
         if (typeface != null) {
            try {
               Field field = Typeface.class.getDeclaredField("native_instance");
               field.setAccessible(true);
               nativeInstance = ((Number)field.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
               Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
               nativeInstance = 0L;
            } catch (IllegalAccessException e) {
               Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
               nativeInstance = 0L;
            }
         } else {
            nativeInstance = 0L;
         }

         if (nativeInstance != 0L) {
            ((ConcurrentHashMap)this.payload).put(nativeInstance, family);
         }

         return typeface;
      }
   }

   /**
    * An empty array returns null before any I/O. Otherwise the best file for style is opened
    * through the content resolver and decoded by createFromStream. An IOException yields null, and
    * the finally block passes the stream, still null if opening failed, to closeQuietly.
    */
   public Typeface createFromFontFiles(Context context, FontFileInfo[] fonts, int style) {
      InputStream stream = null;
      if (fonts.length < 1) {
         return null;
      } else {
         FontFileInfo font = this.findBestFile(style, fonts);
         try {
            stream = context.getContentResolver().openInputStream(font.uri);
            return this.createFromStream(context, stream);
         } catch (IOException e) {
            return null;
         } finally {
            Logger2.closeQuietly(stream);
         }
      }
   }

   /**
    * The payload provides a Context, and its package name is returned. A null name throws
    * NullPointerException instead of being returned.
    */
   @Override
   public final Object get() {
      String packageName = ((Context)((Provider)this.payload).get()).getPackageName();
      if (packageName != null) {
         return packageName;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   /**
    * Typeface.createFromFile needs a path, so the stream is first copied into a temporary file.
    * Null results from a missing temp file, a failed copy, or a RuntimeException while creating
    * the typeface.
    */
   public Typeface createFromStream(Context context, InputStream stream) {
      File file = Logger2.getTempFile(context);
      if (file == null) {
         return null;
      } else {
         // the temporary file is removed on every path
         try {
            if (!Logger2.copyToFile(file, stream)) {
               return null;
            }

            return Typeface.createFromFile(file.getPath());
         } catch (RuntimeException e) {
            return null;
         } finally {
            file.delete();
         }
      }
   }

   /**
    * Failure releases the latch just like success, so a waiter in checkForeground wakes either
    * way.
    */
   @Override
   public final void onFailure(Exception error) {
      ((CountDownLatch)this.payload).countDown();
   }

   /**
    * Same temp-file route as createFromStream, but the bytes come from a raw resource id rather
    * than a stream.
    */
   public Typeface createFromResources(Context context, Resources resources, int resourceId, String fileName, int style) {
      File file = Logger2.getTempFile(context);
      if (file == null) {
         return null;
      } else {
         // the temporary file is removed on every path
         try {
            if (!Logger2.copyResourceToFile(file, resources, resourceId)) {
               return null;
            }

            return Typeface.createFromFile(file.getPath());
         } catch (RuntimeException e) {
            return null;
         } finally {
            file.delete();
         }
      }
   }

   /**
    * Ignores the task and completes with a null result.
    */
   @Override
   public final Object onEvent(Task task) {
      return null;
   }

   /**
    * The adapter is what selectBest queries for each file's weight and italic flag.
    */
   public FontFileInfo findBestFile(int style, FontFileInfo[] fonts) {
      return (FontFileInfo)selectBest(fonts, style, new StyleAdapter(11, this));
   }

   /**
    * Returns the first quirk whose class equals type exactly, so subclasses never match; null when
    * none does.
    */
   public final DeviceQuirk findByClass(Class type) {
      Iterator iterator = ((List)this.payload).iterator();

      DeviceQuirk quirk;
      do {
         if (!iterator.hasNext()) {
            return null;
         }

         quirk = (DeviceQuirk)iterator.next();
      } while(quirk.getClass() != type);

      return quirk;
   }

   /**
    * Two timer actions are queued: action 24 through a new main-looper handler and action 25
    * through runOnUiThread.
    */
   public final void postTimerUpdate() {
      CubeTimer cubeTimer = (CubeTimer)this.payload;
      (new Handler(Looper.getMainLooper())).post(new CubeTimerAction(cubeTimer, 24));
      cubeTimer.runOnUiThread(new CubeTimerAction(cubeTimer, 25));
   }

   /**
    * Passes the status straight on to the relay held in payload.
    */
   @Override
   public final void forwardUpdate(ConnectionStatus status) {
      ((FailureRelay)this.payload).forwardUpdate(status);
   }

   /**
    * Shows the bar with the green drawable before starting the background thread for action 21, so
    * the thread's updates land on a visible bar.
    */
   public final void startProgress() {
      CubeTimer cubeTimer = (CubeTimer)this.payload;
      ProgressBar progressBar = cubeTimer.progressBar;
      Object lock = ContextExecutors.lock;
      progressBar.setProgressDrawable(ContextExecutors.getDrawable(cubeTimer, R.drawable.green_prog));
      cubeTimer.progressBar.setVisibility(View.VISIBLE);
      (new Thread(new CubeTimerAction(cubeTimer, 21))).start();
   }

   // Builds the "mm:ss:xx" text of the finished solve, resets the screen and stores the solve.
   public final void saveSolve() {
      CubeTimer cubeTimer = (CubeTimer)this.payload;
      StringBuilder builder = new StringBuilder();
      int minutes = cubeTimer.solveMinutes;
      // Minutes and seconds under 10 get a leading zero, so each field is two characters wide.
      builder.append(minutes > 9 ? (Object)Integer.valueOf(minutes) : (Object)("0" + cubeTimer.solveMinutes)).append(":");
      int seconds = cubeTimer.solveSeconds;
      builder.append(seconds > 9 ? (Object)Integer.valueOf(seconds) : (Object)("0" + cubeTimer.solveSeconds)).append(":");
      int millis = cubeTimer.solveMillis;
      // Keeps the hundredths of millis, two digits. For 1 min, 5 s and 340 ms the result is
      // "01:05:34".
      String time = builder.append(millis < 100 ? "0" + millis / 10 : String.valueOf(millis / 10)).toString();
      cubeTimer.progressBar.setProgress(0);
      // A cancelled java.util.Timer cannot schedule new tasks, so a fresh one replaces it.
      cubeTimer.timer.cancel();
      cubeTimer.timer = new Timer();
      cubeTimer.guideLabel.setVisibility(View.INVISIBLE);
      cubeTimer.avgHolder.setVisibility(View.INVISIBLE);
      // Over 450 ms, the pads slide off both edges, the timer grows to 1.5× and the bottom bar
      // drops out of view.
      cubeTimer.leftPadHolder.animate().x(-cubeTimer.leftPadHolder.getWidth()).setDuration(450L).start();
      cubeTimer.rightPadHolder.animate().x(cubeTimer.rightPadHolder.getX() + cubeTimer.rightPadHolder.getWidth()).setDuration(450L).start();
      cubeTimer.timerHolder.animate().scaleX(1.5F).scaleY(1.5F).setDuration(450L).start();
      cubeTimer.bottomBar.animate().y(cubeTimer.bottomBar.getY() + cubeTimer.bottomBar.getHeight()).setDuration(450L).start();
      cubeTimer.buttonHolder.setVisibility(View.VISIBLE);

      try {
         // The archive is rebuilt from its serialized form in ColorUtils.labelH, updated, written
         // back there, then persisted. Any exception is printed and swallowed, so the screen has
         // already been reset even when saving fails.
         TimesAndStatsArchive archive = TimesAndStatsArchive.getTimesAndStats(ColorUtils.labelH, cubeTimer);
         archive.TimeStrings.add(time);
         // Milliseconds come from parsing the formatted string back, so the stored value keeps
         // only hundredths: "01:05:34" holds 340 ms, not 345.
         archive.TimeInMillis.add(Double.valueOf(TimesAndStatsArchive.stringToMillis(time)));
         archive.Dates.add(String.valueOf(Calendar.getInstance().getTime()));
         List<Boolean> penalties = archive.Penalities;
         Boolean none = Boolean.FALSE;
         // Every parallel list gets exactly one entry per solve so their indexes stay aligned; a
         // new solve carries no penalty and no DNF.
         penalties.add(none);
         archive.DNFs.add(none);
         archive.TotalSolves++;
         archive.updateStatistics();
         ColorUtils.labelH = archive.getSerializedString();
         SettingsStore.save(cubeTimer);
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Only kind 5 does anything: when the session state is 2 and the camera state is 4, the camera
    * moves to state 5. All other kinds, including 6, return without effect.
    */
   public final void closeIfIdle() {
      switch(this.kind) {
      case 5: {
         CameraController camera = (CameraController)this.payload;
         if (camera.session.state == 2 && camera.cameraState == 4) {
            ((CameraController)this.payload).setState(5);
         }

         return;
      }
      default:
         return;
      }
   }

   /**
    * The duplicate check and the insertion share one lock on the client's list, so a listener is
    * stored at most once. Registration happens outside the lock. It goes through client.i directly
    * when that is set, and is handed to client.f when client.i is absent or one of the listed
    * exceptions is thrown.
    */
   public final void addEventListener(AnalyticsEventListener listener) {
      e1_2 client = (e1_2)this.payload;
      c1_2 wrapper;
      synchronized(client.e) {
         for(int i = 0; i < client.e.size(); ++i) {
            if (listener.equals(((Pair)client.e.get(i)).first)) {
               Log.w(client.a, "OnEventListener already registered.");
               return;
            }
         }

         wrapper = new c1_2(listener);
         client.e.add(new Pair(listener, wrapper));
      }

      if (client.i != null) {
         try {
            client.i.registerOnMeasurementEventListener(wrapper);
            return;
         } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
         }
      }

      client.f(new g1_2(client, wrapper, 2));
   }

   /**
    * Queries with the payload's resolver and projection. A null cursor or zero rows gives the
    * immutable empty map. Each row maps column 0 to column 1, and a repeated key keeps the later
    * row's value. The cursor is closed on every path after it is obtained.
    */
   public final Object readAllRows() {
      Cursor cursor = ((m4_2)this.payload).X.query(((m4_2)this.payload).Y, m4_2.g0, (String)null, (String[])null, (String)null);
      if (cursor == null) {
         return Collections.emptyMap();
      }

      try {
         int count = cursor.getCount();
         if (count == 0) {
            return Collections.emptyMap();
         }

         // small results use the compact map
         Map rows;
         if (count <= 256) {
            rows = new SmallMap(count);
         } else {
            // With load factor 1.0 the resize threshold equals the table capacity, which is at
            // least count, so filling the map never triggers a resize.
            rows = new HashMap(count, 1.0F);
         }

         while(cursor.moveToNext()) {
            rows.put(cursor.getString(0), cursor.getString(1));
         }

         return rows;
      } finally {
         cursor.close();
      }
   }

   /**
    * Kind 11 gets the concurrent map used by createFromFontInfo, kind 15 a main-looper handler,
    * and every other kind an empty ArrayDeque.
    */
   public Dispatcher(int kind) {
      this.kind = kind;
      switch(kind) {
      case 11:
         this.payload = new ConcurrentHashMap();
         break;
      case 15:
         this.payload = MainExecutor.createHandler(Looper.getMainLooper());
         break;
      default:
         this.payload = new ArrayDeque();
      }

   }

   /**
    * The caller must pass a payload whose type matches what kind's methods cast it to.
    */
   public Dispatcher(int kind, Object payload) {
      this.kind = kind;
      this.payload = payload;
   }

   /**
    * Kind 28 describes its Field payload; all other kinds use Object's form.
    */
   @Override
   public final String toString() {
      switch(this.kind) {
      case 28:
         return ((Field)this.payload).toString();
      default:
         return super.toString();
      }
   }

   /**
    * An expired session marks a new one as due and refreshes storage when the session flag is
    * enabled. The time always becomes the last-active time. A session then starts whenever the
    * flag is set, including a flag left set by an earlier call.
    */
   public final void onForeground(boolean foreground, long time) {
      ((SessionTracker)this.payload).checkOnWorkerThread();
      ((SessionTracker)this.payload).checkInitialized();
      if (((SessionTracker)this.payload).prefs().isSessionExpired(time)) {
         ((SessionTracker)this.payload).prefs().newSessionFlag.set(true);
         la.a();
         if (((SessionTracker)this.payload).config().isFlagEnabled(null, AnalyticsFlags.sessionFlag)) {
            ((SessionTracker)this.payload).storage().refresh();
         }
      }

      ((SessionTracker)this.payload).prefs().lastActiveTime.set(time);
      if (((SessionTracker)this.payload).prefs().newSessionFlag.get()) {
         this.startSession(time);
      }

   }

   /**
    * Kind 24 flags an expired session but starts one only when this process has importance 100,
    * the foreground level. Other kinds block on the latch. Any throwable, including an
    * InterruptedException from await, is rethrown unchecked through sneakyThrow.
    */
   public final void checkForeground() {
      try {
         switch(this.kind) {
         case 24:
            ((SessionTracker)this.payload).checkOnWorkerThread();
            if (((SessionTracker)this.payload).prefs().isSessionExpired(System.currentTimeMillis())) {
               ((SessionTracker)this.payload).prefs().newSessionFlag.set(true);
               ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
               ActivityManager.getMyMemoryState(info);
               if (info.importance == 100) {
                  ((SessionTracker)this.payload).log().info.log("Detected application was in foreground");
                  this.startSession(System.currentTimeMillis());
               }
            }
            break;
         default:
            ((CountDownLatch)this.payload).await();
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }

   }

   /**
    * Does nothing unless the host service is enabled. The session id is the time in whole seconds,
    * e.g. 5,250 ms gives 5. It is stored as the _sid user property and preference, clears the
    * new-session flag, and is logged with a _s event. A non-empty first referrer adds an _ssr
    * event.
    */
   public final void startSession(long time) {
      ((SessionTracker)this.payload).checkOnWorkerThread();
      if (((AnalyticsService)((SessionTracker)this.payload).host).isEnabled()) {
         ((SessionTracker)this.payload).prefs().lastActiveTime.set(time);
         long timeValue = SystemClock.elapsedRealtime();
         ((SessionTracker)this.payload).log().info.logValue(timeValue, "Session started, time");
         timeValue = time / 1000L;
         ((SessionTracker)this.payload).events().setUserProperty("auto", "_sid", timeValue, time);
         ((SessionTracker)this.payload).prefs().sessionId.set(timeValue);
         ((SessionTracker)this.payload).prefs().newSessionFlag.set(false);
         Bundle params = new Bundle();
         params.putLong("_sid", timeValue);
         ((SessionTracker)this.payload).events().logEvent(time, params, "auto", "_s");
         String referrer = ((SessionTracker)this.payload).prefs().firstReferrer.get();
         if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerParams = new Bundle();
            referrerParams.putString("_ffr", referrer);
            ((SessionTracker)this.payload).events().logEvent(time, referrerParams, "auto", "_ssr");
         }
      }

   }

   /**
    * Kind 5 handles camera configuration errors; any other kind logs the failure and passes
    * payload to p1_2.w.
    */
   @Override
   public final void onError(Throwable error) {
      int currentKind = this.kind;
      switch(currentKind) {
      case 5:
         // Searches the active configs for the first one containing the failed surface. Only the
         // first of that config's error listeners is posted, on the main executor, together with
         // the config.
         if (error instanceof LayoutRunnable) {
            DeferredSurface surface = ((LayoutRunnable)error).surface;
            Iterator iterator = ((Collection)((CameraController)this.payload).tracker.activeConfigs()).iterator();

            SchemeCheckedListener config;
            do {
               if (!iterator.hasNext()) {
                  config = null;
                  break;
               }

               config = (SchemeCheckedListener)iterator.next();
            } while(!config.getSurfaces().contains(surface));

            if (config != null) {
               MainExecutor executor = MainExecutor.mainExecutor();
               List errorListeners = config.errorListeners;
               if (!errorListeners.isEmpty()) {
                  ErrorListener listener = (ErrorListener)errorListeners.get(0);
                  ((CameraController)this.payload).debugLog("Posting surface closed", new Throwable());
                  executor.execute(new TaskRunnable(listener, 8, config));
               }
            }
         } else {
            // Returns before any state change, so a cancelled configuration never records an error
            // state.
            if (error instanceof CancellationException) {
               ((CameraController)this.payload).debugLog("Unable to configure camera cancelled", (Throwable)null);
               break;
            }

            // Only a camera still in state 4 is given the error, and it stays in state 4.
            if (((CameraController)this.payload).cameraState == 4) {
               ((CameraController)this.payload).setStateWithError(4, new StateError(4, error), true);
            }

            if (error instanceof CameraAccessException) {
               ((CameraController)this.payload).debugLog("Unable to configure camera due to " + error.getMessage(), (Throwable)null);
            } else if (error instanceof TimeoutException) {
               Logger2.debug("Camera2CameraImpl", "Unable to configure camera " + ((CameraController)this.payload).info.cameraId + ", timeout!");
            }
         }
         break;
      default:
         Logger2.error("ProcessingCaptureSession", "open session failed ", error);
         p1_2.w(this.payload);
         throw null;
      }

   }

   public Dispatcher(Object value) {
      this.kind = 16;
   }

   /**
    * Kind 26 keeps the popup controller as its payload.
    */
   public Dispatcher(PopupController controller) {
      this.kind = 26;
      this.payload = controller;
   }

   /**
    * Kind 13 rejects a null view before wrapping it, so the helper never holds null.
    */
   public Dispatcher(TextView view) {
      this.kind = 13;
      Logger2.checkNotNull(view, "textView cannot be null");
      this.payload = new TextViewHelper(view);
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Generic casts are erased, so the original throwable is thrown unchanged. The
      // RuntimeException return type lets callers write "throw sneakyThrow(e)".
      throw (T)thrown;
   }
}
