// Stand-in for the Kotlin runtime's class-reference type (kotlin.jvm.internal.ClassBasedDeclarationContainer).
package b3;

public interface c_2 {
    Class a();
}
