/*
 * Groups one-line static calls into platform APIs. Most methods register a view property with an
 * inspector PropertyMapper and return the property id the mapper assigns. Some of them use fixed
 * android.R.attr ids, while the others take the attribute id from the caller. The class also
 * builds MediaCodecInfo performance points and has an empty noOp.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

public abstract class ViewPropertyMapping {
    public static void noOp() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint hdPerformancePoint() {
        // Describes 1280x720 video at 60 frames per second. performancePoint builds the same kind
        // of object from caller values, for example (1280, 720, 60).
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapObject("divider", attributeId);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("dividerPadding", attributeId);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapBoolean("measureWithLargestChild", attributeId);
    }

    public static int mapShowDividers(PropertyMapper propertyMapper, int attributeId, IntFunction intFunction) {
        // Here intFunction turns the whole showDividers int into the set of flag names the
        // inspector displays.
        return propertyMapper.mapIntFlag("showDividers", attributeId, intFunction);
    }

    public static int mapIconPadding(PropertyMapper propertyMapper, int attributeId) {
        return propertyMapper.mapInt("iconPadding", attributeId);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        // mapGravity lets the inspector decode the gravity bits itself, so no mapping function is
        // passed.
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapOrientation(PropertyMapper propertyMapper, IntFunction intFunction) {
        // Here intFunction turns the orientation int into a single enum name.
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, intFunction);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
