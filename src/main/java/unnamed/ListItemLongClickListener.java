/*
 * One instance handles both the long press and the dialog's Yes button, passing the pressed
 * channel between them through a field; the adapter is notified afterwards so the rows redraw.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import com.syrerix.iplex.Global;
import com.syrerix.iplex.LivePlayer;
import com.syrerix.iplex.model.Channel;

/**
 * Long press on a live channel: asks to add it to or remove it from the favourites, and on "Yes"
 * does it and redraws the list's stars.
 */
public final class ListItemLongClickListener implements AdapterView.OnItemLongClickListener, DialogInterface.OnClickListener {
    public final LivePlayer activity;
    public Channel channel;

    public ListItemLongClickListener(LivePlayer activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Remembered for the dialog callback, which has no position of its own.
        channel = activity.channelAdapter.channels.get(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Not cancelable, so the dialog closes only through Yes or Cancel; Cancel has no listener
        // and just dismisses.
        builder.setCancelable(false);
        if (Global.db.isChannelFavorite(channel)) {
            builder.setTitle("Remove from favorites");
        } else
            builder.setTitle("Add to favorites");
        builder.setPositiveButton("Yes", this);
        builder.setNegativeButton("Cancel", null);
        builder.show();
        // Returning true consumes the long press, so no ordinary item click follows.
        return true;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The favourite state is read again here rather than reused from when the title was
        // chosen.
        if (Global.db.isChannelFavorite(channel)) {
            Global.db.deleteChannel(channel);
        } else {
            Global.db.insertChannel(channel);
        }
        activity.channelAdapter.notifyDataSetChanged();
    }
}
