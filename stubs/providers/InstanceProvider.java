// Stand-in for Firebase components' Provider.
package providers;

public interface InstanceProvider {
    Object get();
}
