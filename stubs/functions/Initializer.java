// Stand-in for the Kotlin runtime's no-argument function type, used as a lazy initializer.
package functions;

public interface Initializer {
    Object create();
}
