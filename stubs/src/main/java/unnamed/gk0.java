// Stand-in for Compose UI's PathBuilder under its shrunk name: path steps are not drawn by the View layer, so they are dropped (a = the node list).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class gk0 {
    public final List a = new ArrayList();

    public gk0(byte tag) {
    }

    public void i(float x, float y) {
    }

    public void g(float x, float y) {
    }

    public void h(float dx, float dy) {
    }

    public void f(float dy) {
    }

    public void c(float x1, float y1, float x2, float y2, float x3, float y3) {
    }

    public void d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
    }

    public void j(float x1, float y1, float x2, float y2) {
    }

    public void k(float dx1, float dy1, float dx2, float dy2) {
    }

    public void b() {
    }
}
