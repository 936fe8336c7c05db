// Stand-in for androidx.activity's SystemBarStyle under the name EdgeToEdgeImpl uses (SystemBarStyle is the one implementation).
package unnamed;

public abstract class BarStyle {
}
