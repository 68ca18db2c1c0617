/*
 * Reads one logging category's settings from a ConfigMappingContext into three fields and serves
 * them through the CategoryConfig accessors. The constructor builds each property's full name on
 * the context's shared name builder: it adds a dot only when a prefix already exists, then cuts
 * the builder back to that prefix. A failed conversion is passed to the context instead of being
 * thrown, so that field keeps its default. A static map pairs property names with default strings,
 * and equality and hashing use all three values.
 */
package io.quarkus.runtime.logging;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public class LogRuntimeConfig$CategoryConfig$$CMImpl implements ConfigMappingObject, LogRuntimeConfig.CategoryConfig {
    private boolean useParentHandlers;
    private InheritableLevel level;
    private Optional handlers;

    public LogRuntimeConfig$CategoryConfig$$CMImpl() {
    }

    public LogRuntimeConfig$CategoryConfig$$CMImpl(final ConfigMappingContext mc) {
        StringBuilder sb = mc.getNameBuilder();
        // Saved so each property starts from the same prefix, e.g. "quarkus.log.category.x"
        // becomes "quarkus.log.category.x.level" and is then reset.
        int len = sb.length();
        Function<String, String> nf = mc.propertyName();
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("useParentHandlers"));
            // If the lookup yields null, unboxing throws inside the try, so it is reported like
            // any conversion failure.
            useParentHandlers = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), Boolean.class, null).booleanValue();
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("level"));
            level = ConfigMappingContext.ObjectCreator.value(mc, sb.toString(), InheritableLevel.class, null);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
        try {
            if (sb.length() != 0) {
                sb.append('.');
            }
            sb.append(nf.apply("handlers"));
            // Values are gathered as Strings into a List wrapped in an Optional.
            handlers = ConfigMappingContext.ObjectCreator.optionalValues(mc, sb.toString(), String.class, null, List.class);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        sb.setLength(len);
    }

    public boolean useParentHandlers() {
        return useParentHandlers;
    }

    public InheritableLevel level() {
        return level;
    }

    public Optional handlers() {
        return handlers;
    }

    /**
     * Keys use the dashed property names, and a null value means no default string.
     */
    private static final Map<String, String> PROPERTIES = new HashMap<>(6);

    static {
        PROPERTIES.put("level", "inherit");
        PROPERTIES.put("handlers[*]", null);
        PROPERTIES.put("handlers", null);
        PROPERTIES.put("use-parent-handlers", "true");
    }

    public static Map<String, String> getProperties() {
        return PROPERTIES;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LogRuntimeConfig$CategoryConfig$$CMImpl impl = (LogRuntimeConfig$CategoryConfig$$CMImpl) o;
        // Objects.equals lets two null levels or handler lists compare as equal.
        return useParentHandlers() == impl.useParentHandlers()
            && Objects.equals(level(), impl.level())
            && Objects.equals(handlers(), impl.handlers());
    }

    @Override
    public int hashCode() {
        return Objects.hash(useParentHandlers, level, handlers);
    }
}
