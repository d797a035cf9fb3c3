package net.dalvavo.table;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Element</b></em>'.
 * @model
 */
public interface Element extends EObject {
	/**
	 * Returns the value of the '<em><b>Object</b></em>' reference.
	 * @model
	 */
	EObject getObject();

	/**
	 * Sets the value of the '{@link net.dalvavo.table.Element#getObject <em>Object</em>}' reference.
	 */
	void setObject(EObject value);

	/**
	 * Returns the value of the '<em><b>Tuple</b></em>' container reference.
	 * @model opposite="elements" transient="false"
	 */
	Tuple getTuple();
}
