/*
 * Marks use in the measure block, the layout block, or neither.
 */
package unnamed;

public enum BlockUsage {
    InMeasureBlock,

    InLayoutBlock,

    NotUsed
}
