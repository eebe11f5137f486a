/*
 * Describes HelmCommand to the ArC container as an injectable bean with an explicit qualifier set.
 * The constructor resolves the bean's types and qualifiers once. get(context) then calls create,
 * which calls doCreate to build a new HelmCommand through its no-argument constructor. Equality
 * depends only on the identifier string, and all failures go out through rethrow without being
 * declared.
 */
package io.quarkiverse.helm;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.picocli.runtime.annotations.TopCommand_ArcAnnotationLiteral;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.Supplier;

public class HelmCommand_Bean implements InjectableBean, Supplier {
    private final Set types;
    private final Set qualifiers;

    public HelmCommand_Bean() {
        try {
            final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The set holds HelmCommand, Callable<Integer> and Object. Callable<Integer> also
            // appears in the type sets of the other beans here, so a lookup by that type alone can
            // match more than one bean.
            this.types = Sets.of(new Type[]{Class.forName("io.quarkiverse.helm.HelmCommand", false, classLoader), new ParameterizedTypeImpl(Callable.class, new Type[]{Integer.class}), Object.class});
            // The qualifiers are only Any and TopCommand, with no Default. Under CDI rules, an
            // injection point without a qualifier therefore does not resolve to this bean; it must
            // ask for TopCommand or Any.
            this.qualifiers = Sets.of(new Annotation[]{Any.Literal.INSTANCE, TopCommand_ArcAnnotationLiteral.INSTANCE});
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getIdentifier() {
        return "7ff9a1fc11c1184e174ea094aee3a829859ada37";
    }

    public Object get() {
        return this;
    }

    private HelmCommand doCreate(final CreationalContext context) {
        HelmCommand instance;
        try {
            instance = new HelmCommand();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        return instance;
    }

    public HelmCommand create(final CreationalContext context) {
        HelmCommand instance;
        try {
            try {
                instance = this.doCreate(context);
            } catch (Exception e) {
                // Runtime exceptions are rethrown unchanged and checked ones become a
                // CreationException. Errors bypass this catch and reach the outer one.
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

    public HelmCommand get(final CreationalContext context) {
        HelmCommand instance;
        try {
            instance = this.create(context);
            // With no dependents in the context, the instance is returned at once. Otherwise
            // addDependencyToParent first records it against the parent context.
            if (!((CreationalContextImpl) context).hasDependentInstances()) {
                return instance;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }

        CreationalContextImpl.addDependencyToParent(this, instance, context);
        return instance;
    }

    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        try {
            return HelmCommand.class;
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
                return "7ff9a1fc11c1184e174ea094aee3a829859ada37".equals(((InjectableBean) other).getIdentifier());
            }catch(Throwable thrown){
                throw rethrow(thrown);
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            // A fixed hash keeps hashCode independent of any instance state.
            return -449299380;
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
        // T is erased, so the cast is unchecked and the original throwable is thrown as is.
        // Declaring a RuntimeException return lets callers write throw rethrow(x), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
