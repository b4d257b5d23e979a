/*
 * Inflates the about screen's layout and fills its version label with a fixed version string
 * before handing the view to the fragment host.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrerix.iplex.R;

public class AboutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false keeps the inflater from attaching the view to container; the fragment host
        // adds the returned view itself.
        View view = inflater.inflate(R.layout.settings_about, container, false);
        TextView versionText = view.findViewById(R.id.app_version);
        versionText.setText("Version 1.3");
        return view;
    }
}
