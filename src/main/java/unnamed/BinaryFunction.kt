package unnamed

/**
 * A function that takes 2 arguments.
 */
interface BinaryFunction<in P1, in P2, out R> : Function<R> {
    fun invoke(p1: P1, p2: P2): R
}
