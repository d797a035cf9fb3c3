package net.dalvavo.table;

/**
 * A representation of the model object '<em><b>OperationQuery</b></em>'.
 * @model
 */
public interface OperationQuery extends ElementType {
}
