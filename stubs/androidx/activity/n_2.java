// Stand-in for the AndroidX Activity library's lazy initializer type that app.util.LazyHolder
// takes: a Kotlin Function0.
package androidx.activity;

import kotlin.jvm.functions.Function0;

public interface n_2 extends Function0 {
}
