package com.syrerix.iplex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.RemoteControl;
import stubs.StubServer;

/** The launcher: the provider list with its update check, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ProviderActivityTest {
   private StubServer server;

   @After
   public void stopServer() {
      if (server != null) server.stop();
   }

   private ProviderActivity start(int versionCode) throws Exception {
      server = StubServer.start();
      server.versionCode = versionCode;
      System.setProperty("iplex.api", server.baseUrl());
      return Robolectric.buildActivity(ProviderActivity.class).setup().get();
   }

   static void waitFor(BooleanSupplier condition) throws InterruptedException {
      for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(25);
      }
      shadowOf(Looper.getMainLooper()).idle();
   }

   @Test
   public void startsWithAnEmptyListWhenNoServerAnswers() throws Exception {
      System.setProperty("iplex.api", "http://127.0.0.1:9");
      ProviderActivity activity = Robolectric.buildActivity(ProviderActivity.class).setup().get();
      Thread.sleep(500);
      waitFor(() -> false);
      assertFalse(activity.isFinishing());
      assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
      assertNull(ShadowDialog.getLatestDialog());
   }

   @Test
   public void choosingAProviderOpensItsLoginScreen() throws Exception {
      ProviderActivity activity = start(13);
      RecyclerView list = activity.recyclerView;
      waitFor(() -> list.getAdapter().getItemCount() == 3);
      assertEquals(3, list.getAdapter().getItemCount());
      TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
      assertEquals("Demo TV", title.getText().toString());

      list.findViewHolderForAdapterPosition(0).itemView.performClick();
      Intent next = shadowOf(activity).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(1, Global.provider.id);

      list.findViewHolderForAdapterPosition(1).itemView.performClick();
      next = shadowOf(activity).getNextStartedActivity();
      assertEquals(XcLoginActivity.class.getName(), next.getComponent().getClassName());
   }

   @Test
   public void aNewerVersionShowsTheUpdateDialogAndCancelClosesIt() throws Exception {
      start(14);
      waitFor(() -> ShadowDialog.getLatestDialog() != null);
      Dialog dialog = ShadowDialog.getLatestDialog();
      assertTrue(dialog.isShowing());
      TextView message = dialog.findViewById(R.id.message);
      assertTrue(message.getText().toString().contains("1.4.0"));
      dialog.findViewById(R.id.update_cancel).performClick();
      assertFalse(dialog.isShowing());
   }

   @Test
   public void updateDownloadsTheNewVersionAndHandsItToTheInstaller() throws Exception {
      ProviderActivity activity = start(14);
      waitFor(() -> ShadowDialog.getLatestDialog() != null);
      ShadowDialog.getLatestDialog().findViewById(R.id.update_ok).performClick();
      DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
      assertEquals(server.baseUrl() + "/files/iplex-1.4.0.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

      RemoteControl.completeDownloads();
      waitFor(() -> false);
      Intent install = shadowOf(activity).getNextStartedActivity();
      assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
      assertEquals("content://com.syrerix.iplex.provider/downloads/1.4.0.apk", install.getData().toString());
   }

   @Test
   public void aVersionNotAboveThirteenShowsNoDialog() throws Exception {
      ProviderActivity activity = start(13);
      waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 3);
      Thread.sleep(300);
      waitFor(() -> false);
      assertNull(ShadowDialog.getLatestDialog());
   }
}
