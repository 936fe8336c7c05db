// Stand-in for Compose foundation's LegacyTextFieldState: layout, highlights and input session of a text field.
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class LegacyTextFieldState {
    public MutableState primaryRange;
    public MutableState secondaryRange;
    public PaintHolder highlightPaint;
    public long highlightColor;
    public InputSession inputSession;

    public abstract MultiParagraphLayout layoutResult();
}
