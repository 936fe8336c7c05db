// Stand-in for Compose UI's node constructor (kotlin Function0) under its shrunk name: rh0.k makes the node (a LinearLayout) itself.
package unnamed;

public final class w50 {
}
