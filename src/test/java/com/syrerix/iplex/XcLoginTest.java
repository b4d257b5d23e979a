/*
 * Tests the Xtream Codes login against the server's /xc endpoints: open() starts the server and
 * picks the provider at position 1 in ProviderActivity to reach XcLoginActivity, and logIn() fills
 * host, user and password and presses login without waiting. Each test then waits on the
 * activity's state, its message view or its started intent, and checks the Provider2 preferences
 * file through prefs(), the file TestDevice.signIn(2) also binds to Global. XcMainActivity's
 * buttons start MenuActivity, whose categories carry type 1, 2 or 3 for live, movies and series.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StubServer;

/** Xtream Codes: login against the stand-in's player API, its home and its category menus. */
@RunWith(RobolectricTestRunner.class)
public class XcLoginTest {
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   /**
    * Read straight from the application, so the assertions see what the app itself committed.
    */
   private static SharedPreferences prefs() {
      return RuntimeEnvironment.getApplication().getSharedPreferences("Provider2", Context.MODE_PRIVATE);
   }

   /** The provider list opens the Xtream provider's login screen. */
   private XcLoginActivity open() throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      ProviderActivity providers = Robolectric.buildActivity(ProviderActivity.class).setup().get();
      // Waits until all three providers are listed before clicking; the Xtream provider is
      // expected at adapter position 1.
      TestDevice.waitFor(() -> providers.recyclerView.getAdapter().getItemCount() == 3);
      providers.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
      return TestDevice.next(providers, XcLoginActivity.class);
   }

   /**
    * Only triggers the login; the request completes in the background, so callers follow with
    * TestDevice.waitFor on the outcome they expect.
    */
   private static void logIn(XcLoginActivity login, String host, String password) {
      login.hostField.setText(host);
      login.userField.setText("demo");
      login.passField.setText(password);
      login.findViewById(R.id.xc_login).performClick();
   }

   @Test
   public void theDemoAccountReachesTheXtreamHomeWhoseLiveButtonOpensTheLiveCategories() throws Exception {
      XcLoginActivity login = open();
      String host = server.baseUrl() + "/xc";
      logIn(login, host, "demo1234");
      // A successful login finishes XcLoginActivity; waiting on isFinishing means the
      // XcMainActivity intent is already recorded when next() reads it.
      TestDevice.waitFor(login::isFinishing);
      XcMainActivity home = TestDevice.next(login, XcMainActivity.class);
      assertEquals("Bienvenue sur Demo Xtream", ((TextView) home.findViewById(R.id.main_message)).getText().toString());
      // The host is saved exactly as typed, with its /xc suffix, which
      // savedCredentialsLogInByThemselvesAtStart relies on.
      assertEquals(host, prefs().getString("xc_host", ""));
      assertEquals("demo", prefs().getString("xc_user", ""));
      assertEquals("demo1234", prefs().getString("xc_pass", ""));

      home.findViewById(R.id.btn_live).performClick();
      MenuActivity menu = TestDevice.next(home, MenuActivity.class);
      // The categories arrive in the background, so the wait is for any at all and the count of 2
      // is checked afterwards.
      TestDevice.waitFor(() -> menu.categories.size() > 0);
      assertEquals(2, menu.categories.size());
      assertEquals("France", menu.categories.get(0).title);
      assertEquals(11, menu.categories.get(0).id);
      assertEquals(1, menu.categories.get(0).type);
   }

   @Test
   public void aWrongPasswordNoServerOrAnExpiredAccountShowsAMessageAndStays() throws Exception {
      XcLoginActivity login = open();
      logIn(login, server.baseUrl() + "/xc", "wrong");
      TestDevice.waitFor(() -> login.messageView.getText().toString().equals("Compte Xtream invalide"));
      assertEquals("Compte Xtream invalide", login.messageView.getText().toString());

      // A server started and then stopped gives a base URL that no longer answers, so the login
      // fails with the connection message.
      StubServer gone = StubServer.start();
      gone.stop();
      logIn(login, gone.baseUrl() + "/xc", "demo1234");
      TestDevice.waitFor(() -> login.messageView.getText().toString().equals(login.getString(R.string.check_internet_connection)));
      assertEquals(login.getString(R.string.check_internet_connection), login.messageView.getText().toString());

      // Copies every JSON file from stubs/data, a path relative to the working directory, into a
      // temporary directory, so one account file can be altered without touching the shared data.
      Path expired = Files.createTempDirectory("expired");
      try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/data"), "*.json")) {
         for (Path f : files) {
            Files.copy(f, expired.resolve(f.getFileName()));
         }
      }
      Path account = expired.resolve("xtream.json");
      // The replace changes nothing unless xtream.json holds that exact text and spacing; the
      // account would then stay valid and the assertions below would fail.
      Files.writeString(account, Files.readString(account).replace("\"exp_date\": \"1893456000\"", "\"exp_date\": \"1000000000\""));
      StubServer past = StubServer.start(expired);
      try {
         // The previous step left the connection message on screen, so this wait only ends once
         // the expired account's refusal replaces it.
         logIn(login, past.baseUrl() + "/xc", "demo1234");
         TestDevice.waitFor(() -> login.messageView.getText().toString().equals("Compte Xtream invalide"));
      } finally {
         past.stop();
      }
      assertEquals("Compte Xtream invalide", login.messageView.getText().toString());
      // None of the three failures may finish the screen, start another one or store a password.
      assertFalse(login.isFinishing());
      assertNull(shadowOf(login).getNextStartedActivity());
      assertFalse(prefs().contains("xc_pass"));
   }

   @Test
   public void savedCredentialsLogInByThemselvesAtStart() throws Exception {
      server = TestDevice.start();
      // commit() writes synchronously, so the values are in place before signIn(2) binds the same
      // file and the activity reads it.
      prefs().edit().putString("xc_host", server.baseUrl() + "/xc").putString("xc_user", "demo")
            .putString("xc_pass", "demo1234").commit();
      TestDevice.signIn(2);
      XcLoginActivity login = Robolectric.buildActivity(XcLoginActivity.class).setup().get();
      assertEquals("demo", login.userField.getText().toString());
      // With no typing or click, the activity fills its fields from the saved values and finishes
      // on its own once the server accepts them.
      TestDevice.waitFor(login::isFinishing);
      TestDevice.next(login, XcMainActivity.class);
   }

   @Test
   public void theMoviesAndSeriesButtonsOpenTheVodAndSeriesCategories() throws Exception {
      server = TestDevice.start();
      TestDevice.signIn(2);
      // Built directly rather than through login, relying on signIn(2) having set xc_host, xc_user
      // and xc_pass in Global.
      XcMainActivity home = Robolectric.buildActivity(XcMainActivity.class).setup().get();
      home.findViewById(R.id.btn_movies).performClick();
      MenuActivity movies = TestDevice.next(home, MenuActivity.class);
      TestDevice.waitFor(() -> movies.categories.size() > 0);
      assertEquals("Action", movies.categories.get(0).title);
      assertEquals(2, movies.categories.get(0).type);

      // The movies intent was already consumed by the earlier next(), so this call returns the
      // series screen started by this click.
      home.findViewById(R.id.btn_series).performClick();
      MenuActivity series = TestDevice.next(home, MenuActivity.class);
      TestDevice.waitFor(() -> series.categories.size() > 0);
      assertEquals("Drame", series.categories.get(0).title);
      assertEquals(3, series.categories.get(0).type);
   }
}
