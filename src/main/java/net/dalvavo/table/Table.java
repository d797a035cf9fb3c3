package net.dalvavo.table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Table</b></em>'.
 * @model
 */
public interface Table extends EObject {
	/**
	 * Returns the value of the '<em><b>Datasets</b></em>' containment reference list.
	 * @model containment="true"
	 */
	EList<Dataset> getDatasets();

	/**
	 * Returns the value of the '<em><b>Additional Datasets</b></em>' containment reference list.
	 * @model containment="true"
	 */
	EList<Dataset> getAdditionalDatasets();

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' containment reference list.
	 * @model containment="true"
	 */
	EList<CellDescriptor> getColumns();
}
