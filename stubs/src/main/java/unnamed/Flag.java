// Stand-in for Compose ui's Placeable.PlacementScope with its motion-frame-of-reference flag.
package unnamed;

public class Flag {
    public boolean active;
}
