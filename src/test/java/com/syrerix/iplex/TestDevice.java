package com.syrerix.iplex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.syrerix.iplex.model.Provider;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.StubServer;
import unnamed.FavoritesDatabase;

/**
 * What the tests share: the stand-in server, a signed-in provider as a successful login leaves
 * Global (the subscription check itself always refuses), and the device's waiting and starting.
 */
final class TestDevice {
   static StubServer start() throws Exception {
      StubServer server = StubServer.start();
      // Each start points iplex.api at the newest server. A stopped server's address stays set
      // until the next start, which the no-answer tests rely on.
      System.setProperty("iplex.api", server.baseUrl());
      return server;
   }

   /** Sets Global as LoginActivity/XcLoginActivity and a successful login would for that provider. */
   static void signIn(int providerId) throws Exception {
      JSONArray providers = new JSONArray(Global.getProviders());
      for (int i = 0; i < providers.length(); i++) {
         JSONObject o = providers.getJSONObject(i);
         // An unknown id leaves Global.provider as it was, and the type check below reads that
         // older provider.
         if (o.getInt("id") != providerId) continue;
         Provider provider = new Provider();
         provider.id = providerId;
         provider.url = o.getString("url");
         provider.title = o.getString("name");
         provider.logo = o.getString("logo");
         provider.back = o.getString("back");
         provider.type = o.getInt("type");
         Global.provider = provider;
      }
      // The activity is never set up; it only supplies getSharedPreferences.
      Activity context = Robolectric.buildActivity(Activity.class).get();
      // Each provider has its own favourites file, so favourites don't carry over between
      // providers.
      Global.db = new FavoritesDatabase(RuntimeEnvironment.getApplication(), "favorites_" + providerId + ".db");
      // "Provider" + id is the same file XcLoginTest reads as "Provider2".
      Global.spGlobal = context.getSharedPreferences("Provider" + providerId, Activity.MODE_PRIVATE);
      Global.edGlobal = Global.spGlobal.edit();
      // Must follow spGlobal, which loadPreferences reads from.
      Global.loadPreferences();
      Global.status = 1;
      Global.token = "token";
      Global.msg = "Bienvenue";
      if (Global.provider.type == 2) {
         Global.xc_host = Global.provider.url;
         Global.xc_user = "demo";
         Global.xc_pass = "demo1234";
      }
   }

   /** Runs the main looper while background work finishes, until the condition holds (5 s at most). */
   static void waitFor(BooleanSupplier condition) throws InterruptedException {
      // 200 × 25 ms = 5 s at most. On timeout it returns silently and the caller's assert reports
      // the failure.
      for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(25);
      }
      // A final idle runs the callbacks posted by the work that just met the condition.
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Lets background work run for a while when nothing is expected to change. */
   static void settle() throws InterruptedException {
      // 20 × 25 ms = 0.5 s of looper idling and sleeping.
      for (int i = 0; i < 20; i++) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(25);
      }
   }

   /** The activity that next() created last, for the tests that pause or close it as the system would. */
   static ActivityController<? extends Activity> screen;

   /** Creates the activity that `from` started last, as the system would. */
   @SuppressWarnings("unchecked")
   static <T extends Activity> T next(Activity from, Class<T> expected) {
      // getNextStartedActivity consumes the intent, so each started screen can be taken only once.
      Intent intent = shadowOf(from).getNextStartedActivity();
      // Throws if nothing was started or a different activity was.
      if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
         throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
      }
      ActivityController<T> controller = Robolectric.buildActivity(expected, intent).setup();
      // Overwritten on every call; it holds only the latest screen.
      screen = controller;
      return controller.get();
   }
}
