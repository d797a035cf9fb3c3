package grid.edit;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Reaches the adapter factory of an editing domain.
 */
public final class DomainUtil {

    private DomainUtil() {
    }

    /**
     * The factory of an AdapterFactoryEditingDomain, else null.
     */
    public static AdapterFactory getAdapterFactory(EditingDomain domain) {
        // Any other kind of editing domain gives null.
        return domain instanceof AdapterFactoryEditingDomain ? ((AdapterFactoryEditingDomain) domain).getAdapterFactory() : null;
    }

    /**
     * Adapts the object through the factory; null without a factory or an adapter of the type.
     */
    public static Object adapt(AdapterFactory factory, Object object, Class<?> type) {
        // A null factory yields null without calling adapt.
        Object result = factory != null ? factory.adapt(object, type) : null;
        // isInstance is false for null, so a missing adapter or an adapter of the wrong type both
        // give null.
        return type.isInstance(result) ? result : null;
    }

}
