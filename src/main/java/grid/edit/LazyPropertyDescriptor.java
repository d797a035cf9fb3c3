/*
 * Defers building a property descriptor until one of its methods is first called, then forwards
 * every call to it. Subclasses supply resolve(); getDelegate() calls it and keeps the non-null
 * result, so later calls reuse the same descriptor.
 */
package grid.edit;

import java.util.Collection;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * A property descriptor that delegates to the descriptor that {@link #resolve()} gives on first
 * use.
 */
public abstract class LazyPropertyDescriptor implements IItemPropertyDescriptor {

    /**
     * Stored for subclasses; the forwarding methods ignore it and pass on their own object
     * argument, which shares its name.
     */
    protected final Object object;
    /**
     * Null until the first call; set from resolve() and never reset afterwards.
     */
    private IItemPropertyDescriptor delegate;

    public LazyPropertyDescriptor(Object object) {
        this.object = object;
    }

    protected abstract IItemPropertyDescriptor resolve();

    /**
     * A null from resolve() is not kept, so resolve() runs again on the next call.
     */
    protected IItemPropertyDescriptor getDelegate() {
        if (delegate == null) {
            delegate = resolve();
        }
        return delegate;
    }

    /**
     * Even a plain read such as this one may trigger resolve(), so the descriptor is built by
     * whichever call comes first.
     */
    @Override
    public Object getPropertyValue(Object object) {
        return getDelegate().getPropertyValue(object);
    }

    @Override
    public boolean isPropertySet(Object object) {
        return getDelegate().isPropertySet(object);
    }

    @Override
    public boolean canSetProperty(Object object) {
        return getDelegate().canSetProperty(object);
    }

    @Override
    public void resetPropertyValue(Object object) {
        getDelegate().resetPropertyValue(object);
    }

    @Override
    public void setPropertyValue(Object object, Object value) {
        getDelegate().setPropertyValue(object, value);
    }

    @Override
    public String getCategory(Object object) {
        return getDelegate().getCategory(object);
    }

    @Override
    public String getDescription(Object object) {
        return getDelegate().getDescription(object);
    }

    @Override
    public String getDisplayName(Object object) {
        return getDelegate().getDisplayName(object);
    }

    @Override
    public String[] getFilterFlags(Object object) {
        return getDelegate().getFilterFlags(object);
    }

    @Override
    public Object getHelpContextIds(Object object) {
        return getDelegate().getHelpContextIds(object);
    }

    @Override
    public String getId(Object object) {
        return getDelegate().getId(object);
    }

    @Override
    public IItemLabelProvider getLabelProvider(Object object) {
        return getDelegate().getLabelProvider(object);
    }

    @Override
    public boolean isCompatibleWith(Object object, Object anotherObject, IItemPropertyDescriptor anotherPropertyDescriptor) {
        return getDelegate().isCompatibleWith(object, anotherObject, anotherPropertyDescriptor);
    }

    @Override
    public Object getFeature(Object object) {
        return getDelegate().getFeature(object);
    }

    @Override
    public boolean isMany(Object object) {
        return getDelegate().isMany(object);
    }

    @Override
    public Collection<?> getChoiceOfValues(Object object) {
        return getDelegate().getChoiceOfValues(object);
    }

    @Override
    public boolean isMultiLine(Object object) {
        return getDelegate().isMultiLine(object);
    }

    @Override
    public boolean isSortChoices(Object object) {
        return getDelegate().isSortChoices(object);
    }

}
