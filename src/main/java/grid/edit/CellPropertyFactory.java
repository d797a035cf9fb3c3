package grid.edit;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Element;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptorDecorator;

/**
 * Makes the property of a row's cell: the object of the row's element in the node's column.
 */
public final class CellPropertyFactory {

    private CellPropertyFactory() {
    }

    /**
     * Null where the tuple has no element in the node's column.
     */
    public static IItemPropertyDescriptor createDescriptor(AdapterFactory factory, CellDescriptor descriptor, Tuple tuple, Tuple node) {
        // The column index picks the row's element, so a row's elements must be in column order.
        int index = CellDescriptors.columnIndex(node);
        EList<Element> elements = tuple.getElements();
        // A row shorter than the columns gets no property for the missing cells.
        if (index < 0 || index >= elements.size()) {
            return null;
        }
        // The node's id is passed as the display name. The property is settable, and it is
        // multi-line when the column wraps lines.
        IItemPropertyDescriptor property = new ItemPropertyDescriptor(factory, null, node.getId(), null,
                TablePackage.Literals.ELEMENT__OBJECT, true, descriptor.isLineWrap(), true, null, null, null);
        // The decorator applies the property to the element, so reading and setting work on the
        // element's object, not on the tuple.
        return new ItemPropertyDescriptorDecorator(elements.get(index), property);
    }

}
