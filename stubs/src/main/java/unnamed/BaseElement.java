// Stand-in for the unidentified library interface that ContentSource extends: nothing calls a member of it.
package unnamed;

public interface BaseElement {
}
