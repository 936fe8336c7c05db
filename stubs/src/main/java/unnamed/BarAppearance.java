// Stand-in for androidx.core's WindowInsetsControllerCompat (its light-bars appearance only).
package unnamed;

public abstract class BarAppearance {
    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);
}
