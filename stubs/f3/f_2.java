// Stand-in for the Kotlin runtime's KVisibility enum.
package f3;

public enum f_2 {
    PUBLIC, PROTECTED, INTERNAL, PRIVATE
}
