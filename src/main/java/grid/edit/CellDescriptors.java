package grid.edit;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Element;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Table;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Relates the cells of a row to the table's cell descriptors and to the host's objects.
 */
public final class CellDescriptors {

    private CellDescriptors() {
    }

    /**
     * The cell descriptor of the node's column, taken from the nearest table that contains the
     * dataset; empty where there is none.
     */
    public static List<CellDescriptor> getCellDescriptors(AdapterFactory factory, Dataset dataset, Tuple tuple, Tuple node) {
        // Walks up the containers from the dataset; it stops at null when no Table contains it.
        EObject table = dataset;
        while (table != null && !(table instanceof Table)) {
            table = table.eContainer();
        }
        // Grid columns and table columns are parallel lists, so the grid index is also the table
        // column index.
        int index = columnIndex(node);
        // A missing table, or a node that is not a grid column or has no matching table column,
        // gives an empty list instead of an exception.
        if (table == null || index < 0 || index >= ((Table) table).getColumns().size()) {
            return Collections.emptyList();
        }
        return Collections.singletonList(((Table) table).getColumns().get(index));
    }

    /**
     * The objects that the elements of the tuple refer to, in order.
     */
    public static List<EObject> getRelatedObjects(AdapterFactory factory, Dataset dataset, Tuple tuple) {
        // Null objects are dropped, so positions in this list may not line up with columns.
        return tuple.getElements().stream().map(Element::getObject).filter(Objects::nonNull).collect(Collectors.toList());
    }

    public static Command createRemoveElementCommand(AdapterFactory factory, EditingDomain domain, Dataset dataset, Tuple tuple, int index) {
        EList<Element> elements = tuple.getElements();
        // An out-of-range index gives a command that cannot execute, so the stack never runs it.
        if (index < 0 || index >= elements.size()) {
            return UnexecutableCommand.INSTANCE;
        }
        return RemoveCommand.create(domain, tuple, TablePackage.Literals.TUPLE__ELEMENTS, elements.get(index));
    }

    /**
     * The index of a column tuple in its grid's columns, or -1.
     */
    static int columnIndex(Tuple node) {
        EObject grid = node.eContainer();
        // Gives -1 for any tuple outside a grid's columns, including rows and additional rows.
        return grid instanceof Grid ? ((Grid) grid).getColumns().indexOf(node) : -1;
    }

}
