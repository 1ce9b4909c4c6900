// Stand-in for the Kotlin runtime's Function3 interface (a function of 3 arguments).
package a3;

public interface q_2 extends P2.c_2 {
}
