/*
 * Helpers for reading color attributes from XML resources. loadComplexColor first checks that the
 * attribute is present in the Android namespace. It then returns either a plain color read from
 * the TypedArray or a color inflated from the referenced resource, and otherwise falls back to an
 * empty color.
 */
package app.ui.support;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import org.xmlpull.v1.XmlPullParser;

public class ComplexColorUtils {

    private ComplexColorUtils() {
        // This class is not instantiable.
    }

    public static ComplexColor loadComplexColor(
            TypedArray a,
            XmlPullParser xml,
            android.content.res.Resources.Theme theme,
            String name,
            int index) {
        if (hasAttribute(xml, name)) {
            final TypedValue value = new TypedValue();
            a.getValue(index, value);
            final int type = value.type;
            // Literal color values such as #FF0000 come back directly in value.data, so no
            // resource inflation is needed.
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ComplexColor(null, null, value.data, 0);
            }

            final android.content.res.Resources res = a.getResources();
            final int resourceId = a.getResourceId(index, 0);
            ComplexColor complexColor = null;
            try {
                // Any exception while inflating is logged and leads to the default below.
                complexColor = ComplexColor.inflate(res, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
            }

            if (complexColor != null) {
                return complexColor;
            }
        }
        // Reached when the attribute is absent or inflation failed; every field is null or 0.
        return new ComplexColor(null, null, 0, 0);
    }

    public static boolean hasAttribute(XmlPullParser xml, String attribute) {
        return xml.getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null;
    }

    public static TypedArray obtainAttributes(
            android.content.res.Resources res, android.content.res.Resources.Theme theme,
            AttributeSet set, int[] attrs) {
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        // With a theme, theme attributes are resolved, and no default style attribute or resource
        // is applied.
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }
}
