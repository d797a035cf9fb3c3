package net.dalvavo.table;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Tuple</b></em>'.
 * @model
 */
public interface Tuple extends EObject {
	/**
	 * Returns the value of the '<em><b>Dataset</b></em>' reference.
	 * @model
	 */
	Dataset getDataset();

	/**
	 * Sets the value of the '{@link net.dalvavo.table.Tuple#getDataset <em>Dataset</em>}' reference.
	 */
	void setDataset(Dataset value);

	/**
	 * Returns the value of the '<em><b>Elements</b></em>' containment reference list.
	 * @model opposite="tuple" containment="true"
	 */
	EList<Element> getElements();

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * @model
	 */
	String getId();

	/**
	 * Sets the value of the '{@link net.dalvavo.table.Tuple#getId <em>Id</em>}' attribute.
	 */
	void setId(String value);
}
