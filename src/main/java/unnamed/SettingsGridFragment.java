/*
 * Settings fragment with two spinners, for movie and series grid sizes, sharing one adapter built
 * from the grid_size string array and each showing the saved size.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.R;

public class SettingsGridFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.settings_grid, viewGroup, false);
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.grid_size));
        Spinner spinner = (Spinner) viewInflate.findViewById(R.id.spinner_movies);
        spinner.setAdapter(arrayAdapter);
        // The listener is attached before setSelection, so restoring the saved size can fire it
        // and write the same value back.
        spinner.setOnItemSelectedListener(new GridSizeSelectListener(0));
        // The position is the saved size minus 4, inverting the listener's position plus 4; e.g.
        // size 6 selects position 2, and a size below 4 keeps the default selection.
        if(Global.movies_grid_size >= 4)
            spinner.setSelection(Global.movies_grid_size - 4);
        spinner = (Spinner) viewInflate.findViewById(R.id.spinner_series);
        // Sharing the adapter gives both spinners the same list of choices.
        spinner.setAdapter(arrayAdapter);
        spinner.setOnItemSelectedListener(new GridSizeSelectListener(1));
        if(Global.series_grid_size >= 4)
            spinner.setSelection(Global.series_grid_size - 4);
        return viewInflate;
    }
}
