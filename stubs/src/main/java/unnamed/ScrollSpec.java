// Stand-in for Compose animation-core's AnimationSpec of a bring-into-view scroll.
package unnamed;

public interface ScrollSpec {
}
