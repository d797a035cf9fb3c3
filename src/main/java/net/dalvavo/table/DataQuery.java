package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>DataQuery</b></em>'.
 * @model
 */
public interface DataQuery extends ElementType {
	/**
	 * Returns the value of the '<em><b>Distinguishable</b></em>' attribute.
	 * @model
	 */
	boolean isDistinguishable();
}
