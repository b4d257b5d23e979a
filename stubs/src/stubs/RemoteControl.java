/*
 * Drives the app from the console as a person with a remote would: the single JUnit test starts
 * StubServer, launches ProviderActivity, then reads commands from standard input, applies each to
 * the foreground activity or its showing dialog, runs the looper and prints the visible views. A
 * deque of ActivityController plays the back stack: settle pushes started activities, destroys
 * finishing ones and resumes the one beneath. The loop ends at the end of input or once the stack
 * is empty.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syrerix.iplex.ProviderActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the TV and its remote control, run by stubs/start: Robolectric is the device (its
 * screen, and libVLC's native half; no video is decoded), StubServer the servers. Starts the
 * launcher, then reads one command a line from standard input and prints the foreground screen
 * after each:
 *   key NAME          a remote key by its KeyEvent name without KEYCODE_ (DPAD_DOWN, ENTER, BACK)
 *   click ID          click the view with that id name (in a dialog first; android:button1 for a
 *                     framework id); longclick ID likewise
 *   text ID WORDS     type WORDS into the EditText with that id name
 *   item ID N         click item N of the list, grid or pager with that id; longitem ID N
 *   back              the back key
 *   wait              let the background work and the main looper run, and about 2 s pass on the
 *                     device's clock
 * Started activities are created as the system would; finished ones are removed; downloads are
 * fetched and announced.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public final class RemoteControl {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toasts;

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start();
        System.setProperty("iplex.api", server.baseUrl());
        System.out.println("stand-in server at " + server.baseUrl());
        stack.push(Robolectric.buildActivity(ProviderActivity.class).setup());
        settle(2);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !stack.isEmpty() && (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + line.trim());
            try {
                command(w);
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle(w[0].equals("wait") ? 40 : 4);
            print();
        }
        server.stop();
    }

    private void command(String[] w) {
        Activity activity = stack.peek().get();
        Dialog dialog = dialog();
        View root = activity.getWindow().getDecorView();
        if (dialog != null && w.length > 1 && find(dialog.getWindow().getDecorView(), w[1]) != null) {
            root = dialog.getWindow().getDecorView();
        }
        switch (w[0]) {
            case "back":
                if (dialog != null) {
                    dialog.onBackPressed();
                    break;
                }
            case "key":
                int code = w[0].equals("back") ? KeyEvent.KEYCODE_BACK : KeyEvent.keyCodeFromString("KEYCODE_" + w[1]);
                boolean handled = false;
                for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent event = new KeyEvent(action, code);
                    handled |= dialog != null ? dialog.dispatchKeyEvent(event) : activity.dispatchKeyEvent(event);
                }
                // An arrow nobody handled moves the focus, as the window does on a device.
                int direction = code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN
                        : code == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
                View focused = (dialog != null ? dialog.getWindow().getDecorView() : root).findFocus();
                View next = handled || direction == 0 || focused == null ? null : focused.focusSearch(direction);
                if (next != null) next.requestFocus(direction);
                break;
            case "click":
                view(root, w[1]).performClick();
                break;
            case "longclick":
                view(root, w[1]).performLongClick();
                break;
            case "text":
                ((EditText) view(root, w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "item":
            case "longitem":
                item(view(root, w[1]), Integer.parseInt(w[2]), w[0].equals("longitem"));
                break;
            case "wait":
                break;
            default:
                System.out.println("? key NAME | click ID | longclick ID | text ID WORDS | item ID N | longitem ID N | back | wait");
        }
    }

    private void item(View list, int n, boolean longClick) {
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(n);
            settle(2);
            View v = rv.findViewHolderForAdapterPosition(n).itemView;
            if (longClick) v.performLongClick(); else v.performClick();
        } else if (list instanceof AdapterView) {
            AdapterView<?> av = (AdapterView<?>) list;
            av.setSelection(n);
            settle(2);
            View v = av.getChildAt(n - av.getFirstVisiblePosition());
            long id = av.getAdapter().getItemId(n);
            if (longClick) av.getOnItemLongClickListener().onItemLongClick(av, v, n, id);
            else av.performItemClick(v, n, id);
        } else {
            ViewPager pager = (ViewPager) list;
            pager.setCurrentItem(n, false);
            settle(2);
            View page = null;
            int left = pager.getScrollX() + pager.getPaddingLeft();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View c = pager.getChildAt(i);
                if (page == null || Math.abs(c.getLeft() - left) < Math.abs(page.getLeft() - left)) page = c;
            }
            if (longClick) page.performLongClick(); else page.performClick();
        }
    }

    private static View find(View root, String idName) {
        boolean framework = idName.startsWith("android:");
        int id = root.getResources().getIdentifier(idName.substring(framework ? 8 : 0), "id", framework ? "android" : "com.syrerix.iplex");
        return id == 0 ? null : root.findViewById(id);
    }

    /** The view in the dialog if one shows and holds it, else in the screen. */
    private static View view(View root, String idName) {
        View v = find(root, idName);
        if (v == null) throw new IllegalArgumentException("no view " + idName);
        return v;
    }

    private Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing() || stack.isEmpty()) return null;
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c == stack.peek().get() ? d : null;
    }

    /** Runs the main looper and background threads, then starts and finishes activities. */
    private void settle(int rounds) {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < rounds; i++) {
            // The device's clock runs as long as the round sleeps, so the app's timers fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idle();
            completeDownloads();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                start(next);
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().resume();
            }
        }
    }

    /**
     * The download manager's part: fetches each new request's URI into its destination, marks it
     * successful and announces it as the system does.
     */
    public static void completeDownloads() {
        // Unlike the system download manager, a failed request is fetched again and announced
        // again on every settle round, because only successful ones are skipped.
        Application app = RuntimeEnvironment.getApplication();
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long id = 0; id < manager.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL) continue;
            try (InputStream in = new URL(request.getUri().toString()).openStream()) {
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                long size = Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                request.setTotalSize(size);
                request.setBytesSoFar(size);
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (IOException e) {
                request.setStatus(DownloadManager.STATUS_FAILED);
            }
            app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        // Unlike Android, no prompt is shown and nothing is ever refused: every requested
        // permission is granted at once, with each result 0, which is PERMISSION_GRANTED.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && !stack.isEmpty()) {
            // The user allows what the screen asks for.
            Activity activity = stack.peek().get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
            return;
        }
        // An implicit intent is printed and dropped here, whereas Android would resolve it to
        // another app or throw when none matches.
        if (intent.getComponent() == null) {
            System.out.println("started outside the app: " + intent);
            return;
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty()) stack.peek().pause();
            stack.push(Robolectric.buildActivity(cls, intent).setup());
        } catch (Exception | LinkageError e) {
            System.out.println("started outside the app: " + intent + " (" + e + ")");
        }
    }

    private void print() {
        if (stack.isEmpty()) {
            System.out.println("== the app is closed");
            return;
        }
        Activity activity = stack.peek().get();
        System.out.println("== " + activity.getClass().getSimpleName());
        List<String> out = new ArrayList<>();
        walk(activity.getWindow().getDecorView(), out, "  ");
        out.forEach(System.out::println);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("== dialog");
            out.clear();
            walk(dialog.getWindow().getDecorView(), out, "  ");
            out.forEach(System.out::println);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private static void walk(View v, List<String> out, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId())
                : (v.getId() >>> 24) == 0x01 ? "android:" + v.getResources().getResourceEntryName(v.getId()) : null;
        String focus = v.isFocused() ? "  <- focus" : "";
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (v instanceof EditText) t = "[" + t + "]";
            if (t != null && t.length() > 0) out.add(indent + (name != null ? name + ": " : "") + t + focus);
            return;
        }
        if (v instanceof ImageView && name != null && (v.isClickable() || v.isFocusable())) {
            out.add(indent + name + ": (button)" + focus);
            return;
        }
        if (v instanceof RecyclerView || v instanceof AdapterView || v instanceof ViewPager) {
            int count = v instanceof RecyclerView ? ((RecyclerView) v).getAdapter() == null ? 0 : ((RecyclerView) v).getAdapter().getItemCount()
                    : v instanceof AdapterView ? ((AdapterView<?>) v).getCount()
                    : ((ViewPager) v).getAdapter() == null ? 0 : ((ViewPager) v).getAdapter().getCount();
            out.add(indent + "list " + name + " (" + count + " items)");
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                walk(g.getChildAt(i), texts, "");
                int position = v instanceof RecyclerView ? ((RecyclerView) v).getChildAdapterPosition(g.getChildAt(i))
                        : v instanceof AdapterView ? ((AdapterView<?>) v).getFirstVisiblePosition() + i : i;
                if (!texts.isEmpty()) out.add(indent + "  [" + position + "] " + String.join(" | ", texts) + (g.getChildAt(i).hasFocus() ? "  <- focus" : ""));
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out, indent);
        }
    }
}
