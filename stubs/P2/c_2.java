// Stand-in for the Kotlin runtime's Function marker interface.
package P2;

public interface c_2 {
}
