/*
 * Saves a spinner selection as the player choice for one content type: 0 live, 1 movies, any other
 * value series. Each selection updates the Global field and commits it under the matching key.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.syrerix.iplex.Global;

public final class PlayerSpinnerListener implements AdapterView.OnItemSelectedListener
{

   public final int playerType;

   public PlayerSpinnerListener(int playerType)
   {
      this.playerType = playerType;
   }

   @Override
   public void onItemSelected(AdapterView adapterView, View view, int position, long id)
   {
      switch (this.playerType) {
         case 0:
            Global.player_live = position;
            Global.edGlobal.putInt("player_live", Global.player_live);
            Global.edGlobal.commit();
            break;
         case 1:
            Global.player_movies = position;
            Global.edGlobal.putInt("player_movies", Global.player_movies);
            Global.edGlobal.commit();
            break;
         default:
            Global.player_series = position;
            Global.edGlobal.putInt("player_series", Global.player_series);
            Global.edGlobal.commit();
      }
   }

   @Override
   public void onNothingSelected(AdapterView adapterView)
   {
   }
}
