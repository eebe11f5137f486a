/*
 * Describes Uninstall to the ArC container as an injectable bean reachable as Uninstall,
 * ChartCommand, Callable<Integer> or Object. The constructor resolves those types once. The
 * container then calls get(context), which runs create and doCreate to build a new Uninstall
 * through its no-argument constructor; when the creational context tracks dependents, it also
 * records the instance with the parent. Identity comes from a fixed identifier, and errors leave
 * through rethrow undeclared.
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

public class Uninstall_Bean implements InjectableBean, Supplier {
    private final Set types;

    public Uninstall_Bean() {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The false argument to Class.forName loads the classes without initializing them,
            // using the thread's context class loader. That loader must see both named classes or
            // construction fails.
            this.types = Sets.of(new Type[]{Class.forName("io.quarkiverse.helm.ChartCommand", false, classLoader), Class.forName("io.quarkiverse.helm.Uninstall", false, classLoader), new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}), Object.class});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "ac89a4a7045ed93c88fde1c1eec857bb70e10e24";
    }

    /**
     * Returns the bean object itself, so the Supplier view yields the bean, not an Uninstall.
     */
    public Object get() {
        return this;
    }

    private Uninstall doCreate(final CreationalContext context) {
        Uninstall instance;
        try {
            instance = new Uninstall();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        return instance;
    }

    public Uninstall create(final CreationalContext context) {
        Uninstall instance;
        try {
            try {
                instance = this.doCreate(context);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    // A RuntimeException is rethrown unchanged and only checked exceptions are
                    // wrapped in CreationException. An Error never enters this block.
                    throw rethrow(e);
                }

                throw rethrow(new CreationException(e));
            }

        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        return instance;
    }

    public Uninstall get(final CreationalContext context) {
        Uninstall instance;
        try {
            instance = this.create(context);
            if (!((CreationalContextImpl) context).hasDependentInstances()) {
                return instance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        // Reached only when the context already has dependents; the instance is added to the
        // parent context before being returned.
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
            return Uninstall.class;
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
                // Only the identifier is compared, so two distinct bean objects with the same
                // identifier are equal.
                return "ac89a4a7045ed93c88fde1c1eec857bb70e10e24".equals(((InjectableBean) other).getIdentifier());
            }catch(Throwable thrown){
                throw rethrow(thrown);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            return -388096368;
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
        // The unchecked cast throws the original object unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
