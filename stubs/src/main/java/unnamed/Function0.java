// Stand-in for kotlin-stdlib's Function0 under the shrunk member name a() the code calls.
package unnamed;

public interface Function0 {
    Object a();
}
