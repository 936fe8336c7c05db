// Stand-in for Compose UI's DelegatingNode under its shrunk name: the head of its delegates.
package unnamed;

public abstract class b20 extends NodeLink {
    public NodeLink u;
}
