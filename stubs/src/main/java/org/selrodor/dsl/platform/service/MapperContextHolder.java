// Stands in for the missing persistence platform: the per-thread state of the mapping run in
// progress - its context name, its identity map (source object -> mapped object, so that an
// object met twice in one run maps to one target) and the factory that creates entities for it
// (the Mapper bean passes one that asks the EntityFactory beans).
package org.selrodor.dsl.platform.service;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Function;

public final class MapperContextHolder {

    private static final ThreadLocal<Deque<Run>> RUNS = ThreadLocal.withInitial(ArrayDeque::new);

    private static final class Run {
        final Object name;
        final Function<Class<?>, Object> entityFactory;
        final Map<Object, Object> identityMap = new IdentityHashMap<Object, Object>();

        Run(Object name, Function<Class<?>, Object> entityFactory) {
            this.name = name;
            this.entityFactory = entityFactory;
        }
    }

    private MapperContextHolder() {
    }

    /** Starts a mapping run on this thread; every open must be paired with {@link #close()}. */
    public static void open(Object contextName, Function<Class<?>, Object> entityFactory) {
        RUNS.get().push(new Run(contextName, entityFactory));
    }

    /** Ends the innermost mapping run of this thread. */
    public static void close() {
        Deque<Run> runs = RUNS.get();
        runs.pop();
        if (runs.isEmpty()) {
            RUNS.remove();
        }
    }

    /** The identity map of the mapping run in progress. */
    public static Map<Object, Object> getContext() {
        return current().identityMap;
    }

    /** True when the mapping run in progress was started with this context name. */
    public static boolean isContext(String name) {
        Run run = peek();
        return run != null && run.name != null && run.name.equals(name);
    }

    /** A new entity of the given (usually interface) type from the run's entity factory. */
    public static <T> T createEntity(Class<T> type) {
        return type.cast(current().entityFactory.apply(type));
    }

    private static Run peek() {
        Run run = RUNS.get().peek();
        if (run == null) {
            RUNS.remove();
        }
        return run;
    }

    private static Run current() {
        Run run = peek();
        if (run == null) {
            throw new IllegalStateException("no mapping in progress: use the Mapper bean");
        }
        return run;
    }
}
