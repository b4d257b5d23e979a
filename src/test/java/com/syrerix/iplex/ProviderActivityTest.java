/*
 * Drives ProviderActivity, the provider list, with a StubServer whose versionCode decides whether
 * the update dialog appears: 14 shows the dialog offering 1.4.0, and 13 shows none. The tests
 * cover an unreachable server, choosing a provider, cancelling the update, and the download that
 * ends in an install intent.
 */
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
      // One test never assigns server, so it can still be null here.
      if (server != null) server.stop();
   }

   private ProviderActivity start(int versionCode) throws Exception {
      server = TestDevice.start();
      server.versionCode = versionCode;
      return Robolectric.buildActivity(ProviderActivity.class).setup().get();
   }

   @Test
   public void startsWithAnEmptyListWhenNoServerAnswers() throws Exception {
      // A server that is started and stopped at once leaves nothing answering, so the list should
      // load empty, with no dialog and without the activity closing.
      TestDevice.start().stop();
      ProviderActivity activity = Robolectric.buildActivity(ProviderActivity.class).setup().get();
      TestDevice.settle();
      assertFalse(activity.isFinishing());
      assertEquals(0, activity.recyclerView.getAdapter().getItemCount());
      assertNull(ShadowDialog.getLatestDialog());
   }

   @Test
   public void choosingAProviderOpensItsLoginScreen() throws Exception {
      ProviderActivity activity = start(13);
      RecyclerView list = activity.recyclerView;
      TestDevice.waitFor(() -> list.getAdapter().getItemCount() == 3);
      assertEquals(3, list.getAdapter().getItemCount());
      TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text);
      assertEquals("Demo TV", title.getText().toString());

      list.findViewHolderForAdapterPosition(0).itemView.performClick();
      Intent next = shadowOf(activity).getNextStartedActivity();
      assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
      // Choosing the first provider also records it in Global.provider, which the later screens
      // read.
      assertEquals(1, Global.provider.id);

      // The second provider is of the Xtream kind, so it opens XcLoginActivity instead of
      // LoginActivity.
      list.findViewHolderForAdapterPosition(1).itemView.performClick();
      next = shadowOf(activity).getNextStartedActivity();
      assertEquals(XcLoginActivity.class.getName(), next.getComponent().getClassName());
   }

   @Test
   public void aNewerVersionShowsTheUpdateDialogAndCancelClosesIt() throws Exception {
      start(14);
      TestDevice.waitFor(() -> ShadowDialog.getLatestDialog() != null);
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
      TestDevice.waitFor(() -> ShadowDialog.getLatestDialog() != null);
      ShadowDialog.getLatestDialog().findViewById(R.id.update_ok).performClick();
      DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
      // The update goes through DownloadManager, and its Robolectric shadow keeps each request so
      // its URI can be read.
      assertEquals(server.baseUrl() + "/files/iplex-1.4.0.apk", shadowOf(shadowOf(manager).getRequest(0)).getUri().toString());

      // Completing the download lets the activity hand the file to the installer. settle() runs
      // the resulting work before the started activity is read.
      RemoteControl.completeDownloads();
      TestDevice.settle();
      Intent install = shadowOf(activity).getNextStartedActivity();
      assertEquals("android.intent.action.INSTALL_PACKAGE", install.getAction());
      assertEquals("content://com.syrerix.iplex.provider/downloads/1.4.0.apk", install.getData().toString());
   }

   @Test
   public void aVersionNotAboveThirteenShowsNoDialog() throws Exception {
      ProviderActivity activity = start(13);
      TestDevice.waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 3);
      // The extra settle gives a late update check time to show a dialog, so the null check proves
      // none appeared.
      TestDevice.settle();
      assertNull(ShadowDialog.getLatestDialog());
   }
}
