/*
 * Describes ChartList to the ArC container as an injectable bean. The constructor fixes the types
 * the bean answers to. A container call to get(context) runs create and then doCreate, which
 * builds a fresh ChartList with its no-argument constructor. Bean equality rests only on the fixed
 * identifier string, and every failure is passed on through rethrow so checked exceptions escape
 * undeclared.
 */
package io.quarkiverse.helm;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class ChartList_Bean implements InjectableBean, Supplier {
    private final Set types;

    public ChartList_Bean() {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Passing false to Class.forName loads ChartList through the context class loader
            // without running its static initializers. If the class cannot be found, the
            // ClassNotFoundException leaves the constructor unchanged.
            this.types = Sets.of(new Type[]{new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}), Class.forName("io.quarkiverse.helm.ChartList", false, classLoader), Object.class});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "2134040a774dff75cd7f4646b8f6ac71add4f09f";
    }

    /**
     * Hands back the bean itself, not a ChartList, so it can serve as its own Supplier.
     */
    public Object get() {
        return this;
    }

    private ChartList doCreate(final CreationalContext context) {
        ChartList instance;
        try {
            instance = new ChartList();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        return instance;
    }

    public ChartList create(final CreationalContext context) {
        ChartList instance;
        try {
            try {
                instance = this.doCreate(context);
            } catch (Exception e) {
                // Unchecked exceptions pass through as they are, and checked ones are wrapped in
                // CreationException. An Error is not an Exception, so it skips this block and the
                // outer catch rethrows it.
                if (e instanceof RuntimeException) {
                    throw rethrow(e);
                }

                throw rethrow(new CreationException(e));
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        return instance;
    }

    public ChartList get(final CreationalContext context) {
        ChartList instance;
        try {
            instance = this.create(context);
            // Because of the cast, any CreationalContext that is not ArC's own implementation
            // fails with ClassCastException. Only when the context already holds dependents is the
            // new instance also registered with its parent below.
            if (!((CreationalContextImpl) context).hasDependentInstances()) {
                return instance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        CreationalContextImpl.addDependencyToParent(this, instance, context);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        try {
            return ChartList.class;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isSuppressed() {
        try {
            return false;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public boolean equals(final Object other) {
        try {
            if (this == other) {
                return true;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        if (other instanceof InjectableBean) {
            try {
                // Any InjectableBean reporting the same identifier counts as equal, whatever its
                // class.
                return "2134040a774dff75cd7f4646b8f6ac71add4f09f".equals(((InjectableBean) other).getIdentifier());
            }catch(Throwable thrown){
                throw rethrow(thrown);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            return 1651582755;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String toString() {
        try {
            return Beans.toString(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
