/*
 * Composable content of a speak button. While stopping it shows a stop icon; otherwise it shows
 * the given speak icon with a label-based description. The icon is sized 34 when large and 26
 * otherwise.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SpeakButtonContent implements Function2 {
    public final boolean large;
    public final String speakLabel;
    public final ImageVector speakIcon;
    public final boolean stopping;

    public SpeakButtonContent(boolean stopping, ImageVector speakIcon, String speakLabel, boolean large) {
        this.stopping = stopping;
        this.speakIcon = speakIcon;
        this.speakLabel = speakLabel;
        this.large = large;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) flagsArg).intValue();
        // Runs the body only when the composer allows it for these flags; otherwise the composer
        // skips to the end of the group.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            boolean stopping = this.stopping;
            ImageVector icon;
            if (stopping) {
                icon = IconCache.icon;
                if (icon == null) {
                    // builds the stop square once and caches it
                    ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    SolidFill fill = new SolidFill(ColorConstants.defaultIconColor);
                    ArrayList list = new ArrayList<>(32);
                    list.add(new MoveToNode(6.0f, 6.0f));
                    list.add(new RelativeHorizontalLineNode(12.0f));
                    list.add(new RelativeVerticalLineNode(12.0f));
                    list.add(new HorizontalLineNode(6.0f));
                    list.add(CloseNode.INSTANCE);
                    ImageVectorBuilder.addPath(builder, list, fill);
                    icon = builder.build();
                    IconCache.icon = icon;
                }
            } else {
                icon = this.speakIcon;
            }
            // The description is "Stop listening" while stopping; otherwise it is "Speak "
            // followed by speakLabel.
            String description = stopping ? "Stop listening" : "Speak " + this.speakLabel;
            float size = this.large ? 34.0f : 26.0f;
            IconComposables.icon(icon, description, SizeModifiers.size(EmptyModifier.INSTANCE, size), 0L, composer, 0, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
