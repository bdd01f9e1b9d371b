/*
 * Reads the application's configuration once and turns it into the typed root objects held in the
 * public static fields below. readConfig builds a SmallRyeConfig, derives each root's key prefix
 * from its type, and fills the root through fill, group and map. These walk the fields of each
 * class and its superclasses, with leaf values going through value, expand and converter. The item
 * defaults met along the way become the lowest-priority source of a rebuilt configuration
 * registered for the context class loader.
 */
package io.quarkus.runtime.generated;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.OptionalLong;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.amazon.dynamodb.runtime.DynamodbConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig;
import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.mongodb.runtime.MongodbConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.opentelemetry.runtime.config.TracerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.Converters;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The configuration roots that the startup steps read, filled from the application's
 * configuration (application.properties, system properties, environment) by {@link #readConfig()}
 * before the first step runs.
 */
public class Config {

    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static DynamodbConfig DynamodbConfig;
    public static MicrometerConfig MicrometerConfig;
    public static MongodbConfig MongodbConfig;
    public static OidcConfig OidcConfig;
    public static TlsConfig TlsConfig;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig_2;
    public static TracerRuntimeConfig TracerRuntimeConfig;
    public static VertxConfiguration VertxConfiguration;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig;
    public static HttpServerConfig HttpServerConfig;
    public static HttpClientConfig HttpClientConfig;
    public static VertxConfig VertxConfig;
    public static HibernateValidatorBuildTimeConfig HibernateValidatorBuildTimeConfig;
    public static LocalesBuildTimeConfig LocalesBuildTimeConfig;
    public static LogConfig LogConfig;
    public static PrometheusRuntimeConfig PrometheusRuntimeConfig;
    public static JacksonBuildTimeConfig JacksonBuildTimeConfig;
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static TransactionManagerConfiguration TransactionManagerConfiguration;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;

    /**
     * Matches ${name} or ${name:fallback}: the name stops at a colon or closing brace, and a
     * fallback cannot contain a closing brace. For example ${a.b:x} gives group 1 a.b and group 2
     * x, while ${a.b} leaves group 2 null.
     */
    private static final Pattern EXPRESSION = Pattern.compile("\\$\\{([^}:]+)(?::([^}]*))?}");

    /**
     * Builds the configuration, registers it as the current one and fills every root from it.
     */
    public static void readConfig() {
        // This first configuration has no defaults source; item defaults are applied one by one in
        // value instead, while the defaults map fills up.
        SmallRyeConfig config = builder().build();
        Map<String, String> defaults = new HashMap<>();
        try {
            for (Field field : Config.class.getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers())) {
                    // Each root type needs a public no-argument constructor; a missing or failing
                    // one ends the whole read as an IllegalStateException wrapping the reflective
                    // error.
                    Object root = field.getType().getConstructor().newInstance();
                    fill(rootName(field.getType()), root, config, defaults);
                    field.set(null, root);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // the defaults of the roots, for whatever reads the configuration by name
        config = builder().withSources(new PropertiesConfigSource(defaults, "config root defaults", Integer.MIN_VALUE)).build();
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            // Any configuration already registered for this loader is released first, so the
            // registration below replaces it when readConfig runs again.
            resolver.releaseConfig(resolver.getConfig(loader));
        } catch (IllegalStateException none) {
            // nothing registered yet
        }
        resolver.registerConfig(config, loader);
    }

    private static SmallRyeConfigBuilder builder() {
        // the HTTP host's default depends on the launch mode, so it comes from a low-priority source
        return ConfigUtils.configBuilder(true, LaunchMode.NORMAL).withSources(new HttpHostConfigSource(0));
    }

    /**
     * With no ConfigRoot annotation the name counts as hyphenated; a PARENT name gives just
     * quarkus. A hyphenated name comes from the simple class name with its trailing suffix
     * dropped, then dashified. SwaggerUiRuntimeConfig, for example, loses RuntimeConfig and
     * becomes quarkus.swagger-ui. Any other annotation name is used as written after quarkus.
     */
    private static String rootName(Class<?> type) {
        ConfigRoot root = type.getAnnotation(ConfigRoot.class);
        String name = root == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : root.name();
        if (name.equals(ConfigItem.PARENT)) {
            return "quarkus";
        }
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            name = type.getSimpleName().replaceFirst("(RunTimeConfig|RuntimeConfig|BuildTimeConfig|Configuration|Config)$", "");
            name = dashify(name);
        }
        return "quarkus." + name;
    }

    private static void fill(String prefix, Object target, SmallRyeConfig config, Map<String, String> defaults)
            throws ReflectiveOperationException {
        // Walks from the object's runtime class up to, but not including, Object, so inherited
        // fields are filled too, subclass fields first.
        for (Class<?> type = target.getClass(); type != Object.class; type = type.getSuperclass()) {
            fill(prefix, target, type, config, defaults);
        }
    }

    private static void fill(String prefix, Object target, Class<?> declaring, SmallRyeConfig config, Map<String, String> defaults)
            throws ReflectiveOperationException {
        for (Field field : declaring.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            // Synthetic, static and final fields are skipped; setAccessible then lets private
            // fields be written.
            if (field.isSynthetic() || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            field.setAccessible(true);
            ConfigItem item = field.getAnnotation(ConfigItem.class);
            // The segment is the dashified field name, unless the item asks for the element name
            // (the field name as written) or gives an explicit name. For example, a field
            // maxPoolSize under prefix quarkus.foo gives key quarkus.foo.max-pool-size.
            String name = item == null || item.name().equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? dashify(field.getName())
                    : item.name().equals(ConfigItem.ELEMENT_NAME) ? field.getName() : item.name();
            boolean parent = name.equals(ConfigItem.PARENT);
            // A PARENT item shares its enclosing prefix instead of adding a segment, so its
            // properties sit directly under the group's key.
            String key = parent ? prefix : prefix + "." + name;
            Class<?> type = field.getType();
            Type generic = field.getGenericType();
            if (isGroup(type)) {
                field.set(target, group(key, type, config, defaults));
            } else if (type == Optional.class && isGroup(argument(generic, 0))) {
                // An optional group is present when at least one property name starts with its key
                // and a dot. Otherwise the field gets Optional.empty(), and no defaults from that
                // group are recorded.
                boolean present = !names(config, key).isEmpty();
                field.set(target, present ? Optional.of(group(key, (Class<?>) argument(generic, 0), config, defaults)) : Optional.empty());
            } else if (type == Map.class) {
                field.set(target, map(key, argument(generic, 1), parent && isGroup(argument(generic, 1)), config, defaults));
            } else {
                String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                if (!defaultValue.equals(ConfigItem.NO_DEFAULT)) {
                    // Recorded under the full key, so the rebuilt configuration in readConfig can
                    // answer lookups of it by name.
                    defaults.put(key, defaultValue);
                }
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                Object value = value(key, generic, defaultValue, convertWith, config);
                // A null result means absent with no usable default, and the field keeps the value
                // its declaration or constructor gave it.
                if (value != null) {
                    field.set(target, value);
                }
            }
        }
    }

    private static Object group(String key, Class<?> type, SmallRyeConfig config, Map<String, String> defaults)
            throws ReflectiveOperationException {
        var constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object group = constructor.newInstance();
        fill(key, group, config, defaults);
        return group;
    }

    private static Map<String, Object> map(String key, Type valueType, boolean parent, SmallRyeConfig config,
            Map<String, String> defaults)
            throws ReflectiveOperationException {
        Map<String, Object> map = new HashMap<>();
        Set<String> seen = new HashSet<>();
        for (String name : names(config, key)) {
            String rest = name.substring(key.length() + 1);
            // rest is the name after the key and its dot; segment is its first part, either a
            // quoted run up to the closing quote or the text before the next dot. With key
            // quarkus.ds, the name quarkus.ds."a.b".url gives segment "a.b" and map key a.b, while
            // quarkus.ds.x.url gives x.
            String segment = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1) : rest.split("\\.")[0];
            // under a parent name only quoted keys name groups; the others belong to the parent group
            if ((parent && !segment.startsWith("\"")) || !seen.add(segment)) {
                // Reached for unquoted segments under a parent and for segments already seen, so
                // several properties under one segment give a single entry.
                continue;
            }
            String mapKey = segment.replace("\"", "");
            if (isGroup(valueType)) {
                map.put(mapKey, group(key + "." + segment, (Class<?>) valueType, config, defaults));
            } else if (!(valueType instanceof ParameterizedType) && rest.equals(segment)) {
                map.put(mapKey, config.getValue(name, converter(valueType, null, config)));
            }
        }
        return map;
    }

    private static Object value(String key, Type type, String defaultValue, ConvertWith convertWith, SmallRyeConfig config) {
        // Reads the raw text; when no source has it and the item has a default, the default is
        // used after its ${...} expressions are expanded.
        String text = config.getConfigValue(key).getValue();
        if (text == null && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            text = expand(defaultValue, config);
        }
        boolean absent = text == null || text.isEmpty();
        Class<?> raw = raw(type);
        // The primitive optionals are parsed directly, and empty text counts as absent; bad text
        // throws NumberFormatException from the parse call.
        if (raw == OptionalInt.class) {
            return absent ? OptionalInt.empty() : OptionalInt.of(Integer.parseInt(text));
        }
        if (raw == OptionalLong.class) {
            return absent ? OptionalLong.empty() : OptionalLong.of(Long.parseLong(text));
        }
        if (raw == OptionalDouble.class) {
            return absent ? OptionalDouble.empty() : OptionalDouble.of(Double.parseDouble(text));
        }
        if (absent) {
            // For a generic Optional, absence becomes Optional.empty(); for any other type it
            // becomes null, which fill takes as leaving the field alone.
            return raw == Optional.class ? Optional.empty() : null;
        }
        return converter(type, convertWith, config).convert(text);
    }

    /**
     * Each expression is replaced by the configuration value for its name, falling back to the
     * system property of that name, then the text after the colon, then an empty string. For
     * ${host:localhost}, with host in neither the configuration nor the system properties, the
     * result is localhost. appendTail copies the text outside expressions.
     */
    private static String expand(String text, SmallRyeConfig config) {
        Matcher matcher = EXPRESSION.matcher(text);
        StringBuilder result = new StringBuilder();
        while (matcher.find()) {
            String fallback = System.getProperty(matcher.group(1), matcher.group(2) == null ? "" : matcher.group(2));
            String value = config.getOptionalValue(matcher.group(1), String.class).orElse(fallback);
            // quoteReplacement keeps any $ or backslash in the value literal instead of reading it
            // as a group reference.
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        return matcher.appendTail(result).toString();
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Converter<?> converter(Type type, ConvertWith convertWith, SmallRyeConfig config) {
        Class<?> raw = raw(type);
        // Wrappers are unwrapped before ConvertWith is checked, so a ConvertWith on an Optional,
        // List or Set field converts each element.
        if (raw == Optional.class) {
            return Converters.newOptionalConverter(converter(argument(type, 0), convertWith, config));
        }
        if (raw == List.class || raw == Set.class) {
            Converter<?> element = converter(argument(type, 0), convertWith, config);
            return raw == List.class ? Converters.newCollectionConverter(element, ArrayList::new)
                    : Converters.newCollectionConverter(element, HashSet::new);
        }
        if (convertWith != null) {
            try {
                return convertWith.value().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Enums go through HyphenateEnumConverter; other types use the converter the configuration
        // has for the raw class.
        if (raw.isEnum()) {
            return new HyphenateEnumConverter(raw);
        }
        return config.requireConverter(raw);
    }

    /**
     * Scans every property name on each call, so its cost grows with the configuration; the
     * trailing dot keeps key quarkus.a from matching quarkus.ab.
     */
    private static List<String> names(SmallRyeConfig config, String key) {
        List<String> names = new ArrayList<>();
        for (String name : config.getPropertyNames()) {
            if (name.startsWith(key + ".")) {
                names.add(name);
            }
        }
        return names;
    }

    private static boolean isGroup(Type type) {
        return type instanceof Class && ((Class<?>) type).isAnnotationPresent(ConfigGroup.class);
    }

    /**
     * Expects a parameterized type; a raw Optional or Map field would make this cast throw
     * ClassCastException.
     */
    private static Type argument(Type type, int index) {
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }

    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    /**
     * Inserts a dash at each lower-to-upper boundary and before the last capital of a capital run
     * followed by a lowercase letter, then lowercases; enableHTTPServer becomes
     * enable-http-server.
     */
    private static String dashify(String name) {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replaceAll("([A-Z])([A-Z][a-z])", "$1-$2").toLowerCase();
    }
}
