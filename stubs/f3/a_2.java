// Stand-in for the Kotlin runtime's KCallable marker interface.
package f3;

public interface a_2 {
}
