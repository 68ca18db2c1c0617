/*
 * Declares per-category logging settings that SmallRye Config binds under a chosen prefix.
 */
package io.quarkus.runtime.logging;

import java.util.List;
import java.util.Optional;

public interface LogRuntimeConfig {
    interface CategoryConfig {
        boolean useParentHandlers();

        InheritableLevel level();

        Optional<List<String>> handlers();
    }
}
