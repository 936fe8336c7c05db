/*
 * Thin static wrappers over Android framework calls for handlers, text classification, display
 * cutouts, icons, text views and notification actions. Each method forwards to one platform method
 * and returns its result unchanged. The exception is createTextClassifier, which first maps a
 * widget kind to a widget type string. The icon helpers take Object and cast it to Icon, so any
 * other argument throws ClassCastException.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.DisplayCutout;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public abstract class FrameworkApi {
    public static Handler createAsyncHandler(Looper looper) {
        // The returned handler posts asynchronous messages, which synchronization barriers on the
        // looper do not hold back.
        return Handler.createAsync(looper);
    }

    public static TextClassifier createTextClassifier(Context context, TextWidgetKind kind) {
        TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
        int ordinal = kind.ordinal();
        String widgetType;
        // Ordinal 0 maps to "edittext" and 1 to "textview". Any other ordinal throws
        // NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            widgetType = "textview";
        } else {
            widgetType = "edittext";
        }
        // The session context pairs this app's package name with the widget type chosen above.
        String packageName = context.getPackageName();
        return manager.createTextClassificationSession(new TextClassificationContext.Builder(packageName, widgetType)
                .build());
    }

    /**
     * Returns the cutout's bounding rectangles as a raw List.
     */
    public static List boundingRects(DisplayCutout cutout) {
        return cutout.getBoundingRects();
    }

    public static int iconResId(Object icon) {
        return ((Icon) icon).getResId();
    }

    public static String iconResPackage(Object icon) {
        return ((Icon) icon).getResPackage();
    }

    /**
     * Each of the four safe-inset helpers returns one edge of the cutout's safe inset in pixels.
     */
    public static int safeInsetBottom(DisplayCutout cutout) {
        return cutout.getSafeInsetBottom();
    }

    public static int safeInsetLeft(DisplayCutout cutout) {
        return cutout.getSafeInsetLeft();
    }

    public static int safeInsetRight(DisplayCutout cutout) {
        return cutout.getSafeInsetRight();
    }

    public static int safeInsetTop(DisplayCutout cutout) {
        return cutout.getSafeInsetTop();
    }

    public static int iconType(Object icon) {
        return ((Icon) icon).getType();
    }

    public static Uri iconUri(Object icon) {
        return ((Icon) icon).getUri();
    }

    public static void setFirstBaselineToTopHeight(TextView view, int height) {
        view.setFirstBaselineToTopHeight(height);
    }

    /**
     * Marks the action as having no semantic meaning for the system.
     */
    public static void setSemanticActionNone(Notification.Action.Builder builder) {
        builder.setSemanticAction(Notification.Action.SEMANTIC_ACTION_NONE);
    }
}
