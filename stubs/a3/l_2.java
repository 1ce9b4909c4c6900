// Stand-in for the Kotlin runtime's Function1 interface (a function of 1 arguments).
package a3;

public interface l_2 extends P2.c_2 {
}
