// Stand-in for Compose ui-graphics' Paint.
package unnamed;

public interface PaintHolder {
    void setColor(long color);
}
