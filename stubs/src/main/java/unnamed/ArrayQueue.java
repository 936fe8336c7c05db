// Stand-in for kotlin's ArrayDeque under the name ChoreographerDispatcher's queue uses: hands on to java.util.ArrayDeque.
package unnamed;

public final class ArrayQueue extends java.util.ArrayDeque<Object> {
}
