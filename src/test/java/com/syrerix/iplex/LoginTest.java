/*
 * Checks the first provider's activation-code login screen against a StubServer whose subscription
 * check refuses every code. open() starts the server, chooses the provider and grants the
 * permissions the login screen asks for. Each test then enters a code, presses restore, or relies
 * on a saved code. It then reads the message and checks which of the form, status and retry views
 * are showing.
 */
package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.StubServer;

/** Activation-code login: the subscription check refuses every code and every restore. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
   /**
    * The refusal text returned by the subscription check; the tests compare the message view
    * against it.
    */
   private static final String REFUSED = "Code invalide ou abonnement expiré";
   private StubServer server;

   @After
   public void stopServer() {
      server.stop();
   }

   /** The provider list opens the first provider's login screen; the user allows what it asks. */
   private LoginActivity open() throws Exception {
      server = TestDevice.start();
      server.versionCode = 13;
      ProviderActivity providers = Robolectric.buildActivity(ProviderActivity.class).setup().get();
      TestDevice.waitFor(() -> providers.recyclerView.getAdapter().getItemCount() == 3);
      providers.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
      LoginActivity login = TestDevice.next(providers, LoginActivity.class);
      // Taking the permission screen's start out of the queue means later getNextStartedActivity
      // checks only see activities the login screen starts itself.
      shadowOf(login).getNextStartedActivity(); // the permission controller's
      ShadowActivity.PermissionsRequest request = shadowOf(login).getLastRequestedPermission();
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
      // A new int array is filled with zeros, the value of PackageManager.PERMISSION_GRANTED, so
      // every requested permission is reported as granted.
      login.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
      return login;
   }

   @Test
   public void aRefusedCodeShowsTheServersMessageAndRetryBringsTheFormBack() throws Exception {
      LoginActivity login = open();
      login.codeInput.setText("12345678");
      login.okButton.performClick();
      // The check goes over the network, so the test waits until the retry button appears.
      TestDevice.waitFor(() -> login.retryButton.getVisibility() == View.VISIBLE);
      assertEquals(REFUSED, login.messageView.getText().toString());
      assertEquals(View.GONE, login.loginForm.getVisibility());

      login.retryButton.performClick();
      assertEquals(View.VISIBLE, login.loginForm.getVisibility());
      assertEquals(View.GONE, login.statusLayout.getVisibility());
      assertNull(shadowOf(login).getNextStartedActivity());
   }

   @Test
   public void aShortCodeARefusedRestoreAndNoAnswerEachGiveTheirMessage() throws Exception {
      LoginActivity login = open();
      // A three-digit code gets the invalid_code message at once, without waiting for the server,
      // so the message is read immediately.
      login.codeInput.setText("123");
      login.okButton.performClick();
      assertEquals(login.getString(R.string.invalid_code), login.messageView.getText().toString());
      assertEquals(View.VISIBLE, login.retryButton.getVisibility());
      login.retryButton.performClick();

      login.restoreButton.performClick();
      TestDevice.waitFor(() -> login.messageView.getText().toString().equals(REFUSED));
      assertEquals(REFUSED, login.messageView.getText().toString());
      assertEquals(View.GONE, login.loginForm.getVisibility());
      // A refused restore brings the form back by itself after three seconds of main-looper time,
      // with no retry press.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
      assertEquals(View.VISIBLE, login.loginForm.getVisibility());
      assertEquals(View.GONE, login.statusLayout.getVisibility());
      assertNull(shadowOf(login).getNextStartedActivity());

      // With the server stopped the request fails, and the screen shows the connection message
      // instead of a refusal.
      server.stop();
      login.codeInput.setText("12345678");
      login.okButton.performClick();
      TestDevice.waitFor(() -> login.retryButton.getVisibility() == View.VISIBLE);
      assertEquals(login.getString(R.string.check_internet_connection), login.messageView.getText().toString());
   }

   @Test
   public void aSavedCodeLogsInByItselfAtStart() throws Exception {
      // A code saved under active_code in the Provider1 preferences before the screen opens is
      // filled into the field and sent without any press.
      RuntimeEnvironment.getApplication().getSharedPreferences("Provider1", Context.MODE_PRIVATE).edit()
            .putString("active_code", "87654321").commit();
      LoginActivity login = open();
      assertEquals("87654321", login.codeInput.getText().toString());
      TestDevice.waitFor(() -> login.retryButton.getVisibility() == View.VISIBLE);
      assertEquals(REFUSED, login.messageView.getText().toString());
      assertEquals("87654321", Global.code);
   }
}
