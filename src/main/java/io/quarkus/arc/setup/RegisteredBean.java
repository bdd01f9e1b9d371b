/*
 * Implements InjectableBean with one factory function per bean, plus types, qualifiers and scope
 * computed at registration. The four static builders differ only in how that function makes an
 * instance: reflective construction with field, method and @PostConstruct injection; a supplier
 * from ArcRecorder; a given supplier; or a reflective call to a producer method. get returns the
 * client proxy when one is set, a fresh instance for Dependent scope, and otherwise the instance
 * kept by the container's active context for the scope. Dependencies are resolved through the Arc
 * container when an instance is made, not at registration.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.Dependent;
import javax.enterprise.context.NormalScope;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Default;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Qualifier;
import javax.inject.Scope;

import io.quarkus.arc.All;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableInstance;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * One bean of the registry: its types, qualifiers and scope, and how an instance is made. A class
 * bean is built through its constructor, its {@code @Inject} fields and its {@code @PostConstruct}
 * methods; a synthetic bean takes its instance from the supplier that the startup steps handed to
 * {@link ArcRecorder} under its identifier; a producer bean calls a method of another bean.
 */
public final class RegisteredBean<T> implements InjectableBean<T> {

    private final String identifier;
    private final Class<?> beanClass;
    private final Set<Type> types;
    private final Set<Annotation> qualifiers;
    private final Class<? extends Annotation> scope;
    private final Function<CreationalContext<T>, T> factory;
    /**
     * Set by proxiedAs or proxiedBy; once it is non-null, get returns it instead of any instance.
     * volatile makes a value written by one thread visible to other threads calling get.
     */
    private volatile T proxy;

    private RegisteredBean(String identifier, Class<?> beanClass, Set<Type> types, Set<Annotation> qualifiers,
            Class<? extends Annotation> scope, Function<CreationalContext<T>, T> factory) {
        this.identifier = identifier;
        this.beanClass = beanClass;
        this.types = types;
        this.qualifiers = qualifiers;
        this.scope = scope;
        this.factory = factory;
    }

    /** A class bean: the scope and qualifiers are read from the class, its types are its hierarchy. */
    public static <T> RegisteredBean<T> of(Class<T> beanClass) {
        // The identifier is the class name. The factory ignores the creational context, and
        // construct resolves each dependency anew.
        return new RegisteredBean<>(beanClass.getName(), beanClass, hierarchy(beanClass), qualifiersOf(beanClass.getAnnotations()),
                scopeOf(beanClass.getAnnotations()), context -> construct(beanClass));
    }

    /** A synthetic bean made from {@code ArcRecorder.supplierMap} under its identifier. */
    @SuppressWarnings("unchecked")
    public static <T> RegisteredBean<T> synthetic(String identifier, Class<?> type, Class<? extends Annotation> scope,
            Annotation... qualifiers) {
        // The supplier is fetched from supplierMap only when an instance is made, so the startup
        // step only needs to have stored it before the first resolution.
        return new RegisteredBean<>(identifier, type, hierarchy(type), qualifiersOf(qualifiers), scope,
                context -> (T) ArcRecorder.supplierMap.get(identifier).get());
    }

    /** A bean of the given scope whose instance the supplier gives. */
    @SuppressWarnings("unchecked")
    public static <T> RegisteredBean<T> supplied(Class<?> type, Class<? extends Annotation> scope, Supplier<?> supplier) {
        // No annotations are passed, so the bean gets only Default and Any, and its identifier is
        // the type name.
        return new RegisteredBean<>(type.getName(), type, hierarchy(type), qualifiersOf(new Annotation[0]), scope,
                context -> (T) supplier.get());
    }

