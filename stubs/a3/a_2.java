// Stand-in for the Kotlin runtime's Function0 interface (a function of 0 arguments).
package a3;

public interface a_2 extends P2.c_2 {
}
