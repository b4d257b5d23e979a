/*
 * Builds the Xtream settings page and keeps it in step with the server. On creation it fills a
 * spinner with the bouquets that open MenuActivity and starts a fetch of the account's details.
 * The two apply buttons start tasks that change the password or the bouquet. Each task returns the
 * account as a JSON string; onPostExecute parses it to refresh the host, user and password labels
 * and to select the matching bouquet.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.MenuActivity;
import com.syrerix.iplex.R;
import com.syrerix.iplex.model.Bouquet;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Settings page for the account's Xtream access: shows its details, gives it a new password or
 * another bouquet.
 */
public class XtreamSettingsFragment extends Fragment {
    public TextView hostView, userView, passView;
    public Spinner bouquetSpinner;
    // The bouquets that hold content, in the spinner's order.
    public final ArrayList<Bouquet> bouquets = new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_xtream, container, false);
        hostView = view.findViewById(R.id.xtream_host);
        userView = view.findViewById(R.id.xtream_user);
        passView = view.findViewById(R.id.xtream_pass);
        bouquetSpinner = view.findViewById(R.id.xtream_bouquet);

        ArrayList<String> titles = new ArrayList<>();
        for (Bouquet bouquet : Global.bouquets) {
            // Only bouquets whose target screen is MenuActivity are offered. bouquets and titles
            // grow together, so a spinner position is also an index into bouquets.
            if (bouquet.cls == MenuActivity.class) {
                bouquets.add(bouquet);
                titles.add(bouquet.title);
            }
        }
        bouquetSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, titles));

        view.findViewById(R.id.xtream_pass_apply).setOnClickListener(v -> new XtreamTask(1, null).execute());
        view.findViewById(R.id.xtream_bouquet_apply).setOnClickListener(v ->
                new XtreamTask(2, String.valueOf(bouquets.get(bouquetSpinner.getSelectedItemPosition()).id)).execute());
        // The detail fetch starts while the view is built, and its answer fills the labels once it
        // returns.
        new XtreamTask(0, null).execute();
        return view;
    }

    /**
     * Kind 0 reads the details, 1 changes the password, 2 the bouquet; each answers the account,
     * which is then shown.
     */
    public final class XtreamTask extends AsyncTask {
        public final int kind;
        public final String bouquetId;

        public XtreamTask(int kind, String bouquetId) {
            this.kind = kind;
            this.bouquetId = bouquetId;
        }

        @Override
        public Object doInBackground(Object[] params) {
            switch (kind) {
                case 1:
                    return Global.changeXtreamPass();
                case 2:
                    return Global.changeXtreamBouquet(bouquetId);
                default:
                    return Global.getXtreamDetails();
            }
        }

        @Override
        public void onPostExecute(Object result) {
            // A null answer leaves the labels and the spinner's selection unchanged.
            if (result == null) {
                return;
            }
            // A missing key or bad JSON stops the update at that point; labels set before it keep
            // their new text.
            try {
                JSONObject obj = new JSONObject((String) result);
                hostView.setText("Host: " + obj.getString("host"));
                userView.setText("User: " + obj.getString("user"));
                passView.setText("Password: " + obj.getString("pass"));
                for (int i = 0; i < bouquets.size(); i++) {
                    // The server's bouquet value is compared as text with each id; with no match
                    // the spinner keeps its current selection.
                    if (String.valueOf(bouquets.get(i).id).equals(obj.getString("bouquet"))) {
                        bouquetSpinner.setSelection(i);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }
}
