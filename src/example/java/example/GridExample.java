/*
 * Builds a small host model and a grid over it, then prints the grid's rows before and after two
 * edits. An EPackage of EClasses is the host model; a Table has one dataset and two column
 * descriptors; a Grid has column tuples that line up with those descriptors by position. An
 * anonymous TupleSource turns each classifier into a row, and the wrapped ItemAdapterFactory hands
 * that source out when the table is adapted to TupleSource. Model, table and grid share one
 * resource in a transactional editing domain, each change goes through its command stack, and
 * print reads each row through its property descriptors.
 */
package example;

import com.google.common.base.Equivalence;

import grid.edit.GridAdapterFactory;
import grid.edit.GridRefreshListener;
import grid.edit.ItemAdapterFactory;
import grid.edit.RefreshGridCommand;
import grid.edit.TupleSource;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Element;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Table;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.CommandStack;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

/**
 * The host's part, and no more: a model of its own (an EPackage whose classes are the rows), a
 * Table over it, the TupleSource that answers the table's dataset from that model, and a
 * transactional editing domain whose grid refreshes itself when a change commits.
 */
public class GridExample {

    public static void main(String[] args) {
        TableFactory tables = TableFactory.eINSTANCE;
        EPackage shop = EcoreFactory.eINSTANCE.createEPackage();
        shop.setName("shop");
        shop.getEClassifiers().add(hostClass("Customer"));
        shop.getEClassifiers().add(hostClass("Order"));

        Table table = tables.createTable();
        Dataset classes = tables.createDataset();
        // Dataset's interface declares no setter for its element type, so the reference is set
        // reflectively through its feature literal.
        classes.eSet(TablePackage.Literals.DATASET__ELEMENT_TYPE, EcorePackage.Literals.ECLASS);
        table.getDatasets().add(classes);
        Grid grid = tables.createGrid();
        grid.setTable(table);
        // Each pass adds one column tuple and one cell descriptor, so the grid column at index i
        // pairs with the table column at the same index: 'class' is 0 and 'package' is 1.
        for (String id : new String[] { "class", "package" }) {
            CellDescriptor column = tables.createCellDescriptor();
            table.getColumns().add(column);
            Tuple node = tables.createTuple();
            node.setId(id);
            node.setDataset(classes);
            grid.getColumns().add(node);
        }

        // The host's TupleSource: one row per class of the shop, showing the class and its package.
        TupleSource source = new TupleSource() {
            @Override
            public Iterable<Tuple> createTuples(Table table, List<Dataset> datasets) {
                List<Tuple> rows = new ArrayList<>();
                for (Dataset dataset : datasets) {
                    for (EClassifier type : shop.getEClassifiers()) {
                        Tuple row = tables.createTuple();
                        row.setDataset(dataset);
                        // The element order, class then package, matches the column order, and the
                        // equivalence below reads element 0.
                        for (EObject object : new EObject[] { type, type.getEPackage() }) {
                            Element element = tables.createElement();
                            element.setObject(object);
                            row.getElements().add(element);
                        }
                        rows.add(row);
                    }
                }
                return rows;
            }

            @Override
            public Equivalence<Tuple> getTupleEquivalence(Table table) {
                // Two rows match when their first elements refer to the very same classifier
                // object, so a class that is renamed in place still matches its old row.
                return Equivalence.identity().onResultOf(row -> row.getElements().get(0).getObject());
            }
        };
        GridAdapterFactory factory = new GridAdapterFactory(new ItemAdapterFactory() {
            @Override
            public Object adapt(Object object, Object type) {
                // Only this table, asked for TupleSource, gets the source; every other request
                // falls through to the inherited adapt.
                return type == TupleSource.class && object == table ? source : super.adapt(object, type);
            }
        });

        TransactionalEditingDomainImpl domain = new TransactionalEditingDomainImpl(factory);
        Resource resource = new ResourceImpl(URI.createURI("shop"));
        resource.getContents().add(shop);
        resource.getContents().add(table);
        resource.getContents().add(grid);
        domain.getResourceSet().getResources().add(resource);
        // No refresh command is executed after the two edits below, so the second printout relies
        // on this listener, which is disposed at the end.
        GridRefreshListener listener = new GridRefreshListener(domain, grid);

        CommandStack stack = domain.getCommandStack();
        // At this point the source yields two tuples, Customer and Order, each paired with the
        // shop package.
        stack.execute(RefreshGridCommand.create(domain, grid));
        print("Refreshed", grid, factory);

        stack.execute(AddCommand.create(domain, shop, EcorePackage.Literals.EPACKAGE__ECLASSIFIERS, hostClass("Invoice")));
        // Index 1 is still Order, because Invoice was appended after Customer and Order; the
        // rename changes that EClass in place, which keeps it equivalent to its old row.
        stack.execute(SetCommand.create(domain, shop.getEClassifiers().get(1), EcorePackage.Literals.ENAMED_ELEMENT__NAME, "PurchaseOrder"));
        print("After adding Invoice and renaming Order", grid, factory);
        listener.dispose();
    }

    /**
     * Makes a named EClass with no container; the caller puts it into a package.
     */
    static EClass hostClass(String name) {
        EClass type = EcoreFactory.eINSTANCE.createEClass();
        type.setName(name);
        return type;
    }

    /**
     * Prints each row's cells, read through the row's property descriptors.
     */
    static void print(String title, Grid grid, GridAdapterFactory factory) {
        System.out.println(title + ":");
        for (Tuple row : grid.getRows()) {
            StringBuilder line = new StringBuilder(" ");
            // Each row is adapted through the same factory the domain uses; each descriptor then
            // gives one cell's id, value and label text.
            IItemPropertySource properties = (IItemPropertySource) factory.adapt(row, IItemPropertySource.class);
            for (IItemPropertyDescriptor property : properties.getPropertyDescriptors(row)) {
                Object value = property.getPropertyValue(row);
                line.append(' ').append(property.getId(row)).append('=').append(property.getLabelProvider(row).getText(value));
            }
            System.out.println(line);
        }
    }

}
