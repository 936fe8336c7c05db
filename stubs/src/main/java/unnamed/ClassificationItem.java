// Stand-in for Compose foundation's TextClassification context menu item.
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.textclassifier.TextClassification;

public class ClassificationItem implements ItemEntry {
    public TextClassification classification;
    public int actionIndex;
    public Drawable icon;
}
