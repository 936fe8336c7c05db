// Stand-in for a Compose frame callback under its shrunk name.
package unnamed;

import android.view.Choreographer;

public abstract class ea implements Choreographer.FrameCallback {}
