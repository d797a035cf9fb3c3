/*
 * Picks an item provider for each table model object by its type, testing subtypes before the
 * types they extend, and leaves every other object to the reflective factory it extends. Each
 * provider is made once with this factory and returned for every target of its kind, so one
 * instance serves many objects.
 */
package grid.edit;

import net.dalvavo.table.Cell;
import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.DataQuery;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.DynamicDataset;
import net.dalvavo.table.Element;
import net.dalvavo.table.ElementType;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Tuple;
import net.dalvavo.table.provider.CellDescriptorItemProvider;
import net.dalvavo.table.provider.CellItemProvider;
import net.dalvavo.table.provider.DatasetItemProvider;
import net.dalvavo.table.provider.DynamicDatasetItemProvider;
import net.dalvavo.table.provider.ElementItemProvider;
import net.dalvavo.table.provider.ElementTypeItemProvider;
import net.dalvavo.table.provider.ReferenceItemProvider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ReflectiveItemProvider;
import org.eclipse.emf.edit.provider.ReflectiveItemProviderAdapterFactory;

/**
 * The item providers of the table model, one shared instance each; any other object gets the
 * reflective item provider.
 */
public class ItemAdapterFactory extends ReflectiveItemProviderAdapterFactory {

    /**
     * Built at construction and shared by all targets of a kind; grids and tuples each get their
     * own ReflectiveItemProvider instance.
     */
    protected final DynamicDatasetItemProvider dynamicDatasetItemProvider = new DynamicDatasetItemProvider(this);
    protected final ReferenceItemProvider referenceItemProvider = new ReferenceItemProvider(this);
    protected final ElementTypeItemProvider elementTypeItemProvider = new ElementTypeItemProvider(this);
    protected final DatasetItemProvider datasetItemProvider = new DatasetItemProvider(this);
    protected final CellDescriptorItemProvider cellDescriptorItemProvider = new CellDescriptorItemProvider(this);
    protected final CellItemProvider cellItemProvider = new CellItemProvider(this);
    protected final ElementItemProvider elementItemProvider = new ElementItemProvider(this);
    protected final ReflectiveItemProvider gridItemProvider = new ReflectiveItemProvider(this);
    protected final ReflectiveItemProvider tupleItemProvider = new ReflectiveItemProvider(this);

    @Override
    public Adapter createAdapter(Notifier target) {
        // DynamicDataset and DataQuery are both datasets, and DataQuery is also an ElementType, so
        // they must be tested before the ElementType and Dataset branches or they would get those
        // providers instead. AttributeQuery, OperationQuery and ScriptQuery have no test of their
        // own and fall to the ElementType branch.
        if (target instanceof DynamicDataset) {
            return dynamicDatasetItemProvider;
        } else if (target instanceof DataQuery) {
            return referenceItemProvider;
        } else if (target instanceof ElementType) {
            return elementTypeItemProvider;
        } else if (target instanceof Dataset) {
            return datasetItemProvider;
        } else if (target instanceof CellDescriptor) {
            return cellDescriptorItemProvider;
        } else if (target instanceof Cell) {
            return cellItemProvider;
        } else if (target instanceof Element) {
            return elementItemProvider;
        } else if (target instanceof Grid) {
            return gridItemProvider;
        } else if (target instanceof Tuple) {
            return tupleItemProvider;
        }
        // Any other notifier, including the host's own model objects, gets the reflective item
        // provider.
        return super.createAdapter(target);
    }

}
