package b3;

/**
 * A function that reports how many arguments it takes.
 */
public interface f_2 extends P2.c_2 {
    /**
     * Returns the number of arguments of the function.
     */
    int getArity();
}
