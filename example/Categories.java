/*
 * Loads the properties file named by the first argument, registers a CategoryConfig mapping at
 * each remaining argument used as a prefix, and prints each category's level, handlers and
 * use-parent-handlers. Mappings must be added before build(), which validates them all at once.
 */
import io.quarkus.runtime.logging.LogRuntimeConfig;
import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import java.nio.file.Path;
import java.util.List;

public class Categories {
    public static void main(String[] args) throws Exception {
        SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder()
                .withSources(new PropertiesConfigSource(Path.of(args[0]).toUri().toURL()));
        for (int i = 1; i < args.length; i++) {
            builder.withMapping(LogRuntimeConfig.CategoryConfig.class, args[i]);
        }
        try {
            SmallRyeConfig config = builder.build();
            for (int i = 1; i < args.length; i++) {
                LogRuntimeConfig.CategoryConfig c = config.getConfigMapping(LogRuntimeConfig.CategoryConfig.class, args[i]);
                // A category with no handlers prints an empty list rather than Optional.empty.
                System.out.println(args[i] + ": level=" + c.level() + " handlers=" + c.handlers().orElse(List.of())
                        + " use-parent-handlers=" + c.useParentHandlers());
            }
        } catch (ConfigValidationException e) {
            // A failing build throws one exception carrying a list of problems, so each problem is
            // printed on its own line before exiting with status 1.
            for (int i = 0; i < e.getProblemCount(); i++) {
                System.out.println(e.getProblem(i).getMessage());
            }
            System.exit(1);
        }
    }
}
