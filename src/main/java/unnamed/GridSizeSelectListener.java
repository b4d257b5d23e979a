/*
 * Spinner listener that saves a chosen grid size into Global and its editor: kind 0 sets the
 * movies size and any other kind the series size.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.syrerix.iplex.Global;

public final class GridSizeSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;

    public GridSizeSelectListener(int kind) {
        this.kind = kind;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                // The size is the position plus 4, so position 0 gives 4 and position 2 gives 6.
                Global.movies_grid_size = position + 4;
                Global.edGlobal.putInt("movies_grid_size", Global.movies_grid_size);
                Global.edGlobal.commit();
                break;
            default:
                Global.series_grid_size = position + 4;
                Global.edGlobal.putInt("series_grid_size", Global.series_grid_size);
                Global.edGlobal.commit();
                break;
        }
    }

    /**
     * Clearing the selection leaves the saved size unchanged.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
