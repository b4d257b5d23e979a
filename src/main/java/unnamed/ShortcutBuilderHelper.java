/*
 * Thin static helpers around a ShortcutInfo.Builder. createBuilder makes the builder, and each
 * setter then forwards one value to it unchanged. setLongLived does nothing, and
 * setContentMimeTypes writes to an EditorInfo instead of the builder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.graphics.drawable.Icon;
import android.os.PersistableBundle;
import android.view.inputmethod.EditorInfo;

import java.util.Set;

public abstract class ShortcutBuilderHelper {
    /**
     * The builder is created for the given context and keyed by shortcutId, and the other setters
     * in this class need it.
     */
    public static ShortcutInfo.Builder createBuilder(Context context, String shortcutId) {
        return new ShortcutInfo.Builder(context, shortcutId);
    }

    /**
     * Takes no builder and does nothing.
     */
    public static void setLongLived() {

    }

    /**
     * The rank is forwarded as is, with no range check here.
     */
    public static void setRank(ShortcutInfo.Builder builder, int rank) {
        builder.setRank(rank);
    }

    public static void setActivity(ShortcutInfo.Builder builder, ComponentName activity) {
        builder.setActivity(activity);
    }

    public static void setIcon(ShortcutInfo.Builder builder, Icon icon) {
        builder.setIcon(icon);
    }

    public static void setExtras(ShortcutInfo.Builder builder, PersistableBundle extras) {
        builder.setExtras(extras);
    }

    public static void setLongLabel(ShortcutInfo.Builder builder, CharSequence longLabel) {
        builder.setLongLabel(longLabel);
    }

    public static void setCategories(ShortcutInfo.Builder builder, Set categories) {
        builder.setCategories(categories);
    }

    /**
     * The array reference itself is stored in the field, so later writes to that array are seen
     * through info.
     */
    public static void setContentMimeTypes(EditorInfo info, String[] contentMimeTypes) {
        info.contentMimeTypes = contentMimeTypes;
    }

    public static void setDisabledMessage(ShortcutInfo.Builder builder, CharSequence disabledMsg) {
        builder.setDisabledMessage(disabledMsg);
    }

}
