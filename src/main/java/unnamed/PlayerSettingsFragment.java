/*
 * Settings screen with three spinners for live, movie and series playback, all backed by one
 * ArrayAdapter over the players string array. Each spinner gets a PlayerSpinnerListener with its
 * own index and is preset from the matching Global value.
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

public class PlayerSettingsFragment extends Fragment
{
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

      View view = inflater.inflate(R.layout.settings_player, container, false);

      // One adapter is shared by all three spinners; each spinner still keeps its own selection.
      ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item,
              getResources().getStringArray(R.array.players));

      Spinner spinnerLive = (Spinner) view.findViewById(R.id.spinner_live);
      int tmp;

      spinnerLive.setAdapter(arrayAdapter);
      // The listener is attached before setSelection, so applying the preset may itself call the
      // listener and write the same value back.
      spinnerLive.setOnItemSelectedListener(new PlayerSpinnerListener(0));

      tmp = Global.player_live;
      // Only stored values 0 to 2 are applied; a value such as 5 or -1 leaves the spinner at its
      // first item.
      if (tmp >= 0 && tmp <= 2)
      {
         spinnerLive.setSelection(tmp);
      }

      Spinner spinnerMovies = (Spinner) view.findViewById(R.id.spinner_movies);

      spinnerMovies.setAdapter(arrayAdapter);
      spinnerMovies.setOnItemSelectedListener(new PlayerSpinnerListener(1));

      tmp = Global.player_movies;
      if (tmp >= 0 && tmp <= 2)
      {
         spinnerMovies.setSelection(tmp);
      }

      Spinner spinnerSeries = (Spinner) view.findViewById(R.id.spinner_series);

      spinnerSeries.setAdapter(arrayAdapter);
      spinnerSeries.setOnItemSelectedListener(new PlayerSpinnerListener(2));

      tmp = Global.player_series;
      if (tmp >= 0 && tmp <= 2)
      {
         spinnerSeries.setSelection(tmp);
      }

      return view;
   }

}
