/*
 * Emits through the Composer a column node whose modifier applies LayoutInsets.DEFAULT. Inside it
 * come an optional leading slot, an optional trailing slot and a box node holding the main
 * content. ContentStyleProvider gives each slot its own long value and a text style resolved from
 * TypeTokens. Before that, leading and trailing are wrapped in IconWrapper with kinds 0 and 1 and
 * turned into composable lambdas. The box node is opened inside the column node, so the two
 * closing endGroup(true) calls close the box first and then the column.
 */
package unnamed;

import kotlin.Unit;

/**
 * Column with an optional leading and trailing slot followed by a boxed
 * content slot, each provided with its own value and text style.
 */
public final class SplitLayoutContent implements TwoArgFunction {

    /**
     * paddingStart, paddingEnd and spacing go to ContentStyleProvider with the leading, trailing
     * and content slots respectively. Leading and trailing may be null; content is always drawn.
     */
    public final long paddingStart;
    public final long paddingEnd;
    public final ComposableLambda leading;
    public final ComposableLambda trailing;
    public final long spacing;
    public final ComposableLambda content;

    public SplitLayoutContent(ComposableLambda leading, ComposableLambda trailing,
                              long unusedValue, long paddingStart, long paddingEnd,
                              long spacing, ComposableLambda content) {
        this.leading = leading;
        this.trailing = trailing;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.spacing = spacing;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changedFlags = ((Number) second).intValue();
        // shouldExecute takes bit 0 and whether the low two bits differ from 2. If it returns
        // false, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
            Modifier columnModifier = PaddingModifiers.withInsets(CompanionModifier.INSTANCE, LayoutInsets.DEFAULT);
            ColumnMeasurePolicy columnPolicy = ColumnPolicies.create(RememberedState.COLUMN_ARRANGEMENT,
                    Alignments.COLUMN_ALIGN, (rh0) composer, 0);
            int hash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            NodeUpdater.set(setLocals, composer, locals);
            NodeSetter setHash = NodeSetters.SET_HASH;
            // updateHash runs only on insertion or when the remembered value differs from the
            // current key hash. An unchanged hash on recomposition leaves the node as it is.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(hash))) {
                KeyHashUpdater.updateHash(hash, composer, hash, setHash);
            }
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            NodeUpdater.set(setModifier, composer, materialized);
            composer.startReplaceGroup(346092326);
            composer.endGroup(false);
            // The group keys for absent and present differ by one, for example 346396529 and
            // 346396530. Switching a slot between null and non-null therefore replaces its group
            // instead of reusing it. The shared endGroup closes whichever group was opened.
            if (leading == null) {
                composer.startReplaceGroup(346396529);
            } else {
                composer.startReplaceGroup(346396530);
                TextAppearance leadingStyle = TypeStyles.resolve(TypeTokens.LEADING, composer);
                // The lambda keys and the IconWrapper kinds 0 and 1 keep the leading and trailing
                // wrappers distinct.
                ComposableLambda startIcon = ComposableLambdas.create(71284337,
                        new IconWrapper(leading, (byte) 0), composer);
                ContentStyleProvider.provide(paddingStart, leadingStyle, startIcon, composer, 384);
            }
            composer.endGroup(false);
            if (trailing == null) {
                composer.startReplaceGroup(347174009);
            } else {
                composer.startReplaceGroup(347174010);
                TextAppearance trailingStyle = TypeStyles.resolve(TypeTokens.TRAILING, composer);
                ComposableLambda endIcon = ComposableLambdas.create(705583346,
                        new IconWrapper(trailing, (byte) 1), composer);
                ContentStyleProvider.provide(paddingEnd, trailingStyle, endIcon, composer, 384);
            }
            composer.endGroup(false);
            AlignmentValue alignment = Alignments.CONTENT_ALIGN;
            // The content box is a second node built like the column. It uses an AlignModifier for
            // CONTENT_ALIGN and the BoxPolicies policy for BOX_ALIGN, and reuses the same
            // constructor and setters.
            AlignModifier boxModifier = new AlignModifier(alignment);
            LayoutPolicy boxPolicy = BoxPolicies.policyFor(Alignments.BOX_ALIGN, false);
            int hash2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals2 = composer.currentLocals();
            Modifier materialized2 = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startNode();
            // The same create-or-reuse choice as the column, made again because this is a separate
            // node.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, boxPolicy);
            NodeUpdater.set(setLocals, composer, locals2);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(hash2))) {
                KeyHashUpdater.updateHash(hash2, composer, hash2, setHash);
            }
            NodeUpdater.set(setModifier, composer, materialized2);
            TextAppearance bodyStyle = TypeStyles.resolve(TypeTokens.BODY, composer);
            ContentStyleProvider.provide(this.spacing, bodyStyle, this.content, composer, 0);
            // The first endGroup closes the box node and the second closes the column. They must
            // match the two startNode calls in reverse order.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
