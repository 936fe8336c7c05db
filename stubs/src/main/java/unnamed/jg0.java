// Stand-in for kotlin-stdlib's Function0 under its shrunk name: the same type as Function0.
package unnamed;

public interface jg0 extends Function0 {}
