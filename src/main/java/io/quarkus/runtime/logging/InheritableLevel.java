/*
 * Wraps a java.util.logging level, with a null level meaning "inherit". Instances compare by level
 * and print as the level name or "inherit".
 */
package io.quarkus.runtime.logging;

import java.util.Objects;
import java.util.logging.Level;

public final class InheritableLevel {
    private final Level level;

    private InheritableLevel(final Level level) {
        this.level = level;
    }

    /** "inherit" takes the parent category's level; any other value is a level name for Level.parse. */
    public static InheritableLevel of(final String value) {
        // Level.parse also accepts numeric values, and an unknown name such as "LOUD" throws
        // IllegalArgumentException.
        return new InheritableLevel(value.equals("inherit") ? null : Level.parse(value));
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals keeps two "inherit" values (both null) equal.
        return o instanceof InheritableLevel && Objects.equals(level, ((InheritableLevel) o).level);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(level);
    }

    @Override
    public String toString() {
        return level == null ? "inherit" : level.getName();
    }
}
