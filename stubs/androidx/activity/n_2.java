// Stand-in for the AndroidX Activity library's lazy initializer type that app.util.LazyHolder
// takes: a functions.Initializer.
package androidx.activity;

import functions.Initializer;

public interface n_2 extends Initializer {
}
