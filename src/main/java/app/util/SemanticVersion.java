/*
 * Represents one fixed version, 1.8.22, packed into an integer code that is used for ordering,
 * equality and hashing; toString gives the dotted form.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class SemanticVersion implements Comparable {
    public static final SemanticVersion CURRENT = new SemanticVersion();
    public final int versionCode;

    public SemanticVersion() {
        // Each component must fit in 0..255 so that it occupies one byte of the code; the constant
        // components always pass this check.
        if (!new IntRange(0, 255).contains(1) || !new IntRange(0, 255).contains(8) || !new IntRange(0, 255).contains(22)) {
            throw new IllegalArgumentException("Version components are out of range: 1.8.22".toString());
        }
        // 1 * 65536 + 8 * 256 + 22 = 67606, which packs major, minor and patch into successive
        // bytes.
        this.versionCode = 67606;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        SemanticVersion other = (SemanticVersion) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // Every instance gets the same code from the constructor, so this difference is 0 for any
        // two instances.
        return this.versionCode - other.versionCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        SemanticVersion semanticVersion = obj instanceof SemanticVersion ? (SemanticVersion) obj : null;
        if (semanticVersion == null) {
            return false;
        }
        return this.versionCode == semanticVersion.versionCode;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.versionCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "1.8.22";
    }
}
