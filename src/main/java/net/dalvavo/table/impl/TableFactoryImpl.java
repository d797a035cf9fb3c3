/*
 * Factory that builds the table model's objects. init reuses a factory already registered under
 * the package namespace URI. create maps an EClass's classifier ID to the matching typed create
 * method, and each of those just instantiates an implementation class whose constructor is
 * protected.
 */
package net.dalvavo.table.impl;

import net.dalvavo.table.*;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class TableFactoryImpl extends EFactoryImpl implements TableFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static TableFactory init() {
		try {
			// The registry lookup can build the package. An exception thrown there is logged, and
			// a null or failed lookup falls through to a fresh factory, so init never returns
			// null.
			TableFactory theTableFactory = (TableFactory)EPackage.Registry.INSTANCE.getEFactory(TablePackage.eNS_URI);
			if (theTableFactory != null) {
				return theTableFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new TableFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public TableFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier IDs follow the package's order. IDs 3 and 7 have no case, so those classes,
		// like any unknown ID, reach the IllegalArgumentException. For example, an EClass with ID
		// 14 yields a new ElementImpl, and ID 15 a VoidElementImpl.
		switch (eClass.getClassifierID()) {
			case 0: return createTable();
			case 1: return createDataset();
			case 2: return createDynamicDataset();
			case 4: return createModelSource();
			case 5: return createDiagramSource();
			case 6: return createElementSource();
			case 8: return createDataQuery();
			case 9: return createAttributeQuery();
			case 10: return createOperationQuery();
			case 11: return createScriptQuery();
			case 12: return createCellDescriptor();
			case 13: return createCell();
			case 14: return createElement();
			case 15: return createVoidElement();
			case 16: return createGrid();
			case 17: return createTuple();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Table createTable() {
		return new TableImpl();
	}

	public Dataset createDataset() {
		return new DatasetImpl();
	}

	public DynamicDataset createDynamicDataset() {
		return new DynamicDatasetImpl();
	}

	public ModelSource createModelSource() {
		return new ModelSourceImpl();
	}

	public DiagramSource createDiagramSource() {
		return new DiagramSourceImpl();
	}

	public ElementSource createElementSource() {
		return new ElementSourceImpl();
	}

	public DataQuery createDataQuery() {
		return new DataQueryImpl();
	}

	public AttributeQuery createAttributeQuery() {
		return new AttributeQueryImpl();
	}

	public OperationQuery createOperationQuery() {
		return new OperationQueryImpl();
	}

	public ScriptQuery createScriptQuery() {
		return new ScriptQueryImpl();
	}

	public CellDescriptor createCellDescriptor() {
		return new CellDescriptorImpl();
	}

	public Cell createCell() {
		return new CellImpl();
	}

	public Element createElement() {
		return new ElementImpl();
	}

	public VoidElement createVoidElement() {
		return new VoidElementImpl();
	}

	public Grid createGrid() {
		return new GridImpl();
	}

	public Tuple createTuple() {
		return new TupleImpl();
	}

	/**
	 * Casts the package this factory belongs to, so the result is only correct when that package
	 * is the table package.
	 */
	public TablePackage getTablePackage() {
		return (TablePackage)getEPackage();
	}
}
