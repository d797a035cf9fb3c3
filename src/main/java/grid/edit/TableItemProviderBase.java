/*
 * Base decorator for table item providers. It exposes the EMF item-provider interfaces and hands
 * adapter bookkeeping to the decorated provider. getTarget and setTarget pass straight through, so
 * the decorated provider must itself be an Adapter. Elements are reported as the object's
 * children, and single property descriptors are looked up by id.
 */
package grid.edit;

import java.util.Collection;
import java.util.Objects;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderDecorator;

public class TableItemProviderBase extends ItemProviderDecorator
        implements Adapter, IEditingDomainItemProvider, IItemPropertySource, IStructuredItemContentProvider {

    public TableItemProviderBase(AdapterFactory adapterFactory) {
        super(adapterFactory);
    }

    @Override
    public Notifier getTarget() {
        // The cast throws ClassCastException when the decorated provider is not an Adapter;
        // setTarget has the same requirement.
        return ((Adapter) getDecoratedItemProvider()).getTarget();
    }

    @Override
    public void setTarget(Notifier newTarget) {
        ((Adapter) getDecoratedItemProvider()).setTarget(newTarget);
    }

    /**
     * Returns the children of the object as its elements.
     */
    @Override
    public Collection<?> getElements(Object object) {
        return getChildren(object);
    }

    @Override
    public IItemPropertyDescriptor getPropertyDescriptor(Object object, Object propertyId) {
        // Linear search over all descriptors, returning the first whose id equals propertyId
        // (null-safe through Objects.equals), or null when none matches.
        return getPropertyDescriptors(object).stream()
                .filter(desc -> Objects.equals(desc.getId(object), propertyId))
                .findFirst().orElse(null);
    }

}
