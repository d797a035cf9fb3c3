package net.dalvavo.table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Grid</b></em>'.
 * @model
 */
public interface Grid extends EObject {
	/**
	 * Returns the value of the '<em><b>Table</b></em>' reference.
	 * @model
	 */
	Table getTable();

	/**
	 * Sets the value of the '{@link net.dalvavo.table.Grid#getTable <em>Table</em>}' reference.
	 */
	void setTable(Table value);

	/**
	 * Returns the value of the '<em><b>Rows</b></em>' containment reference list.
	 * @model containment="true"
	 */
	EList<Tuple> getRows();

	/**
	 * Returns the value of the '<em><b>Columns</b></em>' containment reference list.
	 * @model containment="true"
	 */
	EList<Tuple> getColumns();

	/**
	 * Returns the value of the '<em><b>Additional Rows</b></em>' containment reference list.
	 * @model containment="true"
	 */
	EList<Tuple> getAdditionalRows();
}
