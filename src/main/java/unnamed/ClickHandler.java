/*
 * Routes a click by kind and casts activity to that kind's screen class, so pairing a kind with
 * the wrong activity throws ClassCastException on click. The live case switches between the left
 * menu and the info bar, the movie and serie cases start a player with the selected item as an
 * extra, and the login case stores the three fields in Global and starts a login task. Any other
 * kind falls through the switch and does nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.Global;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.MovieActivity;
import com.syrerix.iplex.MovieDetailsActivity;
import com.syrerix.iplex.MoviePlayer;
import com.syrerix.iplex.SerieDetailsActivity;
import com.syrerix.iplex.XcLoginActivity;

/**
 * Click handler of several screens; kind picks the screen target is cast to: 0 LivePlayer video,
 * 1 MovieActivity logo, 2 MovieDetailsActivity play, 4 SerieDetailsActivity play, 7
 * XcLoginActivity login.
 */
public final class ClickHandler implements View.OnClickListener {

    public final Object activity;
    public final int kind;

    public ClickHandler(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                // As a single tap on the video: the menu is traded for the info bar, or back.
                LivePlayer livePlayer = (LivePlayer) activity;
                // With the menu showing, the info bar appears only once a player fragment exists;
                // otherwise the click does nothing.
                if (livePlayer.leftMenu.getVisibility() == View.VISIBLE) {
                    if (livePlayer.playerFragment != null) {
                        livePlayer.showInfoBar();
                    }
                } else {
                    livePlayer.hideTimer.cancel();
                    livePlayer.infoBar.setVisibility(View.GONE);
                    livePlayer.leftMenu.setVisibility(View.VISIBLE);
                    // Focus moves to the menu so that key presses reach it once it is shown.
                    livePlayer.leftMenu.requestFocus();
                }
                break;
            case 1:
                ((MovieActivity) activity).finish();
                break;
            case 2:
                MovieDetailsActivity movieDetails = (MovieDetailsActivity) activity;
                Intent movieIntent = new Intent(movieDetails, MoviePlayer.class);
                // The extra keys "MOVIE" here and "SERIE" below must match what the player screens
                // read.
                movieIntent.putExtra("MOVIE", movieDetails.movie);
                movieDetails.startActivity(movieIntent);
                break;
            case 4:
                SerieDetailsActivity serieDetails = (SerieDetailsActivity) activity;
                Intent serieIntent = new Intent(serieDetails, EpisodePlayer.class);
                serieIntent.putExtra("SERIE", serieDetails.serie);
                serieDetails.startActivity(serieIntent);
                break;
            case 7:
                XcLoginActivity xcLogin = (XcLoginActivity) activity;
                // Global is written before the check, so the entered host, user and password are
                // kept even when checkConnection returns false.
                Global.xc_host = xcLogin.hostField.getText().toString();
                Global.xc_user = xcLogin.userField.getText().toString();
                Global.xc_pass = xcLogin.passField.getText().toString();
                // The login task is made with kind 2 and started only when checkConnection returns
                // true.
                if (xcLogin.checkConnection()) {
                    new XcLoginTask(xcLogin, 2).execute();
                }
                break;
        }
    }
}
