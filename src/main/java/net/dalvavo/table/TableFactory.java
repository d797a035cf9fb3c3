package net.dalvavo.table;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model.
 * @see net.dalvavo.table.TablePackage
 */
public interface TableFactory extends EFactory {
	/**
	 * The singleton instance of the factory.
	 */
	TableFactory eINSTANCE = net.dalvavo.table.impl.TableFactoryImpl.init();

	/**
	 * Each create method returns a new object with no container. It belongs nowhere until it is
	 * added to a containment list or a resource.
	 */
	Table createTable();

	Dataset createDataset();

	DynamicDataset createDynamicDataset();

	ModelSource createModelSource();

	DiagramSource createDiagramSource();

	ElementSource createElementSource();

	DataQuery createDataQuery();

	AttributeQuery createAttributeQuery();

	OperationQuery createOperationQuery();

	ScriptQuery createScriptQuery();

	CellDescriptor createCellDescriptor();

	Cell createCell();

	Element createElement();

	VoidElement createVoidElement();

	Grid createGrid();

	Tuple createTuple();

	/**
	 * Returns the package supported by this factory.
	 */
	TablePackage getTablePackage();

}
