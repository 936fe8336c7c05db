/*
 * Draws one LogEntry as a padded column through the Compose Composer. invoke takes the column
 * scope, the Composer and the changed-flag bits. It either emits a column node holding the header,
 * tag and message texts plus a tail group, or it skips the whole group. The constructor captures
 * the entry, the header colour and the expanded State. During composition the expanded value sets
 * both the message line limit and which of three tail groups is emitted.
 */
package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function3;

import email.sshah.kalibabel.data.LogEntry;

import java.text.DateFormat;
import java.util.Date;

/**
 * One row of the log list: level, date and time, origin, tag and message,
 * plus the details when expanded or a hint that there are some.
 */
public final class LogEntryItem implements Function3 {
    public final LogEntry entry;
    /**
     * Colour for the header line only; the tag and message pass 0L in the same position.
     */
    public final long color;
    public final State expanded;

    public LogEntryItem(LogEntry entry, long color, State expanded) {
        this.entry = entry;
        this.color = color;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        ColumnScope scope = (ColumnScope) first;
        Composer composer = (Composer) second;
        int changedFlags = (Integer) third;
        // shouldExecute takes bit 0 of changedFlags and whether the 0x11 bits differ from 16. If
        // it returns false, skipToGroupEnd keeps the previous output instead of redrawing.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            Modifier base = EmptyModifier.INSTANCE;
            Modifier padded = PaddingModifiers.padding(base, 12.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(RememberedState.COLUMN_ARRANGEMENT,
                    Alignments.COLUMN_ALIGN, composer, 0);
            // The compound key hash, the current locals and the materialised modifier are captured
            // before startNode, then written onto the node by the setters that follow.
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, padded);
            composer.startNode();
            // On first composition a new layout node is created. On recomposition the existing
            // node is reused, and the setters below update it in place.
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.SET_POLICY, composer, columnPolicy);
            NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer hashValue = hash;
            NodeUpdater.set(NodeSetters.SET_HASH, composer, hashValue);
            ComposeUpdater.end(composer);
            NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);

            LogEntry entry = this.entry;
            LogLevel level = entry.level;
            String details = entry.details;
            // The header reads level, date and time, and origin, separated by a spaced middle dot.
            // The date is MEDIUM and the time SHORT, in the default locale.
            String timestamp = StringFormatter.concatToBuilder(level.label,
                    " \u00b7 ",
                    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                            .format(new Date(entry.time)),
                    " \u00b7 ",
                    entry.version);
            CompositionKey typeKey = TypeStyles.LOCAL;
            // All four texts take their style from the TypeScale read through TypeStyles.LOCAL, so
            // they follow the ambient typography.
            TextAppearance headerStyle = ((TypeScale) composer.consume(typeKey)).metaStyle;
            TextElement.draw(timestamp, null, color, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, headerStyle, composer, 0, 0, 131066);

            String tag = entry.source;
            TextAppearance tagStyle = ((TypeScale) composer.consume(typeKey)).tagStyle;
            TextElement.draw(tag, PaddingModifiers.paddingOnly(base, 0.0F, 2.0F, 0.0F, 0.0F, 13),
                    0L, 0L, null, 0L, null, 0L, 0, false, 0,
                    0, tagStyle, composer, 48, 0, 131068);

            String text = entry.message;
            TextAppearance messageStyle = ((TypeScale) composer.consume(typeKey)).messageStyle;
            State expandedState = expanded;
            // A collapsed message is clipped to 3 lines. An expanded one gets Integer.MAX_VALUE,
            // which is effectively no limit.
            TextElement.draw(text, null, 0L, 0L, null, 0L, null, 0L, 2,
                    false, ((Boolean) expandedState.getValue()).booleanValue() ? Integer.MAX_VALUE : 3,
                    0, messageStyle, composer, 0, 384, 110590);
            // Three tail branches, each with its own replace-group key. Expanded with non-blank
            // details shows the details. Collapsed with non-blank details shows a hint. Blank
            // details still open an empty group, so this position always holds exactly one group.
            if ((Boolean) expandedState.getValue() && !StringUtils.isBlank(details)) {
                composer.startReplaceGroup(1773126523);
                // Copies the TypeScale details style, overriding the size to 11 sp and the family
                // to FontFamilies.MONO, and draws the details in the palette's muted colour.
                TextAppearance detailsStyle = TextAppearance.copy(((TypeScale) composer.consume(typeKey)).detailsStyle,
                        0L,
                        TextUnits.sp(11),
                        null,
                        FontFamilies.MONO,
                        0L, 0L, null, 16777181);
                long detailsColor = ((Palette) composer.consume(PaletteLocals.LOCAL)).mutedColor;
                TextElement.draw(details, PaddingModifiers.paddingOnly(base, 0.0F, 8.0F,
                        0.0F, 0.0F, 13),
                        detailsColor, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, detailsStyle, composer, 48, 0, 131064);
                composer.endGroup(false);
            } else if (!StringUtils.isBlank(details)) {
                composer.startReplaceGroup(1773500476);
                TextAppearance hintStyle = ((TypeScale) composer.consume(typeKey)).hintStyle;
                // The hint shares the details' muted colour and appears only while the row is
                // collapsed.
                TextElement.draw("Tap for details", null,
                        ((Palette) composer.consume(PaletteLocals.LOCAL)).mutedColor,
                        0L, null, 0L, null, 0L, 0, false,
                        0, 0, hintStyle, composer, 6, 0, 131066);
                composer.endGroup(false);
            } else {
                // Opened and closed with nothing inside, so the group structure is the same
                // whether or not there are details.
                composer.startReplaceGroup(1773629684);
                composer.endGroup(false);
            }

            // Closes the node group opened by startNode; it must stay after every text and tail
            // group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
