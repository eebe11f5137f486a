/*
 * Describes Lint to the ArC container as an injectable bean. The constructor builds the set of
 * types Lint can be injected as. The container obtains instances through get(context), which calls
 * create and then doCreate to run Lint's no-argument constructor. Each call makes a new Lint,
 * while the bean object itself only supplies metadata, identity and equality, with failures passed
 * on by rethrow.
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

public class Lint_Bean implements InjectableBean, Supplier {
    private final Set types;

    public Lint_Bean() {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Lint, ChartCommand, Callable<Integer> and Object make up the type set. A failure to
            // load either named class escapes the constructor through rethrow, so no bean is built
            // with types unset.
            this.types = Sets.of(new Type[]{Class.forName("io.quarkiverse.helm.Lint", false, classLoader), Class.forName("io.quarkiverse.helm.ChartCommand", false, classLoader), new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}), Object.class});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "131766a88772c2232f29b56c2dc1b195bedf40d2";
    }

    public Object get() {
        return this;
    }

    /**
     * The context parameter is not read here; creation needs nothing but the no-argument
     * constructor.
     */
    private Lint doCreate(final CreationalContext context) {
        Lint instance;
        try {
            instance = new Lint();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        return instance;
    }

    public Lint create(final CreationalContext context) {
        Lint instance;
        try {
            try {
                instance = this.doCreate(context);
            } catch (Exception e) {
                // Checked exceptions are wrapped in CreationException and runtime exceptions keep
                // their own type. Errors reach the outer catch untouched.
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

    public Lint get(final CreationalContext context) {
        Lint instance;
        try {
            instance = this.create(context);
            // For example, a context without dependents returns the fresh Lint here. One or more
            // dependents lead to addDependencyToParent before the same instance is returned.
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
            return Lint.class;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean isSuppressed() {
        try {
            // Always false, so the container never treats this bean as suppressed.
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
                return "131766a88772c2232f29b56c2dc1b195bedf40d2".equals(((InjectableBean) other).getIdentifier());
            }catch(Throwable thrown){
                throw rethrow(thrown);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            return -977315170;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String toString() {
        try {
            // The text comes from ArC's Beans.toString rather than from anything held in this
            // class.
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