    /** A bean made by the named method of the declaring bean, with the scope and qualifiers the method carries. */
    @SuppressWarnings("unchecked")
    public static <T> RegisteredBean<T> produced(Class<?> declaringClass, String methodName) {
        // Matches by name alone. With overloads, the last match in getDeclaredMethods order wins,
        // and that order is unspecified.
        Method method = null;
        for (Method candidate : declaringClass.getDeclaredMethods()) {
            if (candidate.getName().equals(methodName)) {
                method = candidate;
            }
        }
        Method producer = method;
        // Makes non-public producer methods callable through reflection.
        producer.setAccessible(true);
        Annotation[] annotations = producer.getAnnotations();
        return new RegisteredBean<>(declaringClass.getName() + "#" + methodName, producer.getReturnType(),
                hierarchy(producer.getReturnType()), qualifiersOf(annotations), scopeOf(annotations), context -> {
                    try {
                        // A static producer is invoked without a receiver. Otherwise the declaring
                        // bean is fetched from the container on every invocation.
                        Object declaring = Modifier.isStatic(producer.getModifiers()) ? null
                                : Arc.container().instance(declaringClass).get();
                        // Parameters are resolved like injection points. An exception thrown by
                        // the producer arrives wrapped in InvocationTargetException and is
                        // rethrown as IllegalStateException.
                        return (T) producer.invoke(declaring, arguments(producer));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
    }

    /** Limits the bean's types to the given ones (and Object). */
    public RegisteredBean<T> typed(Type... limitedTypes) {
        // Returns a new bean that shares the identifier, qualifiers, scope and factory. The
        // constructor does not carry the proxy over, so a proxy must be set on the returned bean.
        Set<Type> limited = new HashSet<>(List.of(limitedTypes));
        limited.add(Object.class);
        return new RegisteredBean<>(identifier, beanClass, limited, qualifiers, scope, factory);
    }

    /**
     * A client proxy for a normal-scoped bean looked up through the given interface: each call goes
     * to the instance of the context active at that moment.
     */
    @SuppressWarnings("unchecked")
    public RegisteredBean<T> proxiedAs(Class<?> type) {
        RegisteredBean<T> bean = typed(type);
        // The proxy implements only the given type, so the type must be an interface. Every call
        // fetches the contextual instance again, so the target follows whichever context is active
        // at that moment.
        bean.proxy = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, method, arguments) -> {
            try {
                return method.invoke(bean.contextualInstance(), arguments);
            } catch (InvocationTargetException e) {
                // Rethrows the exception the real method threw, rather than the reflection wrapper
                // around it.
                throw e.getCause();
            }
        });
        return bean;
    }

    /** Uses the given client proxy, made for this bean, in place of the contextual instance. */
    public RegisteredBean<T> proxiedBy(Function<RegisteredBean<T>, T> proxyFactory) {
        proxy = proxyFactory.apply(this);
        return this;
    }

    /** The instance of the context that is active now. */
    public T contextualInstance() {
        // A new CreationalContextImpl for this bean is created on each lookup.
        return contextualInstance(new CreationalContextImpl<>(this));
    }

    private T contextualInstance(CreationalContext<T> creationalContext) {
        InjectableContext context = Arc.container().getActiveContext(scope);
        // A null result means no context of this scope is active, for example a request scope
        // outside a request. It becomes ContextNotActiveException, carrying the scope's name.
        if (context == null) {
            throw new ContextNotActiveException(scope.getName());
        }
        return context.get(this, creationalContext);
    }

    static <T> T construct(Class<T> beanClass) {
        try {
            // the @Inject constructor, else the no-argument one, else the only one
            Constructor<?>[] constructors = beanClass.getDeclaredConstructors();
            // Examples: a class with a single private constructor taking a Vertx uses that
            // constructor. A class with a no-argument and a two-argument constructor, neither
            // marked @Inject, uses the no-argument one. An @Inject constructor replaces any
            // earlier choice.
            Constructor<?> constructor = constructors.length == 1 ? constructors[0] : null;
            for (Constructor<?> candidate : constructors) {
                if (candidate.isAnnotationPresent(Inject.class)
                        || (constructor == null && candidate.getParameterCount() == 0)) {
                    constructor = candidate;
                }
            }
            constructor.setAccessible(true);
            T instance = beanClass.cast(constructor.newInstance(arguments(constructor)));
            // Ordered from the topmost superclass below Object down to beanClass. Superclass
            // members are therefore handled before those of subclasses.
            List<Class<?>> classes = new ArrayList<>();
            for (Class<?> c = beanClass; c != Object.class; c = c.getSuperclass()) {
                classes.add(0, c);
            }
            for (Class<?> c : classes) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Inject.class) || field.isAnnotationPresent(ConfigProperty.class)) {
                        field.setAccessible(true);
                        // A @ConfigProperty field reads configuration; any other field is resolved
                        // from the container using the field's generic type and qualifiers.
                        field.set(instance, resolve(field.getGenericType(), field.getAnnotations()));
                    }
                }
            }
            // Fields of all classes are set before any method runs, so a @PostConstruct method
            // sees every injected field. Within one class, @PostConstruct and @Inject methods run
            // in getDeclaredMethods order.
            for (Class<?> c : classes) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(PostConstruct.class)) {
                        method.setAccessible(true);
                        method.invoke(instance);
                    } else if (method.isAnnotationPresent(Inject.class)) {
                        method.setAccessible(true);
                        method.invoke(instance, arguments(method));
                    }
                }
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to create " + beanClass, e);
        }
    }

    private static Object[] arguments(Executable executable) {
        Type[] types = executable.getGenericParameterTypes();
        Annotation[][] annotations = executable.getParameterAnnotations();
        Object[] arguments = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            // getParameterAnnotations returns one array per parameter, empty when the parameter
            // has no annotations, so index i lines up with types[i].
            arguments[i] = resolve(types[i], annotations[i]);
        }
        return arguments;
    }

    private static Object resolve(Type type, Annotation[] annotations) {
        Class<?> raw = raw(type);
        for (Annotation annotation : annotations) {
            // @ConfigProperty takes precedence over any qualifier on the same injection point.
            if (annotation instanceof ConfigProperty) {
                return configValue((ConfigProperty) annotation, type);
            }
        }
        // Keeps only annotations whose type is itself marked @Qualifier, so annotations such as
        // @Inject or @All are not used as selection criteria.
        Annotation[] wanted = Arrays.stream(annotations)
                .filter(a -> a.annotationType().isAnnotationPresent(Qualifier.class)).toArray(Annotation[]::new);
        if (raw == Instance.class || raw == Provider.class || raw == InjectableInstance.class) {
            // Instance, Provider and InjectableInstance receive a selection over their first type
            // argument, not a bean resolved now.
            return Arc.container().select(raw(((ParameterizedType) type).getActualTypeArguments()[0]), wanted);
        }
        // A List marked @All becomes a list of the instances selected by element type.
        // Stream.toList returns an unmodifiable list.
        if (raw == List.class && Arrays.stream(annotations).anyMatch(a -> a instanceof All)) {
            return Arc.container().select(raw(((ParameterizedType) type).getActualTypeArguments()[0])).stream().toList();
        }
        if (raw == Event.class) {
            return Arc.container().beanManager().getEvent().select(raw(((ParameterizedType) type).getActualTypeArguments()[0]),
                    wanted);
        }
        // Everything else is resolved immediately to one instance, matched by its full generic
        // type and qualifiers.
        return Arc.container().instance(type, wanted).get();
    }

    private static Object configValue(ConfigProperty property, Type type) {
        Class<?> raw = raw(type);
        // For Optional<Integer> port, valueType is Integer and the Optional is returned as it is.
        // For Integer port, the same lookup is unwrapped to the value, or to null.
        Class<?> valueType = raw == Optional.class ? raw(((ParameterizedType) type).getActualTypeArguments()[0]) : raw;
        Optional<?> value = ConfigProvider.getConfig().getOptionalValue(property.name(), valueType);
        // The default is used only when the property is absent and the annotation gives a default
        // other than the UNCONFIGURED_VALUE marker. The default is converted by the converter for
        // valueType; if there is no such converter, orElseThrow throws NoSuchElementException.
        if (value.isEmpty() && !property.defaultValue().equals(ConfigProperty.UNCONFIGURED_VALUE)) {
            value = Optional.of(ConfigProvider.getConfig().getConverter(valueType).orElseThrow()
                    .convert(property.defaultValue()));
        }
        return raw == Optional.class ? value : value.orElse(null);
    }

    private static Class<?> raw(Type type) {
        // Handles Class and ParameterizedType only; for example, the raw type of List<String> is
        // List.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static Set<Type> hierarchy(Class<?> type) {
        Set<Type> types = new HashSet<>();
        // Breadth-first walk over superclasses and interfaces. types.add returns false for a type
        // already seen, so an interface reached by two paths is expanded only once. The null
        // superclass returned for Object or for an interface is skipped.
        List<Class<?>> pending = new ArrayList<>(List.of(type));
        while (!pending.isEmpty()) {
            Class<?> c = pending.remove(0);
            if (c != null && types.add(c)) {
                pending.add(c.getSuperclass());
                pending.addAll(List.of(c.getInterfaces()));
            }
        }
        // Added explicitly because an interface's getSuperclass is null, so the walk alone would
        // never reach Object for interface-only types.
        types.add(Object.class);
        return types;
    }

    private static Set<Annotation> qualifiersOf(Annotation[] annotations) {
        Set<Annotation> qualifiers = new HashSet<>();
        for (Annotation annotation : annotations) {
            if (annotation.annotationType().isAnnotationPresent(Qualifier.class)) {
                qualifiers.add(annotation);
            }
        }
        // Default is added when there are no qualifiers or only @Named ones; Any is always added.
        // So MainEventLoopGroup gives {MainEventLoopGroup, Any}, and @Named("x") alone gives
        // {Named, Default, Any}.
        if (qualifiers.isEmpty() || qualifiers.stream().allMatch(q -> q instanceof Named)) {
            qualifiers.add(Default.Literal.INSTANCE);
        }
        qualifiers.add(Any.Literal.INSTANCE);
        return qualifiers;
    }

    private static Class<? extends Annotation> scopeOf(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            Class<? extends Annotation> type = annotation.annotationType();
            // The first annotation that is a scope, normal or pseudo, wins; with none, the bean is
            // Dependent.
            if (type.isAnnotationPresent(NormalScope.class) || type.isAnnotationPresent(Scope.class)) {
                return type;
            }
        }
        return Dependent.class;
    }

    @Override
    public T create(CreationalContext<T> creationalContext) {
        // Runs the factory chosen by the builder; get calls this directly for Dependent beans.
        return factory.apply(creationalContext);
    }

    @Override
    public T get(CreationalContext<T> creationalContext) {
        // A proxy bypasses the scope check, so injection receives the proxy whatever the scope is.
        if (proxy != null) {
            return proxy;
        }
        // Dependent beans get a new instance on every call. Other scopes go through the active
        // context, and the call throws when none is active.
        return scope == Dependent.class ? create(creationalContext) : contextualInstance(creationalContext);
    }

    @Override
    public String getIdentifier() {
        return identifier;
    }

    @Override
    public Class<?> getBeanClass() {
        return beanClass;
    }

    @Override
    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<? extends Annotation> getScope() {
        return scope;
    }

    @Override
    public String toString() {
        return "RegisteredBean[" + identifier + "]";
    }
}
