/*
 * Adapter factory that decorates the item providers of two table-model classifiers and routes all
 * other adaptations elsewhere. adapt checks three cases in order: a request for one of the
 * item-provider interfaces on a decorated classifier, then a key the separate item factory
 * handles, and finally a fallback to the decorated factory. Decorators are picked by a type
 * switch: grids get a command-building decorator and tuples get a property decorator. One
 * listener, shared by both wrapped factories, forwards their change notifications through this
 * factory, and dispose detaches it from both.
 */
package grid.edit;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;

import net.dalvavo.table.Grid;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.DecoratorAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IItemProviderDecorator;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

public class GridAdapterFactory extends DecoratorAdapterFactory {

    /**
     * getInterfaces returns only the four interfaces TableItemProviderBase declares directly:
     * Adapter, IEditingDomainItemProvider, IItemPropertySource and IStructuredItemContentProvider.
     * Only these adapt keys can lead to decoration.
     */
    protected static final Collection<Object> itemInterfaces = new HashSet<>(
            Arrays.asList(TableItemProviderBase.class.getInterfaces()));

    /**
     * Forwards change notifications of the wrapped factories
     */
    protected final INotifyChangedListener changeListener = this.changeNotifier::fireNotifyChanged;
    protected final TupleGridSwitch switcher = new TupleGridSwitch();
    protected final AdapterFactory itemFactory;

    public GridAdapterFactory(AdapterFactory adapterFactory) {
        // Passing null and then calling the override registers changeListener on the given
        // factory. Field initializers have already set changeListener by this point.
        super(null);
        setDecoratedAdapterFactory(adapterFactory);

        this.itemFactory = createItemFactory();
        if (itemFactory instanceof IChangeNotifier) {
            ((IChangeNotifier) itemFactory).addListener(changeListener);
        }
    }

    @Override
    public void setDecoratedAdapterFactory(AdapterFactory decoratedAdapterFactory) {
        // Moving the listener from the old factory to the new one stops a replaced factory from
        // still forwarding its notifications.
        if (this.decoratedAdapterFactory instanceof IChangeNotifier) {
            ((IChangeNotifier) this.decoratedAdapterFactory).removeListener(changeListener);
        }
        if (decoratedAdapterFactory instanceof IChangeNotifier) {
            ((IChangeNotifier) decoratedAdapterFactory).addListener(changeListener);
        }
        super.setDecoratedAdapterFactory(decoratedAdapterFactory);
    }

    public AdapterFactory getItemFactory() {
        return itemFactory;
    }

    @Override
    public void dispose() {
        if (itemFactory instanceof IChangeNotifier) {
            ((IChangeNotifier) itemFactory).removeListener(changeListener);
        }
        if (itemFactory instanceof IDisposable) {
            ((IDisposable) itemFactory).dispose();
        }
        // Setting null removes changeListener from the decorated factory through the override
        // above.
        setDecoratedAdapterFactory(null);
        super.dispose();
    }

    @Override
    public Object adapt(Object object, Object key) {
        // Decorated classifiers are checked before itemFactory, so an item factory that supports
        // the same interface key cannot claim those objects.
        if (isTableItemType(object, key)) {
            return super.adapt(object, key);
        } else if (itemFactory.isFactoryForType(key)) {
            return itemFactory.adapt(object, key);
        }
        return decoratedAdapterFactory.adapt(object, key);
    }

    @Override
    protected IItemProviderDecorator createItemProviderDecorator(Object original, Object adaptKey) {
        // This is reached only through super.adapt for objects that isTableItemType accepted, and
        // those are always EObjects, so the cast holds.
        return switcher.doSwitch((EObject) original);
    }

    protected AdapterFactory createItemFactory() {
        return new ItemAdapterFactory();
    }

    protected boolean isTableItemType(Object object, Object adaptKey) {
        // Both a matching interface key and a class from the table package are required. Only the
        // two classifier IDs listed return true; every other class, package or key goes to the
        // other factories.
        if (itemInterfaces.contains(adaptKey) && object instanceof EObject) {
            EClass type = ((EObject) object).eClass();
            if (type.getEPackage() == TablePackage.eINSTANCE) {
                // classifiers decorated by this factory
                switch (type.getClassifierID()) {
                    case 16:
                    case 17:
                        return true;
                }
            }
        }
        return false;
    }

    /**
     * Protected hook, so a subclass can supply a different grid decorator.
     */
    protected IItemProviderDecorator createGridDecorator() {
        return new GridCommandFactory(this);
    }

    /**
     * Protected hook, so a subclass can supply a different tuple decorator.
     */
    protected IItemProviderDecorator createTupleDecorator() {
        return new TuplePropertyProvider(this);
    }

    protected class TupleGridSwitch extends TableSwitch<IItemProviderDecorator> {

        @Override
        public IItemProviderDecorator decorateGrid(Grid object) {
            return createGridDecorator();
        }

        @Override
        public IItemProviderDecorator decorateTuple(Tuple object) {
            return createTupleDecorator();
        }

    }

}
