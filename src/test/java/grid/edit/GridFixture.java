/*
 * Builds, for the tests of this package, an in-memory editing setup in which the rows of a Grid
 * come from the classifiers of a host EPackage. The anonymous TupleSource turns each classifier
 * into one tuple per requested dataset. The host adapter factory gives that source out only for
 * the fixture's Table, so GridAdapterFactory reaches it through the factory it wraps. The
 * constructor wires the table, its columns and the grid together and puts host, table and grid in
 * one resource of the domain's resource set; tests then add classes made by hostClass and run
 * commands through execute.
 */
package grid.edit;

import com.google.common.base.Equivalence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.dalvavo.table.CellDescriptor;
import net.dalvavo.table.Dataset;
import net.dalvavo.table.Element;
import net.dalvavo.table.Grid;
import net.dalvavo.table.Table;
import net.dalvavo.table.TableFactory;
import net.dalvavo.table.TablePackage;
import net.dalvavo.table.Tuple;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.impl.TransactionalEditingDomainImpl;

/**
 * A host as the library's callers compose it: its own model (an EPackage whose classes are the
 * rows), a TupleSource over it handed in through the adapter factory given to GridAdapterFactory,
 * and an editing domain holding a Grid of a Table with a dataset, an additional dataset and two
 * columns (the second wraps lines).
 */
class GridFixture {

    static final TableFactory TABLE = TableFactory.eINSTANCE;

    /**
     * The classifiers of this package are what createTuples turns into rows; it starts empty, so
     * tests must add classes before any tuples come out.
     */
    final EPackage host = EcoreFactory.eINSTANCE.createEPackage();
    final Table table = TABLE.createTable();
    final Dataset dataset = TABLE.createDataset();
    final Dataset additional = TABLE.createDataset();
    final Grid grid = TABLE.createGrid();

    final TupleSource source = new TupleSource() {
        @Override
        public Iterable<Tuple> createTuples(Table table, List<Dataset> datasets) {
            List<Tuple> tuples = new ArrayList<>();
            for (Dataset dataset : datasets) {
                // Each classifier yields a tuple of two elements, the classifier and a void
                // element, one per grid column; with two datasets and three classes that gives six
                // tuples, dataset by dataset.
                for (EClassifier type : host.getEClassifiers()) {
                    tuples.add(tuple(dataset, type, null));
                }
            }
            return tuples;
        }

        @Override
        public Equivalence<Tuple> getTupleEquivalence(Table table) {
            // Two tuples count as the same row when they share the dataset and the object of their
            // first element, so a newly made tuple for class A matches an existing row for A even
            // though it is a different Tuple instance.
            return Equivalence.equals().onResultOf(t -> Arrays.asList(t.getDataset(), t.getElements().get(0).getObject()));
        }
    };

    final ItemAdapterFactory hostFactory = new ItemAdapterFactory() {
        @Override
        public Object adapt(Object object, Object type) {
            // Only a request for TupleSource on this exact table gets the source; any other object
            // or type falls through to the inherited adaptation.
            return type == TupleSource.class && object == table ? source : super.adapt(object, type);
        }
    };

    final GridAdapterFactory factory = new GridAdapterFactory(hostFactory);
    final AdapterFactoryEditingDomain domain;
    final Resource resource = new ResourceImpl(URI.createURI("grid"));

    GridFixture() {
        this(false);
    }

    GridFixture(boolean transactional) {
        // The transactional domain's stack wraps each command it executes so resource set
        // listeners see its changes; the plain domain executes commands as given.
        domain = transactional ? new TransactionalEditingDomainImpl(factory) : new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
        // Rows of this dataset hold EClass objects, matching the classes the host package
        // supplies.
        dataset.eSet(TablePackage.Literals.DATASET__ELEMENT_TYPE, EcorePackage.Literals.ECLASS);
        table.getDatasets().add(dataset);
        table.getAdditionalDatasets().add(additional);
        // Each id adds a CellDescriptor to the table and a column tuple with that id to the grid,
        // in the same order, so column 0 is name and column 1 is note; only note wraps lines.
        for (String id : new String[] { "name", "note" }) {
            CellDescriptor column = TABLE.createCellDescriptor();
            column.eSet(TablePackage.Literals.CELL_DESCRIPTOR__LINE_WRAP, id.equals("note"));
            table.getColumns().add(column);
            Tuple node = TABLE.createTuple();
            node.setId(id);
            node.setDataset(dataset);
            grid.getColumns().add(node);
        }
        grid.setTable(table);
        resource.getContents().add(host);
        resource.getContents().add(table);
        resource.getContents().add(grid);
        // Adding the resource to the domain's resource set lets
        // AdapterFactoryEditingDomain.getEditingDomainFor find this domain from the host, table or
        // grid.
        domain.getResourceSet().getResources().add(resource);
    }

    /**
     * The class is returned unattached; a test must add it to the host package, directly or by a
     * command, before it yields a row.
     */
    EClass hostClass(String name) {
        EClass type = EcoreFactory.eINSTANCE.createEClass();
        type.setName(name);
        return type;
    }

    /**
     * A tuple of the dataset with one element per object, a VoidElement for null.
     */
    static Tuple tuple(Dataset dataset, EObject... objects) {
        Tuple tuple = TABLE.createTuple();
        tuple.setDataset(dataset);
        for (EObject object : objects) {
            // Element order follows the argument order; a null argument still takes a position, as
            // a void element whose object is set to null.
            Element element = object != null ? TABLE.createElement() : TABLE.createVoidElement();
            element.setObject(object);
            tuple.getElements().add(element);
        }
        return tuple;
    }

    boolean execute(Command command) {
        return execute(domain, command);
    }

    /**
     * Lets a test run a command on a domain other than the fixture's own, as when the host lives
     * in a separate domain.
     */
    boolean execute(EditingDomain domain, Command command) {
        // Read before executing: the stack skips a command that cannot execute, so this flag is
        // the caller's only sign that nothing ran.
        boolean executable = command.canExecute();
        domain.getCommandStack().execute(command);
        return executable;
    }

}
