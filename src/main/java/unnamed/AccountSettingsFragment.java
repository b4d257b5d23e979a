/*
 * Inflates the account settings layout and fills six labelled text views from Global's account
 * fields. Values are read only when the view is created, so later changes show only after it is
 * rebuilt. Status 1 reads "Active" and any other value "Inactive".
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.R;

/**
 * Settings page showing the account and the device it is bound to.
 */
public class AccountSettingsFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_account, container, false);
        ((TextView) view.findViewById(R.id.account_code)).setText("Code: " + Global.code);
        ((TextView) view.findViewById(R.id.account_mac)).setText("MAC: " + Global.mac);
        ((TextView) view.findViewById(R.id.account_sn)).setText("SN: " + Global.sn);
        ((TextView) view.findViewById(R.id.account_model)).setText("Model: " + Global.model);
        ((TextView) view.findViewById(R.id.account_expire)).setText("Expire: " + Global.expire);
        ((TextView) view.findViewById(R.id.account_status)).setText("Status: " + (Global.status == 1 ? "Active" : "Inactive"));
        return view;
    }
}
