// Stand-in for the text classifier's widget kind (edit text or text view) that FrameworkApi.createTextClassifier maps by ordinal.
package unnamed;

public enum TextWidgetKind {
    EDIT_TEXT,
    TEXT_VIEW
}
