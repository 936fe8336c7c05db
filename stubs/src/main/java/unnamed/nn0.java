// Stand-in for Compose UI's ImageVector.Builder under its shrunk name: paths are not drawn by the View layer, so only the name is kept (a = addPath, b = build).
package unnamed;

public final class nn0 {
    public final String name;

    public nn0(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void a(nn0 builder, Object pathNodes, p62 fill) {
    }

    public on0 b() {
        return new on0(name);
    }
}
