// Stand-in for material3's progress indicators: CircularProgressIndicator is an indeterminate ProgressBar, LinearProgressIndicator a horizontal ProgressBar of 100 steps whose progress is read on every composition.
package unnamed;

import android.widget.ProgressBar;

import kotlin.jvm.functions.Function0;

public final class ProgressIndicatorKt {
    private ProgressIndicatorKt() {}

    /**
     * This stub ignores color, strokeWidth, trackColor, strokeCap and gap. material3 draws the
     * indicator with them.
     */
    public static void CircularProgressIndicator(j81 modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap,
            rh0 composer, int changed) {
        ViewComposables.node(composer.c, 1101, context -> {
            ProgressBar bar = new ProgressBar(context);
            bar.setIndeterminate(true);
            return bar;
        }, modifier, bar -> {
        }, null);
    }

    public static void LinearProgressIndicator(Function0 progress, j81 modifier, long color, long trackColor, int strokeCap, float gap, Object drawStop,
            rh0 composer, int changed) {
        // This stub reads the progress lambda during composition, while material3 reads it while
        // drawing.
        int value = Math.round(((Number) progress.invoke()).floatValue() * 100F);
        ViewComposables.node(composer.c, 1102,
                context -> new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal), modifier, bar -> {
                    bar.setMax(100);
                    bar.setProgress(value);
                }, null);
    }
}
