/*
 * Element type that also supplies a StateHolder through getContent.
 */
package unnamed;

public interface ContentSource extends BaseElement {
    StateHolder getContent();
}
