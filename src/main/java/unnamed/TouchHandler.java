package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syrerix.iplex.EpisodePlayer;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.MoviePlayer;

/**
 * Touch handler shared by several screens: kinds 0 (EpisodePlayer), 1 (LivePlayer) and 4
 * (MoviePlayer) feed the player's gesture detector; kinds 2 (MainActivity) and 3 (MenuActivity)
 * are on the logo and close the screen on a press.
 */
public final class TouchHandler implements View.OnTouchListener {
    public final int kind;
    public final AppCompatActivity activity;

    public TouchHandler(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The activity must match the kind, or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                return ((EpisodePlayer) activity).gestureDetector.onTouchEvent(motionEvent);
            case 1:
                return ((LivePlayer) activity).gestureDetector.onTouchEvent(motionEvent);
            case 4:
                return ((MoviePlayer) activity).gestureDetector.onTouchEvent(motionEvent);
            default:
                // Every event is consumed, but only the press closes the screen.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN)
                    activity.finish();
                return true;
        }
    }
}
