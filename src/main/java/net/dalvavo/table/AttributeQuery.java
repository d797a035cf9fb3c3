package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>AttributeQuery</b></em>'.
 * @model
 */
public interface AttributeQuery extends ElementType {
}
