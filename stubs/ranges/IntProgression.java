// Stand-in for the Kotlin runtime's int progression (first..last step step).
package ranges;

public class IntProgression {
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int first, int last, int step) {
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        }
        this.first = first;
        this.last = last;
        this.step = step;
    }

    /** Whether value is one of first, first + step, ... up to last (down to it for a negative step). */
    public boolean contains(int value) {
        boolean inRange = step > 0 ? first <= value && value <= last : last <= value && value <= first;
        return inRange && ((long) value - first) % step == 0;
    }
}
