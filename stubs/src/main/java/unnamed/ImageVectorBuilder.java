// Stand-in for Compose UI's ImageVector.Builder under the speak button's name: paths are not drawn by the View layer, so only the name is kept.
package unnamed;

import java.util.List;

public final class ImageVectorBuilder {
    public final String name;

    public ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint,
            int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void addPath(ImageVectorBuilder builder, List pathNodes, Object fill) {
    }

    public ImageVector build() {
        return new ImageVector(name);
    }
}
