// Stand-in for the Kotlin runtime's Function2 interface (a function of 2 arguments).
package a3;

public interface p extends P2.c_2 {
}
