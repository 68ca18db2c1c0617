/*
 * Tests CategoryConfig binding through SmallRye Config. The build helper registers one mapping per
 * prefix over an in-memory source. The cases cover explicit values, values when nothing is set, a
 * rejected level, and equality of mapped instances.
 */
package io.quarkus.runtime.logging;

import static org.junit.jupiter.api.Assertions.*;

import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.junit.jupiter.api.Test;

class CategoryConfigTest {
    private static SmallRyeConfig build(Map<String, String> properties, String... prefixes) {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder().withSources(new PropertiesConfigSource(properties, "test"));
        for (String prefix : prefixes) {
            builder.withMapping(LogRuntimeConfig.CategoryConfig.class, prefix);
        }
        return builder.build();
    }

    private static LogRuntimeConfig.CategoryConfig category(SmallRyeConfig config, String prefix) {
        return config.getConfigMapping(LogRuntimeConfig.CategoryConfig.class, prefix);
    }

    @Test
    void mapsCategory() {
        LogRuntimeConfig.CategoryConfig app = category(build(Map.of("log.category.app.level", "FINE",
                "log.category.app.handlers", "console,file", "log.category.app.use-parent-handlers", "false"),
                "log.category.app"), "log.category.app");
        // Checks that the instance is the mapping class SmallRye produces, not some other
        // implementation.
        assertInstanceOf(LogRuntimeConfig$CategoryConfig$$CMImpl.class, app);
        assertEquals("FINE", app.level().toString());
        assertEquals(Optional.of(List.of("console", "file")), app.handlers());
        assertFalse(app.useParentHandlers());
    }

    @Test
    void defaults() {
        // With an empty source, nothing under prefix "a" is set, so every member shows what it
        // yields when unset.
        LogRuntimeConfig.CategoryConfig app = category(build(Map.of(), "a"), "a");
        assertEquals(InheritableLevel.of("inherit"), app.level());
        assertTrue(app.useParentHandlers());
        assertEquals(Optional.empty(), app.handlers());
    }

    @Test
    void badLevelIsReported() {
        ConfigValidationException e = assertThrows(ConfigValidationException.class,
                () -> build(Map.of("log.category.app.level", "LOUD"), "log.category.app"));
        assertTrue(e.getMessage().contains("log.category.app.level"), e.getMessage());
    }

    @Test
    void equality() {
        SmallRyeConfig config = build(Map.of("a.level", "WARNING", "a.handlers", "x,y", "b.level", "WARNING",
                "b.handlers[0]", "x", "b.handlers[1]", "y", "c.level", "FINE", "c.handlers", "x,y"), "a", "b", "c");
        assertEquals(category(config, "a"), category(config, "b"));
        // Equal mapped instances must also share a hash code.
        assertEquals(category(config, "a").hashCode(), category(config, "b").hashCode());
        assertNotEquals(category(config, "a"), category(config, "c"));
    }
}
